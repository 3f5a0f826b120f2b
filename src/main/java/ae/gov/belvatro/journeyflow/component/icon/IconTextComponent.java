/*
 * Lays out a row with an image, a subtitle taken from the title, a detail line, an optional
 * tooltip icon and an optional badge; every bind shows or hides each part from the model. Taps are
 * routed three ways: the tooltip icon calls submitRequest, a clickable badge posts an Outcome on
 * the bus kept in the listener field, and an action row opens the map picker inherited from
 * MapPickerComponent when the model has data. The constructor binds once and evaluates the
 * visibility rule with a null event, and refresh binds again. The public methods below adjust
 * padding, background, margins, logo tint and icon size from outside.
 */
package ae.gov.belvatro.journeyflow.component.icon;

import app.ui.binding.ProfileImageBaseBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.component.MapPickerComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.utils.HtmlUtils;
import ae.gov.belvatro.journeyflow.utils.ImageCache;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.graphics.drawable.DrawableCompat;

import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.bumptech.glide.Glide;

public class IconTextComponent extends MapPickerComponent implements Viewable {

    private ProfileImageBaseBinding binding;
    /**
     * This is the same bus passed to the superclass, kept here so the badge click can post to it
     * directly.
     */
    private final Bus listener;

    public IconTextComponent(Context context, ViewGroup parent, Component model, Bus listener) {

        super(context, parent, model, listener);

        binding = bindView();

        this.listener = listener;

        bindContent();
        receiveDependencyFromComponents(null);
    }

    private void bindContent() {

        if (!CommonUtils.isBlank(getModel().getTitle())) {
            binding.subtitleText.setText(HtmlUtils.fromHtml(getContext(), getModel().getTitle()));
        }


        if (!CommonUtils.isBlank(getModel().getTitle())) {
            binding.subtitleText.setText(Html.fromHtml(getModel().getTitle()));
        }


        // Reset to visible so a rebind can show an image that an earlier pass hid.
        binding.imageView.setVisibility(View.VISIBLE);
        // Image sources are tried in order: the icon, then the URL, then Base64 data in the value
        // field. A URL image is fixed at 40 dp square and a decoded image at 30 dp square.
        if (!CommonUtils.isBlank(getModel().getIcon())) {

            ImageCache.loadImage(getContext(), getModel().getIcon(), binding.imageView);

            // The tint is applied to whatever drawable the view holds right after loadImage
            // returns.
            applyTint(binding.imageView.getDrawable());

            // An icon size given in the properties is converted with toPixels; otherwise 20 dp is
            // used. Both sizes go through setIconSize, which does nothing while the view has no
            // drawable.
            if (getModel().getProperties().getIconSize() != null) {
                setIconSize(toPixels(getModel().getProperties().getIconSize()));
            } else {
                setIconSize(CommonUtils.dpToPixels(20));
            }

        } else if (!TextUtils.isEmpty(getModel().getUrl())) {
            Glide.with(getContext()).load(getModel().getUrl()).into(binding.imageView);
            binding.imageView.getLayoutParams().height = CommonUtils.dpToPixels(40);
            binding.imageView.getLayoutParams().width = CommonUtils.dpToPixels(40);
        } else if (!TextUtils.isEmpty(getModel().getValue())) {

            byte[] data = Base64.decode(getModel().getValue(), Base64.DEFAULT);

            Glide.with(getContext()).load(data).into(binding.imageView);
            binding.imageView.getLayoutParams().height = CommonUtils.dpToPixels(30);
            binding.imageView.getLayoutParams().width = CommonUtils.dpToPixels(30);

        } else {
            binding.imageView.setVisibility(View.GONE);
        }

        // The detail text goes into titleText. It is hidden first and shown only when the detail
        // is not blank.
        binding.titleText.setVisibility(View.GONE);

        if (!CommonUtils.isBlank(getModel().getDetail())) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(getModel().getDetail());
        }

