/*
 * Shows a circular profile image with a name line and a grade line. The image source is chosen in
 * a fixed order: the icon, then the URL, then Base64 data in the model's value field; with none of
 * these there is no image. An icon is not loaded here but posted on the bus as a JourneyCallbacks
 * event that carries the image view and the icon value. The constructor binds once, and refresh
 * runs the base refresh and then binds again.
 */
package ae.gov.belvatro.journeyflow.component.icon;

import app.ui.binding.ProfileBaseBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.JourneyCallbacks;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import app.resources.LayoutIds;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class IconProfileComponent extends BaseComponent implements Viewable {

    private ProfileBaseBinding binding;

    public IconProfileComponent(Context context, ViewGroup parent, Component model, Bus listener) {

        super(context, parent, model, listener);

        binding = bindView();

        bindContent();
    }

    /**
     * Converts an HTML string to styled text. From Android N (API 24) on it uses the Html.fromHtml
     * overload that takes flags, and below that the single-argument overload. The legacy mode
     * keeps the block spacing the older call produced.
     */
    @SuppressWarnings("deprecation")
    public static Spanned toSpanned(String string) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(string);
        }
    }

    private void bindContent() {


        if (!CommonUtils.isBlank(getModel().getTitle())) {
            binding.nameText.setText(toSpanned(getModel().getTitle()));
        }


        // Visibility is reset to VISIBLE first, so a rebind can show the image again after an
        // earlier pass hid it.
        binding.profileImage.setVisibility(View.VISIBLE);
        if (!CommonUtils.isBlank(getModel().getIcon())) {

            JourneyCallbacks callbacks = new JourneyCallbacks();
            callbacks.onViewClick(binding.profileImage);
            callbacks.onSelect(getModel().getIcon());

            getEventBus().post(callbacks);

        } else if (!TextUtils.isEmpty(getModel().getUrl())) {

            RequestManager mRequestManager = Glide.with(getContext());
            RequestBuilder<Drawable> requestBuilder = mRequestManager.load(getModel().getUrl()).apply(RequestOptions.circleCropTransform());
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.into(binding.profileImage);

            // Only the URL branch resizes the image, to a 100 dp square converted to pixels.
            setIconSize(CommonUtils.dpToPixels(100));

        } else if (!TextUtils.isEmpty(getModel().getValue())) {

            RequestManager mRequestManager = Glide.with(getContext());

            byte[] data = null;
            try {
                // A malformed Base64 string makes decode throw IllegalArgumentException. The catch
                // hides the image and data stays null, so nothing is loaded.
                data = Base64.decode(getModel().getValue(), Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                binding.profileImage.setVisibility(View.GONE);
            }

            if (data != null) {
                RequestBuilder<Drawable> requestBuilder = mRequestManager.load(data).apply(RequestOptions.circleCropTransform());
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());

                requestBuilder.into(binding.profileImage);
            }

        } else {
            binding.profileImage.setVisibility(View.GONE);
        }

        // The name line is hidden first and shown only for a non-blank title, which is also the
        // only case where the grade text is set from the detail. With a blank title the grade text
        // keeps its previous contents.
        binding.nameText.setVisibility(View.GONE);

        if (!CommonUtils.isBlank(getModel().getTitle())) {

            binding.nameText.setVisibility(View.VISIBLE);
            binding.nameText.setText(toSpanned(getModel().getTitle()));
            binding.gradeText.setText(getModel().getDetail());
        }

    }

    /**
     * Writes the size into the image's existing layout params without calling setLayoutParams, so
     * the new size applies on the next layout pass.
     */
    public void setIconSize(int size) {

        binding.profileImage.getLayoutParams().height = size;
        binding.profileImage.getLayoutParams().width = size;

    }

    @Override
    public void refresh() {
        super.refresh();
        bindContent();
    }

    @Subscribe
    public void getJourneyParams(JourneyParameters params) {
        params.getType();
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.icon_profile_component;
    }
}
