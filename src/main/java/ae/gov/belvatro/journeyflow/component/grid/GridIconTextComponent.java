/*
 * Renders a tappable grid cell with an icon, a title below it and an optional prefix text, and on
 * every click posts an Outcome carrying the model's name and value on the event bus. The
 * constructor binds the layout, fills it through refresh and then calls the dependency handler
 * with null so the initial visibility rule is applied. EventData posted later reruns the same
 * handler. Each refresh redraws all views from the model.
 */
package ae.gov.belvatro.journeyflow.component.grid;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.content.Context;

import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.ui.binding.GridButtonBinding;

import ae.gov.telvetro.ui.ViewCapture;
import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.AppUtils2;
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
 * A clickable icon button with a title below it and a prefix text (if applicable)
 */
public class GridIconTextComponent extends BaseComponent implements Viewable {
    /**
     * Cast result of bindView; it must be set before refresh touches titleText, numberText or
     * icon.
     */
    private GridButtonBinding binding;

    public GridIconTextComponent(Context context, final ViewGroup parent, final Component component, Bus eventReceiver) {
        super(context, parent, component, eventReceiver);
        binding = (GridButtonBinding) bindView();
        initView();
        receiveDependencyFromComponents(null);
    }

    private void initView() {
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();

        binding.titleText.setText(getModel().getTitle());

        // The prefix is shown only when non-empty; otherwise numberText is GONE, so the title
        // keeps the space.
        if (!TextUtils.isEmpty(getModel().getPrefix())) {
            binding.numberText.setText(getModel().getPrefix());
            binding.numberText.setVisibility(View.VISIBLE);
        } else {
            binding.numberText.setVisibility(View.GONE);
        }

        ImageLoader.setImage(getContext(), getModel().getIcon(), binding.icon);

        // The icon background uses the same gray for stroke and fill, so the 70 dp radius (210 px
        // at density 3) draws a solid gray rounded shape with no visible outline.
        int px = AppUtils2.dpToPx(getContext(), 70);
        ViewCapture.DrawableBuilder builder = new ViewCapture.DrawableBuilder();
        builder.setStrokeWidth(5);
        builder.setStrokeColor(getContext().getResources().getColor(ColorIds.journey_gray_bg));
        builder.setColor(getContext().getResources().getColor(ColorIds.journey_gray_bg));
        builder.setCornerRadius(px);
        binding.icon.setBackground(builder.build());

        // Unlike the action-button cell, this listener is built on every refresh regardless of the
        // model's action flag; the Outcome has the model name as title and one name-to-value
        // parameter.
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

        // Text direction can only be set from API 23 up; first-strong-RTL follows the first strong
        // character and falls back to right-to-left for text with none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.titleText.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
        }
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        // Visibility is resolved and applied only while the rule holds; the null event at
        // construction is resolved without event data.
        if (isRuleSatisfied()) {
            super.applyVisibilityState(resolveVisibilityState(eventData));
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.grid_icon_text_bottom;
    }
}
