/*
 * Renders a tappable listing row with HTML title text, an optional icon or image URL and a detail
 * line. When tapped, it posts its name and value as an Outcome on the event bus. The constructor
 * binds the view, attaches the click handler and fills the content. It then runs the visibility
 * rule once with no event, and later EventData posts rerun the same rule.
 */
package ae.gov.belvatro.journeyflow.component.listing2;

import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.ui.binding.DetailRowBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.ImageLoader;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.Outcome;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.appdynamics.eumagent.runtime.c_2;

public class ListingButtonComponent extends BaseComponent implements Viewable {

    DetailRowBinding binding;


    public ListingButtonComponent(Context context, ViewGroup layout, Component component, Bus eventBus) {
        super(context, layout, component, eventBus);

        initialize();
        receiveDependencyFromComponents(null);

    }

    private void initialize() {
        // The binding must exist before bindContent runs. The click handler reads the model at tap
        // time, so it posts whatever name and value the model holds then.
        binding = bindView();
        setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestParams2 params = new RequestParams2();
                // The result holds a single parameter keyed by the component name: a model named
                // "option" with value "2" posts option → 2 under the title "option".
                params.add(getModel().getName(), getModel().getValue());
                Outcome outComeDataFromListingButton = new Outcome();
                outComeDataFromListingButton.setTitle(getModel().getName());
                outComeDataFromListingButton.setResult(params);
                getEventBus().post(outComeDataFromListingButton);
            }
        });
        bindContent();
    }

    @Override
    public void applyStyling() {
        super.applyStyling();

        // check margins set in the properties and assign it to the main content layout
        if (getModel().getProperties().getMargin() != null) {
            // The one margin value is converted with toPixels and applied as padding on all four
            // sides of the content layout.
            int margin = toPixels(getModel().getProperties().getMargin());
            binding.contentLayout.setPadding(margin, margin, margin, margin);
        }
        // The null check keeps a missing card style from being unboxed; only an explicit false
        // swaps in the white background.
        if (getModel().getProperties().getCardStyle() != null && !getModel().getProperties().getCardStyle()) {
            binding.contentLayout.setBackground(getContext().getResources().getDrawable(ColorIds.journey_white));
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        c_2.w(getView(), clickListener);
    }

    public void bindContent() {
        // The model title fills detailText and the model detail fills titleText. Only the title is
        // rendered as HTML.
        if (!TextUtils.isEmpty(getModel().getTitle())) {
            binding.detailText.setText(Html.fromHtml(getModel().getTitle()));
        } else binding.detailText.setVisibility(View.GONE);
        // handle icon
        if (!CommonUtils.isBlank(getModel().getIcon())) {
            ImageLoader.setImage(getContext(), getModel().getIcon(), binding.imageView);
            applyTint(binding.imageView.getDrawable());
        } else if (!TextUtils.isEmpty(getModel().getUrl())) {
            ImageLoader.setImage(getContext(), getModel().getUrl(), binding.imageView);
        } else {
            binding.imageView.setVisibility(View.GONE);
        }
        // Only null hides the detail line; an empty string keeps the view visible with no text.
        if (getModel().getDetail() != null) {
            binding.titleText.setText(getModel().getDetail());
        } else {
            binding.titleText.setVisibility(View.GONE);
        }


    }


    @Subscribe
    public void receiveDependencyFromComponents(EventData event) {
        // Visibility changes only while the component's rule holds; otherwise the current state is
        // left as it is.
        if (isRuleSatisfied()) {
            super.applyVisibilityState(resolveVisibilityState(event));
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.listing_button_component;
    }
}
