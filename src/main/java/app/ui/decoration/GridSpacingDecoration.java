/*
 * Sets per-item offsets for a grid. Every item gets a top gap, and with more than one column the
 * horizontal gap depends on whether the item sits in the first, the last or a middle column.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int spanCount;

    public GridSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        int halfSpacing = this.spacing / 2;
        // Halving then doubling rounds an odd spacing down: spacing 9 gives 4 and 8.
        int doubleSpacing = halfSpacing * 2;
        outRect.top = doubleSpacing;
        // Grids of one column, or a spanCount of 0, get only the top gap, and the modulo below
        // never divides by zero.
        if (this.spanCount > 1) {
            // 1-based position decides the column: last column, first column or a middle one
            int position = parent.getChildAdapterPosition(view) + 1;
            if (position % this.spanCount == 0) {
                outRect.left = doubleSpacing;
                return;
            }
            int remainder = position % this.spanCount;
            if (remainder == 1) {
                outRect.right = doubleSpacing;
                return;
            }
            outRect.left = halfSpacing;
            outRect.right = halfSpacing;
        }
    }
}
