/*
 * Shows a label and value row: the model title, rendered from HTML, goes in the secondary text and
 * the model value in the primary text. The primary text is hidden when the value is blank. The
 * constructor binds the base class's inflated view with data binding, fills it, then passes a null
 * event to applyEvent. refresh refills the views, and later EventData posts reach the same
 * handler.
 */
package ae.gov.belvatro.journeyflow.component.text;

import app.resources.LayoutIds;
import app.ui.binding.TwoTextBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class LabelValueComponent extends BaseComponent implements Viewable {


    private TwoTextBinding binding;


    public LabelValueComponent(Context context, ViewGroup container, Component component, Bus eventBus) {
        super(context, container, component, eventBus);
        bindLayout(getView());
    }

    private void bindLayout(View inflatedView) {
        // DataBindingUtil.bind attaches to the view the base class already holds instead of
        // inflating a new one.
        this.binding = DataBindingUtil.bind(inflatedView);
        bindContent();
        receiveDependencyFromComponents(null);

    }

    private void bindContent() {
        binding.secondaryText.setText(Html.fromHtml(getModel().getTitle()));
        binding.primaryText.setText(getModel().getValue());
        if (getModel().getProperties().getHeight() != null) {

            // setMinimumHeight takes pixels, and the model height is passed to it unconverted.
            getView().setMinimumHeight(getModel().getProperties().getHeight());
        }
        // Because the text is both hidden and shown here, a refresh after the value gets filled
        // makes it visible again.
        if (CommonUtils.isBlank(getModel().getValue())) {

            binding.primaryText.setVisibility(View.GONE);
        } else {
            binding.primaryText.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(getModel().getProperties().getForegroundColor())) {
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // on text it cannot parse.
            binding.primaryText.setTextColor(Color.parseColor(getModel().getProperties().getForegroundColor()));

        }
        // Both texts take their direction from their first strong character, falling back to right
        // to left; the constant needs API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.secondaryText.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
            binding.primaryText.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);

        }

    }

    @Override
    public void refresh() {
        // The base refresh runs first, then the views are filled again from the current model.
        super.refresh();
        bindContent();
    }


    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        this.applyEvent(eventData);
    }


    @Override
    public int getLayoutResId() {
        return LayoutIds.label_value_component;
    }
}
