/*
 * Shows a tappable package card with a title, a detail, an optional icon and a sub-section taken
 * from the first tooltip, and reports a tap as an Outcome on the event bus. The constructor binds
 * and fills the views, then applies the initial event state with a null event. Later EventData
 * posts go through applyEvent.
 */
package ae.gov.belvatro.journeyflow.component.packagesummary;

import app.resources.LayoutIds;
import app.ui.binding.DetailCardBaseBinding;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.ImageLoader;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.model.Tooltip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.appdynamics.eumagent.runtime.c_2;

public class PackageComponent extends BaseComponent {

    private DetailCardBaseBinding binding;

    public PackageComponent(Context context, ViewGroup parentLayout, Component model, Bus eventBus) {
        super(context, parentLayout, model, eventBus);

        this.binding = (DetailCardBaseBinding) bindView();
        bindViews();
        receiveDependencyFromComponents(null);
    }

    private void bindViews() {
        this.binding = (DetailCardBaseBinding) bindView();

        this.binding.titleText.setText(getModel().getTitle());
        this.binding.detailsText.setText(getModel().getDetail());
        // With no icon the whole icon wrapper is hidden, not just the image, so the layout
        // collapses.
        if(!CommonUtils.isBlank(getModel().getIcon())){
            ImageLoader.setImage(getContext(),getModel().getIcon(),this.binding.imageView);
        }else {
            this.binding.iconWrapper.setVisibility(View.GONE);
        }

        // Only the first tooltip is used; when there are none, the detail wrapper is hidden.
        if(getModel().getInfo()!=null&&getModel().getInfo().size()>0){
            Tooltip tooltip = getModel().getInfo().get(0);
            this.binding.subTitleText.setText(tooltip.getTitle());
            this.binding.subDetailsText.setText(tooltip.getDetail());
            if(!CommonUtils.isBlank(getModel().getIcon())){
                ImageLoader.setImage(getContext(),getModel().getIcon(),this.binding.imageView);
            }
        }else {
            this.binding.detailWrapper.setVisibility(View.GONE);
        }

        // The click listener given here posts an Outcome whose title is the model's name and whose
        // result holds one pair, the model's name mapped to its value; for a model named plan with
        // value gold, the result carries plan=gold.
        c_2.w(this.binding.rootLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RequestParams2 result = new RequestParams2();
                        result.add(getModel().getName(),getModel().getValue());
                        Outcome outcome = new Outcome();
                        outcome.setTitle(getModel().getName());
                        outcome.setResult(result);
                        getEventBus().post(outcome);
                    }
                });
    }



    @Subscribe
    public void receiveDependencyFromComponents(EventData lastEvent) {
        applyEvent(lastEvent);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.package_component;
    }
}
