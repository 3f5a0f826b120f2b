/*
 * Shows a terms line made of the title followed by a detail phrase that links to the model URL,
 * with optional action buttons placed under it. setupView sets the text first and then makes the
 * last occurrence of the detail inside it clickable, so the span indices refer to the text it has
 * just set. Action components are created through the factory as buttons and added to the left
 * layout. EventData posts on the bus go to applyEvent, and the constructor does this once with no
 * event.
 */
package ae.gov.belvatro.journeyflow.component.terms;

import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.ui.binding.ColumnsBinding;

import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.actionbuttons.ButtonComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

public class TermsConditionComponent extends BaseComponent {

    private ColumnsBinding binding;

    public TermsConditionComponent(Context context, ViewGroup layout, Component component, Bus eventBus) {
        super(context, layout, component, eventBus);

        View view = getView();
        setupView(view);

        receiveDependencyFromComponents(null);
    }

    private void setupView(View view) {
        binding = DataBindingUtil.bind(view);
        // With a blank detail the text is the title plus a trailing space, e.g. "Accept ". A null
        // title prints as "null" through %s.
        binding.titleText.setText(String.format("%s %s", getModel().getTitle(), CommonUtils.isBlank(getModel().getDetail()) ? "" : getModel().getDetail()));
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the link starts an ACTION_VIEW intent for the model URL, so an app that
                // handles that URL opens it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getModel().getUrl()));
                getContext().startActivity(browserIntent);
            }
        };

        if (!CommonUtils.isBlank(getModel().getDetail())) {
            setClickableSpans(binding.titleText, new String[]{getModel().getDetail()}, new ClickableSpan[]{termsSpan});
        }

        boolean haveActions = false;
        if (getModel().getActions() != null && !getModel().getActions().isEmpty()) {
            addChildComponents(getModel().getActions());
            haveActions = true;
        }

        // A sticky layout gets 4x spacing on the start, top and end but none at the bottom, and
        // only when action buttons were actually added.
        if (getModel().isSticky() && haveActions) {
            int padding = getContext().getResources().getDimensionPixelSize(DimenIds.spacing_4x);
            binding.rootLayout.setPaddingRelative(padding, padding, padding, 0);
        }
        if (!TextUtils.isEmpty(getModel().getIcon())) {
            int icon = AppUtils2.getDrawableId(getContext(), getModel().getIcon());
            if (icon != -1) {
                // The icon is drawn at the end side of the title text, sized to its intrinsic
                // bounds.
                binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                        0, icon, 0);
            }
        }
    }


    public void addChildComponents(List<Component> components) {
        // add components to the ui
        for (Component component : components) {
            // Each action must be created as a ButtonComponent; any other type makes this cast
            // throw ClassCastException.
            ButtonComponent buttonComponent = (ButtonComponent) ComponentFactory.createComponent(getContext(), binding.leftLayout, component, getEventBus());
            binding.leftLayout.addView(buttonComponent.getView());
        }

    }


    public void setClickableSpans(TextView textView, String[] clickableTexts, ClickableSpan[] clickableSpans) {
        SpannableString ss = new SpannableString(textView.getText());

        // The two arrays are read in parallel by index, so clickableSpans needs at least as many
        // entries as clickableTexts.
        for (int i = 0; i < clickableTexts.length; i++) {
            ClickableSpan clickableSpan = clickableSpans[i];
            String clickableText = clickableTexts[i];

            if (CommonUtils.isBlank(clickableText)) continue;
            // Only the last occurrence is linked. For "Accept terms" with the detail "terms", the
            // span covers indices 7 to 12.
            int startIndexOfLink = textView.getText().toString().lastIndexOf(clickableText);
            // If the text is not found, lastIndexOf gives -1 and setSpan throws
            // IndexOutOfBoundsException.
            ss.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + clickableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would show but not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ss, TextView.BufferType.SPANNABLE);
    }


    @Subscribe
    public void receiveDependencyFromComponents(EventData event) {
        applyEvent(event);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.terms_and_condition_component;
    }

}
