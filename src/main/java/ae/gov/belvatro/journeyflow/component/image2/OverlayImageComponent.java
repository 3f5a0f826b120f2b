/*
 * Hosts a layout chosen at runtime: the model's name is looked up as a layout resource and, when
 * found, inflated to full size into the root of the bound overlay layout. The binding must exist
 * and context2 must be set before bindViews runs, since bindViews reads both.
 */
package ae.gov.belvatro.journeyflow.component.image2;

import app.resources.LayoutIds;
import app.ui.binding.RootLayoutBinding;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class OverlayImageComponent extends BaseComponent {
    private RootLayoutBinding binding;
    protected Context context2;


    public OverlayImageComponent(Context context, ViewGroup viewGroup,
                                 Component component, Bus mEventListener) {

        super(context, viewGroup, component, mEventListener);
        binding = (RootLayoutBinding) bindView();
        this.context2 = context;
        bindViews();

    }


    // Inflates the layout named by the model, if such a layout resource exists
    private void bindViews() {
        String layoutResName = getModel().getName();
        if (!CommonUtils.isBlank(layoutResName)) {
            // getIdentifier returns 0 when no layout has that name, so an unknown or misspelled
            // name adds nothing to the root.
            int layoutResId = context2.getResources().getIdentifier(layoutResName, "layout",
                    context2.getPackageName());
            if (layoutResId != 0) {
                LayoutInflater layoutInflater = LayoutInflater.from(context2);
                // Inflating with a null parent drops the inflated layout's own root layout params,
                // so match-parent RelativeLayout params are set by hand before it is added.
                View layout = layoutInflater.inflate(layoutResId, null);
                ViewGroup.LayoutParams layoutParams =
                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layout.setLayoutParams(layoutParams);
                binding.root.addView(layout);
            }
        }
    }

    @Subscribe
    public void getJourneyParams(final JourneyParameters params) {

        params.getType();

    }


    @Override
    public int getLayoutResId() {
        return LayoutIds.overlay_image_component;
    }


}
