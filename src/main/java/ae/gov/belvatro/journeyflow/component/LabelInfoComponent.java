/*
 * Shows a label row from the model: the title rendered as HTML, an optional tinted icon, and an
 * optional sub-detail line with a custom text colour. The root view is shown, hidden, enabled or
 * disabled by EventData posts on the bus. Those posts reach receiveDependencyFromComponents
 * through the base class's registration and go on to applyEvent.
 */
package ae.gov.belvatro.journeyflow.component;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.ImageLoader;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;

import app.resources.LayoutIds;
import app.ui.binding.BaseImageTextBinding;

import com.squareup.otto.Subscribe;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class LabelInfoComponent extends BaseComponent implements Viewable {

    private BaseImageTextBinding binding;


    public LabelInfoComponent(Context context, ViewGroup viewGroup, Component model, com.squareup.otto.Bus bus) {
        super(context, viewGroup, model, bus);
        // Binding happens after the base constructor, because the binding field belongs to this
        // class and is only usable once super has returned.
        bindViews(getView());

    }

    private void bindViews(View view){
        binding = (BaseImageTextBinding) androidx.databinding.DataBindingUtil.bind(view);
        populateViews();
        // Runs the rules once with null event data, before any bus post arrives.
        receiveDependencyFromComponents(null);
    }

    private void populateViews() {

        // An empty title leaves any earlier text in place when refresh runs again.
        if(!TextUtils.isEmpty(getModel().getTitle())) {
            binding.subtitleView.setText(Html.fromHtml(getModel().getTitle()));
        }

        if(!TextUtils.isEmpty(getModel().getIcon())) {

            // Tinting uses the drawable present right after setImage; applyTint skips a null
            // drawable.
            ImageLoader.setImage(getContext(), getModel().getIcon(), binding.imageView);
            applyTint(binding.imageView.getDrawable());
            binding.imageView.setVisibility(View.VISIBLE);
        }else{
            binding.imageView.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(getModel().getSubDetail())) {
           binding.titleView.setText(getModel().getSubDetail());
           binding.titleView.setVisibility(View.VISIBLE);
        }else{
            binding.titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(getModel().getProperties().getForegroundColor())) {
            binding.titleView.setTextColor(Color.parseColor(getModel().getProperties().getForegroundColor()));
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        populateViews();
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData data) {
        applyEvent(data);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.label_info_component;
    }



}
