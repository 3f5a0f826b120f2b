/*
 * Renders one grid cell with an icon, a title and an optional detail line, and for action models
 * posts an Outcome on the event bus when clicked. The constructor binds the layout, fills it
 * through refresh, then runs the dependency handler once with null so the visibility rule is
 * applied before any event arrives. Later EventData posts on the bus rerun that handler, and each
 * refresh rebuilds texts, icon and the rounded icon background from the current model.
 */
package ae.gov.belvatro.journeyflow.component.grid;

import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.ui.binding.BaseGridActionBinding;

import ae.gov.telvetro.ui.ViewCapture;
import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.ImageLoader;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.Outcome;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.appdynamics.eumagent.runtime.c_2;

/**
 * A clickable icon button with a title and a detail text (if applicable)
 */
public class GridActionButtonComponent extends BaseComponent implements Viewable {
    /**
     * Cast result of bindView; refresh reads every view through it, so it must be assigned before
     * initView runs.
     */
    private BaseGridActionBinding binding;

    public GridActionButtonComponent(Context context, ViewGroup parent, Component component, Bus eventReceiver) {
        super(context, parent, component, eventReceiver);
        binding = (BaseGridActionBinding) bindView();
        initView();
        receiveDependencyFromComponents(null);
    }

    private void initView() {
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();

        // The detail string is shown in titleText; when it is null or empty the view is set to
        // GONE, so it takes no space instead of leaving a blank line.
        if (!TextUtils.isEmpty(getModel().getDetail())) {
            binding.titleText.setText(getModel().getDetail());
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }

        binding.badgeText.setText(getModel().getTitle());

        ImageLoader.setImage(getContext(), getModel().getIcon(), binding.iconImage);

        // A 70 dp corner radius, converted to pixels (210 px at density 3), rounds the white fill
        // with its gray outline behind the icon.
        int px = AppUtils2.dpToPx(getContext(), 70);
        ViewCapture.DrawableBuilder builder = new ViewCapture.DrawableBuilder();
        builder.setStrokeWidth(5);
        builder.setStrokeColor(getContext().getResources().getColor(ColorIds.journey_gray_bg));
        builder.setColor(getContext().getResources().getColor(ColorIds.journey_white));
        builder.setCornerRadius(px);
        binding.iconImage.setBackground(builder.build());

        // Only action models get the listener; its Outcome carries the model name as title and a
        // single name-to-value parameter.
        if(getModel().isAction()) {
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
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        // Visibility changes only while the component's rule holds; at construction eventData is
        // null, so the state is resolved without any event.
        if (isRuleSatisfied()) {
            super.applyVisibilityState(resolveVisibilityState(eventData));
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.grid_action_button_component;
    }
}
