/*
 * Counts outstanding requests per key in a map shared by all trackers and delivers a result only
 * when the last request of all of them finishes. finishRequest decrements this tracker's count and
 * removes the key when it reaches zero. If the map is then empty, it calls deliverResult and
 * notifies the weakly held completion listeners.
 */
package ae.gov.telvetro.utils.asyncprogressviewmanager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public abstract class AsyncProgressTracker {
   
    
    private Object key;
    private int count;
    
    
    /**
     * Base handle throws NullPointerException, so every subclass passed to the binder must
     * override handle.
     */
    protected static class ResultCallback {
        public void handle(Object o, ResponseArgs responseArgs){
            throw new NullPointerException();
        }
        
    }
    
    
    protected abstract void deliverResult(Object o, ResponseArgs responseArgs);
    
    
    /**
     * Held through weak references, so registering a listener does not keep it alive; collected
     * listeners are skipped.
     */
    private ArrayList<WeakReference<CompletionListener>> completionListeners;
    
    
    /**
     * Static and shared by every tracker, so one tracker's pending requests hold back delivery for
     * all of them.
     */
    private static final ConcurrentMap<Object, Integer> instanceCounts = new ConcurrentHashMap<>();
    
    private static final Object lock = new Object();
    
    
    /**
     * A key with no entry makes the call do nothing. For example, with counts A at 2 and B at 1,
     * finishing A leaves A at 1. Finishing B then removes B, but A remains, so nothing is
     * delivered. The next A finish empties the map and delivers.
     */
    protected final synchronized void finishRequest(Object o, ResponseArgs responseArgs) {
            
        synchronized (lock) {
            
            Integer currentCount = instanceCounts.get(key);
            if (currentCount != null) {
                
                String foo = "Count: " + currentCount;
                
                count = count - 1;
                instanceCounts.put(key, instanceCounts.get(key) - 1);
                
                // All requests are done...
                if (instanceCounts.remove(key, 0)) {
                    // Only the tracker whose finish empties the map delivers, and it passes its
                    // own payload and arguments.
                    if (instanceCounts.isEmpty()) {
                        
                        deliverResult(o, responseArgs);
                        
                        for (WeakReference<CompletionListener> completionListenerRef : completionListeners) {
                            final CompletionListener completionListener = completionListenerRef.get();
                            if (completionListener != null) {
                                completionListener.onAllComplete();
                            }
                        }
                    }
                }
            }
            
        }
    }
    
    
    
}
