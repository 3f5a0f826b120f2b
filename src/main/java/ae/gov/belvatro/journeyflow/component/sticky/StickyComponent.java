/*
 * Shows a sticky panel with a title, a detail line, an optional struck-through old price, an
 * action button and extra action components. When the model has data, a price quote is read from
 * it to set a base amount and a currency label. Rule actions from the base class then rewrite the
 * title, often as the currency label plus a formatted sum. The button either posts the model's URL
 * as an action or submits eventData. eventData is filled from RequestParams2 events received on
 * the bus.
 */
package ae.gov.belvatro.journeyflow.component.sticky;

import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.resources.ViewIds;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.actionbuttons.ButtonComponent;
import ae.gov.belvatro.journeyflow.model.ActionTrigger;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.PriceQuote;
import ae.gov.belvatro.journeyflow.model.RuleAction;
import ae.gov.belvatro.journeyflow.utils.ActionListener;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.appdynamics.eumagent.runtime.c_2;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

public class StickyComponent extends BaseComponent implements Viewable {

    private TextView titleView;
    private TextView detailView;
    private TextView strikedView;
    private TextView strikedTitleView;
    private Button button;
    private ImageView toolTipView;
    private LinearLayout container;
    private LinearLayout stickyLayout;
    /**
     * Created in setupFormat, which runs after initViews; used only when rule actions format the
     * title.
     */
    private DecimalFormat formatter;

    /**
     * Base price parsed from the quote; stays 0 when there is no data or no price.
     */
    private double amount = 0;
    /**
     * Field initializers run after the super constructor returns, so the context is available
     * here. Without quote data this default label is kept.
     */
    private String currencyLabel = getContext().getResources().getString(StringResources.lbl_aed);
    /**
     * Collects key/value pairs from getData events; it is what the button submits when the model
     * has no URL.
     */
    private EventData eventData = new EventData();

    public StickyComponent(Context context, ViewGroup root, Component model, com.squareup.otto.Bus eventBus) {
        super(context, root, model, eventBus);
        // initViews reads the model and fills the views first. setupFormat then prepares the
        // formatter before the initial dependency check runs.
        initViews();
        setupImageAction(toolTipView);
        setupFormat();
        receiveDependencyFromComponents(null);
    }

    private void setupFormat() {
        formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        // Locale.ENGLISH fixes comma grouping and a dot decimal; at most two decimals are kept,
        // e.g. 12345.678 becomes "12,345.68" and 125.5 stays "125.5".
        formatter.applyPattern("###,###,###,###.##");
        eventData.setConsumed(true);
    }

