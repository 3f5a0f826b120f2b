/*
 * Renders the model's action list as a row of buttons sharing the row's space equally. The
 * constructor runs populateButtons right after the base setup. It binds the layout from
 * getLayoutResId, builds each action through ComponentFactory, and adds only BUTTON and
 * BORDER_BUTTON results to the root layout. If the action list is empty, the whole row is hidden.
 */
package ae.gov.belvatro.journeyflow.component.actionbuttons;

import app.resources.LayoutIds;
import app.ui.binding.SimpleLayoutBaseBinding;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentContract;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentType;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.otto.Bus;

import java.util.List;

public class ActionButtonsComponent extends BaseComponent implements Viewable {

    private SimpleLayoutBaseBinding binding;

    public ActionButtonsComponent(Context context, ViewGroup parent, Component model, Bus eventBus) {
        super(context, parent, model, eventBus);
        populateButtons();
    }

    private void populateButtons() {
        // The binding is kept in a field, but rootLayout is the only part used here; it is the
        // container every button view is added to.
        binding = (SimpleLayoutBaseBinding) ActionButtonsComponent.this.bindView();
        LinearLayout rootLayout = binding.rootLayout;
        List<Component> actionButtons = getModel().getActions();
        if (!CommonUtils.isEmptyCollection(actionButtons)) {
            rootLayout.setVisibility(View.VISIBLE);
            for (Component button : actionButtons) {
                // A component is created for every action, but the type check below decides
                // whether its view is added; other types are built and not attached here.
                ComponentContract componentContract = ComponentFactory.createComponent(getContext(), rootLayout, button, getEventBus());

                if (button.getType() == ComponentType.BUTTON ||
                        button.getType() == ComponentType.BORDER_BUTTON) {
                    ButtonComponent buttonComponent = (ButtonComponent) componentContract;

                    // The cast assumes the button view already carries LinearLayout params. Width
                    // 0 with weight 1 makes the LinearLayout split its free space equally: three
                    // buttons each get a third, whatever their text length.
                    LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) buttonComponent.getView().getLayoutParams();
                    buttonLayoutParams.width = 0;

                    buttonLayoutParams.weight = 1;

                    buttonComponent.getView().setLayoutParams(buttonLayoutParams);

                    rootLayout.addView(buttonComponent.getView());
                }
            }
        } else {
            // A null or empty action list removes the row from layout entirely instead of leaving
            // empty space.
            rootLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.action_buttons_component;
    }
}
