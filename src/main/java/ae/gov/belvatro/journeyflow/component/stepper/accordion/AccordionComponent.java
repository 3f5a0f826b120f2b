/*
 * Renders one journey step as a row with a state icon, title, description, optional arrow icon and
 * action buttons, styled by the step's progress state. It is created with no model and gets one
 * through bind. bind stores the list position, sets the model, turns the model's state into a
 * ProgressState, then fills and styles the views. The view fields are looked up in onViewInflated,
 * so bind relies on that having run first. A JourneyParameters bus event supplies the tint used
 * for the description text.
 */
package ae.gov.belvatro.journeyflow.component.stepper.accordion;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.component.ExpandableComponent;
import ae.gov.belvatro.journeyflow.component.actionbuttons.ButtonComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

public class AccordionComponent extends ExpandableComponent implements Viewable {


    private RelativeLayout expandLayout;
    private ImageView stateView;
    private TextView titleView;
    private TextView descView;
    private LinearLayout buttonsLayout;
    private LinearLayout mainLayout;
    private ImageView arrowView;
    /**
     * Read by the switch in applyStateStyle and set only by bind, before styling.
     */
    private ComponentFactory.ProgressState state;
    /**
     * FIRST, LAST or null for a middle row; bindData uses it to hide connector lines.
     */
    private ComponentFactory.IndexPosition position;


    public AccordionComponent(Context context, ViewGroup parent, Bus eventBus) {
        super(context, parent, null, eventBus);
    }

    private void bindData() {
        Component component = getModel();
        setTitle(component.getTitle());
        descView.setText(component.getDetail());
        // GONE takes the description out of the layout when the detail is empty, so the row
        // shrinks instead of keeping a blank line.
        descView.setVisibility(TextUtils.isEmpty(component.getDetail()) ? View.GONE : View.VISIBLE);

        // INVISIBLE, unlike GONE, keeps the arrow's space, so the layout stays the same whether or
        // not an icon is set.
        arrowView.setVisibility(TextUtils.isEmpty(component.getIcon()) ? View.INVISIBLE : View.VISIBLE);
        if (!TextUtils.isEmpty(component.getIcon()))
            arrowView.setImageResource(UiUtils.getDrawableId(getContext(), component.getIcon()));

        // When there are no actions, the earlier buttons stay in buttonsLayout, but
        // applyStateStyle then hides the whole layout.
        if (!CommonUtils.isEmptyCollection(component.getActions()))
            addButtons(component.getActions());
        // All three lines are made visible first because a recycled row keeps the visibility its
        // previous position set. Then only the ends hide theirs: FIRST hides topLine and divider,
        // and LAST hides bottomLine1.
        getView().findViewById(ViewIds.topLine).setVisibility(View.VISIBLE);
        getView().findViewById(ViewIds.divider).setVisibility(View.VISIBLE);
        getView().findViewById(ViewIds.bottomLine1).setVisibility(View.VISIBLE);
        if (position != null) {
            switch (position) {
                case FIRST:
                    getView().findViewById(ViewIds.topLine).setVisibility(View.INVISIBLE);
                    getView().findViewById(ViewIds.divider).setVisibility(View.INVISIBLE);
                    break;
                case LAST:
                    getView().findViewById(ViewIds.bottomLine1).setVisibility(View.INVISIBLE);
                    break;
            }
        }

    }

    private void setState(ComponentFactory.ProgressState state) {
        this.state = state;
    }

    private void applyStateStyle() {
        int stateIconId = DrawableIds.ic_radio;
        int titleColorId = ColorIds.journey_black;
        int buttonsVisibility = View.VISIBLE;
        // tintColor comes from the JourneyParameters event and falls back to black when empty.
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        if (TextUtils.isEmpty(tintColor))
            tintColor = "#000000";
        descView.setTextColor(Color.parseColor(tintColor));
        if (CommonUtils.isEmptyCollection(getModel().getActions())) {
            buttonsVisibility = View.GONE;
        }
        mainLayout.setBackgroundColor(Color.WHITE);
        titleView.setTypeface(null, Typeface.NORMAL);
        // The defaults hold for any state with no case here: radio icon, black title, and buttons
        // shown when actions exist. LOCKED hides the buttons even when actions exist.
        switch (state) {
            case COMPLETED:
                stateIconId = DrawableIds.ic_checbox;
                break;
            case IN_PROGRESS:
                stateIconId = DrawableIds.ic_pending;
                descView.setTextColor(getView().getResources().getColor(ColorIds.journey_title_grey));
                break;
            case LOCKED:
                stateIconId = DrawableIds.ic_circle_empty;
                titleColorId = ColorIds.journey_title_grey;
                buttonsVisibility = View.GONE;
                break;
            case TODO:
                mainLayout.setBackgroundColor(getView().getResources().getColor(ColorIds.journey_color_in_progress));
                stateIconId = DrawableIds.ic_radio;
                titleColorId = ColorIds.journey_blue;
                titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
                break;
            case ERROR:
                stateIconId = DrawableIds.ic_error;
                break;
        }
        titleView.setTextColor(getView().getResources().getColor(titleColorId));
        stateView.setImageDrawable(getView().getResources().getDrawable(stateIconId));
        buttonsLayout.setVisibility(buttonsVisibility);
    }

    @Override
    protected View getCollapsedView() {
        return expandLayout;
    }

    @Override
    protected View getExpandedView() {
        return null;
    }

    @Override
    protected ImageView getIndicatorView() {
        // Returns a new ImageView on each call, not one from the inflated layout.
        return new ImageView(getContext());
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        expandLayout = view.findViewById(ViewIds.expandLayout);
        stateView = view.findViewById(ViewIds.stateView);
        titleView = view.findViewById(ViewIds.title);
        descView = view.findViewById(ViewIds.textViewDesc);
        buttonsLayout = view.findViewById(ViewIds.buttons);
        mainLayout = view.findViewById(ViewIds.linearLayoutMain);
        arrowView = view.findViewById(ViewIds.imageViewArrow);
    }

    @Subscribe
    public void getJourneyParams(JourneyParameters parameters) {
        this.tintColor = parameters.getType();
    }

    @Override
    protected boolean isInitiallyExpanded() {
        return true;
    }

    public void addButtons(List<Component> buttons) {
        // Clearing first stops a recycled row from showing the previous step's buttons alongside
        // the new ones.
        buttonsLayout.removeAllViews();
        for (Component button : buttons) {
            // Each action is built through ComponentFactory and cast to ButtonComponent, so every
            // action must produce one.
            ButtonComponent buttonComponent = (ButtonComponent) ComponentFactory.createComponent(getContext(), buttonsLayout, button, getEventBus());
            buttonComponent.setGravity(Gravity.END);
            buttonsLayout.addView(buttonComponent.getView());
        }
    }

    public void bind(Component component, ComponentFactory.IndexPosition position) {
        this.position = position;
        // Order matters: the model must be set before bindData reads getModel, and the state
        // before applyStateStyle switches on it.
        setModel(component);
        setState(ComponentFactory.ProgressState.getStateType(component.getState()));
        bindData();
        applyStateStyle();
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.accordion_component;
    }

}
