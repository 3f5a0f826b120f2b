/*
 * Shows an optional remote icon with two lines of text from the model. Rule-based visibility is
 * applied once at construction with a null event and again for each EventData the Otto bus
 * delivers.
 */
package ae.gov.belvatro.journeyflow.component.imageinfo;

import app.resources.LayoutIds;
import app.ui.binding.BaseIconTextBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.bumptech.glide.Glide;

public class ImageInfoComponent extends BaseComponent implements Viewable {
    private BaseIconTextBinding binding;
    public ImageInfoComponent(Context context, ViewGroup viewGroup, Component component, Bus mEventListener) {
        super(context,viewGroup,component,mEventListener);
         binding = (BaseIconTextBinding) bindView();
        bindViews();
        receiveDependencyFromComponents(null);
    }

    private void bindViews() {
        // A blank URL hides the icon with GONE so it takes no space; otherwise Glide loads the URL
        // and the view is shown.
        if(!CommonUtils.isBlank(getModel().getUrl())) {
            Glide.with(getContext()).load(getModel().getUrl()).into(binding.iconImage);
            binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            binding.iconImage.setVisibility(View.GONE);
        }
        // The model's title goes into detailText and its detail goes into titleText.
        binding.detailText.setText(getModel().getTitle());
        binding.titleText.setText(getModel().getDetail());
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData data) {
        if(isRuleSatisfied()) {
            super.applyVisibilityState(resolveVisibilityState(data));
        }
    }


    @Override
    public int getLayoutResId() {
        return LayoutIds.image_info_component;
    }
}
