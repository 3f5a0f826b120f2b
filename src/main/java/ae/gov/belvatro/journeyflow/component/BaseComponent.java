/*
 * Base for journey UI components. The constructor registers the instance on an Otto bus, inflates
 * the subclass layout and calls onViewInflated. It then builds a JourneyEvaluator from the model
 * and the createRulesConfig hook, and applies model-driven margins, padding and background on the
 * first layout pass. Subclasses turn user input into bus posts through the dispatch, send and
 * submit helpers, which key values by the model name. They pass incoming EventData to applyEvent,
 * which shows, hides, enables or disables the root view. The model, context, bus and root view are
 * shared by every helper.
 */
package ae.gov.belvatro.journeyflow.component;

import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.model.ActionTrigger;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.model.RuleAction;
import ae.gov.belvatro.journeyflow.utils.HelpPopup;
import ae.gov.belvatro.journeyflow.utils.JourneyEvaluator;
import ae.gov.belvatro.journeyflow.utils.ActionListener;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import app.resources.ColorIds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.HashMap;

public abstract class BaseComponent  implements ComponentContract {
    private View rootView;
    private Context context;
    private Component model;
    private final com.squareup.otto.Bus eventBus;
    /**
     * Nothing in this class assigns it; while it is empty or null, applyTintColor does nothing.
     */
    protected String tintColor;
    protected String subtitle;
    /**
     * Built in the constructor, and rebuilt lazily by the rule helpers whenever it is null.
     */
    protected JourneyEvaluator rules;

