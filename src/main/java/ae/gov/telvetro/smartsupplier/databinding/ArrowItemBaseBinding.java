/*
 * Holds the views of an arrow list item for a subclass binding: the diamond icon and the title,
 * description and date text views are kept as public final fields that callers can reach directly.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ae.gov.belvatro.journeyflow.component.IconTextView;

public abstract class ArrowItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView diamondIcon;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final TextView titleView;

    /**
     * Only four of the six view arguments are stored; arrowView and imageViewAttachment are
     * accepted but kept in no field.
     */
    protected ArrowItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView arrowView, AppCompatImageView diamondIcon, IconTextView imageViewAttachment, TextView dateView, TextView descView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.diamondIcon = diamondIcon;
        this.dateView = dateView;
        this.descView = descView;
        this.titleView = titleView;
    }
}
