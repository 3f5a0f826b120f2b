package ae.gov.belvatro.journeyflow.component.tag;

import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.telvetro.utils.CommonUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

/**
 * A short rounded label showing the model's title, or its value when the title is empty. The
 * properties' backgroundColor fills the tag and their foregroundColor colours the text.
 */
public class TagComponent extends BaseComponent {

    private final TextView tagText;
    private final GradientDrawable shape = new GradientDrawable();

    public TagComponent(Context context, ViewGroup parent, Component model, Bus eventBus) {
        super(context, parent, model, eventBus);
        tagText = getView().findViewById(android.R.id.text1);
        bindViews();
        receiveDependencyFromComponents(null);
    }

    private void bindViews() {
        String text = !TextUtils.isEmpty(getModel().getTitle()) ? getModel().getTitle() : getModel().getValue();
        tagText.setText(text);
        tagText.setSingleLine(true);
        tagText.setEllipsize(TextUtils.TruncateAt.END);
        int padding = toPixels(8);
        tagText.setPadding(padding, padding / 2, padding, padding / 2);
        tagText.setMinHeight(0);
        tagText.setMinimumHeight(0);

        shape.setCornerRadius(toPixels(12));
        shape.setColor(Color.LTGRAY);
        if (getModel().hasProperties()) {
            // Unparsable colours keep the defaults.
            try {
                if (!CommonUtils.isBlank(getModel().getProperties().getBackgroundColor())) {
                    shape.setColor(Color.parseColor(getModel().getProperties().getBackgroundColor()));
                }
                if (!CommonUtils.isBlank(getModel().getProperties().getForegroundColor())) {
                    tagText.setTextColor(Color.parseColor(getModel().getProperties().getForegroundColor()));
                }
            } catch (IllegalArgumentException ignored) {
            }
        }
        tagText.setBackground(shape);
    }

    /**
     * A framework layout holding one TextView (android.R.id.text1).
     */
    @Override
    protected int getLayoutResId() {
        return android.R.layout.simple_list_item_1;
    }

    /**
     * Margins and padding come from the base; the rounded fill then replaces the flat background
     * colour the base sets, as the layout's root is the tag's text itself.
     */
    @Override
    public void applyStyling() {
        super.applyStyling();
        tagText.setBackground(shape);
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        applyEvent(eventData);
    }
}
