/*
 * Abstract binding for a searchable, refreshable list screen. It exposes the select-all check, the
 * search, header and selectable containers, an empty-state view, the list view and the
 * swipe-to-refresh layout as public final fields. The constructor runs ViewDataBinding setup
 * before storing them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class BaseSearchListBinding extends ViewDataBinding {
   public final CheckedTextView selectAllCheck;
   public final View emptyView;
   public final FrameLayout headerLayout;
   public final VeilRecyclerFrameView recyclerView;
   public final SwipeRefreshLayout refreshLayout;
   public final ConstraintLayout rootLayout;
   public final LinearLayout searchContainer;
   public final FrameLayout searchLayout;
   public final FrameLayout selectableLayout;

   /**
    * Nine views arrive in an order unlike the field declarations. Each is assigned to the field
    * with the same parameter name, so a subclass must pass them in this signature's order.
    */
   protected BaseSearchListBinding(Object bindingComponent, View root, int localFieldCount, CheckedTextView selectAllCheck, LinearLayout searchContainer, View emptyView, FrameLayout headerLayout, VeilRecyclerFrameView recyclerView, ConstraintLayout rootLayout, FrameLayout searchLayout, FrameLayout selectableLayout, SwipeRefreshLayout refreshLayout) {
      super(bindingComponent, root, localFieldCount);
      this.selectAllCheck = selectAllCheck;
      this.searchContainer = searchContainer;
      this.emptyView = emptyView;
      this.headerLayout = headerLayout;
      this.recyclerView = recyclerView;
      this.rootLayout = rootLayout;
      this.searchLayout = searchLayout;
      this.selectableLayout = selectableLayout;
      this.refreshLayout = refreshLayout;
   }
}
