/*
 * Contract for a form field exposing a title and its current value.
 */
package ae.gov.belvatro.journeyflow.component.form;

public interface FieldValue {
    String getTitle();
    Object getValue();
}
