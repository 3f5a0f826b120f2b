/*
 * Binds a coach mark's observable title, visibility, count and icon onto the left and right
 * layouts and the two icons. Setting the coachMark variable, or a change in one of its four
 * observables reaching onFieldChange, ORs a bit into mDirtyFlags, and a rebind follows.
 * executeBindings then takes and clears the flags under the lock and refreshes only the views
 * whose bits are set. The four observables are registered as local fields 0 to 3, so the local id
 * given to onFieldChange picks the bit to set.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.rizafu.coachmark.b_2;

public class CoachMarkItemBinding extends CoachMarkBaseBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray views;
    
    // Dirty bits: 1 title, 2 visibility, 4 count, 8 icon, 16 coach mark, 32 everything
    private long mDirtyFlags = -1L;

    public CoachMarkItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // views is null, so mapBindings has no id map and fills the four slots from the tags on
        // the layout's bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, views));
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 32 alone is enough: every mask tested in executeBindings includes it, so the
            // next pass re-reads and re-applies everything.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares one variable, coachMark, whose id is the 1 notified by setCoachMark.
        if (variableId == 1) {
            setCoachMark((b_2) variable);
            return true;
        }
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 title, 1
        // visibility, 2 count, 3 icon. Any other id returns false and requests nothing.
        switch(localFieldId) {
            case 0:
                return this.onTitleChanged((ObservableField) object, fieldId);
            case 1:
                return this.onVisibleChanged((ObservableBoolean) object, fieldId);
            case 2:
                return this.onCountChanged((ObservableInt) object, fieldId);
            case 3:
                return this.onIconChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleChanged(ObservableField<String> object, int fieldId) {
        // Only field id 0 counts as a change; for any other id, false is returned and no bit is
        // set. The three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibleChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountChanged(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onIconChanged(ObservableField<View> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public void setCoachMark(@Nullable b_2 coachMark) {
        this.coachMark = coachMark;
        synchronized(this) {
            // Bit 16 is in every mask of executeBindings, so a new coach mark, or null, redoes all
            // registrations and all view updates.
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared inside the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        b_2 coachMark = this.coachMark;
        ObservableField<String> title = null;
        ObservableBoolean isVisible = null;
        ObservableInt count = null;
        ObservableField<View> icon = null;
        String titleGet = null;
        boolean isVisibleGet = false;
        // These defaults apply when coachMark or an observable is null: no title, not visible,
        // count 0.
        int countGet = 0;
        // 63 covers all six bits; when none is set, no observable is re-read.
        if ((dirtyFlags & 63L) != 0L) {
            // 55 is 1+2+4+16+32. Any change to the title, visibility or count re-reads all three,
            // because the right layout update takes all three together.
            if ((dirtyFlags & 55L) != 0L) {
                if (coachMark != null) {
                    title = coachMark.b();
                    isVisible = coachMark.c();
                    count = coachMark.a();
                }

                // Registration runs even when coachMark is null, which drops the listeners on a
                // previous coach mark's observables.
                this.updateRegistration(0, title);
                this.updateRegistration(1, isVisible);
                this.updateRegistration(2, count);
                if (title != null) {
                    titleGet = title.get();
                }

                if (isVisible != null) {
                    isVisibleGet = isVisible.get();
                }

                if (count != null) {
                    countGet = count.get();
                }
            }

            // 56 is 8+16+32, so the icon is re-read only after an icon change, a new coach mark or
            // a full invalidation.
            if ((dirtyFlags & 56L) != 0L) {
                if (coachMark != null) {
                    icon = coachMark.d();
                }

                this.updateRegistration(3, icon);
            }
        }

        if ((dirtyFlags & 56L) != 0L) {
            // icon is still null here when coachMark is null.
            b_2.g(this.rightLayout, icon);
        }

        if ((dirtyFlags & 55L) != 0L) {
            b_2.f(this.rightLayout, countGet, titleGet, isVisibleGet);
        }

        // 53 is 55 without the visibility bit. A visibility change alone updates the right layout
        // but leaves both icons untouched: flags 2 pass the 55 test and fail the 53 test.
        if ((dirtyFlags & 53L) != 0L) {
            b_2.h(this.leftIcon, countGet, titleGet);
            b_2.h(this.rightIcon, countGet, titleGet);
        }

    }

    private CoachMarkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the left layout, 2 the right layout, 3 the left icon and 1 the right icon.
        // Four local fields are reserved for the four observables.
        super(bindingComponent, root, 4, (LinearLayout) bindings[0], (LinearLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[1]);
        this.leftLayout.setTag((Object) null);
        this.rightLayout.setTag((Object) null);
        this.leftIcon.setTag((Object) null);
        this.rightIcon.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        includes = null;
        views = null;
    }
}
