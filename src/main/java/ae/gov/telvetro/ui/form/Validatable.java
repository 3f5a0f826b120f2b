/*
 * Contract for form elements that report validation messages and can reset.
 */
package ae.gov.telvetro.ui.form;

import java.util.List;

public interface Validatable {

	List<String> getErrors();
    public void reset();

}
