/*
 * Base binding that exposes the doughnut card's views as public final fields, which a subclass
 * sets once after finding them in the layout.
 */
package app.ui.binding;

import ae.gov.belvatro.journeyflow.component.doughnut.DoughnutView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Doughnut chart with its title, the text in its centre and a tooltip icon.
 */
public abstract class AbstractDoughnutChartBinding extends ViewDataBinding {
    public final TextView doughnutCenterText;
    public final TextView doughnutTitle;
    public final DoughnutView doughnutView;
    /**
     * Exposed with its ConstraintLayout type, so callers can use it as one without a cast.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView tooltipAnchorView;

    /**
     * doughnutCenterText and doughnutTitle share the TextView type, so the compiler won't catch
     * them swapped; a subclass must pass the views in this order.
     */
    protected AbstractDoughnutChartBinding(Object bindingComponent, View root, int localFieldCount, TextView doughnutCenterText, TextView doughnutTitle, DoughnutView doughnutView, ConstraintLayout rootLayout, ImageView tooltipAnchorView) {
        super(bindingComponent, root, localFieldCount);
        this.doughnutCenterText = doughnutCenterText;
        this.doughnutTitle = doughnutTitle;
        this.doughnutView = doughnutView;
        this.rootLayout = rootLayout;
        this.tooltipAnchorView = tooltipAnchorView;
    }
}
