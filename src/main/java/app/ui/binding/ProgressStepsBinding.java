/*
 * Abstract binding for a three-step progress indicator that holds three IconTextView circles and
 * two plain View lines as public final fields. The constructor takes the circles first and the
 * lines last, calls ViewDataBinding, then assigns each view to its field once.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressStepsBinding extends ViewDataBinding {
    public final ae.gov.belvatro.journeyflow.component.IconTextView circle1;
    public final ae.gov.belvatro.journeyflow.component.IconTextView circle2;
    public final ae.gov.belvatro.journeyflow.component.IconTextView circle3;
    public final View line1;
    public final View line2;

    protected ProgressStepsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ae.gov.belvatro.journeyflow.component.IconTextView circle1
        , ae.gov.belvatro.journeyflow.component.IconTextView circle2
        , ae.gov.belvatro.journeyflow.component.IconTextView circle3
        , View line1
        , View line2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circle1 = circle1;
        this.circle2 = circle2;
        this.circle3 = circle3;
        this.line1 = line1;
        this.line2 = line2;
    }
}
