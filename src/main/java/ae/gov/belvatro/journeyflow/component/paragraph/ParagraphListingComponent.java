/*
 * Shows a collapsible header with a title and, below it, a bulleted list of paragraphs built from
 * the component model. The constructor runs the superclass and then setup, which wires the header
 * toggle, renders the text and applies an initial null event. Rendering round-trips the model data
 * through Gson into ParagraphItem objects and joins them as bullet lines. Items flagged
 * strikethrough get a StrikethroughSpan over their own character range.
 */
package ae.gov.belvatro.journeyflow.component.paragraph;

import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.ui.binding.LinearHeaderBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.component.ExpandableComponent;
import ae.gov.belvatro.journeyflow.component.paragraph.model.ParagraphItem;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.utils.BulletTextBuilder;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ParagraphListingComponent extends ExpandableComponent implements Viewable {
    /**
     * Assigned in onViewInflated; setup and every override read it, so that callback must already
     * have run when the constructor calls setup.
     */
    private LinearHeaderBinding binding;

    public ParagraphListingComponent(Context context2, ViewGroup container, Component model, Bus eventBus) {
        super(context2, container, model, eventBus);
        setup();
    }

    private void setup() {
        bindToggleClick(binding.container);
        renderParagraphs();
        // Calls the bus handler directly once with a null event, so applyEvent runs before any
        // posted event arrives.
        receiveDependencyFromComponents(null);
    }

    private void renderParagraphs() {
        // A blank title hides the whole header container instead of showing an empty header.
        if (!CommonUtils.isBlank(getModel().getTitle())) {
            binding.detailText.setText(getModel().getTitle());
            binding.container.setVisibility(View.VISIBLE);
        } else {
            binding.container.setVisibility(View.GONE);
        }
        // The model data must be an ArrayList or this cast throws; serializing it back to JSON and
        // parsing it as ParagraphItem[] maps each element's title and strikethrough fields onto
        // typed items.
        ArrayList arrayList = (ArrayList) getModel().getData();
        Gson gson = new Gson();
        ParagraphItem[] paragraphs = gson.fromJson(gson.toJson(arrayList), ParagraphItem[].class);
        // Gson gives null for null data, because it serializes null to the JSON literal null; an
        // empty array makes the loop run zero times, so the text stays empty.
        if (paragraphs == null) {
            paragraphs = new ParagraphItem[0];
        }

        HashMap<Integer, Integer> dashedPositions = new HashMap<>();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        for (ParagraphItem item : paragraphs) {
            int padding = (int) getContext().getResources().getDimension(DimenIds.tendp);
            SpannableStringBuilder pText = BulletTextBuilder.createBulletedText(padding, true, item.getTitle());
            if (item.isStrikethrough()) {
                // Records the item's start and end offsets in the combined text, e.g. a first item
                // of 12 chars and a struck second item of 8 chars store 12 to 20.
                dashedPositions.put(spannableStringBuilder.length(), spannableStringBuilder.length() + pText.length());
            }
            spannableStringBuilder.append(pText);
        }
        // Spans are applied to this copy after all text is appended, using the offsets recorded
        // above.
        SpannableString spannableItemText = new SpannableString(spannableStringBuilder);
        for (Map.Entry<Integer, Integer> entry : dashedPositions.entrySet()) {
            int startPosition = entry.getKey();
            int endPosition = entry.getValue();
            // INCLUSIVE_EXCLUSIVE means text inserted at a span's start would be struck through
            // and text inserted at its end would not.
            spannableItemText.setSpan(new StrikethroughSpan(), startPosition, endPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // With no items or only blank titles the paragraph view is hidden.
        binding.titleText.setVisibility(CommonUtils.isBlank(spannableItemText.toString()) ? View.GONE : View.VISIBLE);
        binding.titleText.setText(spannableItemText);

    }


    @Override
    protected void onViewInflated(View view) {
        super.onViewInflated(view);
        binding = (LinearHeaderBinding) bindView();
    }


    /**
     * The paragraph text is the part that the toggle collapses, with arrowView as its indicator;
     * there is no separate expanded view, and the component starts expanded.
     */
    @Override
    protected View getCollapsedView() {
        return binding.titleText;
    }

    @Override
    protected ImageView getIndicatorView() {
        return binding.arrowView;
    }


    /**
     * Otto calls this for each EventData posted on the bus the component is registered with.
     */
    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        applyEvent(eventData);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.paragraph_listing_component;
    }

    @Override
    protected View getExpandedView() {
        return null;
    }

    @Override
    protected boolean isInitiallyExpanded() {
        return true;
    }


}
