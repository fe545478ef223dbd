// Stands in for SuperSLiM's GridSLM (not served): the id of the grid section layout and its layout parameters.
package com.tonicartos.superslim;

import android.view.ViewGroup;

public class GridSLM {

    public static final int ID = 2;

    public static class LayoutParams extends LayoutManager.LayoutParams {

        public LayoutParams(ViewGroup.LayoutParams other) {
            super(other);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams other) {
            super(other);
        }

        /** A copy of a view's layout parameters (margins and section values kept). */
        public static LayoutParams from(ViewGroup.LayoutParams other) {
            if (other instanceof ViewGroup.MarginLayoutParams) {
                return new LayoutParams((ViewGroup.MarginLayoutParams) other);
            }
            return new LayoutParams(other);
        }
    }
}
