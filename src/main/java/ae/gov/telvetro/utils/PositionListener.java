package ae.gov.telvetro.utils;

/**
 * Told the position of the page or list item that was picked.
 */
public interface PositionListener {
    void onPageSelected(int position);
}