    private void initViews() {
        titleView = ((TextView)getView().findViewById(ViewIds.title));
        detailView = ((TextView)getView().findViewById(ViewIds.detail));
        strikedView = ((TextView)getView().findViewById(ViewIds.textViewStriked));
        container = ((LinearLayout)getView().findViewById(ViewIds.container));
        stickyLayout = ((LinearLayout)getView().findViewById(ViewIds.stickyLayout));
        toolTipView = ((ImageView)getView().findViewById(ViewIds.toolTip));
        strikedTitleView = ((TextView)getView().findViewById(ViewIds.textViewStrikedTitle));
        button = ((Button)getView().findViewById(ViewIds.button));
        setTitleText(getModel().getTitle());
        setDetailText(getModel().getDetail());
        // The button and its wrapper view are hidden when the action text is blank.
        button.setVisibility(CommonUtils.isBlank(getModel().getActionText()) ? View.GONE : View.VISIBLE);
        getView().findViewById(ViewIds.buttonView).setVisibility(CommonUtils.isBlank(getModel().getActionText()) ? View.GONE : View.VISIBLE);
        setButtonText(getModel().getActionText());

        if(getModel().getData() != null) {

            // The data arrives as a Gson LinkedTreeMap. Serializing it back to JSON and parsing
            // that gives a typed PriceQuote.
            LinkedTreeMap dataMap = (LinkedTreeMap) getModel().getData();
            Gson gson = new Gson();
            PriceQuote priceQuote = gson.fromJson(gson.toJson(dataMap), PriceQuote.class);

            if (!TextUtils.isEmpty(priceQuote.getPrice())) {
                // Prices are tried as plain numbers first. On failure the commas are stripped, so
                // "1,250.50" becomes 1250.5. A price that still cannot be parsed throws
                // NumberFormatException out of the constructor.
                try {
                    amount = Double.parseDouble(priceQuote.getPrice());
                } catch (Exception ignored){
                    amount = Double.parseDouble(priceQuote.getPrice().replaceAll(",",""));
                }
            }
            currencyLabel = priceQuote.getCurrency();

            // An old price shows a struck-through line with the quote's title and turns the
            // current-price title purple.
            if(!TextUtils.isEmpty(priceQuote.getOldPrice())) {
                strikedTitleView.setText(priceQuote.getTitle());
                strikedTitleView.setVisibility(View.VISIBLE);
                strikedView.setText(priceQuote.getOldPrice());
                strikedView.setVisibility(View.VISIBLE);
                // OR-ing the strike flag keeps the paint flags already set on the view.
                strikedView.setPaintFlags(strikedView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                titleView.setTextColor(ContextCompat.getColor(getContext(), ColorIds.journey_purple));
            }
        }
        // A non-blank model URL takes precedence and is posted as PERFORM_ACTION; otherwise the
        // eventData collected so far is submitted.
        c_2.w(button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!CommonUtils.isBlank(getModel().getUrl())){
                    getEventBus().post(ActionTrigger.PERFORM_ACTION.setObject(getModel().getUrl()));
                }else {
                    submitForm(eventData);
                }
            }
        });

        // Non-empty action text replaces the struck title's text and hides it. This overrides the
        // visibility set in the old-price branch above.
        if(!TextUtils.isEmpty(getModel().getActionText())){
            strikedTitleView.setText(getModel().getActionText());
            strikedTitleView.setVisibility(View.GONE);
        }

        // Each extra action is built by the component factory into the container, and buttons get
        // their default layout before being added.
        if(getModel().getActions() != null && !getModel().getActions().isEmpty()){
            for(Component component: getModel().getActions()){
                Viewable viewable = ComponentFactory.createComponent(getContext(), container, component, getEventBus());
                if(viewable instanceof ButtonComponent)
                    ((ButtonComponent)viewable).applyDefaultLayout();
                container.addView(viewable.getView());
            }
        }

        // The first-strong-RTL text direction exists only from API 23, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            detailView.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
        }

        // A null shadow flag counts as false. When it is set, the panel gets the top shadow and
        // spacing_4x padding on all four sides.
        if(getModel().getShadowFlag() != null && getModel().getShadowFlag()){
            stickyLayout.setBackgroundResource(DrawableIds.shadow_top);
            stickyLayout.setPadding((int) getContext().getResources().getDimension(DimenIds.spacing_4x),
                    (int) getContext().getResources().getDimension(DimenIds.spacing_4x),
                    (int) getContext().getResources().getDimension(DimenIds.spacing_4x),
                    (int) getContext().getResources().getDimension(DimenIds.spacing_4x));
        }
    }


    private void setButtonText(String text) {
        button.setText(text);
    }

    private void setDetailText(String title) {
        detailView.setText(title);
    }

    private void setTitleText(String title) {
        titleView.setText(title);
    }

    @Override
    public boolean isDataLoaded() {
        // Loaded status depends only on the model's sticky flag, not on any price data.
        return getModel().isSticky();
    }

    @com.squareup.otto.Subscribe
    public void getAppCompatActivity(AppCompatActivity activity){
        WeakReference<AppCompatActivity> reference = new WeakReference<>(activity);

    }

    @com.squareup.otto.Subscribe
    public void getData(RequestParams2 params){
        // Copies every entry of the posted parameters into eventData under its string key; later
        // events add to the same eventData.
        HashMap<String, Object> hashMap = params.toMap();
        for (Object key: hashMap.keySet()) {
            String keyS = String.valueOf(key);
            Object value = hashMap.get(keyS);
            eventData.put2(keyS, value);
        }
    }

    @com.squareup.otto.Subscribe
    public void receiveDependencyFromComponents(EventData data){
        // The dependency check runs only when the component's rule is satisfied.
        if(isRuleSatisfied()) {
            super.resolveVisibilityState(data);
        }
    }

    @Override
    protected ActionListener createRulesConfig() {
        // Rule actions rewrite the title. UPDATE shows the state of the first dependent component
        // of the first dependency, so both lists must be non-empty. EXECUTE shows the rule value
        // alone. EXECUTE_WITH adds the rule value to the base amount; amount 100 with a rule value
        // of 25.5 shows the currency label followed by "125.5".
        return new ActionListener(){
            @Override
            public void onAction(RuleAction action) {
                switch (action) {
                    case UPDATE:

                        final String value = getModel().getDependencies().get(0).getDependentComponents().get(0).getState();
                        titleView.setText(value);

                        break;
                    case EXECUTE:

                        titleView.setText(currencyLabel + " " + formatter.format(getRuleValue()));
                        break;
                    case EXECUTE_WITH:
                        //a+b
                        titleView.setText(currencyLabel + " " + formatter.format(amount+ getRuleValue()));
                        break;
                    case UNKNOWN:
                        // UNKNOWN behaves like EXECUTE_WITH, but only when the model carries price
                        // data.
                        if(getModel() == null || getModel().getData() == null)
                            break;
                        titleView.setText(currencyLabel + " " + formatter.format(amount+ getRuleValue()));
                        break;

                    // HIDE and UNHIDE toggle the whole panel.
                    case HIDE:
                        getView().setVisibility(View.GONE);
                        break;
                    case UNHIDE:
                        getView().setVisibility(View.VISIBLE);
                        break;

                }
            }
        };
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.sticky_component;
    }

}
