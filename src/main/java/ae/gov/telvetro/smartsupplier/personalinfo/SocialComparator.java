/*
 * Integer.compare puts lower sort values first and, unlike subtracting one value from the other,
 * cannot overflow for large or negative values. A single shared INSTANCE is used.
 */
package ae.gov.telvetro.smartsupplier.personalinfo;

import ae.gov.telvetro.smartsupplier.appbase.menu.MenuItem2;

import java.util.Comparator;

/** Orders social links by their sort value. */
final class SocialComparator<T> implements Comparator<MenuItem2> {
    public static final SocialComparator INSTANCE = new SocialComparator();

    @Override
    public final int compare(MenuItem2 lhs, MenuItem2 rhs) {
        return Integer.compare(lhs.getSort(), rhs.getSort());
    }


}
