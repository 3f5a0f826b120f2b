/*
 * Shows a detail card made of an image, a title, an optional detail line, a newline-joined list of
 * tooltip titles and a row of child action components. The image comes from a remote URL if one is
 * set, otherwise from a bundled icon. The constructor binds the inflated layout and fills every
 * view once from the model. It then runs the dependency handler with a null event so the starting
 * visibility is applied, and later EventData posts on the bus rerun that same handler.
 */
package ae.gov.belvatro.journeyflow.component.image;

import app.resources.LayoutIds;
import app.ui.binding.AbstractDetailsBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.Tooltip;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;
import ae.gov.belvatro.journeyflow.utils.ImageCache;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImageDetailComponent extends BaseComponent implements Viewable {


    private AbstractDetailsBinding binding;

    public ImageDetailComponent(Context context, ViewGroup container, Component component, Bus eventBus) {
        super(context, container, component, eventBus);
        // The binding must be set before bindContent runs, because bindContent reads every view
        // from it.
        this.binding = (AbstractDetailsBinding) bindView();
        bindContent();
        receiveDependencyFromComponents(null);
    }

    private void bindContent() {

        // A remote image URL takes precedence over the bundled icon
        if (!CommonUtils.isBlank(getModel().getUrl())) {
            // Glide loads the URL asynchronously, and this path applies neither the tint nor the
            // height property.
            Glide.with(getContext()).load(getModel().getUrl()).into(binding.imageView);
            binding.imageView.setVisibility(View.VISIBLE);


        } else if (!CommonUtils.isBlank(getModel().getIcon())) {
            ImageCache.loadImage(getContext(), getModel().getIcon(), binding.imageView);
            // The tint goes onto whatever drawable the view holds once loadImage returns.
            this.applyTint(binding.imageView.getDrawable());

            if (getModel().getProperties().getHeight() != null) {
                // The model height is converted with toPixels and used for both width and height,
                // so the icon is square; with no height the layout's own size stays.
                setIconSize(toPixels(getModel().getProperties().getHeight()));
            }
            binding.imageView.setVisibility(View.VISIBLE);

        } else {
            binding.imageView.setVisibility(View.GONE);

        }

        binding.titleView.setText(getModel().getTitle());
        binding.detailsView.setText(getModel().getDetail());
        // Blank is judged by CommonUtils.isBlank, and a blank detail hides its view entirely.
        binding.detailsView.setVisibility(CommonUtils.isBlank(getModel().getDetail()) ? View.GONE : View.VISIBLE);
        if (getModel().getInfo() != null) {

            StringBuilder subItem = new StringBuilder();
            List<Tooltip> tooltipList = getModel().getInfo();
            for (Tooltip tooltip : tooltipList) {
                subItem.append(tooltip.getTitle());
                // A newline follows every title except the last, so titles A, B, C give "A\nB\nC".
                if (tooltipList.indexOf(tooltip) != tooltipList.size() - 1) {
                    subItem.append("\n");
                }
            }
            binding.subDetailsView.setText(subItem.toString());
            binding.subDetailsView.setVisibility(View.VISIBLE);

        } else {

            binding.subDetailsView.setVisibility(View.GONE);
        }
        if (getModel().getActions() != null) {
            for (Component component : getModel().getActions()) {
                // Each action becomes a child component built by the factory on the same bus, so
                // its events reach the same subscribers as this card's.
                Viewable componentView = ComponentFactory.createComponent(getContext(), (ViewGroup) getView(), component, this.getEventBus());
                binding.btnLayout.addView(componentView.getView());
                // The cast assumes btnLayout is a LinearLayout, whose addView gives the child
                // LinearLayout.LayoutParams; the child's margins are then zeroed.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) componentView.getView().getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);

            }
        }
        // TEXT_DIRECTION_FIRST_STRONG_RTL needs API 23. The title takes its direction from its
        // first strong character and falls back to right to left.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.titleView.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
        }
    }

    /**
     * Writes the size straight into the existing layout params, so it needs the view to be bound
     * and to have params.
     */
    private void setIconSize(int iconSize) {

        binding.imageView.getLayoutParams().height = iconSize;
        binding.imageView.getLayoutParams().width = iconSize;
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        // Visibility is resolved from the event and applied only while isRuleSatisfied holds;
        // otherwise the current state is left as it is.
        if (isRuleSatisfied()) {
            super.applyVisibilityState(this.resolveVisibilityState(eventData));
        }
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.image_detail_component;
    }


}
