/*
 * Fills CardLayoutBinding from a ConstraintLayout root that declares no variables and no includes.
 * mapBindings walks the root into a thirteen-slot array, with slot 0 as the root and slots 1 to 12
 * following the id table, and the private constructor casts each slot to the superclass's
 * parameter types. The dirty flag only tracks whether a rebind was requested, since
 * executeBindings has no view values to set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class CardLayoutBindingImpl extends CardLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array; for example textViewTitle goes to slot
        // 3, which the constructor casts to TextView and passes as textViewTitle, so it ends up in
        // titleText.
        sViewsWithIds.put(ViewIds.container, 1);
        sViewsWithIds.put(ViewIds.background, 2);
        sViewsWithIds.put(ViewIds.textViewTitle, 3);
        sViewsWithIds.put(ViewIds.textOptional, 4);
        sViewsWithIds.put(ViewIds.btnsLeft, 5);
        sViewsWithIds.put(ViewIds.btns, 6);
        sViewsWithIds.put(ViewIds.labelContanier, 7);
        sViewsWithIds.put(ViewIds.background1, 8);
        sViewsWithIds.put(ViewIds.textViewLabel, 9);
        sViewsWithIds.put(ViewIds.textViewNumber, 10);
        sViewsWithIds.put(ViewIds.iconView, 11);
        sViewsWithIds.put(ViewIds.recyclerView2, 12);
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public CardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen is one root slot plus the twelve ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, since the local field count is 0, so no change is ever
        // recorded.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private CardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (View) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (Group) bindings[1]
            , (AppCompatImageView) bindings[11]
            , (Group) bindings[7]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the lookup tag the root carried; setRootTag then marks the root as owned by this
        // binding, and invalidateAll runs last to request the first bind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
