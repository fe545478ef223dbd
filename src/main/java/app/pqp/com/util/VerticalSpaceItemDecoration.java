/*
 * Separates RecyclerView rows with a drawable divider. The item offsets reserve the divider's
 * intrinsic height above every row except the first, and onDraw paints the divider into those
 * gaps. The two parts must agree: the offset makes the room and the drawing fills it. The divider
 * comes from the Drawable constructor; the int constructor reserves a plain gap of that height
 * and draws nothing.
 */
package app.pqp.com.util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mVerticalSpaceHeight = 0;
    private Drawable mDivider;

    public VerticalSpaceItemDecoration(Drawable divider) {
        mDivider = divider;
    }

    public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
        this.mVerticalSpaceHeight = verticalSpaceHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adapter position 0 gets no top gap, so no space appears above the first row.
        if (parent.getChildAdapterPosition(view) == 0) {
            return;
        }
        outRect.top = mDivider != null ? mDivider.getIntrinsicHeight() : mVerticalSpaceHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Stops before the last visible child, so with 4 children on screen 3 dividers are drawn,
        // one below each of the first three.
        for (int i = 0; i < childCount-1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts just past the child's bottom margin and spans the divider's
            // intrinsic height. It runs across the list's width less its left and right padding.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
