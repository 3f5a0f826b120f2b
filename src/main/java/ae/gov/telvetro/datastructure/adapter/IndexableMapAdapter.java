/*
 * Adapts a HolderCollection to an Android list adapter. Each position yields a value from
 * getValueAt and a key from getHolderAt, and getView passes both to a ViewInitializer. A new row
 * is inflated from the layout resource and gets a view holder made from the prototype's class.
 * initializeView then sets the row up once, and the holder is stored as the row's tag. A recycled
 * row reuses its tagged holder, and bindView runs on every call. setOnAdapterViewInitialize must
 * be called before the first getView, because the initializer is dereferenced without a check.
 */
package ae.gov.telvetro.datastructure.adapter;

import ae.gov.telvetro.collections.HolderCollection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.reflect.Constructor;

public class IndexableMapAdapter <ValueHolderType,ViewHolderType> extends BaseAdapter
{
    private HolderCollection<ValueHolderType, Object> mIndexedMap;
    private Context  mContext;
    private int      mLayoutResourceId;
    /**
     * Starts as the prototype whose class newViewHolder instantiates. Each getView overwrites it
     * with the holder of the row being bound.
     */
    private ViewHolderType         mViewHolder;

    private ViewInitializer<ValueHolderType,ViewHolderType> mOnAdapterViewInitialize;

    public IndexableMapAdapter(
            Context mContext ,
            HolderCollection<ValueHolderType,?>   itemsArg,
            int    mLayoutResourceId,
            ViewHolderType mViewHolder)
    {
        this.mIndexedMap = (HolderCollection<ValueHolderType, Object>) itemsArg;
        this.mLayoutResourceId = mLayoutResourceId;
        this.mViewHolder       = mViewHolder;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mIndexedMap.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position){
        return mIndexedMap.getValueAt(position);
    }

    @Override
    public View getView(int position, View view , ViewGroup parent) {

        Object item = getItem(position);
        ValueHolderType h = (ValueHolderType) item;
        Object index = mIndexedMap.getHolderAt(position);


        View row = view;

        if (row == null)
        {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the list adds the returned row itself; parent is still
            // passed so the row's layout params are resolved.
            row = inflater.inflate(mLayoutResourceId, parent, false);
            mViewHolder = newViewHolder();
            mOnAdapterViewInitialize.initializeView(index, h, mViewHolder , mContext, row, parent);
            row.setTag(mViewHolder);
        }
        else
        {
            mViewHolder = (ViewHolderType) row.getTag();
        }


        mOnAdapterViewInitialize.bindView(index , h, mViewHolder, mContext, row, parent);

        return row;
    }

    public void setOnAdapterViewInitialize(ViewInitializer<ValueHolderType,ViewHolderType> mOnAdapterViewInitialize) {
        this.mOnAdapterViewInitialize = mOnAdapterViewInitialize;
    }

    // Gives each new row its own holder of the same class, keeping the current one if none can be made.
    @SuppressWarnings("unchecked")
    private ViewHolderType newViewHolder() {
        try {
            // Needs a no-argument constructor. A non-static inner class has none, so its rows fall
            // back to sharing the current instance. A null prototype also ends in the catch and
            // yields null.
            Constructor<?> c = mViewHolder.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            return (ViewHolderType) c.newInstance();
        } catch (Exception e) {
            return mViewHolder;
        }
    }

    public void setViewHolder(ViewHolderType mViewHolder) {
        this.mViewHolder = mViewHolder;
    }
}
