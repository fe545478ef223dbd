/*
 * Reports a single tap on a RecyclerView row with the row's view and adapter position. The second
 * listener shape also passes the RecyclerView that was tapped, for screens that stack several.
 */
package app.pqp.com.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, RecyclerView recyclerView, int position);
    }

    private OnItemClickListener mListener;
    private OnRecyclerItemClickListener mRecyclerListener;
    private final GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this(context);
        mListener = listener;
    }

    public RecyclerItemClickListener(Context context, OnRecyclerItemClickListener listener) {
        this(context);
        mRecyclerListener = listener;
    }

    private RecyclerItemClickListener(Context context) {
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && mGestureDetector.onTouchEvent(e)) {
            int position = view.getChildAdapterPosition(childView);
            if (mListener != null) {
                mListener.onItemClick(childView, position);
            } else {
                mRecyclerListener.onItemClick(childView, view, position);
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
