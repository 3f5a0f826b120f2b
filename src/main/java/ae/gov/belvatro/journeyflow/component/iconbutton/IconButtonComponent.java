package ae.gov.belvatro.journeyflow.component.iconbutton;

import ae.gov.belvatro.journeyflow.component.actionbuttons.ButtonComponent;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

/**
 * A button led by the model's icon. ButtonComponent draws the icon before the title and runs the
 * model's action; the link style keeps the icon and title on a plain background.
 */
public class IconButtonComponent extends ButtonComponent {

    public IconButtonComponent(Context context, ViewGroup parent, Component model, Bus eventBus) {
        super(context, parent, model, eventBus, ButtonStyle.LINK);
    }
}
