/*
 * Callbacks for IndexableMapAdapter: initializeView runs once when a row is first inflated, and
 * bindView runs on every getView, both with the key, value, holder and row.
 */
package ae.gov.telvetro.datastructure.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface ViewInitializer <ValueType,ViewHolderType>
{
    public void initializeView (Object index,ValueType valueArg, ViewHolderType viewHolderArg,  Context context, View row, ViewGroup parent) ;
    public void bindView       (Object index,ValueType itemArg, ViewHolderType  viewHolderArg , Context context, View row, ViewGroup parent);
}
