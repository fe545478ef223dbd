// Stands in for SuperSLiM's LayoutManager (not served): lays the rows out in order, top to bottom, each full
// width, scrolling vertically; the sections' layout parameters are kept but the sections are not drawn apart.
package com.tonicartos.superslim;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutManager extends LinearLayoutManager {

    public LayoutManager(Context context) {
        super(context);
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {

        public static final int HEADER_INLINE = 0x01;
        public static final int HEADER_OVERLAY = 0x08;

        public int headerDisplay = HEADER_INLINE;
        public boolean headerStartMarginIsAuto;
        public boolean headerEndMarginIsAuto;
        private int sectionManager;
        private int firstPosition;

        public LayoutParams(ViewGroup.LayoutParams other) {
            super(other);
        }

        /** Keeps the margins, and the section values when the source is a LayoutParams of this class. */
        public LayoutParams(ViewGroup.MarginLayoutParams other) {
            super(other);
            if (other instanceof LayoutParams) {
                LayoutParams source = (LayoutParams) other;
                headerDisplay = source.headerDisplay;
                headerStartMarginIsAuto = source.headerStartMarginIsAuto;
                headerEndMarginIsAuto = source.headerEndMarginIsAuto;
                sectionManager = source.sectionManager;
                firstPosition = source.firstPosition;
            }
        }

        public boolean isHeaderInline() {
            return (headerDisplay & HEADER_INLINE) != 0;
        }

        public boolean isHeaderOverlay() {
            return (headerDisplay & HEADER_OVERLAY) != 0;
        }

        public void setSlm(int sectionManager) {
            this.sectionManager = sectionManager;
        }

        public void setFirstPosition(int firstPosition) {
            this.firstPosition = firstPosition;
        }
    }
}