    /**
     * Order matters: the bus and model are stored before registerComponent, which checks both.
     * createRulesConfig is also called from here, before subclass fields are assigned, so an
     * override cannot rely on its own fields yet.
     */
    public BaseComponent(Context context, ViewGroup viewGroup, Component model, com.squareup.otto.Bus bus) {
        this.context = context;
        this.model = model;
        eventBus = bus;
        registerComponent();
        setRootView(UiUtils.inflateLayout(context, getLayoutResId(), viewGroup));
        onViewInflated(getView());
        rules = new JourneyEvaluator(this.model, createRulesConfig());
        if (getView() != null) {
            getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes applyStyling run only on the first layout
                    // pass, not on every later one.
                    getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    applyStyling();
                }
            });
        }
        
        scheduleDelayedUpdate();
    }

    /**
     * Only a model with a selected object triggers onDelayedUpdate. The new Handler posts to the
     * constructing thread's looper, so the hook runs about 50 ms later, after every constructor in
     * the chain has returned.
     */
    private void scheduleDelayedUpdate() {
        if(getModel() != null && getModel().getSelectedObject() != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onDelayedUpdate();
                }
            }, 50);
        }
    }

    /**
     * Hook run by the constructor right after the layout is inflated, before the rules evaluator
     * is built, so subclasses bind their views here. Like getLayoutResId it runs before subclass
     * fields are assigned.
     */
    protected void onViewInflated(View view) {
    }

    protected void onDelayedUpdate() {
    }

    protected abstract int getLayoutResId();

    /**
     * Posts the given params on the event bus.
     */
    protected void dispatchData(RequestParams2 params) {
        if (eventBus != null) {
            eventBus.post(params);
        }
    }

    /**
     * Posts the event data on the event bus.
     * @param data The event data to dispatch.
     */
    protected void dispatchModel(EventData data) {
        if (eventBus != null) {
            eventBus.post(data);
        }
    }

    /**
     * This method modifies the current view's visibility and enable state immediately
     *
     * @param state HIDE if the view should be removed from the screen
     *              UNHIDE if the view should be visible on the screen
     *              DISABLE if the view should be constant on the screen but disabled
     *              ENABLE if the view should be constant on the screen and enabled
     */
    protected void applyVisibilityState(final RuleAction state) {
        // A null state throws NullPointerException from the switch, and any value other than these
        // four leaves the view untouched. HIDE uses GONE, so the hidden view takes no layout
        // space.
        switch (state) {
            case UNHIDE:
                getView().setVisibility(View.VISIBLE);
                break;
            case HIDE:
                getView().setVisibility(View.GONE);
                break;
            case ENABLE:
                setViewEnabled(getView(), true);
                break;
            case DISABLE:
                setViewEnabled(getView(), false);
                break;
        }
    }


    /**
     * Posts the key as event data and the values as request params.
     * @param key the key value of the entered value
     * @param values the values to send
     */
    protected void sendKeyedValues(Object key, Object... values) {
        // The key goes out first, as EventData named after the component. Every value is then
        // added under the component name to one RequestParams2, and with no values an empty params
        // object is still posted.
        EventData data = new EventData(getModel().getName());
        data.put2("key", key);
        dispatchModel(data);

        RequestParams2 params = new RequestParams2();
        for (Object val:values) {
            params.add(getModel().getName(), val);
        }
        dispatchData(params);

    }

    /**
     * Posts the params as an outcome titled with the component name.
     * @param params
     */
    protected void submitRequest(RequestParams2 params){
        // Posts through getEventBus directly, so a bus must have been supplied.
        Outcome outcome = new Outcome();
        outcome.setTitle(getModel().getName());
        outcome.setResult(params);
        getEventBus().post(outcome);
    }

    /**
     * Method to submit a form
     * @param params
     */
    protected void submitForm(EventData params){

        // The component's own value is added first under its name, then each entry of the event
        // data. Empty strings are skipped, but nulls and non-string values are copied: for {a:"",
        // b:"x", c:5} only b and c are added.
        RequestParams2 data = new RequestParams2();
        data.add(getModel().getName(), getModel().getValue());
        HashMap<String, Object> map = params.getData();
        for (Object key : map.keySet()) {

            String param = String.valueOf(key);
            Object value = map.get(param);

            if (value instanceof String) {
                if (!TextUtils.isEmpty((String) value)) {
                    data.add(param, value);
                }
            } else {
                data.add(param, value);
            }
        }

        // The outcome carries the component name as its title and the model title as subtitle when
        // present. It also takes the journey as code when that is not blank, and the
        // validate-screen flag as its success value.
        Outcome form = new Outcome();
        form.setTitle(getModel().getName());
        if(getModel().getTitle() != null){
            form.setSubtitle(getModel().getTitle());
        }
        if(!CommonUtils.isBlank(getModel().getJourney())){
            form.setCode(getModel().getJourney());
        }
        form.setSuccess(getModel().isValidateScreen());
        form.setResult(data);

        String s = "sendData toServer: " + new Gson().toJson(data);

        getEventBus().post(form);
    }


    /**
     * Sends a single value keyed by the component name.
     * @param values String items
     */
    protected void sendSingleValue(String values) {
        RequestParams2 params = new RequestParams2();

            params.add(getModel().getName(), values);
        dispatchData(params);
    }


    protected void setModel(Component model) {
        this.model = model;
    }

    protected void applyTint(Drawable icon) {
       applyTintColor(icon, 0);
    }

    protected void applyTintColor(Drawable icon, int alpha) {
        // A positive alpha replaces the colour's alpha channel, so tintColor "#FF0000" with alpha
        // 128 gives half-transparent red. Zero or less keeps the parsed colour's own alpha.
        if (!TextUtils.isEmpty(tintColor) && icon != null) {
            int color;
            if(alpha > 0) {
                color = androidx.core.graphics.ColorUtils.setAlphaComponent(Color.parseColor(tintColor), alpha);
            }else{
                color = Color.parseColor(tintColor);
            }
            // mutate() keeps the tint from reaching other drawables that share the same state.
            androidx.core.graphics.drawable.DrawableCompat.setTint(icon.mutate(), color);
        }
    }

    protected void sendKeyedValuesDelayed(final Object key, final Object value) {
        // Uses the same 50 ms post as the constructor's delayed update. The key and value are
        // captured and later sent as one keyed value through sendKeyedValues.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendKeyedValues(key, value);
            }
        }, 50);
    }

    protected void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * The loader and keyboard triggers are posted without a null check, so these helpers need a
     * bus.
     */
    protected void showLoader() {
        getEventBus().post(ActionTrigger.SHOW_LOADER);
    }

    public boolean isRequired(){
        // A missing shadow flag counts as required; otherwise the flag itself is the answer.
        if(model.getShadow() == null ){
            return true;
        }
        return model.getShadow();
    }

    protected void showSnackbar(String message) {
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    protected void showToast(String message) {
        Toast.makeText(getContext(), message, 1).show();
    }

    @Override
    public void refresh() {
        //Do nothing here
    }

    public void applyStyling() {

        // The cast requires the root's layout params to be MarginLayoutParams, and every step
        // below requires getProperties() to be non-null. Sizes are in dp and go through toPixels.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getView().getLayoutParams();

        // The all-sides margin is applied first so that a single-side margin below overrides only
        // its own side. For example, margin 8 with marginTop 16 leaves 8 dp on three sides and 16
        // dp on top.
        if(getModel().getProperties().getMargin() != null){
            int margin = toPixels(getModel().getProperties().getMargin());
            params.setMargins(margin, margin, margin, margin);
        }

        if(getModel().getProperties().getMarginTop() != null){
            params.topMargin = toPixels(getModel().getProperties().getMarginTop());
        }

        if(getModel().getProperties().getMarginBottom() != null){
            params.bottomMargin = toPixels(getModel().getProperties().getMarginBottom());
        }

        if(getModel().getProperties().getMarginStart() != null){
            params.setMarginStart(toPixels(getModel().getProperties().getMarginStart()));
        }

        if(getModel().getProperties().getMarginEnd() != null){
            params.setMarginEnd(toPixels(getModel().getProperties().getMarginEnd()));
        }

        // Padding follows the same all-sides-then-override order as the margins.
        if(getModel().getProperties().getPadding() != null){
            int padding = toPixels(getModel().getProperties().getPadding());
            getView().setPadding(padding, padding, padding, padding);
        }

        // Each single-side padding overrides only its own side and keeps the current values of
        // the other sides.
        if(getModel().getProperties().getPaddingStart() != null){
            int padding = toPixels(getModel().getProperties().getPaddingStart());
            getView().setPaddingRelative(padding, getView().getPaddingTop(), getView().getPaddingEnd(), getView().getPaddingBottom());
        }

        if(getModel().getProperties().getPaddingEnd() != null){
            int padding = toPixels(getModel().getProperties().getPaddingEnd());
            getView().setPaddingRelative(getView().getPaddingStart(), getView().getPaddingTop(), padding, getView().getPaddingBottom());
        }

        if(getModel().getProperties().getPaddingTop() != null){
            int padding = toPixels(getModel().getProperties().getPaddingTop());
            getView().setPaddingRelative(getView().getPaddingStart(), padding, getView().getPaddingEnd(), getView().getPaddingBottom());
        }

        if(getModel().getProperties().getPaddingBottom() != null){
            int padding = toPixels(getModel().getProperties().getPaddingBottom());
            getView().setPaddingRelative(getView().getPaddingStart(), getView().getPaddingTop(), getView().getPaddingEnd(), padding);
        }

        // The edited params are set back and a layout is requested so the new margins take effect.
        getView().setLayoutParams(params);
        getView().requestLayout();

        // Only an explicit false gives a white background; null or true leave the background as it
        // is.
        if (getModel().getProperties().getTransparent() != null){
            if(!getModel().getProperties().getTransparent()){
                getView().setBackground(getContext().getResources().getDrawable(ColorIds.journey_white));
            }
        }
        if(!CommonUtils.isBlank(getModel().getProperties().getBackgroundColor())){
            // An unparsable colour string is swallowed, and the previous background stays.
            try {
                getView().setBackgroundColor(Color.parseColor(getModel().getProperties().getBackgroundColor()));
            }catch (Exception e){

            }
        }

        // Runs after the background colour, so the alpha applies to the drawable that was just
        // set. The string must parse as an integer, the view must have a background, and Drawable
        // alpha ranges from 0 to 255.
        if(!CommonUtils.isBlank(getModel().getProperties().getBackgroundAlpha())){
            getView().getBackground().setAlpha(Integer.valueOf(getModel().getProperties().getBackgroundAlpha()));
        }

        // The shadow is a fixed 5 dp elevation converted to pixels.
        if(getModel().getProperties().getEnableShadow()){
            ViewCompat.setElevation(getView(), UiUtils.dpToPx(getContext(), 5));
        }
    }

    @Override
    public void bindModel(Component component) {
        // The new model is stored before refresh, so refresh overrides read the new data.
        setModel(component);
        refresh();
    }

    @Override
    public boolean isDataLoaded() {
        // Reports the model's sticky flag; with no model the component counts as not loaded.
        return model != null ? model.isSticky() : false;
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Lifecycle hooks are left empty for subclasses. MapPickerComponent forwards onStart and
     * onStop to its picker fragment, and uses closeView to remove it.
     */
    public void onCreate2(){

    }

    public void onDestroy2(){

    }

    public void onPause(){

    }

    public void onStart(){

    }

    public void onStop(){

    }


    public void closeView(){

    }

    /**
     * With a tooltip, the image is shown and each click opens a HelpPopup anchored to the image.
     * Without one, the image is INVISIBLE, so it still keeps its space in the layout.
     */
    protected void setupImageAction(final ImageView imageView) {
        if (getModel().getTooltip() != null) {
            imageView.setVisibility(View.VISIBLE);
            com.appdynamics.eumagent.runtime.c_2.w(imageView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HelpPopup popup = new HelpPopup(getModel(), v, getContext());
                    popup.showPopup(imageView);
                }
            });
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    protected void registerComponent() {
        if (eventBus != null && getModel() != null) {
            try {
                eventBus.register(this);
            } catch (Exception ignored) {}
        }
    }

    /**
     * By default the evaluator gets no ActionListener; subclasses may return one.
     */
    protected ActionListener createRulesConfig() {
        return null;
    }

    /**
     * Binds the already inflated root. The binding type is inferred from the caller's assignment,
     * so a mismatched type fails with ClassCastException at the call site.
     */
    protected <T extends ViewDataBinding> T bindView() {
        return androidx.databinding.DataBindingUtil.bind(getView());
    }


    /**
     * Visibility changes only when the evaluator reports that it has rules; otherwise the event is
     * ignored.
     */
    protected void applyEvent(EventData data) {
        if (isRuleSatisfied()) {
            applyVisibilityState(resolveVisibilityState(data));
        }
    }


    /**
     * The evaluator turns the event data into the RuleAction that applyVisibilityState applies.
     */
    protected RuleAction resolveVisibilityState(EventData data) {
        if(rules == null){
            rules = new JourneyEvaluator(model, createRulesConfig());
        }
        return rules.evaluate(data);
    }

    /**
     * A disabled view is also dimmed to 30% opacity; enabling it restores full opacity.
     */
    protected void setViewEnabled(View view, boolean enabled) {
        view.setAlpha(enabled ? 1 : 0.3f);
        view.setEnabled(enabled);
    }

    protected com.squareup.otto.Bus getEventBus() {
        return eventBus;
    }

    public Component getModel() {
        return model;
    }

    protected Context getContext() {
        return context;
    }

    protected int toPixels(Integer marginDp) {
        return AppUtils2.dpToPx(getContext(), marginDp);
    }

    /**
     * Exposes the evaluator's accumulated value, building the evaluator first if needed.
     */
    protected double getRuleValue() {
        if(rules == null){
            rules = new JourneyEvaluator(model, createRulesConfig());
        }
        return rules.getAccumulator();
    }

    protected boolean isRuleSatisfied() {
        if(rules == null){
            rules = new JourneyEvaluator(model, createRulesConfig());
        }
        return rules.hasRules();
    }

    protected void hideKeyboard() {
        getEventBus().post(ActionTrigger.HIDE_KEYBOARD);
    }

    protected void hideLoader() {
        getEventBus().post(ActionTrigger.HIDE_LOADER);
    }

}
