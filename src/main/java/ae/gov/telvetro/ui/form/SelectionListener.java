/*
 * Callback receiving the model item picked in a spinner field.
 */
package ae.gov.telvetro.ui.form;

public interface SelectionListener<T> {

   public void onSelected(T model);
}
