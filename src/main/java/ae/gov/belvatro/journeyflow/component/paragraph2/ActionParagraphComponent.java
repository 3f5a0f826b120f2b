/*
 * Renders an action paragraph from its model: the action text as the title, optional title and
 * detail lines, an image chosen from a drawable name, a URL or Base64 bytes, and nested action
 * components. The constructor binds and fills the views, then handles a null event. The tint color
 * arrives through JourneyParameters posts on the bus, and EventData posts go to applyEvent.
 */
package ae.gov.belvatro.journeyflow.component.paragraph2;

import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.BaseCaptionBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class ActionParagraphComponent extends BaseComponent {
    protected BaseCaptionBinding binding;

    public ActionParagraphComponent(Context context, ViewGroup parentView, Component model, Bus actionListener) {
        super(context, parentView, model, actionListener);
        initBinding(getView());
    }

    protected void initBinding(View view) {
        binding = DataBindingUtil.bind(view);
        populateViews();
        receiveDependencyFromComponents(null);
    }

    /**
     * The source is picked by priority: a nonzero resource id, else a nonempty url, else the
     * bytes, so (0, "", bytes) loads the bytes. Byte images on a required component also get a
     * shadow background and spacing_4x padding on every side.
     */
    public void loadImage(int ressource, String url, byte[] imageBytes) {

        RequestManager requestManager = Glide.with(getContext());

        if (imageBytes != null && isRequired()) {

            binding.layout.setBackgroundResource(DrawableIds.shadow_bottom);

            int padding = getContext().getResources().getDimensionPixelSize(DimenIds.spacing_4x);
            binding.layout.setPaddingRelative(padding, padding, padding, padding);
        }
        // Circle crop becomes the manager's default only for this load. It is reset afterwards so
        // that other loads through the manager Glide.with returns for this context do not inherit
        // it.
        requestManager.applyDefaultRequestOptions(RequestOptions.circleCropTransform());
        Object obj = ressource != 0 ? ressource : (TextUtils.isEmpty(url) ? imageBytes : url);
        requestManager.load(obj).into(binding.icon);

        requestManager.setDefaultRequestOptions(new RequestOptions());
    }

    protected void populateViews() {

        // Blank action text shows as an empty title instead of leaving earlier text in place.
        binding.titleView.setText(!CommonUtils.isBlank(getModel().getActionText()) ? getModel().getActionText() : "");
        // tintColor is read only here. A value stored by getJourneyParams after this runs changes
        // the field but not the text color already set.
        if (!TextUtils.isEmpty(tintColor)) {
            binding.titleView.setTextColor(Color.parseColor(tintColor));
        }

        if (!CommonUtils.isBlank(getModel().getTitle())) {
            binding.subtitleView.setText(getModel().getTitle());
            binding.subtitleView.setVisibility(View.VISIBLE);
        } else {
            binding.subtitleView.setVisibility(View.GONE);
        }

        if (!CommonUtils.isBlank(getModel().getDetail())) {
            binding.descView.setText(getModel().getDetail());
            binding.descView.setVisibility(View.VISIBLE);
        } else {
            binding.descView.setVisibility(View.GONE);
        }
        // Icon order: a drawable name that resolves, else a URL, else the value decoded as Base64
        // image bytes with a bold subtitle, else the icon is hidden.
        if (!TextUtils.isEmpty(getModel().getIcon()) && AppUtils2.getDrawableId(getContext(), getModel().getIcon()) != -1) {
            loadImage(AppUtils2.getDrawableId(getContext(), getModel().getIcon()), "", null);
        } else if (!TextUtils.isEmpty(getModel().getUrl())) {
            loadImage(0, getModel().getUrl(), null);
        } else if (!TextUtils.isEmpty(getModel().getValue())) {
            binding.subtitleView.setTypeface(null, Typeface.BOLD);
            byte[] imageBytes = Base64.decode(getModel().getValue(), Base64.DEFAULT);
            loadImage(0, "", imageBytes);
        } else {
            binding.icon.setVisibility(View.GONE);
        }

        if (getModel().getActions() != null && !getModel().getActions().isEmpty()) {
            binding.container.setVisibility(View.VISIBLE);
            // This check reads the visibilities set by the subtitle and detail blocks above, so it
            // must come after them.
            if (binding.descView.getVisibility() == View.GONE && binding.subtitleView.getVisibility() == View.GONE) {
                binding.container.setPadding(0, 0, 0, 0);
            }
            for (Component action : getModel().getActions()) {
                Viewable component = ComponentFactory.createComponent(getContext(), binding.container, action, getEventBus());
                binding.container.addView(component.getView());
            }
        }
    }

    @Subscribe
    public void getJourneyParams(JourneyParameters journeyParameters) {
        // The journey's type string is stored as the tint color, and it must be a string
        // Color.parseColor accepts by the time populateViews reads it.
        this.tintColor = journeyParameters.getType();
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        applyEvent(eventData);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.action_paragraph_component;
    }
}
