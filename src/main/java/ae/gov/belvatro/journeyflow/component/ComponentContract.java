/*
 * Lets a host rebind a component to a new model, redraw it, and ask whether it has loaded data.
 */
package ae.gov.belvatro.journeyflow.component;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.belvatro.journeyflow.model.Component;

public interface ComponentContract extends Viewable {
    void bindModel(Component component);
    void refresh();
    boolean isDataLoaded();
}
