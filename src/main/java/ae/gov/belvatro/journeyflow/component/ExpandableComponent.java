/*
 * Adds collapse and expand to a component: subclasses supply an expanded view, a collapsed view
 * and an indicator icon, and bindToggleClick wires a view to switch between them. The view getters
 * are first called from this constructor, right after the base constructor has inflated the
 * layout. They must therefore return views bound in onViewInflated.
 */
package ae.gov.belvatro.journeyflow.component;

import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public abstract class ExpandableComponent extends BaseComponent {

    private boolean expanded;

    protected abstract View getExpandedView();
    protected abstract View getCollapsedView();
    protected abstract ImageView getIndicatorView();
    protected abstract boolean isInitiallyExpanded();

    public ExpandableComponent(Context context, ViewGroup parent,
                               Component model, com.squareup.otto.Bus listener) {
        super(context, parent, model, listener);
        initExpandState();
    }

    private void collapse() {
        rotateIndicator(0f);
        if (getExpandedView() != null) {
            getExpandedView().setVisibility(View.GONE);
        }
        getCollapsedView().setVisibility(View.VISIBLE);
    }

    private void expand() {
        rotateIndicator(180f);
        if (getExpandedView() != null) {
            getExpandedView().setVisibility(View.VISIBLE);
        }
        getCollapsedView().setVisibility(View.GONE);
    }

    /**
     * The angle is negated, so 180 turns the indicator to -180 and 0 returns it to rest.
     */
    public void rotateIndicator(float v) {
        getIndicatorView().animate().rotation(-(v)).start();
    }

    protected void bindToggleClick(View view) {
        // Only collapsible models get the click handler; other models stay fixed.
        if (getModel().isCollapsible()) {
            com.appdynamics.eumagent.runtime.c_2.w(view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle();
                }
            });
        }
    }

    protected void toggle() {
        if (expanded) {
            expand();
        } else {
            collapse();
        }
        expanded = !expanded;
    }

    protected void initExpandState() {
        expanded = isInitiallyExpanded();

        if (!expanded) {
            getCollapsedView().setVisibility(View.GONE);
            rotateIndicator(180f);
        }
    }
}
