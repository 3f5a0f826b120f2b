/*
 * Base binding that holds four text views and a separator view as final public fields, each
 * assigned once in the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDetailBinding extends ViewDataBinding {
    public final android.widget.TextView detailText;
    public final android.view.View separatorTop;
    public final android.widget.TextView subDetailText;
    public final android.widget.TextView subTitleText;
    public final android.widget.TextView titleText;

    /**
     * The parameters come in a different order from the fields: detail, title, subDetail,
     * subTitle, then separator. A subclass must pass its views in that order, or views land in the
     * wrong fields.
     */
    protected BaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView detail, android.widget.TextView title
        , android.widget.TextView subDetail, android.widget.TextView subTitle
        , android.view.View separatorTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailText = detail;
        this.titleText = title;
        this.subDetailText = subDetail;
        this.subTitleText = subTitle;
        this.separatorTop = separatorTop;
    }

}
