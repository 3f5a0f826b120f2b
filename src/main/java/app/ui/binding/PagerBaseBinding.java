/*
 * Base that exposes a ViewPager and a CirclePageIndicator as public final fields. A subclass that
 * finds the views sets them once through the protected constructor.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * View pager with its page indicator.
 */
public abstract class PagerBaseBinding extends ViewDataBinding {
    public final ViewPager pager;
    public final CirclePageIndicator pageIndicator;

    protected PagerBaseBinding(Object bindingComponent, View root, int localFieldCount, ViewPager pager, CirclePageIndicator pageIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
        this.pageIndicator = pageIndicator;
    }
}
