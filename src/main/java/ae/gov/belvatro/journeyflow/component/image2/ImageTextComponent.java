/*
 * Shows a title and one image for a journey model. The image comes from a local drawable named by
 * the model's icon, then from its URL, then from Base64 data in its value. The constructor binds
 * the inflated view and then runs the dependency handler once with a null event, so the first
 * visibility follows the component's rule before any bus event arrives. EventData later posted on
 * the Otto bus re-runs the same visibility check.
 */
package ae.gov.belvatro.journeyflow.component.image2;

import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.binding.TitleImageBinding2;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.ImageLoader;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.bumptech.glide.Glide;

public class ImageTextComponent extends BaseComponent implements Viewable {
    private TitleImageBinding2 binding;

    public ImageTextComponent(Context context, ViewGroup viewGroup,
                              Component component, Bus mEventListener) {
        super(context, viewGroup, component, mEventListener);
        bindViews(getView());
        receiveDependencyFromComponents(null);
    }

    private void bindViews(View rootView) {
        binding = (TitleImageBinding2) DataBindingUtil.bind(rootView);
        ImageView imageView = rootView.findViewById(ViewIds.imageView);
        // The icon wins only when it is non-empty and resolves to a drawable id other than -1; an
        // icon naming no drawable falls through to the URL check.
        if (!TextUtils.isEmpty(getModel().getIcon()) && AppUtils2.getDrawableId(getContext(), getModel().getIcon()) != -1) {
            // Local icons get wrap-content size and a top margin of the spacing_6x dimension,
            // which getDimension gives in pixels and the cast truncates to int.
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int topMargin = (int) getContext().getResources().getDimension(DimenIds.spacing_6x);
            layoutparams.setMargins(0, topMargin, 0, 0);
            imageView.setLayoutParams(layoutparams);
            ImageLoader.setImage(getContext(), getModel().getIcon(), imageView);
        } else if (!TextUtils.isEmpty(getModel().getUrl())) {
            Glide.with(getContext()).load(getModel().getUrl()).into(imageView);
        } else if (!TextUtils.isEmpty(getModel().getValue())) {
            // The value is read as Base64 and decoded to raw bytes for Glide to load; malformed
            // Base64 makes Base64.decode throw IllegalArgumentException.
            byte[] decodedString = Base64.decode(getModel().getValue(), Base64.DEFAULT);
            Glide.with(getContext()).load(decodedString).into(imageView);
        }
        binding.titleText.setText(getModel().getTitle());
    }

    @Subscribe
    public void receiveDependencyFromComponents(final EventData eventData) {
        // Visibility changes only when the component's rule is satisfied; otherwise the current
        // state stays as it is.
        if (isRuleSatisfied()) {
            super.applyVisibilityState(resolveVisibilityState(eventData));
        }
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.image_text_component;
    }
}
