/*
 * Declares an indexed, iterable collection whose subclasses return holders and their values by
 * position.
 */
package ae.gov.telvetro.collections;

public abstract  class HolderCollection<ValueHolderType,ValueType> implements Iterable<ValueHolderType> {
    public abstract ValueType getValueAt(int i);
    public abstract ValueHolderType getHolderAt(int i);
    public abstract int size();

}
