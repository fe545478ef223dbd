/*
 * Adds a fixed gap of rowGap pixels below every row of a RecyclerView.
 */
package app.pqp.com.skulist;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Simple item decorator that adds a fixed gap below each row. */

public class CardsWithHeadersDecoration extends RecyclerView.ItemDecoration {
    private final int mRowGap;

    public CardsWithHeadersDecoration(int rowGap) {
        mRowGap = rowGap;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {

        // Only the bottom offset is set; the other sides are left untouched.
        outRect.bottom = mRowGap;
    }


}
