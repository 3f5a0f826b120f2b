/*
 * Builds one action button for a journey form from its Component model and turns a tap into an
 * event-bus post or a form submission. The constructor picks a theme from the ButtonStyle, fills
 * the text and optional icon, resolves the initial visibility, then lays the button out for that
 * style. A tap goes to the external click listener if one is set, otherwise to handleClick, which
 * may ask for confirmation before performAction. performAction chooses its work from the model's
 * resolved value or URL prefix and may submit the shared EventData, which is filled from
 * RequestParams2 posted on the bus. Rule actions from createRulesConfig show, hide, enable,
 * disable or retitle the button and any attached menu item together.
 */
package ae.gov.belvatro.journeyflow.component.actionbuttons;

import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.resources.StyleIds;
import app.resources.ViewIds;

import ae.gov.telvetro.ui.ViewCapture.DrawableBuilder;
import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.NumberUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.info.DocumentItem;
import ae.gov.belvatro.journeyflow.model.ActionTrigger;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentRule;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.RuleAction;
import ae.gov.belvatro.journeyflow.model.Tooltip;
import ae.gov.belvatro.journeyflow.utils.ActionListener;
import ae.gov.belvatro.journeyflow.utils.JsonMapUtils;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ButtonComponent extends BaseComponent {

    /**
     * When set, a button tap goes only to this listener and handleClick is skipped, so no
     * confirmation dialog appears and performAction does not run; menu taps and click() still use
     * handleClick.
     */
    private View.OnClickListener clickListener;
    private final Button actionButton;
    private final View mainLayout;
    /**
     * Menu counterpart kept in step with the button by the visibility and enabled rule actions; it
     * stays null until setMenuItem, and every use checks for that.
     */
    private MenuItem menuItem;
    /**
     * Payload that performAction submits: getData merges bus values into it, a "#clear" URL
     * empties it and "#showpaymentsummary" replaces its contents.
     */
    private EventData data = new EventData();
    /**
     * Thresholds for the EXECUTE_WITH ">" and "<" conditions, compared against the rules
     * accumulator; they are copied from the model once, in the constructor.
     */
    private double minValue = 0;
    private double maxValue = 0;

    /**
     * getButtonStyleRes maps each value to a theme before the view exists, and applyButtonStyle
     * changes the layout afterwards; BORDER and SECONDARY get a theme but no layout case.
     */
    public enum ButtonStyle {
        NORMAL, BORDER, LINK,
        SMALL_NORMAL, SMALL_LINK, SMALL_BORDER,
        ROUND_CORNER, SECONDARY, JOURNEY_STEP,
        FILTER_CORNER
    }


    public ButtonComponent(Context context, ViewGroup parent, Component model, Bus eventBus
            , ButtonStyle style) {
        // getButtonStyleRes is static so it can run before super, and the view is already there on
        // the next line, so the theme has to be on the context at this point.
        super(new ContextThemeWrapper(context, getButtonStyleRes(style)), parent, model, eventBus);
        mainLayout = getView().findViewById(ViewIds.mainLayout);
        actionButton = getView().findViewById(ViewIds.button);
        actionButton.setText(getModel().getTitle());
        minValue = getModel().getMinValue();
        maxValue = getModel().getMaxValue();
        // The icon is used only when its name resolves to a drawable id; -1 means none was found
        // and the plain title set above stays.
        if (!CommonUtils.isBlank(getModel().getIcon())) {
            int imageId = AppUtils2.getDrawableId(getContext(), getModel().getIcon());
            if (imageId != -1) {
                // The four leading spaces make room for the image: the span covers character 0, so
                // the title "Pay" becomes "    Pay" drawn as the icon followed by three spaces and
                // the text.
                SpannableString ss = new SpannableString("    " + getModel().getTitle());
                ImageSpan imageSpan = new ImageSpan(getContext(), imageId, ImageSpan.ALIGN_BASELINE); // see DynamicDrawableSpan
                ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                actionButton.setText(ss);
            }
        }
        // Buttons not marked as actions start disabled, and an ENABLE rule can switch them on
        // later.
        setViewEnabled(actionButton, getModel().isAction());
        applyStyling();
        // A null event resolves the starting visibility from the rules before any dependency
        // change arrives.
        this.receiveDependencyFromComponents(null);
        data.setConsumed(true);

        // The listener is installed after the text and styling are set, and the layout for the
        // chosen style is applied after that, as the final step of the constructor.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                } else {
                    handleClick();
                }
            }
        });
        applyButtonStyle(style);
    }

    /**
     * Runs only when a color property is set. setBounds gives the drawable a spacing_4x square
     * because setCompoundDrawables uses the drawable's own bounds, and mutate keeps the tint off
     * other users of the same drawable.
     */
    private void applyLeadingIcon() {
        if (!TextUtils.isEmpty(this.getModel().getProperties().getColor())) {
            Drawable icon = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), DrawableIds.ic_circle_empty));
            icon.setBounds(0, 0, (int) getContext().getResources().getDimension(DimenIds.spacing_4x),
                    (int) getContext().getResources().getDimension(DimenIds.spacing_4x));

            int color = Color.parseColor(this.getModel().getProperties().getColor());
            DrawableCompat.setTint(icon.mutate(), color);
            actionButton.setCompoundDrawables(icon, null, null, null);
        }
    }

    /**
     * With no detail text the action runs at once. Otherwise the detail becomes the message of a
     * confirm dialog, and only the OK button runs performAction; cancel has no listener.
     */
    private void handleClick() {
        if (TextUtils.isEmpty(this.getModel().getDetail())) {
            performAction();
        } else {
            String okText = getContext().getString(StringResources.mdtp_ok);
            String title = getContext().getString(StringResources.lbl_alert);
            String cancel = getContext().getString(StringResources.mdtp_cancel);
            UiUtils.showConfirmDialog(getContext(), title, this.getModel().getDetail(), okText, cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    performAction();
                }
            }, null);
        }
    }

    /**
     * Only a null color is skipped; then the themed background stays.
     */
    private void applyBackgroundColor() {
        if (getModel().getProperties().getColor() != null)
            getButton().setBackgroundColor(Color.parseColor(this.getModel().getProperties().getColor()));
    }

    /**
     * SMALL_BORDER, ROUND_CORNER and SMALL_LINK share the end-aligned small layout; BORDER and
     * SECONDARY match no case and keep their inflated layout.
     */
    private void applyButtonStyle(final ButtonStyle style) {
        switch (style) {
            case SMALL_BORDER:
                applySmallLinkLayout();
                break;
            case ROUND_CORNER:
                applySmallLinkLayout();
                break;
            case FILTER_CORNER:
                applyFilterLayout();
                break;
            case LINK: {
                setTransparentBackground();
                applyDefaultLayout();
                // The startsWith("http") check underlines both http and https links and leaves "#"
                // action URLs plain.
                if (getModel().getUrl() != null && getModel().getUrl().startsWith("http")) {
                    actionButton.setPaintFlags(actionButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
                break;
            }
            case SMALL_LINK:
                // small button aligned to the end
                applySmallLinkLayout();
                break;
            case SMALL_NORMAL: {
                applyDefaultLayout();
                applySmallLayout();
                break;
            }
            case NORMAL: {
                // set button to full width
                applyNormalLayout();
                break;
            }
            case JOURNEY_STEP: {
                applyJourneyStepLayout();
                break;
            }
        }
    }

    private Button getButton() {
        return actionButton;
    }

    /**
     * Several styles share a theme: BORDER and SMALL_BORDER use the border style, ROUND_CORNER and
     * FILTER_CORNER the rounded one, and NORMAL, SMALL_NORMAL and JOURNEY_STEP fall to
     * normalButton.
     */
    private static @StyleRes
    int getButtonStyleRes(ButtonStyle style) {
        switch (style) {
            case BORDER:
            case SMALL_BORDER:
                return StyleIds.borderButton;
            case ROUND_CORNER:
            case FILTER_CORNER:
                return StyleIds.borderRoundedCornerButton;
            case LINK:
                return StyleIds.linkButton_nopadding;
            case SMALL_LINK:
                return StyleIds.linkButton;
            case SECONDARY:
                return StyleIds.secondaryButton;
            default:
                return StyleIds.normalButton;
        }
    }


    /**
     * Width and margins change only when marginStart is set; the other three margins are then read
     * from the same properties, and without marginStart the themed layout is kept.
     */
    private void applyNormalLayout() {
        applyBackgroundColor();

        if (getModel().getProperties().getMarginStart() != null) {
            // Like every layout method here, the cast expects the button's params to be
            // FrameLayout params.
            LayoutParams params = (LayoutParams) actionButton.getLayoutParams();
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.WRAP_CONTENT;
            params.setMargins(getModel().getProperties().getMarginStart(), getModel().getProperties().getMarginTop(),
                    getModel().getProperties().getMarginEnd(), getModel().getProperties().getMarginBottom());
            actionButton.setLayoutParams(params);
        }
    }

    /**
     * Fixed width of hundreddp, centred in its parent, with spacing_1 above and below and none at
     * the sides.
     */
    private void applySmallLayout() {
        LayoutParams params = (LayoutParams) actionButton.getLayoutParams();
        params.width = (int) getContext().getResources().getDimension(DimenIds.hundreddp);
        params.gravity = Gravity.CENTER;
        int vLimit = (int) getContext().getResources().getDimension(DimenIds.spacing_1);

        params.setMargins(0, vLimit, 0, vLimit);
        actionButton.setLayoutParams(params);
        centerText();
    }


    /**
     * Wraps its text at a fixed fortydp height, sits at the end, and takes spacing_4x side margins
     * and spacing_5x side padding.
     */
    private void applyJourneyStepLayout() {
        LayoutParams params = (LayoutParams) actionButton.getLayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = (int) getContext().getResources().getDimension(DimenIds.fourtydp);
        params.gravity = Gravity.END;
        int vLimit = (int) getContext().getResources().getDimension(DimenIds.spacing_4x);
        params.setMargins(vLimit, 0, vLimit, 0);

        int hLimit = (int) getContext().getResources().getDimension(DimenIds.spacing_5x);
        actionButton.setPadding(hLimit, 0, hLimit, 0);
        actionButton.setLayoutParams(params);
        centerText();
    }


    /**
     * Used for FILTER_CORNER and again by refresh for FILTER_BUTTON models. The container shrinks
     * to wrap the button, which becomes a spacing_8x-high pill with a leading tinted circle, and
     * then gets optional border and text colours.
     */
    private void applyFilterLayout() {
        mainLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams params = (LayoutParams) actionButton.getLayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = (int) getContext().getResources().getDimension(DimenIds.spacing_8x);
        int vLimit = (int) getContext().getResources().getDimension(DimenIds.spacing_1x);
        int hLimit = (int) getContext().getResources().getDimension(DimenIds.spacing_2x);
        int defColor = ContextCompat.getColor(getContext(), ColorIds.sd_gray9);
        params.setMargins(vLimit, 0, vLimit, 0);
        actionButton.setPadding(hLimit, 0, hLimit, 0);
        applyLeadingIcon();

        if (!TextUtils.isEmpty(this.getModel().getProperties().getBackgroundColor())) {
            // The isEmpty check means the same backgroundColor string is passed as the colour, so
            // applyBorderBackground uses it for both stroke and fill.
            applyBorderBackground(defColor, this.getModel().getProperties().getBackgroundColor());
        }
        if (!TextUtils.isEmpty(this.getModel().getProperties().getForegroundColor())) {
            actionButton.setTextColor(Color.parseColor(this.getModel().getProperties().getForegroundColor()));
        }

        actionButton.setLayoutParams(params);
        centerText();
    }

    /**
     * End-aligned, wrap-width button of thirtydp height; the spacing_4x value is used for both the
     * side margins and the side padding.
     */
    private void applySmallLinkLayout() {
        LayoutParams params = (LayoutParams) actionButton.getLayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = (int) getContext().getResources().getDimension(DimenIds.thirtydp);
        params.gravity = Gravity.END;
        int vLimit = (int) getContext().getResources().getDimension(DimenIds.spacing_4x);

        params.setMargins(vLimit, 0, vLimit, 0);
        actionButton.setLayoutParams(params);
        actionButton.setPadding(vLimit, 0, vLimit, 0);
        centerText();
    }


    /**
     * Applies one of UNHIDE, HIDE, ENABLE or DISABLE to the button and, if present, the menu item;
     * any other action does nothing. The EXECUTE_WITH and default branches of the rules listener
     * call it.
     */
    private void applyVisibilityChange(final RuleAction action) {
        switch (action) {
            case UNHIDE: {
                actionButton.setVisibility(View.VISIBLE);
                if (this.menuItem != null) {
                    menuItem.setVisible(true);
                }
            }
            break;
            case HIDE: {
                actionButton.setVisibility(View.GONE);
                if (this.menuItem != null) {
                    menuItem.setVisible(false);
                }
            }
            break;
            case ENABLE: {
                setViewEnabled(actionButton, true);
                if (this.menuItem != null) {
                    menuItem.setEnabled(true);
                }
            }
            break;
            case DISABLE: {
                setViewEnabled(actionButton, false);
                if (this.menuItem != null) {
                    menuItem.setEnabled(false);
                }
            }
            break;
            default:
                break;

        }
    }


    /**
     * The resolved value takes precedence, then the URL prefixes in the order listed, and only a
     * blank URL falls through to submitting data. Both "#pdf:" and the final else post
     * PERFORM_ACTION, but "#pdf:" sends the whole model and the else sends the URL string.
     */
    private void performAction() {
        if (getModel().getResolvedValue() != null) {
            // fire the resolved value
            getEventBus().post(ActionTrigger.getTrigger(getModel().getResolvedValue()));
        } else if (!CommonUtils.isBlank(getModel().getUrl())) { // Button Link
            if (getModel().getUrl().startsWith("#local")) {
                // "#local" does not submit; it dispatches an EventData named after this component,
                // with the model value under "key".
                EventData subGroup = new EventData(getModel().getName());
                subGroup.put2("key", getModel().getValue());
                this.dispatchModel(subGroup);
            } else if (getModel().getUrl().startsWith("#clear")) {
                // mData is the same object as data, so clearing it empties the shared payload
                // before that empty payload is submitted.
                EventData mData = this.data;
                mData.getData().clear();
                submitForm(data);
            } else if (getModel().getUrl().startsWith("#pdf:")) {
                getEventBus().post(ActionTrigger.PERFORM_ACTION.setObject(getModel()));
            } else if (getModel().getUrl().startsWith("#download:")) {
                // All the text after the first colon becomes the document URL. For
                // example, "#download:file.pdf" gives "file.pdf".
                String[] parts = getModel().getUrl().split(":", 2);
                // The item carries the link, the model value and the subDetail as title for the
                // DOWNLOAD_TENDER subscriber.
                DocumentItem item = new DocumentItem();
                item.setUrl(parts[1]);
                item.setValue(getModel().getValue());
                item.setTitle(getModel().getSubDetail());
                getEventBus().post(ActionTrigger.DOWNLOAD_TENDER.setObject(item));
            } else if (getModel().getUrl().startsWith("#showpaymentsummary")) {
                try {
                    JSONObject object = new JSONObject();
                    // Each tooltip becomes a title-to-detail entry, and the detail is stored as an
                    // int when NumberUtils.isInteger accepts it: title "Fee" with detail "150"
                    // gives {"Fee":150}, while "AED 150" stays a string. A repeated title replaces
                    // the earlier entry.
                    for (Tooltip tooltip : getModel().getInfo()) {
                        boolean isNumber = NumberUtils.isInteger(tooltip.getDetail()) ? true : false;
                        object.put(tooltip.getTitle(), isNumber ? Integer.parseInt(tooltip.getDetail()) : tooltip.getDetail());
                    }
                    // The JSON is turned into a map that replaces data's whole contents, so values
                    // merged in by getData are dropped before submitting.
                    HashMap<String, Object> payload = (HashMap<String, Object>) JsonMapUtils.jsonToMap(object);
                    data.setData(payload);
                    submitForm(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (getModel().getUrl().startsWith("#addtocalendar")) {
                getEventBus().post(ActionTrigger.ADD_EVENT_TO_CALENDAR.setObject(getModel()));
            } else {
                // Any other URL, plain web links included, is posted as its string for a bus
                // subscriber to handle.
                getEventBus().post(ActionTrigger.PERFORM_ACTION.setObject(getModel().getUrl()));
            }
        } else
            submitForm(data);
    }


    /**
     * Builds a rounded background with a 3px stroke and 30dp corner radius. With a colour, the
     * stroke uses that colour and the fill uses the backgroundColor property; with null, the
     * stroke uses defColor and the fill is transparent.
     */
    private void applyBorderBackground(final int defColor, final String color) {
        DrawableBuilder drawable = null;
        this.setTransparentBackground();
        int rad = AppUtils2.dpToPx(getContext(), 30);
        if (color != null) { // custom stroke color
            drawable = new DrawableBuilder();
            ((DrawableBuilder) drawable).setStrokeWidth(3);
            ((DrawableBuilder) drawable)
                    .setStrokeColor(Color.parseColor(color));
            ((DrawableBuilder) drawable)
                    .setColor(Color.parseColor(this.getModel().getProperties().getBackgroundColor()));
            ((DrawableBuilder) drawable)
                    .setCornerRadius(rad);
        } else {
            drawable = new DrawableBuilder();
            ((DrawableBuilder) drawable).setStrokeWidth(3);
            ((DrawableBuilder) drawable)
                    .setStrokeColor(defColor);
            ((DrawableBuilder) drawable)
                    .setColor(getContext().getResources().getColor(ColorIds.journey_transparent));
            ((DrawableBuilder) drawable)
                    .setCornerRadius(rad);
        }
        actionButton.setBackground(((DrawableBuilder) drawable).build());
    }

    /**
     * Menu taps go through handleClick, so the confirmation dialog still applies, and returning
     * true marks the tap handled. The item must not be null, because its listener is set at once.
     */
    public void setMenuItem(MenuItem item) {
        this.menuItem = item;
        this.menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                handleClick();
                return true;
            }
        });
    }

    /**
     * A programmatic tap that runs handleClick directly and ignores any listener set with
     * setClickListener.
     */
    public void click() {
        this.handleClick();
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean isRequired() {
        // The model's shadow flag decides this, and a null flag counts as not required.
        return getModel().getShadow() == null ? false : getModel().getShadow();
    }

    @Override
    public void applyStyling() {
        super.applyStyling();
        // LINK_BUTTON first clears the container background, then applies the optional background
        // colour and the text colour from the color property. FILTER_BUTTON gets the bordered pill
        // only when a background colour is set.
        switch (getModel().getType()) {
            case LINK_BUTTON:
                ((View) getView()).setBackground(getContext().getResources().getDrawable(ColorIds.journey_transparent));
                if (!TextUtils.isEmpty(this.getModel().getProperties().getBackgroundColor())) {
                    ((View) getView()).setBackgroundColor(Color.parseColor(this.getModel().getProperties().getBackgroundColor()));
                }

                if (!TextUtils.isEmpty(this.getModel().getProperties().getColor())) {
                    actionButton.setTextColor(Color.parseColor(this.getModel().getProperties().getColor()));
                }
                break;
            case FILTER_BUTTON: {
                if (getModel().getProperties().getBackgroundColor() != null) {
                    this.setTransparentBackground();
                    int defColor = ContextCompat.getColor(getContext(), ColorIds.sd_gray9);
                    applyBorderBackground(defColor, getModel().getProperties().getBackgroundColor());
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // The title is reset on every refresh, and a FILTER_BUTTON reruns the filter layout so
        // that changed colours show.
        actionButton.setText(getModel().getTitle());
        switch (getModel().getType()) {
            case FILTER_BUTTON: {
                applyFilterLayout();
            }
            break;
            default:
                break;
        }
    }

    @Subscribe
    public void getAppCompatActivity(AppCompatActivity activity) {
        WeakReference<AppCompatActivity> weakReference = new WeakReference<>(activity);
    }

    /**
     * Each RequestParams2 posted on the bus is merged into data, so a later value replaces an
     * earlier one for the same key. Values keep building up until a "#clear" or payment-summary
     * action replaces them; if data is null it is recreated and marked consumed.
     */
    @Subscribe
    public void getData(RequestParams2 params) {

        HashMap<String, Object> payload = params.toMap();
        for (Object key : payload.keySet()) {
            String mKey = String.valueOf(key);
            Object value = payload.get(mKey);
            if (data == null) {
                data = new EventData();
                data.setConsumed(true);
            }
            data.put2(mKey, value);
        }
    }

    public void centerText() {
        getButton().setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    }

    public void setTransparentBackground() {
        ((View) getView()).setBackgroundColor(getContext().getResources().getColor(ColorIds.journey_transparent));
    }

    /**
     * Subscribes to dependency changes, and the constructor also calls it with null to set the
     * starting visibility.
     */
    @Subscribe
    public void receiveDependencyFromComponents(EventData data) {
        this.resolveVisibilityState(data);
    }

    /**
     * UPDATE shows the state of the first dependent component of the first dependency, and REVERSE
     * restores the model title. EXECUTE_WITH compares the rules accumulator with minValue or
     * maxValue to choose between the rule's own action and the one mapped from it.
     */
    @Override
    protected ActionListener createRulesConfig() {
        return new ActionListener() {
            @Override
            public void onAction(RuleAction action) {
                switch (action) {
                    case UNHIDE: {
                        actionButton.setVisibility(View.VISIBLE);
                        if (menuItem != null) {
                            menuItem.setVisible(true);
                        }
                    }
                    break;
                    case HIDE: {
                        actionButton.setVisibility(View.GONE);
                        if (menuItem != null) {
                            menuItem.setVisible(false);
                        }
                    }
                    break;
                    case ENABLE: {
                        setViewEnabled(actionButton, true);
                        if (menuItem != null) {
                            menuItem.setEnabled(true);
                        }
                    }
                    break;
                    case DISABLE: {
                        setViewEnabled(actionButton, false);
                        if (menuItem != null) {
                            menuItem.setEnabled(false);
                        }
                    }
                    break;
                    case UPDATE: {
                        Component relatedComponent = getModel().getDependencies().get(0)
                                .getDependentComponents().get(0);
                        String mUpdate = relatedComponent.getState();
                        actionButton.setText(mUpdate);
                    }
                    break;
                    case REVERSE: {
                        actionButton.setText(getModel().getTitle());
                    }
                    break;
                    case EXECUTE_WITH: {
                        // Apply the rule's action or its counterpart, depending on the current value
                        ComponentRule rule = getModel().getDependencies().get(0);
                        RuleAction targetAction = rules.mapAction(rule.getPerformAction());
                        // check condition
                        String mCondition = rule.getUpdateValue();
                        // Both checks include the bound. With ">" and minValue 100, an accumulator
                        // of 150 or 100 applies the rule's action (say UNHIDE) and 80 applies the
                        // mapped one. "<" uses maxValue with <=, and any other condition string
                        // always applies the mapped action.
                        switch (mCondition) {
                            case ">":
                                if (rules.getAccumulator() >= minValue)
                                    applyVisibilityChange(rule.getPerformAction());
                                else applyVisibilityChange(targetAction);
                                break;
                            case "<":
                                if (rules.getAccumulator() <= maxValue)
                                    applyVisibilityChange(rule.getPerformAction());
                                else applyVisibilityChange(targetAction);

                                break;
                            default:
                                applyVisibilityChange(targetAction);
                                break;
                        }
                    }
                    break;
                    // Any other action goes to applyVisibilityChange, which handles only the four
                    // show and enable actions.
                    default: {
                        applyVisibilityChange(action);
                    }
                    break;
                }
            }
        };
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.button_component;
    }


    /**
     * Clears the button's margins. If the center property has any non-null value, the params are
     * replaced with wrap-size params centred in the frame, and the text is centred too.
     */
    public void applyDefaultLayout() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getButton().getLayoutParams();
        if (params != null) {
            params.setMargins(0, 0, 0, 0);
            this.getButton().setLayoutParams(params);
        }

        if (this.getModel().getProperties().getCenter() != null) { // Center text
            FrameLayout.LayoutParams frParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            this.getButton().setLayoutParams(frParams);
            int marg = (int) getContext().getResources().getDimension(DimenIds.spacing_4x);
            centerText();
        }
    }

    /**
     * Gives the button spacing_4x margins at start and end, and does nothing when it has no layout
     * params yet.
     */
    public void applyLinkMargins() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getButton().getLayoutParams();
        if (params != null) {
            int marg = (int) getContext().getResources().getDimension(DimenIds.spacing_4x);
            params.setMargins(marg, 0, marg, 0);
            this.getButton().setLayoutParams(params);
        }
    }


    /**
     * Makes the button wrap its text and places it with the given gravity. Gravity.END aligns the
     * text to the end; any other value, CENTER included, aligns it to the start.
     */
    public void setGravity(final int gravity) {
        LayoutParams params = (LayoutParams) actionButton.getLayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;
        actionButton.setLayoutParams(params);
        getButton().setTextAlignment(gravity == Gravity.END ? View.TEXT_ALIGNMENT_TEXT_END : View.TEXT_ALIGNMENT_TEXT_START);
    }


}
