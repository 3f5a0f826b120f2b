package ae.gov.telvetro.nav;

import ae.gov.telvetro.loader.ProgressLoader;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * A screen that lives on a BackStackFragment (one back stack per tab). The stack tells the top
 * screen when it becomes visible or leaves view, and asks it before a back press pops it.
 * Subclasses give their layout with getLayoutResId.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * When false, back presses do not pop this screen.
     */
    protected boolean backEnabled = true;

    private BackStackFragment parentStack;
    private String screenName;
    private String tag;

    /**
     * Layout inflated by onCreateView. 0 means the subclass builds its own view.
     */
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            return wrapContent(inflater.inflate(layoutResId, container, false), savedInstanceState);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Gives a subclass the inflated layout to put inside a view of its own; by default the layout
     * is the screen's view as it is.
     */
    protected View wrapContent(View contentView, Bundle savedInstanceState) {
        return contentView;
    }

    /**
     * The stack this screen was pushed on or registered with. A child fragment without one of its
     * own uses its parent's stack.
     */
    public BackStackFragment getParentStack() {
        if (parentStack != null) {
            return parentStack;
        }
        Fragment parent = getParentFragment();
        while (parent != null) {
            if (parent instanceof BackStackFragment) {
                return (BackStackFragment) parent;
            }
            if (parent instanceof BaseFragment && ((BaseFragment) parent).parentStack != null) {
                return ((BaseFragment) parent).parentStack;
            }
            parent = parent.getParentFragment();
        }
        return null;
    }

    void setParentStack(BackStackFragment parentStack) {
        this.parentStack = parentStack;
    }

    /**
     * The name the stack finds this screen by (containsFragment, popToFragment): the tag given
     * with setTag, else the screen name, else the class's simple name.
     */
    public String getScreenName() {
        if (tag != null) {
            return tag;
        }
        return screenName != null ? screenName : getClass().getSimpleName();
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * A fixed name for this screen that wins over the screen name it shows.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Called each time this screen becomes the visible top of its stack: first show, return after
     * a pop, its tab shown again, or the activity resumed.
     */
    public void onVisible() {
    }

    /**
     * Called after onVisible, once the view has been laid out.
     */
    public void onVisibleLate() {
    }

    /**
     * Called when this screen leaves view: another screen pushed over it or its tab hidden.
     */
    public void onInvisible() {
    }

    /**
     * Called before onVisible each time this screen becomes the visible top of its stack.
     */
    public void onResumeFragment() {
    }

    /**
     * Asked by the host before it pops this screen on back. False keeps the screen.
     */
    public boolean isBackEnabled() {
        return onBackPressed();
    }

    /**
     * Back was pressed while this screen is on top. True lets the stack pop it; false when the
     * screen handled the press itself or refuses it.
     */
    public boolean onBackPressed() {
        return backEnabled;
    }

    /**
     * Drops views a subclass cached. Nothing is cached here.
     */
    public void clearCache() {
    }

    public void showProgress() {
        Activity activity = getActivity();
        if (activity != null) {
            ProgressLoader.getInstance(activity, progressTag()).show2();
        }
    }

    public void hideProgress() {
        if (getActivity() != null) {
            ProgressLoader.getInstance(getActivity(), progressTag()).hide();
        }
    }

    private String progressTag() {
        return getClass().getName() + "@" + System.identityHashCode(this);
    }

    public void hideKeyboard() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = getView();
        }
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * True while this screen is shown: the top of a stack that is not hidden, or not on a stack at
     * all.
     */
    public boolean isTopVisible() {
        if (!isAdded() || isHidden()) {
            return false;
        }
        BackStackFragment stack = parentStack;
        if (stack == null) {
            return true;
        }
        return stack.getTopFragment() == this && !stack.isHidden();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isTopVisible()) {
            dispatchVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        } else if (isTopVisible()) {
            dispatchVisible();
        }
    }

    /**
     * onResumeFragment and onVisible now, onVisibleLate after the next layout pass.
     */
    void dispatchVisible() {
        onResumeFragment();
        onVisible();
        View view = getView();
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        onVisibleLate();
                    }
                }
            });
        }
    }
}
