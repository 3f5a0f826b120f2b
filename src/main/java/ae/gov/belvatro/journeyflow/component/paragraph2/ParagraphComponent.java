/*
 * Renders a paragraph block from its model: an HTML title, an HTML detail whose list items are
 * drawn as bullets, an error line, an image from a drawable name, a URL or Base64 bytes, and
 * nested action components. The constructor binds and fills the views, then passes a null event to
 * applyEvent. refresh fills the views again, and EventData bus posts go to applyEvent.
 */
package ae.gov.belvatro.journeyflow.component.paragraph2;

import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.BaseRelativeBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import org.xml.sax.XMLReader;

import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

public class ParagraphComponent extends BaseComponent implements Viewable {

    private BaseRelativeBinding binding;

    public ParagraphComponent(Context context, ViewGroup parentView, Component model, Bus actionListener) {
        super(context, parentView, model, actionListener);
        initBinding(getView());
    }

    /**
     * Replaces any background with plain white, including the shadow that loadImage may set.
     */
    public void clearBackground() {
        binding.layoutInfo.setBackgroundColor(Color.WHITE);
    }

    protected void initBinding(View view) {
        binding = DataBindingUtil.bind(view);
        populateViews();
        receiveDependencyFromComponents(null);
    }

    /**
     * The source priority is a nonzero drawable id, else a nonempty url, else the bytes. Byte
     * images on a required component add a shadow background and spacing_4x padding.
     */
    public void loadImage(int drawableId, String url, byte[] imageBytes) {
        RequestManager requestManager = Glide.with(getContext());

        if (imageBytes != null && isRequired()) {
            binding.layoutInfo.setBackgroundResource(DrawableIds.shadow_bottom);

            int padding = getContext().getResources().getDimensionPixelSize(DimenIds.spacing_4x);
            binding.layoutInfo.setPaddingRelative(padding, padding, padding, padding);
        }
        requestManager.applyDefaultRequestOptions(RequestOptions.circleCropTransform());
        Object obj = drawableId != 0 ? drawableId : (TextUtils.isEmpty(url) ? imageBytes : url);

        requestManager.load(obj).into(binding.imageView);

        // Resetting the default options after the request keeps the circle crop from applying to
        // other loads through this manager.
        requestManager.setDefaultRequestOptions(new RequestOptions());
    }

    protected void populateViews() {


        if (!CommonUtils.isBlank(getModel().getTitle())) {
            binding.imageSecondary.setText(Html.fromHtml(getModel().getTitle()));
            binding.imageSecondary.setVisibility(View.VISIBLE);
        } else {
            binding.imageSecondary.setVisibility(View.GONE);
        }

        if (!CommonUtils.isBlank(getModel().getDetail())) {
            String description = getModel().getDetail();

            //work-around by replacing li with similar custom tag
            description = description.replace("<li>", "<customLi>").replace("</li>", "</customLi>");
            Spanned detail = Html.fromHtml(description, null, new Html.TagHandler() {
                @Override
                public void handleTag(boolean opening, String tag, Editable output,
                                      XMLReader xmlReader) {
                    // Any other tag reaching the handler is ignored, and only its text is kept.
                    if(tag.equals("customLi")){
                        if (opening) {
                            output.append("\t\u2022  "); // adds tab-bullet-space at the start of each <li>...</li>
                        } else {
                            output.append("\n"); // adds a newline at the end of each </li>
                        }
                    }
                }
            });
            binding.titleView.setText(detail);


            binding.titleView.setVisibility(View.VISIBLE);
        } else {
            binding.titleView.setVisibility(View.GONE);
        }

        // The error text sits inside relativeLayout, so the whole block is hidden when there is no
        // error.
        if (!CommonUtils.isBlank(getModel().getError())) {
            binding.subtitleView.setText(getModel().getError());

            binding.relativeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.relativeLayout.setVisibility(View.GONE);
        }

        // TEXT_DIRECTION_FIRST_STRONG_RTL exists from API 23 on. It takes the direction from the
        // first strong character and falls back to right-to-left, so text with no strong letters
        // reads RTL. Older devices keep the default direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.imageSecondary.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
            binding.titleView.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
        }

        // Image order: a resolvable drawable name, then a URL, then the value as Base64 bytes with
        // a bold secondary title; when none applies, the image view is hidden.
        if (!TextUtils.isEmpty(getModel().getIcon()) && AppUtils2.getDrawableId(getContext(), getModel().getIcon()) != -1) {
            loadImage(AppUtils2.getDrawableId(getContext(), getModel().getIcon()), "", null);
        } else if (!TextUtils.isEmpty(getModel().getUrl())) {
            loadImage(0, getModel().getUrl(), null);
        } else if (!TextUtils.isEmpty(getModel().getValue())) {
            binding.imageSecondary.setTypeface(null, Typeface.BOLD);
            byte[] imageBytes = Base64.decode(getModel().getValue(), Base64.DEFAULT);
            loadImage(0, "", imageBytes);
        } else {
            binding.imageView.setVisibility(View.GONE);
        }

        if (getModel().getActions() != null && !getModel().getActions().isEmpty()) {
            binding.container.setVisibility(View.VISIBLE);
            // Zero padding applies only when both text blocks above are hidden, so this check must
            // come after them.
            if (binding.titleView.getVisibility() == View.GONE && binding.imageSecondary.getVisibility() == View.GONE) {
                binding.container.setPadding(0, 0, 0, 0);
            }
            // Clearing first stops refresh, which runs populateViews again, from stacking a second
            // copy of every action view.
            binding.container.removeAllViews();
            for (Component action : getModel().getActions()) {
                Viewable component = ComponentFactory.createComponent(getContext(), binding.container, action, getEventBus());
                binding.container.addView(component.getView());
            }
        }
    }

    @Override
    public void refresh() {
        // After the base refresh, every view is filled again, including a fresh image load and a
        // rebuild of the action views.
        super.refresh();
        populateViews();
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        applyEvent(eventData);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.paragraph_component;
    }
}
