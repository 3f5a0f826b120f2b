/*
 * Receives SwipeItemCallback's button taps by adapter position; overriding onSwipeStart is
 * optional.
 */
package ae.gov.belvatro.journeyflow.utils;

public abstract class SwipeActionListener {
    public void onSwipeStart(int pos){};
    public abstract void onSwipeAction(int pos);
}
