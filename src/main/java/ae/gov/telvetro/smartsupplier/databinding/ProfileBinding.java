/*
 * Binds the user profile layout, which declares no variables, to the views of
 * AbstractUserProfileBinding. The public constructor has mapBindings fill thirteen slots: the
 * ScrollView root in slot 0, a LinearLayout in slot 1 that viewIdMap does not name, and eleven
 * views in slots 2 to 12. The private constructor casts each slot into the superclass's parameter
 * order, which differs from slot order. It then clears the tags, records the binding on the root
 * and schedules the first pass.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import ae.gov.telvetro.smartsupplier.customviews.RoundedImageView;
import ae.belvatro.smartsupplier.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileBinding extends AbstractUserProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.imageProfile, 2);
        viewIdMap.put(R.id.txtview_change_userpic, 3);
        viewIdMap.put(R.id.companyLogo, 4);
        viewIdMap.put(R.id.txtview_change_companypic, 5);
        viewIdMap.put(R.id.txtView_name, 6);
        viewIdMap.put(R.id.txtView_company, 7);
        viewIdMap.put(R.id.view_separator, 8);
        viewIdMap.put(R.id.formView, 9);
        viewIdMap.put(R.id.imageViewQRC, 10);
        viewIdMap.put(R.id.imageViewArrow, 11);
        viewIdMap.put(R.id.saveButton, 12);
    }
    // status bits
    private long dirtyBits = -1;
    public ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count for indices 0 to 12; slot 1 has no entry in viewIdMap, so
        // mapBindings can only reach it through its view tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyBits = 0x1L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyBits = 0;
        }
    }
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 4, and the root ScrollView, slot 0, goes eighth; a new view
        // must be placed by parameter position, not by slot number.
        super(bindingComponent, root, 0,
                (RoundedImageView) bindings[4],
                (LinearLayout) bindings[9],
                (RoundedImageView) bindings[2],
                (ImageView) bindings[11],
                (ImageView) bindings[10],
                (LinearLayout) bindings[1],
                (ScrollView) bindings[0],
                (Button) bindings[12],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (View) bindings[8]);

        // The slot 1 layout and the root, both placed through layout tags, have their tags cleared
        // before setRootTag stores this binding on the root.
        this.buttonsLayout.setTag(null);
        this.contentScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
