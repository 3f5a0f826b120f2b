/*
 * Renders a step header made of a title, an optional detail badge, a frame of action buttons built
 * from the model's actions, and a container that callers fill with child views. The constructor
 * finds the views, fills them from the model, and then runs the event handler once with null so
 * the initial state is applied before any bus event arrives. If the model has no title, no detail
 * and no actions, the header shrinks to a thin padded strip. Callers can later set an HTML title,
 * add content views or toggle the button frame. The title's padding depends on whether the button
 * is visible at the moment the title is first shown.
 */
package ae.gov.belvatro.journeyflow.component.header;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import ae.gov.telvetro.ui.form.FormHtml;
import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.LocaleUtils2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.actionbuttons.ButtonComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

public class HeaderComponent extends BaseComponent {

    private TextView titleView, stepView;
    private Button button;
    private LinearLayout container;
    private ConstraintLayout frameLayout;

    /**
     * The fields are assigned before bindHeader runs, because bindHeader and the helpers it calls
     * read them directly.
     */
    public HeaderComponent(Context context, ViewGroup parent, Component model, final Bus eventBus) {
        super(context, parent, model, eventBus);

        titleView = getView().findViewById(ViewIds.headerTitle);
        button = getView().findViewById(ViewIds.btn);
        stepView = getView().findViewById(ViewIds.step);
        frameLayout=getView().findViewById(ViewIds.frameLayout);
        container = getView().findViewById(ViewIds.container);

        bindHeader();
        receiveDependencyFromComponents(null);
    }


    /**
     * Required titles get the marker HTML appended and the whole string is parsed as HTML.
     * Optional titles are set as plain text, so any tags in them show up as literal characters.
     */
    private void bindTitle(Component model) {
        if (model.isRequired()) {
            titleView.setText(Html.fromHtml(model.getTitle() + FormHtml.requiredMarkerHtml(getContext())));

        } else {
            titleView.setText(model.getTitle());
        }
    }

    /**
     * Keeps the aspect ratio by fitting the longer side to targetSize, with integer division
     * truncating the shorter side. For example, 40x20 with a target of 48 gives {48, 20*48/40} =
     * {48, 24}, and 20x40 gives {24, 48}.
     */
    private int[] computeScaledSize(int sourceWidth, int sourceHeight, int targetSize)
    {
        if (sourceWidth == sourceHeight)
        {
            return new int[] {targetSize, targetSize};
        }
        else if (sourceHeight > sourceWidth)
        {
            return new int[] {(sourceWidth * targetSize) / sourceHeight, targetSize};
        }
        else
        {
            return new int[] {targetSize, (sourceHeight * targetSize) / sourceWidth};
        }
    }


    /**
     * The early return means padding is set only the first time the title is revealed. Vertical
     * padding is 4dp when the button is visible and 16dp otherwise, start padding is 16dp and end
     * padding is 0.
     */
    private void showTitle() {

        if (titleView.getVisibility() == View.VISIBLE) return;

        titleView.setVisibility(View.VISIBLE);

        int space = button.getVisibility() == View.VISIBLE ? CommonUtils.dpToPixels(4.0) : CommonUtils.dpToPixels(16.0);
        getView().setPaddingRelative(CommonUtils.dpToPixels(16.0), space, 0, space);
    }

    private void bindHeader() {
        if (getModel() != null) {
            Component model = getModel();

            // The header collapses only when all three of title, detail and actions are empty. In
            // that case the icon and title text are never bound either.
            if (CommonUtils.isBlank(model.getTitle()) && CommonUtils.isBlank(model.getDetail()) && CommonUtils.isEmptyCollection(model.getActions())) {
                titleView.setVisibility(View.GONE);
                stepView.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                getView().setPadding(0,CommonUtils.dpToPixels(4.0),0,CommonUtils.dpToPixels(4.0));
            }
            else {
                bindTitle(model);

                if (!CommonUtils.isBlank(getModel().getDetail())) {
                    stepView.setText(getModel().getDetail());

                    // The Arabic locale swaps in a mirrored badge background. Other locales keep
                    // the background set in the layout.
                    if (LocaleUtils2.isArabic()) {
                        Drawable drawable = getContext().getResources().getDrawable(DrawableIds.header_display_count_bg_ar);
                        stepView.setBackground(drawable);
                    }

                    stepView.setVisibility(View.VISIBLE);
                } else {
                    stepView.setVisibility(View.GONE);
                }

                if (!CommonUtils.isEmptyCollection(getModel().getActions())) {
                    addOptions(getModel().getActions());
                }

                if (!CommonUtils.isBlank(model.getIcon())) {
                    // A result of -1 is skipped, which leaves the title without a start drawable.
                    int id = AppUtils2.getDrawableId(getContext(), getModel().getIcon());
                    if (id != -1) {
                        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(id, 0, 0, 0);
                    }
                }
            }
        }

    }



    public void addContentView(View view) {
        if (view != null)
            container.addView(view);
    }

    /**
     * The frame is cleared first, so calling this again replaces the buttons instead of appending
     * to them. Every option is cast to ButtonComponent, so the factory must return that type for
     * each action or the cast throws.
     */
    public void addOptions(List<Component> options) {
        frameLayout.removeAllViews();

        for (Component option : options) {
            ButtonComponent buttonComponent = (ButtonComponent) ComponentFactory.createComponent(getContext(), frameLayout, option, getEventBus());
            frameLayout.addView(buttonComponent.getView());
        }
    }

    /**
     * Always reveals the title, even when the html is empty; in that case the earlier text is
     * kept. Each <img> source is decoded from base64 into a bitmap. Images 10px wide or narrower
     * keep their intrinsic size, and larger ones are scaled so their longer side is 16dp.
     */
    public void setHtmlTitle(final String html) {
        showTitle();
        if (!TextUtils.isEmpty(html)) {
            titleView.setText(
                    Html.fromHtml(html, new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            // image sources are expected as base64-encoded bitmaps
                            byte[] decodedString = Base64.decode(source, Base64.DEFAULT);
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            Drawable d = new BitmapDrawable(getContext().getResources(), decodedByte);
                            if(d.getIntrinsicWidth() <= 10){
                                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            } else {
                                int[] imgSize = computeScaledSize(d.getIntrinsicWidth(), d.getIntrinsicHeight(), CommonUtils.dpToPixels(16.0));
                                d.setBounds(0, 0, imgSize[0], imgSize[1]);
                            }

                            // This runs inside the callback, once for each image, and sets the
                            // same 10px bottom padding and 13sp text size each time.
                            if (html.contains("<img")) {
                                titleView.setPadding(0, 0, 0, 10);
                                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            }
                            return d;
                        }
                    }, null));
        }

    }

    /**
     * Showing the frame also hides the step badge, but hiding the frame does not bring the badge
     * back. The button gets the same visibility, and showTitle reads that visibility to choose its
     * padding.
     */
    public void setFrameVisibility(int visibility) {
        frameLayout.setVisibility(visibility);

        if (visibility == View.VISIBLE) {
            stepView.setVisibility(View.GONE);
        }
        button.setVisibility(visibility);
    }

    /**
     * Called with null from the constructor, and with posted EventData when this object is
     * registered on the bus.
     */
    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        applyEvent(eventData);
    }


    @Override
    protected int getLayoutResId() {
        return LayoutIds.headerview_component;
    }
}
