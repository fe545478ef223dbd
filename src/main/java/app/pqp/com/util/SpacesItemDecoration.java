/*
 * Adds fixed spacing around each RecyclerView item: the horizontal value goes on both the left and
 * right and the vertical value goes below. With (8, 4), every item gets 8 on each side and 4
 * underneath.
 */
package app.pqp.com.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    int horizontal_space;
    int vertical_spaces;
    public SpacesItemDecoration(int horizontal_space, int vertical_spaces) {
        this.horizontal_space = horizontal_space;
        this.vertical_spaces = vertical_spaces;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left = horizontal_space;
        outRect.right = horizontal_space;
        outRect.bottom = vertical_spaces;

        // Only items after layout position 0 have their top forced to 0; position 0 keeps whatever
        // top value outRect already holds.
        if(parent.getChildLayoutPosition(view) != 0) {
            outRect.top = 0;
        }
    }
}
