/*
 * Expandable row that shows a title, an optional sub-detail, two icons and child components built
 * through ComponentFactory. Clicking layoutRight toggles between layoutLeft, the expanded view,
 * and container, the collapsed view. bindData fills everything and runs again on refresh.
 * Visibility follows dependency events, but only while isRuleSatisfied holds.
 */
package ae.gov.belvatro.journeyflow.component.listing;

import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.ui.binding.BaseLayoutBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.ImageLoader;
import ae.gov.belvatro.journeyflow.component.ExpandableComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.bumptech.glide.Glide;

public class ListingComponent extends ExpandableComponent {
    private BaseLayoutBinding binding;

    public ListingComponent(Context context, ViewGroup parent, Component model, Bus eventBus) {
        super(context, parent, model, eventBus);
        bindData();
        // Called with null right after binding to set the initial visibility state.
        this.receiveDependencyFromComponents(null);
    }

    /**
     * Puts the model title in detailView and the sub-detail in titleView; titleView is hidden when
     * the sub-detail is empty.
     */
    private void bindData(){
        binding.detailView.setText(getModel().getTitle());
        if(!TextUtils.isEmpty(getModel().getSubDetail())) {
            binding.titleView.setText(getModel().getSubDetail());
            binding.titleView.setVisibility(View.VISIBLE);
        } else binding.titleView.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(getModel().getSecondaryIcon())){
            ImageLoader.setImage(getContext(), getModel().getSecondaryIcon(), binding.imageSecondary);
            applyTint(binding.imageSecondary.getDrawable());
            binding.imageSecondary.setVisibility(View.VISIBLE);
        } else binding.imageSecondary.setVisibility(View.GONE);

        loadIcon();
        if(!CommonUtils.isEmptyCollection(getModel().getComponents())) {
            // Both child containers are emptied first so a refresh does not stack duplicate child
            // views.
            binding.container.removeAllViews();
            binding.layoutLeft.removeAllViews();
            // The first childCount components are built a second time as separate instances for
            // layoutLeft. For example, childCount 2 with five components gives two views there and
            // all five in container.
            if(getModel().getProperties().getChildCount()!=null &&
                    getModel().getProperties().getChildCount()>0){
                for(int i=0;i<getModel().getProperties().getChildCount();i++){
                    Viewable component = ComponentFactory.createComponent(getContext(), (ViewGroup) getView(), getModel().getComponents().get(i), getEventBus());
                    binding.layoutLeft.addView(component.getView());
                }
            }
            for (Component component : getModel().getComponents()){
                Viewable viewable = ComponentFactory.createComponent(getContext(), (ViewGroup) getView(), component, getEventBus());
                binding.container.addView(viewable.getView());
            }

        }

        // The clickable header is hidden when there is no title.
        binding.layoutRight.setVisibility(TextUtils.isEmpty(getModel().getTitle())?View.GONE:View.VISIBLE);
        String color = getModel().getProperties().getBackgroundColor();
        if(!TextUtils.isEmpty(color)){
            binding.layoutRight.setBackgroundColor(Color.parseColor(color));
        }

        if(!isInitiallyExpanded() && getExpandedView() != null)
            getExpandedView().setVisibility(View.VISIBLE);
    }

    /**
     * Icon source priority is the icon name, then the URL, then Base64 image data in the model's
     * value; with none of these the image is hidden.
     */
    private void loadIcon(){
        if (!CommonUtils.isBlank(getModel().getIcon())) {
            ImageLoader.setImage(getContext(), getModel().getIcon(), binding.imageView);
            applyTint(binding.imageView.getDrawable());
            // Named icons use the configured iconSize, or 30dp without one; URL images are fixed
            // at 40dp, and Base64 images keep their current size.
            if (getModel().getProperties().getIconSize() != null)
                setIconSize(toPixels(getModel().getProperties().getIconSize()));
            else setIconSize(CommonUtils.dpToPixels(30.0));
        }
        else if(!TextUtils.isEmpty(getModel().getUrl())) {
            Glide.with(getContext())
                    .load(getModel().getUrl())
                    .into(binding.imageView);

            setIconSize(CommonUtils.dpToPixels(40.0));
        } else if(!TextUtils.isEmpty(getModel().getValue())){
            Glide.with(getContext()).load(Base64.decode(getModel().getValue(), Base64.DEFAULT)).into(binding.imageView);
        } else binding.imageView.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.form_listing_component;
    }

    @Override
    protected void onViewInflated(View view) {
        super.onViewInflated(view);
        binding = (BaseLayoutBinding) bindView();
        bindToggleClick(binding.layoutRight);
    }

    @Override
    public void applyStyling(){
        super.applyStyling();

        // Makes the header white only when hideBottomBar is explicitly false and no background
        // color is set, so a configured color is not covered.
        if(getModel().getProperties().getHideBottomBar()!=null&&
                !getModel().getProperties().getHideBottomBar() &&
                TextUtils.isEmpty(getModel().getProperties().getBackgroundColor()))
            binding.layoutRight.setBackground(getContext().getResources().getDrawable(ColorIds.journey_white));

        if(getModel().getProperties().getTitleColor()!=null){
            binding.titleView.setTextColor(Color.parseColor(getModel().getProperties().getTitleColor()));
        } else binding.titleView.setTextColor(getContext().getResources().getColor(ColorIds.label_text_grey));
    }

    @Override
    protected View getExpandedView() {
        return binding.layoutLeft;
    }

    @Override
    protected View getCollapsedView() {
        return binding.container;
    }

    @Override
    protected ImageView getIndicatorView() {
        return binding.iconView;
    }

    @Override
    protected boolean isInitiallyExpanded() {
        return getModel().getState()==null||!getModel().getState().equals(ExpandState.CLOSE.name());
    }

    @Override
    public void refresh() {
        super.refresh();
        bindData();
    }

    /**
     * Writes width and height straight into the existing layout params, keeping the icon square.
     */
    public void setIconSize(int value){
        binding.imageView.getLayoutParams().height = value;
        binding.imageView.getLayoutParams().width = value;
    }

    /**
     * Ignores events while the component's rule is not satisfied, leaving the current visibility
     * as it is.
     */
    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData){
        if(isRuleSatisfied()){
            super.applyVisibilityState(resolveVisibilityState(eventData));
        }
    }
    /**
     * State strings are compared against these constant names.
     */
    enum ExpandState{
        OPEN, CLOSE
    }
}
