/*
 * Shows a title and an optional drawable icon from the model, with visibility driven by the
 * component's rule. The constructor binds the views and then calls the dependency handler once
 * with a null event to set the starting visibility. EventData posted on the Otto bus repeats that
 * check.
 */
package ae.gov.belvatro.journeyflow.component.image2;

import app.resources.LayoutIds;
import app.ui.binding.TitleImageBinding;

import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import android.content.Context;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class ProviderComponent extends BaseComponent {
    private TitleImageBinding binding;


    public ProviderComponent(Context context,
                             ViewGroup viewGroup,
                             Component component,
                             Bus eventAction) {
        super(context, viewGroup,component,eventAction);
        initBinding();
        receiveDependencyFromComponents(null);
    }


    private void initBinding() {
         binding = (TitleImageBinding) bindView();
         bindViews();
    }


    private void bindViews() {
        binding.title.setText(getModel().getTitle());
        int drawableId = UiUtils.getDrawableId(getContext(),getModel().getIcon());
        // UiUtils.getDrawableId gives 0 when the icon names no drawable, and the image view then
        // keeps whatever the layout gives it.
        if(drawableId !=0) {
            binding.imageView.setImageResource(drawableId);
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.provider_component;
    }

    @Subscribe
    public void receiveDependencyFromComponents(final EventData eventData) {
        if (isRuleSatisfied()) {
            super.applyVisibilityState(resolveVisibilityState(eventData));
        }
    }
}
