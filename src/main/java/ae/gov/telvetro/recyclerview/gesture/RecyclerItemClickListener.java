/*
 * Turns single taps on RecyclerView rows into item-click callbacks. Touch events seen in
 * onInterceptTouchEvent go to a GestureDetector driven by SingleTapListener. When the detector
 * reports a tap over a child view, that view and its adapter position go to the
 * OnItemClickListener.
 */
package ae.gov.telvetro.recyclerview.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    
    private final OnItemClickListener listener;
    
    private GestureDetector detector;
    
    
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
    
    
    @Override
    public boolean onInterceptTouchEvent(@NotNull RecyclerView view, @NotNull MotionEvent e) {
        View subChildView = view.findChildViewUnder(e.getX(), e.getY());
        // Short-circuit order means the detector is fed only for events over a child, so touches
        // on empty space never reach it.
        if (subChildView != null && this.listener != null && this.detector.onTouchEvent(e)) {
            int position = view.getChildAdapterPosition(subChildView);
            // A negative position, RecyclerView.NO_POSITION, means the view has no adapter
            // position, for example while it is being removed, and no click is reported.
            if (position >= 0)
                this.listener.onItemClick(subChildView, position);
        }
        // Always false, so the RecyclerView keeps its own scrolling and the child views still
        // receive their touches.
        return false;
    }
    
    @Override
    public void onTouchEvent(@NotNull RecyclerView view, @NotNull MotionEvent motionEvent) {
    }
    
    
    public RecyclerItemClickListener(@NotNull Context context, @NotNull RecyclerItemClickListener.OnItemClickListener listener) {
        this.listener = listener;
        // SingleTapListener makes the detector return true only on the up event of a single tap.
        this.detector = new GestureDetector(context, new SingleTapListener());
    }
    
    
    public interface OnItemClickListener {
        void onItemClick(@NotNull View view, int position);
    }
}
