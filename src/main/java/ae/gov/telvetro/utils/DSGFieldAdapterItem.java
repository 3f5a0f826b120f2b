/*
 * A DisplayItem with Object ids that adds getDisplayLabel; LookupAdapter.createNewItem uses that
 * label as the new item's description.
 */
package ae.gov.telvetro.utils;

public interface DSGFieldAdapterItem extends DisplayItem<Object> {
    public abstract CharSequence getDisplayLabel();

    @Override
    public abstract String getDescription();

    @Override
    public abstract String getIcon();

    public abstract Object getId();

    @Override
    public abstract Boolean isShowIcon();

}
