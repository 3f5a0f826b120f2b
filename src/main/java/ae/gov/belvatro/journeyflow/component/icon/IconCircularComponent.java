/*
 * Renders a circular thumbnail with a title and an optional detail, and can submit the model's
 * name/value pair when tapped. After binding, the constructor calls
 * receiveDependencyFromComponents(null) so the visibility rule is evaluated once before any bus
 * event arrives. The thumbnail comes from one of two places: either the image view is handed to
 * bus subscribers in a JourneyCallbacks post, or Glide loads the model URL with a circle crop.
 */
package ae.gov.belvatro.journeyflow.component.icon;

import app.ui.binding.ThumbnailItemBinding;

import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.JourneyCallbacks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.LayoutIds;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Circular thumbnail with a title and optional HTML detail. Content is bound when it is built and
 * again on refresh.
 */
public class IconCircularComponent extends BaseComponent {

    private ThumbnailItemBinding binding;

    public IconCircularComponent(Context context, ViewGroup parent, Component model, Bus eventBus) {
        super(context, parent, model, eventBus);
        binding = bindView();
        bindContent();
        receiveDependencyFromComponents(null);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.icon_circular_component;
    }

    private void bindContent() {
        binding.title.setText(getModel().getTitle());


        if (!TextUtils.isEmpty(getModel().getDetail())) {
            binding.detail.setText(Html.fromHtml(getModel().getDetail()), TextView.BufferType.SPANNABLE);
            binding.detail.setVisibility(View.VISIBLE);
        } else {
            binding.detail.setVisibility(View.GONE);
        }

        // For a hex icon nothing is loaded here. The thumbnail view and the icon value are packed
        // into a JourneyCallbacks event and posted, and whichever subscriber handles that event
        // does the drawing.
        if (getModel().isHexIcon()) {

            JourneyCallbacks eventData = new JourneyCallbacks();
            eventData.onViewClick(binding.thumbnail);
            eventData.onSelect(getModel().getIcon());

            getEventBus().post(eventData);

        } else {
            RequestManager mRequestManager = Glide.with(getContext());

            RequestBuilder<Drawable> requestBuilder = mRequestManager.load(getModel().getUrl());
            // The builder returned by apply is the one kept, so the circle crop is part of the
            // request that into() starts.
            requestBuilder = requestBuilder.apply(RequestOptions.circleCropTransform());

            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.into(binding.thumbnail);
        }

        // The listener is attached only for action models. Because a view keeps one click
        // listener, a refresh replaces it rather than stacking a second one.
        if (getModel().isAction()) {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RequestParams2 requestParams = new RequestParams2();
                    requestParams.add(getModel().getName(), getModel().getValue());
                    submitRequest(requestParams);
                }
            });
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        bindContent();
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {

        // Visibility is changed only while isRuleSatisfied holds. A null event, as passed from the
        // constructor, is still handed to resolveVisibilityState.
        if(isRuleSatisfied()) {
            super.applyVisibilityState(resolveVisibilityState(eventData));
        }

    }
}
