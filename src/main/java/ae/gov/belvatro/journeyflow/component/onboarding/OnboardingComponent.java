/*
 * Lays out an onboarding detail page. It has a rounded white panel with a title and detail, an
 * optional tinted background image, action buttons and a column of child components. The
 * constructor builds all of it through bindOnboarding, which ends by calling bindChildren. The
 * gradient colours and the child title colour come from the tintColor and subtitle fields, which
 * getJourneyParams fills from JourneyParameters on the bus. Those fields must already hold strings
 * that Color.parseColor accepts when they are used during construction.
 */
package ae.gov.belvatro.journeyflow.component.onboarding;

import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.binding.DetailPageBinding;

import ae.gov.telvetro.ui.ViewCapture.DrawableBuilder;
import ae.gov.telvetro.ui.form.FormMarker;
import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.ImageLoader;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.icon.IconTextComponent;
import ae.gov.belvatro.journeyflow.component.image2.ImageTextComponent;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentType;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

public class OnboardingComponent extends BaseComponent implements FormMarker {
    private DetailPageBinding binding;

    public OnboardingComponent(Context context, ViewGroup parent, Component component, Bus eventBus) {
        super(context, parent, component, eventBus);
        binding = (DetailPageBinding) bindView();
        bindOnboarding();
    }

    private void bindOnboarding() {
        // The panel background is a white shape whose corner radius is read from the fivedp
        // dimension.
        DrawableBuilder drawableBuilder = new DrawableBuilder();
        drawableBuilder.setColor(Color.WHITE);
        drawableBuilder.setCornerRadius((int) getContext().getResources().getDimension(DimenIds.fivedp));
        binding.relativeLayoutThree.setBackground(drawableBuilder.build());
        binding.titleTextView.setText(getModel().getTitle());
        if (!CommonUtils.isBlank(getModel().getIcon())) {
            ImageLoader.setImage(getContext(), getModel().getIcon(), binding.bgImage);
            // The gradient is drawn over the bitmap already in bgImageBg, not over the icon just
            // loaded into bgImage, and the result replaces bgImageBg's image.
            Bitmap bitmap = ((BitmapDrawable) binding.bgImageBg.getDrawable()).getBitmap();
            // 195 is passed as the rotation argument, and the gradient runs from the tintColor
            // colour to the subtitle colour.
            bitmap = AppUtils2.applyGradientRotated(bitmap, 195, Color.parseColor(tintColor), Color.parseColor(subtitle));
            binding.bgImageBg.setImageBitmap(bitmap);
        }
        binding.detailTextView.setText(getModel().getDetail());

        for (Component component : getModel().getActions()) {
            // Each action is created with buttonHolder as its parent and the shared bus, then
            // added in model order.
            Viewable viewable = ComponentFactory.createComponent(getContext(), binding.buttonHolder, component, getEventBus());
            binding.buttonHolder.addView(viewable.getView());
        }
        bindChildren();
    }

    private void bindChildren() {
        List<Component> components = getModel().getComponents();
        // The 64 by 34 dp size, converted to pixels, is applied to each IconTextComponent, and hp
        // is used as its horizontal padding.
        int width = CommonUtils.dpToPixels(64d);
        int height = CommonUtils.dpToPixels(34d);
        int hp = (int) getContext().getResources().getDimension(DimenIds.spacing_4x);
        Viewable v = null;
        for (Component component : components) {
            if (component.getType() == ComponentType.ICON_TEXT) {
                // Icon-text children are marked as non-actions before creation, so the factory
                // builds them in that state.
                component.setAction(false);
            }
            v = ComponentFactory.createComponent(getContext(), binding.additionalComponents, component, getEventBus());
            View view = v.getView();
            binding.additionalComponents.addView(view);
            if (v instanceof IconTextComponent) {
                IconTextComponent iconTextComponent = (IconTextComponent) v;
                iconTextComponent.setBackgroundWithDivider();
                iconTextComponent.onSizeChanged(width, height);
                iconTextComponent.setHorizontalPadding(hp);
            } else if (v instanceof ImageTextComponent) {
                TextView rv = view.findViewById(ViewIds.title);
                rv.setGravity(Gravity.START);
                if (!TextUtils.isEmpty(tintColor)) {
                    rv.setTextColor(Color.parseColor(tintColor));
                }
            }
        }

        int bottomMargin = (int) getContext().getResources().getDimension(DimenIds.twentyfivedp);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.additionalComponents.getLayoutParams();
        // The bottom margin is written into the existing layout params of additionalComponents,
        // which also sets the other three margins to zero.
        lp.setMargins(0, 0, 0, bottomMargin);
    }


    @Subscribe
    public void getJourneyParams(JourneyParameters journeyParameters) {
        tintColor = journeyParameters.getType();
        subtitle = journeyParameters.getCode();
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.onboarding_component;
    }
}
