/*
 * Gives every RecyclerView item the same fixed left, top, right and bottom offsets, either in
 * pixels or resolved from dimension resources.
 */
package ae.gov.belvatro.journeyflow.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int left;
    private int right;
    private int bottom;
    private int top;

    /**
     * Arguments come in left, right, bottom, top order, unlike the left, top, right, bottom order
     * of Rect.set used when applying them.
     */
    public SpacingItemDecoration(int left, int right, int bottom, int top) {

        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.top = top;
    }

    /**
     * Treats each int as a dimension resource id and converts it to pixels before delegating.
     */
    public SpacingItemDecoration(Context ctx, int left, int right, int bottom, int top) {
        this(ctx.getResources().getDimensionPixelSize(left),
                ctx.getResources().getDimensionPixelSize(right),
                ctx.getResources().getDimensionPixelSize(bottom),
                ctx.getResources().getDimensionPixelSize(top));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                                    RecyclerView parent,
                                    RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);

        outRect.set(this.left, this.top, this.right, this.bottom);
    }
}
