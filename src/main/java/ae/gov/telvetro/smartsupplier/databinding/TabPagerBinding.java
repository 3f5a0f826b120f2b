/*
 * Binds the tab pager layout, whose only dynamic part is the included attachment item.
 * Invalidation, pending checks and binding passes each cascade into that child binding. The child
 * is observed as local field 0, so its changes mark this binding dirty. The included layout and
 * the tab layout, pager, shadow and option buttons are mapped into six slots.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import ae.belvatro.smartsupplier.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class TabPagerBinding extends TabPagerBaseBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray views;
    
    private long mDirtyFlags = -1L;

    public TabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, views));
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending if either this binding or the attachment item has work, so a caller
        // waiting on this binding also waits for the child.
        return this.attachmentItem.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks a full invalidation and bit 1 is set by onAttachmentChanged;
            // executeBindings clears both without testing either.
            this.mDirtyFlags = 2L;
        }

        this.attachmentItem.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is the attachment item, matching the single local field passed to
                // the base constructor.
                return this.onAttachmentChanged((ListItemBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onAttachmentChanged(ListItemBaseBinding Attachment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        // Runs the child's pending bindings after this binding's flags are cleared, so the
        // included item is current when this pass returns.
        executeBindingsOn(this.attachmentItem);
    }

    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayoutCompat) bindings[5], (ViewPager) bindings[3], (LinearLayoutCompat) bindings[0], (View) bindings[4], (TabLayout) bindings[2], (ListItemBaseBinding) bindings[1]);
        this.container.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        includes = new IncludedLayouts(6);
        // The attachment layout is included inside slot 0, the container, and its binding is
        // placed in slot 1.
        includes.setIncludes(0, new String[]{"inbox_attachment_item"}, new int[]{1}, new int[]{R.layout.inbox_attachment_item});
        views = new SparseIntArray();
        views.put(R.id.tab_layout, 2);
        views.put(R.id.pager, 3);
        views.put(R.id.shadow, 4);
        views.put(R.id.layoutOptionButtons, 5);
    }
}
