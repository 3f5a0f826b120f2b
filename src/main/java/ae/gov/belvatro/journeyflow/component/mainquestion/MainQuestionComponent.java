/*
 * Builds a question block in which the label and icon start hidden. The model's title is shown as
 * HTML when it is non-empty, and one factory-built child is stacked below it for each action. The
 * constructor binds the views first and then applies the initial visibility by handling a null
 * event. setQuestionText lets callers replace the question text later.
 */
package ae.gov.belvatro.journeyflow.component.mainquestion;

import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.ui.binding.IconTextButtonsBaseBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

/*
    Shows a question text with its action components stacked below it.
 */
public class MainQuestionComponent extends BaseComponent implements Viewable {
    private IconTextButtonsBaseBinding binding;


    public MainQuestionComponent(Context context, ViewGroup parent, Component model, Bus eventBus) {
        super(context, parent, model, eventBus);
        setupView();
        receiveDependencyFromComponents(null);
    }


    private void setupView() {
        // The icon is hidden here and this class never shows it again; the label becomes visible
        // only through setQuestionText.
        binding = (IconTextButtonsBaseBinding)bindView();

        binding.textLabel.setVisibility(View.GONE);
        binding.iconView.setVisibility(View.GONE);

        if( getModel().getTitle()!=null && !getModel().getTitle().isEmpty())
            setQuestionText(getModel().getTitle());

        LinearLayout buttonsLayout = binding.buttonsLayout;
        List<Component> children = getModel().getActions();
        if (!CommonUtils.isEmptyCollection(children)) {
            buttonsLayout.setVisibility(View.VISIBLE);

            for (Component button : children) {
                Viewable comp = ComponentFactory.createComponent(getContext(), buttonsLayout, button, getEventBus());
                // The margin is set after addView, once the child holds layout params that can be
                // cast to LinearLayout's type. The float from getDimension is truncated to whole
                // pixels.
                buttonsLayout.addView(comp.getView());
                ((LinearLayout.LayoutParams)comp.getView().getLayoutParams()).setMargins(0, (int) getContext().getResources().getDimension(DimenIds.spacing_2x), 0, 0);
            }
        } else {
            buttonsLayout.setVisibility(View.GONE);
        }
    }

    public void setQuestionText(String title) {
        binding.textLabel.setText(Html.fromHtml(title));
        binding.textLabel.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        // When the rule is not satisfied, the event leaves visibility unchanged.
        if (isRuleSatisfied()) {
            super.applyVisibilityState(resolveVisibilityState(eventData));
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.main_question_component;
    }

}
