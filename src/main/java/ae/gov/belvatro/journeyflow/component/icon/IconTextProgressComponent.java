/*
 * Fills an icon card with a progress bar from its component model: title, icon, detail,
 * description, grade, percentage and an optional secondary icon. The constructor binds the view
 * and fills it at once, and refresh fills it again from the model, so the filling step has to be
 * safe to repeat. The grade text picks one of three score colours. That colour is shared by the
 * grade label, the percentage text and the progress bar. The value string sets both the bar
 * position and the percentage label.
 */
package ae.gov.belvatro.journeyflow.component.icon;

import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.ui.binding.CardBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.utils.ImageCache;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class IconTextProgressComponent extends BaseComponent implements Viewable {

    private CardBinding binding;

    public IconTextProgressComponent(Context context, ViewGroup layout, Component component, Bus eventBus) {
        super(context, layout, component, eventBus);
        binding = bindView();
        bindViews();
    }

    private void bindViews() {
        binding.toolbar.arrowView.setVisibility(View.GONE);
        binding.toolbar.textViewTitle.setText(getModel().getTitle());
        // When the icon name resolves to no drawable resource (id 0), the fixed fallback image
        // name is loaded instead, so an unknown icon name still puts an image in the slot.
        if (AppUtils2.getDrawableId(getContext(), getModel().getIcon()) == 0) {
            ImageCache.loadImage(getContext(), "org_0", binding.toolbar.imageView);
        } else {
            ImageCache.loadImage(getContext(), getModel().getIcon(), binding.toolbar.imageView);
        }

        // The image is forced to a 43 dp square, converted to pixels for the current screen
        // density.
        UiUtils.setSquareSize(binding.toolbar.imageView, CommonUtils.dpToPixels(43.0));
        binding.toolbar.textviewDetail.setText(getModel().getDetail());
        // The detail and grade rows collapse when their text is blank, so an empty string takes no
        // space in the card.
        binding.toolbar.textviewDetail.setVisibility(CommonUtils.isBlank(getModel().getDetail()) ? View.GONE : View.VISIBLE);
        binding.toolbar.textviewDate.setText(getModel().getDescription());

        binding.toolbar.textviewGrade.setText(getModel().getSubDetail());
        binding.toolbar.textviewGrade.setVisibility(CommonUtils.isBlank(getModel().getSubDetail()) ? View.GONE : View.VISIBLE);

        // colour the grade, the percentage and the progress bar by grade
        switch (getModel().getSubDetail() == null ? "" : getModel().getSubDetail()) {
            // A switch on a null String throws NullPointerException, which is why a null grade is
            // mapped to the empty string above. Both the bare letter and the "Grade: X" form
            // match, and anything else, including the empty string, falls to the green default.
            case "A":
            case "B":
            case "Grade: A":
            case "Grade: B":
                binding.toolbar.textviewGrade.setTextColor(getContext().getResources().getColor(ColorIds.score_green));
                binding.toolbar.txtviewPercentage.setTextColor(getContext().getResources().getColor(ColorIds.score_green));
                // setProgressTintList exists from API 21, but this check is strictly greater, so
                // API 21 and older devices keep the bar's default tint while the text colours
                // still change.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    binding.toolbar.scoreProgressBar.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(ColorIds.score_green)));
                }
                break;
            case "C":
            case "Grade: C":
                binding.toolbar.textviewGrade.setTextColor(getContext().getResources().getColor(ColorIds.score_blue));
                binding.toolbar.txtviewPercentage.setTextColor(getContext().getResources().getColor(ColorIds.score_blue));
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    binding.toolbar.scoreProgressBar.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(ColorIds.score_blue)));
                }
                break;
            case "D":
            case "E":
            case "F":
            case "Grade: D":
            case "Grade: E":
            case "Grade: F":
                binding.toolbar.textviewGrade.setTextColor(getContext().getResources().getColor(ColorIds.score_red));
                binding.toolbar.txtviewPercentage.setTextColor(getContext().getResources().getColor(ColorIds.score_red));
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    binding.toolbar.scoreProgressBar.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(ColorIds.score_red)));
                }
                break;
            default:
                binding.toolbar.textviewGrade.setTextColor(getContext().getResources().getColor(ColorIds.score_green));
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    binding.toolbar.scoreProgressBar.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(ColorIds.score_green)));
                }
                binding.toolbar.txtviewPercentage.setTextColor(getContext().getResources().getColor(ColorIds.score_green));
        }
        // The value is parsed as a double and truncated for the bar, while the label shows the raw
        // string: "87.6" sets progress 87 and shows "87.6%". A non-numeric value throws
        // NumberFormatException from here.
        if (!CommonUtils.isBlank(getModel().getValue())) {
            double val = Double.parseDouble(getModel().getValue());
            binding.toolbar.scoreProgressBar.setProgress((int) (val));
            binding.toolbar.scoreProgressBar.setVisibility(View.VISIBLE);
            binding.toolbar.txtviewPercentage.setVisibility(View.VISIBLE);
            binding.toolbar.txtviewPercentage.setText(getModel().getValue() + "%");
        } else {
            binding.toolbar.scoreProgressBar.setVisibility(View.GONE);
            binding.toolbar.txtviewPercentage.setVisibility(View.GONE);

        }
        if (!CommonUtils.isBlank(getModel().getSecondaryIcon())) {
            ImageCache.loadImage(getContext(), getModel().getSecondaryIcon(), binding.toolbar.smallIcon);
            binding.toolbar.smallIcon.setVisibility(View.VISIBLE);
        }
        if (getModel().getProperties() != null) {
            // When properties are present and card style is off, the root layout gets the plain
            // white background in place of the card look.
            if (!getModel().getProperties().getCardStyle()) {
                binding.toolbar.rootLayout.setBackground(getContext().getResources().getDrawable(ColorIds.journey_white));
            }
        }
    }

    @Override
    public void refresh() {
        // The base refresh runs first, then every view is rebound from the current model values.
        super.refresh();
        bindViews();
    }

    /**
     * Otto calls this for each JourneyParameters object posted on the bus while this component is
     * registered.
     */
    @Subscribe
    public void getJourneyParams(JourneyParameters params) {
        params.getType();
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.icon_text_with_progress_component;
    }


}
