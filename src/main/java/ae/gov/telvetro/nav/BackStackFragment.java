package ae.gov.telvetro.nav;

import ae.belvatro.smartsupplier.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One back stack of screens, one per tab. The root screen is made from the class and arguments
 * given to newInstance; pushed screens are added over it in this fragment's own container, the one
 * below is hidden, and back removes the top and shows the one below again.
 */
public class BackStackFragment extends Fragment {

    private static final String ROOT_CLASS = "ROOT_CLASS";
    private static final String ROOT_ARGS = "ROOT_ARGS";

    private final List<BaseFragment> fragments = new ArrayList<>();

    public static BackStackFragment newInstance(Class<? extends BaseFragment> rootClass, Bundle args) {
        Bundle bundle = new Bundle();
        bundle.putString(ROOT_CLASS, rootClass.getName());
        bundle.putBundle(ROOT_ARGS, args);
        BackStackFragment fragment = new BackStackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(R.id.container);
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!fragments.isEmpty()) {
            return;
        }
        // After a recreation the child manager still holds the screens, in the order they were added.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseFragment && child.getId() == R.id.container) {
                ((BaseFragment) child).setParentStack(this);
                fragments.add((BaseFragment) child);
            }
        }
        if (fragments.isEmpty() && getArguments() != null) {
            Class<? extends BaseFragment> rootClass = rootClass(getArguments().getString(ROOT_CLASS));
            pushFragment(instantiate(rootClass, getArguments().getBundle(ROOT_ARGS)), false);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends BaseFragment> rootClass(String name) {
        try {
            return (Class<? extends BaseFragment>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No screen class " + name, e);
        }
    }

    private static BaseFragment instantiate(Class<? extends BaseFragment> cls, Bundle args) {
        try {
            BaseFragment fragment = cls.getDeclaredConstructor().newInstance();
            if (args != null) {
                fragment.setArguments(args);
            }
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }

    public void pushFragment(BaseFragment fragment) {
        pushFragment(fragment, true);
    }

    /**
     * Puts the screen on top: the one below is hidden and told it left view, and the new one gets
     * onVisible once it is resumed.
     */
    @SafeVarargs
    public final void pushFragment(BaseFragment fragment, boolean animated, Pair<View, String>... sharedViews) {
        BaseFragment previous = getTopFragment();
        fragment.setParentStack(this);
        fragments.add(fragment);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (animated && previous != null) {
            ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        if (sharedViews != null) {
            for (Pair<View, String> shared : sharedViews) {
                if (shared != null && shared.first != null && shared.second != null) {
                    ft.addSharedElement(shared.first, shared.second);
                }
            }
        }
        if (previous != null) {
            ft.hide(previous);
        }
        ft.add(R.id.container, fragment, fragment.getScreenName());
        ft.commit();
    }

    /**
     * Makes a screen of the class with the given arguments and pushes it.
     */
    public void showFragment(Class<? extends BaseFragment> cls, Bundle args) {
        pushFragment(instantiate(cls, args), true);
    }

    @SafeVarargs
    public final void showFragment(Class<? extends BaseFragment> cls, Bundle args, boolean animated,
                                   Pair<View, String>... sharedViews) {
        pushFragment(instantiate(cls, args), animated, sharedViews);
    }

    /**
     * Gives a screen that is not on the stack (a page inside another screen) this stack as its
     * parent stack.
     */
    public void registerFragment(BaseFragment fragment) {
        fragment.setParentStack(this);
    }

    /**
     * Removes the top screen and shows the one below. The root screen is never popped.
     */
    public void popFragment() {
        popFragments(1);
    }

    /**
     * Removes up to count screens from the top, keeping the root.
     */
    public void popFragments(int count) {
        int toPop = Math.min(count, fragments.size() - 1);
        if (toPop <= 0) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toPop; i++) {
            BaseFragment top = fragments.remove(fragments.size() - 1);
            ft.remove(top);
        }
        BaseFragment newTop = getTopFragment();
        if (newTop != null) {
            ft.show(newTop);
        }
        ft.commit();
    }

    public void popToRoot() {
        popFragments(fragments.size() - 1);
    }

    /**
     * Pops the screens above the topmost one with this screen name. Nothing happens when no screen
     * has it.
     */
    public void popToFragment(String screenName) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (screenName != null && screenName.equals(fragments.get(i).getScreenName())) {
                popFragments(fragments.size() - 1 - i);
                return;
            }
        }
    }

    public boolean containsFragment(String screenName) {
        for (BaseFragment fragment : fragments) {
            if (screenName != null && screenName.equals(fragment.getScreenName())) {
                return true;
            }
        }
        return false;
    }

    public BaseFragment getTopFragment() {
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /**
     * Number of screens on the stack, the root included.
     */
    public int getBackStackCount() {
        return fragments.size();
    }

    /**
     * The screens from the root to the top.
     */
    public List<BaseFragment> getAllFragments() {
        return Collections.unmodifiableList(new ArrayList<>(fragments));
    }

    public void hideKeyboard() {
        BaseFragment top = getTopFragment();
        if (top != null) {
            top.hideKeyboard();
        }
    }

    /**
     * Tells the top screen again that it is visible, so it sets its title and buttons anew.
     */
    public void onVisible() {
        BaseFragment top = getTopFragment();
        if (top != null && top.isAdded()) {
            top.dispatchVisible();
        }
    }

    public void onInvisible() {
        BaseFragment top = getTopFragment();
        if (top != null && top.isAdded()) {
            top.onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }
}
