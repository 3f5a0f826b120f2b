/*
 * Gesture listener whose onSingleTapUp returns true, so a GestureDetector using it reports true
 * for the up event that ends a single tap.
 */
package ae.gov.telvetro.recyclerview.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    
    SingleTapListener() {
    }
    
    @Override
    public boolean onSingleTapUp(@NotNull MotionEvent e) {
        return true;
    }
    
}
