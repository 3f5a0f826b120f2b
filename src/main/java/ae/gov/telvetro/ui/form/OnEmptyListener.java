/*
 * Callback run when a spinner field's selection resolves to no item.
 */
package ae.gov.telvetro.ui.form;

public interface OnEmptyListener {
    void onEmpty();
}
