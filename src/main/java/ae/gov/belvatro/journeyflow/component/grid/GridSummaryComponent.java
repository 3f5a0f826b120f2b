/*
 * Renders a clickable summary card from a model's title, detail, sub-detail and optional icon, and
 * posts an Outcome with the model's name and value on the event bus when tapped. The constructor
 * binds the layout, fills it through refresh and runs the dependency handler once with null to set
 * the starting visibility. Subsequent EventData posts rerun that handler, so the card shows or
 * hides as other components change.
 */
package ae.gov.belvatro.journeyflow.component.grid;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.content.Context;

import app.resources.LayoutIds;
import app.ui.binding.BaseTitleIconBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.ImageLoader;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.Outcome;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.appdynamics.eumagent.runtime.c_2;

/**
 * A clickable grid card showing the title, detail, sub-detail and an optional icon of a Component model.
 * Empty fields leave the layout's text as it is.
 */
public class GridSummaryComponent extends BaseComponent implements Viewable {
    /**
     * Cast result of bindView; every write in refresh goes through it.
     */
    private BaseTitleIconBinding binding;

    public GridSummaryComponent(Context context, final ViewGroup parent, final Component component, Bus eventReceiver) {
        super(context, parent, component, eventReceiver);
        binding = (BaseTitleIconBinding) bindView();
        initView();
        receiveDependencyFromComponents(null);
    }

    private void initView() {
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
        // First-strong-RTL direction is applied to all three texts only on API 23 and above, where
        // the call exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.detailText.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
            binding.titleText.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
            binding.subtitleText.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
        }

        // The model title is written into detailText and the detail into titleText; a null or
        // empty value skips the write, so the view keeps its layout text or the text from an
        // earlier refresh.
        if(!TextUtils.isEmpty(getModel().getTitle())) binding.detailText.setText(getModel().getTitle());

        if(!TextUtils.isEmpty(getModel().getDetail())) binding.titleText.setText(getModel().getDetail());

        // An empty icon hides the image with GONE so the texts take its space, while a present one
        // is loaded and made visible again.
        if(!TextUtils.isEmpty(getModel().getIcon())) {
            ImageLoader.setImage(getContext(), getModel().getIcon(), binding.iconImage);
            binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            binding.iconImage.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(getModel().getSubDetail())) binding.subtitleText.setText(getModel().getSubDetail());

        // The click builds an Outcome titled with the model name, holding one name-to-value
        // parameter, and posts it on the bus.
        c_2.w(getView(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestParams2 params = new RequestParams2();
                params.add(getModel().getName(), getModel().getValue());
                Outcome outcome = new Outcome();
                outcome.setTitle(getModel().getName());
                outcome.setResult(params);
                getEventBus().post(outcome);
            }
        });
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        // Only while the rule holds is the visibility recomputed; a null event, as from the
        // constructor, resolves it without event data.
        if (isRuleSatisfied()) {
            super.applyVisibilityState(resolveVisibilityState(eventData));
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.grid_summary_component;
    }
}
