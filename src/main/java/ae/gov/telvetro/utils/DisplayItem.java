package ae.gov.telvetro.utils;

/**
 * A row of a lookup list: its text, its icon and its id. T is the type of the id the item keeps.
 */
public interface DisplayItem<T> {

    String getDescription();

    /** A URL or drawable name; shown only when isShowIcon is true. */
    String getIcon();

    Object getId();

    Boolean isShowIcon();
}
