/*
 * Builds a tappable row with an icon on a gray background, a subtitle taken from the title, detail
 * and sub-detail lines, and a container of child components created through ComponentFactory.
 * Tapping the row always posts an Outcome on the event bus with the model's name/value pair. The
 * constructor binds once and evaluates the visibility rule with a null event. Refresh binds
 * everything again, while the childrenBound flag keeps the child components from being created a
 * second time.
 */
package ae.gov.belvatro.journeyflow.component.icon;

import app.ui.binding.BaseConstraintBinding;

import ae.gov.telvetro.ui.ViewCapture;
import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.component.MapPickerComponent;
import ae.gov.belvatro.journeyflow.component.actionbuttons.ButtonComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;
import ae.gov.belvatro.journeyflow.utils.HtmlUtils;
import ae.gov.belvatro.journeyflow.utils.ImageCache;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import app.resources.ColorIds;
import app.resources.LayoutIds;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.bumptech.glide.Glide;

public class IconTextWithActionComponent extends MapPickerComponent implements Viewable {

    private BaseConstraintBinding binding;

    /**
     * Set once the child components have been added, so a refresh does not add a second copy of
     * each child to the container.
     */
    private boolean childrenBound;

    public IconTextWithActionComponent(Context context, ViewGroup parent, Component model, Bus actionListener) {

        super(context, parent, model, actionListener);

        binding = bindView();

        bindContent();
        receiveDependencyFromComponents(null);
    }

    private void bindContent() {

        // With first-strong-RTL, each text view takes its direction from the first strong
        // directional character and falls back to right-to-left. It is applied only from API 23
        // on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            binding.titleView.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
            binding.detailView.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
        }


        if (!CommonUtils.isBlank(getModel().getTitle())) {
            binding.subtitleView.setText(HtmlUtils.fromHtml(getContext(), getModel().getTitle()));
        }

        if (!CommonUtils.isBlank(getModel().getTitle())) {
            binding.subtitleView.setText(Html.fromHtml(getModel().getTitle()));
        }

        binding.iconView.setVisibility(View.VISIBLE);
        if (!CommonUtils.isBlank(getModel().getIcon())) {

            ImageCache.loadImage(getContext(), getModel().getIcon(), binding.iconView);

            applyTint(binding.iconView.getDrawable());


            int radius = AppUtils2.dpToPx(getContext(), 70);

            ViewCapture.DrawableBuilder builder = new ViewCapture.DrawableBuilder();
            builder.setStrokeWidth(5);
            builder.setStrokeColor(getContext().getResources().getColor(ColorIds.journey_gray_bg));
            builder.setColor(getContext().getResources().getColor(ColorIds.journey_gray_bg));
            builder.setCornerRadius(radius);
            binding.iconView.setBackground(builder.build());

            // The properties object may be null here, so it is checked before the icon size is
            // read; without a size the icon is 34 dp. setIconSize skips the resize if loadImage
            // left the view without a drawable.
            if (getModel().getProperties() != null && getModel().getProperties().getIconSize() != null)
                setIconSize(toPixels(getModel().getProperties().getIconSize()));
            else
                setIconSize(CommonUtils.dpToPixels(34));

        } else if (!TextUtils.isEmpty(getModel().getUrl())) {
            Glide.with(getContext()).load(getModel().getUrl()).into(binding.iconView);
            // URL and Base64 images are sized with applyIconLayoutSize, which resizes even before
            // Glide has delivered a drawable: 40 dp for a URL, 30 dp for decoded data.
            applyIconLayoutSize(CommonUtils.dpToPixels(40));
        } else if (!TextUtils.isEmpty(getModel().getValue())) {

            byte[] data = Base64.decode(getModel().getValue(), Base64.DEFAULT);

            Glide.with(getContext()).load(data).into(binding.iconView);

            applyIconLayoutSize(CommonUtils.dpToPixels(30));

        } else {
            binding.iconView.setVisibility(View.GONE);

        }

        binding.titleView.setVisibility(View.GONE);
        if (!CommonUtils.isBlank(getModel().getDetail())) {
            binding.titleView.setVisibility(View.VISIBLE);
            binding.titleView.setText(getModel().getDetail());
        }

        // A non-blank sub-detail shows both the detail line and the separate imageView.
        binding.detailView.setVisibility(View.GONE);
        if (!CommonUtils.isBlank(getModel().getSubDetail())) {
            binding.detailView.setVisibility(View.VISIBLE);
            binding.imageView.setVisibility(View.VISIBLE);
            binding.detailView.setText(getModel().getSubDetail());

        }

        // Children are created only once. For example, with two child models the first bind adds
        // two views and sets childrenBound; a later refresh skips this block, so the container
        // still holds two views.
        if (!childrenBound && !CommonUtils.isEmptyCollection(getModel().getComponents())) {

            childrenBound = true;
            for (Component component : getModel().getComponents()) {

                // Each child is created with this component's view as its parent and with the same
                // event bus, so children post and receive on that bus.
                Viewable leafComponent = ComponentFactory.createComponent(getContext(), (ViewGroup) getView(), component, getEventBus());

                binding.container.addView(leafComponent.getView());

                // Button children get link-style margins after they are added.
                if (leafComponent instanceof ButtonComponent) {
                    ((ButtonComponent) leafComponent).applyLinkMargins();
                }
            }
        }

        // The row is clickable whether or not the model is an action. Rebinding replaces this
        // listener, because a view keeps only one click listener.
        binding.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestParams2 requestParams = new RequestParams2();
                requestParams.add(getModel().getName(), getModel().getValue());

                Outcome outcome = new Outcome();
                outcome.setTitle(getModel().getName());
                outcome.setResult(requestParams);

                getEventBus().post(outcome);
            }
        });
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

    /**
     * Skips the resize while the icon view has no drawable, unlike applyIconLayoutSize below,
     * which always resizes.
     */
    public void setIconSize(int size) {

        if (binding.iconView.getDrawable() == null)
            return;

        binding.iconView.getLayoutParams().height = size;
        binding.iconView.getLayoutParams().width = size;

    }

    private void applyIconLayoutSize(int size) {
        binding.iconView.getLayoutParams().height = size;
        binding.iconView.getLayoutParams().width = size;
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {

        // Visibility is changed only while isRuleSatisfied holds, including for the null event
        // sent from the constructor.
        if(isRuleSatisfied()) {
            super.applyVisibilityState(resolveVisibilityState(eventData));
        }

    }

    @Override
    @Subscribe
    public void setJourneyConfig(JourneyConfig config) {
        super.setJourneyConfig(config);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.icon_text_with_action_component;
    }
}
