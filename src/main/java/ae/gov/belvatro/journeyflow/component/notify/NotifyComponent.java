/*
 * Builds a notice card with a title, an optional detail line, a single visual and a row of action
 * components. initViews binds the view and then runs bindNotify once. bindNotify sets text
 * direction first, then the text, then the visual, then the actions. Each action is created
 * through ComponentFactory inside additionalComponents on the same event bus. After binding, the
 * starting null event and all later bus events go to applyEvent.
 */
package ae.gov.belvatro.journeyflow.component.notify;

import app.resources.LayoutIds;
import app.ui.binding.AnimatedItemBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.actionbuttons.ButtonComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentType;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.bumptech.glide.Glide;

public class NotifyComponent extends BaseComponent implements Viewable {

    private AnimatedItemBinding binding;

    public NotifyComponent(Context context, ViewGroup parent, Component component, Bus eventBus) {
        super(context, parent, component, eventBus);
        initViews(getView());
    }

    private void initViews(View view) {
        binding = (AnimatedItemBinding) DataBindingUtil.bind(view);
        bindNotify();
        receiveDependencyFromComponents(null);
    }

    private void bindNotify() {
        // TEXT_DIRECTION_FIRST_STRONG_RTL exists only from API 23, so older devices keep the
        // default text direction.
        if (Build.VERSION.SDK_INT >= 23) {
            binding.titleText.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
            binding.detailText.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
        }
        binding.titleText.setText(getModel().getTitle());
        binding.detailText.setText(getModel().getDetail());
        // A blank detail is set to GONE so the empty line takes no space.
        binding.detailText.setVisibility(CommonUtils.isBlank(getModel().getDetail()) ? View.GONE : View.VISIBLE);
        // Only one visual source is used, checked in the order icon name, URL, animation; for
        // example, a model with both an icon and a URL shows only the icon.
        if (!TextUtils.isEmpty(getModel().getIcon())) {
            int drawableID = UiUtils.getDrawableId(getContext(), getModel().getIcon());
            // A zero id means no drawable of that name was found, so the image is left as it is.
            if (drawableID != 0) {
                binding.iconImage.setImageResource(drawableID);
            }
        } else if (!TextUtils.isEmpty(getModel().getUrl())) {
            Glide.with(getContext()).load(getModel().getUrl()).into(binding.iconImage);
        } else if (!TextUtils.isEmpty(getModel().getAnimation())) {
            // The static image is hidden so the animation shows in its place.
            binding.iconImage.setVisibility(View.GONE);
            binding.animationView.setVisibility(View.VISIBLE);
            // The animation name is looked up as a raw resource in the app's own package.
            int id = getContext().getResources().getIdentifier(getModel().getAnimation(), "raw", getContext().getPackageName());
            binding.animationView.setAnimation(id);
            binding.animationView.playAnimation();
            binding.animationView.loop(true);
        }

        if (getModel().getActions() != null) {
            Viewable v = null;
            for (Component component : getModel().getActions()) {
                v = ComponentFactory.createComponent(getContext(), binding.additionalComponents, component, getEventBus());
                // ButtonComponent actions get centred text, and link buttons have
                // applyDefaultLayout applied first; other component types are added as the factory
                // returns them.
                if (v instanceof ButtonComponent) {
                    if (component.getType() == ComponentType.LINK_BUTTON) {
                        ((ButtonComponent) v).applyDefaultLayout();
                    }
                    ((ButtonComponent) v).centerText();
                }
                binding.additionalComponents.addView(v.getView());
            }
        }
    }


    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        applyEvent(eventData);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.notify_component;
    }
}
