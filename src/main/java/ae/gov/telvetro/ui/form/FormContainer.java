/*
 * Wraps an Android ViewGroup as a form node that holds child form elements, adds their views to
 * the right layout and gathers validation messages from them. create builds the ViewGroup for a
 * chosen layout type; addChild records a child and inserts its view, placing it inside the inner
 * vertical LinearLayout when the container scrolls. refreshErrors clears the shared error list and
 * walks the children, descending into nested containers, so getErrors, getErrorList and isValid
 * all read the result of the latest walk.
 */
package ae.gov.telvetro.ui.form;

import ae.gov.telvetro.ui.NonSwipeableViewPager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class FormContainer implements Viewable, Validatable {

    public enum LayoutType {
        LINEAR_LAYOUT,
        RELATIVE_LAYOUT,
        SCROLL_VIEW,
        NESTED_SCROLL_VIEW,
        VIEW_PAGER,
        NON_SWIPEABLE_VIEW_PAGER
    }

    /**
     * The wrapped view; for the two scroll types its single child is the LinearLayout that
     * receives added views.
     */
    private ViewGroup container;
    /**
     * Reused across refreshes: cleared at the start of refreshErrors, then refilled, so lists
     * handed out earlier change too.
     */
    private List<String> errors = new ArrayList<>();
    /**
     * When true, collectErrors also puts the first message of each failing FormField on its
     * EditText.
     */
    private boolean showFieldErrors = false;
    /**
     * Children in insertion order; error messages are gathered in this order.
     */
    private List<Viewable> children = new ArrayList<>();

    public FormContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * Every branch assigns a newly generated view id and MATCH_PARENT size. ScrollView and
     * NestedScrollView hold exactly one child, so each gets a vertical LinearLayout with
     * WRAP_CONTENT height to stack the form rows, letting the content grow past the screen and
     * scroll.
     */
    public static FormContainer create(Context context, FormContainer.LayoutType layoutType) {
        ViewGroup container;
        switch (layoutType) {
            case LINEAR_LAYOUT:
                LinearLayout containerLinearLayout = new LinearLayout(context);
                containerLinearLayout.setId(View.generateViewId());
                containerLinearLayout.setOrientation(LinearLayout.VERTICAL);
                containerLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                container = containerLinearLayout;
                break;
            case RELATIVE_LAYOUT:
                RelativeLayout containerRelativeLayout = new RelativeLayout(context);
                containerRelativeLayout.setId(View.generateViewId());
                containerRelativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                container = containerRelativeLayout;
                break;
            case SCROLL_VIEW:
                ScrollView scrollView = new ScrollView(context);
                scrollView.setId(View.generateViewId());
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                LinearLayout containChild = new LinearLayout(context);
                containChild.setOrientation(LinearLayout.VERTICAL);
                containChild.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                scrollView.addView(containChild);
                container = scrollView;
                break;
            case NESTED_SCROLL_VIEW:
                NestedScrollView nestedscrollView = new NestedScrollView(context);
                nestedscrollView.setId(View.generateViewId());
                nestedscrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                LinearLayout nestContainChild = new LinearLayout(context);
                nestContainChild.setOrientation(LinearLayout.VERTICAL);
                nestContainChild.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                nestedscrollView.addView(nestContainChild);
                container = nestedscrollView;
                break;
            case VIEW_PAGER:
                ViewPager viewPager = new ViewPager(context);
                viewPager.setId(View.generateViewId());
                viewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                container = viewPager;
                break;
            case NON_SWIPEABLE_VIEW_PAGER:
                NonSwipeableViewPager nonSwipeableViewPager = new NonSwipeableViewPager(context);
                nonSwipeableViewPager.setId(View.generateViewId());
                nonSwipeableViewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                container = nonSwipeableViewPager;
                break;
            // Same result as LINEAR_LAYOUT.
            default:
                LinearLayout containerLinearLayout2 = new LinearLayout(context);
                containerLinearLayout2.setId(View.generateViewId());
                containerLinearLayout2.setOrientation(LinearLayout.VERTICAL);
                containerLinearLayout2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                container = containerLinearLayout2;
                break;
        }

        return new FormContainer(container);
    }

    /**
     * Nested containers are walked through their children directly, so their own visibility check
     * in getErrors is not applied; visibility is still tested by each FormField and SpinnerField
     * in its own getErrors. Children that are not Validatable add nothing.
     */
    private void collectErrors(Viewable viewable) {
        if (viewable instanceof FormContainer) {
            List<Viewable> viewables = ((FormContainer) viewable).getChildren();
            for (Viewable child : viewables)
                collectErrors(child);
        } else if (viewable instanceof Validatable) {
            List<String> errors = ((Validatable) viewable).getErrors();
            if (showFieldErrors && viewable instanceof FormField && errors.size() > 0)
                ((FormField) viewable).setError(errors.get(0));

            if (errors != null)
                this.errors.addAll(errors);
        }
    }

    /**
     * The child is recorded before its view is added, and its view must not already have a parent,
     * or addView throws.
     */
    public void addChild(Viewable viewable) {
	    children.add(viewable);
        if(container instanceof ScrollView || container instanceof NestedScrollView){
            ViewGroup layout = (ViewGroup) container.getChildAt(0);
            layout.addView(viewable.getView());
        }else
        container.addView(viewable.getView());
    }

    /**
     * Empties the wrapped ViewGroup directly and forgets every recorded child.
     */
    public void clear() {
        container.removeAllViews();
        children.clear();
    }

    /**
     * Resets each Validatable child; nested FormContainers are Validatable, so the reset reaches
     * every level.
     */
    @Override
    public void reset() {
	    for(Viewable child: children)
            if(child instanceof Validatable)
                ((Validatable) child).reset();
    }

    /**
     * Recomputes errors only while the container view is VISIBLE, then returns the internal list
     * itself; an INVISIBLE or GONE container returns null rather than an empty list.
     */
    @Override
    public List<String> getErrors() {
        if (getView().getVisibility() == View.VISIBLE) {
            refreshErrors();
            return getErrorList();
        }

        return null;
    }

    @Override
    public View getView() {
        return container;
    }

    public List<String> getErrorList() {
        return errors;
    }

    public List<Viewable> getChildren() {
        return children;
    }

    /**
     * Reads the list from the last refresh without recomputing, so call refreshErrors or getErrors
     * first; before any refresh it reports true.
     */
    public boolean isValid() {
        return errors.size() == 0;
    }

    /**
     * Example: children [required empty field, valid field, nested container with one failing
     * field] leave two messages, in that order.
     */
    public void refreshErrors() {
        errors.clear();
        if (children.size() > 0)
            for (Viewable viewable : children)
                collectErrors(viewable);
    }
}
