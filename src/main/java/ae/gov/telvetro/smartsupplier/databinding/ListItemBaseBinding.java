/*
 * Exposes the veil layout and the title, description and date text views of a list item; the info
 * view, orgIcon and top bar are passed to the constructor but not kept.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.skydoves.androidveil.VeilLayout;

public abstract class ListItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final TextView titleView;
    /**
     * In the subclass this is the root view, taken from slot 0.
     */
    @NonNull
    public final VeilLayout veilLayout;
    

    protected ListItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat infoView, AppCompatImageView orgIcon, TextView dateView, TextView descView, TextView titleView, ConstraintLayout topBar, VeilLayout veilLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = dateView;
        this.descView = descView;
        this.titleView = titleView;
        this.veilLayout = veilLayout;
    }
}
