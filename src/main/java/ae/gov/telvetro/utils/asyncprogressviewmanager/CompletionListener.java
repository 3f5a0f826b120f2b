/*
 * Listener called with no arguments after a tracker's finishRequest finds no requests left across
 * all trackers.
 */
package ae.gov.telvetro.utils.asyncprogressviewmanager;

public interface CompletionListener {
    void onAllComplete();
}