        // A tooltip shows the info icon and gives the subtitle wrap-content width, so the icon can
        // sit beside the subtitle.
        if (getModel().getTooltip() != null) {

            binding.iconImage.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.subtitleText.setLayoutParams(layoutParams);

            // Tapping the tooltip icon submits the model's name/value pair through the inherited
            // submitRequest.
            binding.iconImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RequestParams2 requestParams = new RequestParams2();
                    requestParams.add(getModel().getName(), getModel().getValue());

                    submitRequest(requestParams);
                }
            });

        }

        binding.badgeImage.setVisibility(View.GONE);

        // Only the first info entry drives the badge. Its icon is loaded and tinted, and the badge
        // gets a click listener only when that entry is clickable.
        if (!CommonUtils.isEmptyCollection(getModel().getInfo())) {

            binding.badgeImage.setVisibility(View.VISIBLE);

            ImageCache.loadImage(getContext(), getModel().getInfo().get(0).getIcon(), binding.badgeImage);

            applyTint(binding.badgeImage.getDrawable());

            if (getModel().getInfo().get(0).getClickable()) {
                binding.badgeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Outcome outcome = new Outcome();
                        outcome.setTitle(getModel().getName());

                        RequestParams2 requestParams = new RequestParams2();
                        requestParams.add(getModel().getName(), getModel().getValue());
                        outcome.setResult(requestParams);

                        listener.post(outcome);
                    }
                });
            }
        }
        if (getModel().isAction()) {
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on an action row does nothing when the model has no data.
                    // launchMapPicker is called only when data is present.
                    if (getModel().getData() != null)
                        launchMapPicker();
                }
            });
        }

        if(getModel().getProperties().getAlignment() != null) {

            // CENTER shrinks actionsLayout to its content and constrains both its start and end to
            // the root, which centers it. END only shrinks it and leaves its existing constraints
            // in place. Any other alignment changes nothing.
            switch (getModel().getProperties().getAlignment()) {

                case CENTER:

                    binding.actionsLayout.getLayoutParams().width =  ViewGroup.LayoutParams.WRAP_CONTENT;

                    ConstraintSet set = new ConstraintSet();
                    // clone copies the root's current constraints, so when applyTo writes them
                    // back only the two new connections differ.
                    set.clone(binding.rootLayout);

                    set.connect(binding.actionsLayout.getId(), ConstraintSet.START, binding.rootLayout.getId(), ConstraintSet.START);
                    set.connect(binding.actionsLayout.getId(), ConstraintSet.END, binding.rootLayout.getId(), ConstraintSet.END);

                    set.applyTo(binding.rootLayout);
                    break;
                case END:
                    binding.actionsLayout.getLayoutParams().width =  ViewGroup.LayoutParams.WRAP_CONTENT;
                    break;
            }
        }

        // The foreground color is applied only to the subtitle. Color.parseColor throws for a
        // string it cannot parse.
        if(!CommonUtils.isBlank(getModel().getProperties().getForegroundColor())) {
            binding.subtitleText.setTextColor(Color.parseColor(getModel().getProperties().getForegroundColor()));
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        bindContent();
    }

    @Subscribe
    public void getJourneyParams(JourneyParameters params) {
        tintColor = params.getType();
    }


    @Override
    @Subscribe
    public void setJourneyConfig(JourneyConfig config) {
        super.setJourneyConfig(config);

    }

    /**
     * Sets the subtitle's left and right padding and sets the top and bottom padding to zero.
     */
    public void setHorizontalPadding(int padding) {
        binding.subtitleText.setPadding(padding, 0, padding, 0);
    }

    public void setBackgroundWithDivider() {
        binding.rootLayout.setBackground(getContext().getResources().getDrawable(DrawableIds.bg_white_with_divider));
    }

    /**
     * Returns early when the main image view has no drawable. Otherwise it mutates the drawable of
     * the imgLogo view before tinting, so the tint is not shared with other users of that
     * drawable.
     */
    public void tintLogo(int color) {

        if (binding.imageView.getDrawable() == null)
            return;

        Drawable drawable = ((ImageView) getView().findViewById(ViewIds.imgLogo)).getDrawable().mutate();
        DrawableCompat.setTint(drawable, color);
    }

    public void setWhiteBackground() {
        binding.rootLayout.setBackground(getContext().getResources().getDrawable( ColorIds.journey_white));
    }

    /**
     * Does nothing while the image view has no drawable, so a size requested before an image is
     * set is dropped. Otherwise the size is written into the existing layout params.
     */
    public void setIconSize(int size) {

        if (binding.imageView.getDrawable() == null)
            return;

        binding.imageView.getLayoutParams().height = size;
        binding.imageView.getLayoutParams().width = size;

    }

    /**
     * Clears only the start margin. Setting the layout params again triggers a new layout with the
     * change.
     */
    public void resetStartMargin() {

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.actionsLayout.getLayoutParams();
        layoutParams.setMarginStart(0);

        binding.actionsLayout.setLayoutParams(layoutParams);

    }

    /**
     * Clears the start, end and bottom margins and sets the top margin to the spacing_2x
     * dimension, truncated to whole pixels by the int cast.
     */
    public void resetMargins() {

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.actionsLayout.getLayoutParams();

        int marginLeft = (int) getContext().getResources().getDimension(DimenIds.spacing_2x);

        layoutParams.setMarginStart(0);
        layoutParams.setMarginEnd(0);
        layoutParams.topMargin = marginLeft;
        layoutParams.bottomMargin = 0;
        binding.actionsLayout.setLayoutParams(layoutParams);
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {

        // Visibility is changed only while isRuleSatisfied holds, including for the null event
        // sent from the constructor.
        if(isRuleSatisfied()) {
            super.applyVisibilityState(resolveVisibilityState(eventData));
        }

    }

    public void onSizeChanged(int w, int h) {
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.icon_text_component;
    }
}
