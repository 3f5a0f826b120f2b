/*
 * Declares an empty marker interface with no methods for form types.
 */
package ae.gov.telvetro.ui.form;

public interface FormMarker {
}
