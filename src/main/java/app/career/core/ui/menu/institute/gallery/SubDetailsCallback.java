/*
 * Item decoration that gives every grid tile the same inset on all four sides.
 */
package app.career.core.ui.menu.institute.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the gallery grids: the given number of pixels around every tile.
 */
public class SubDetailsCallback extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SubDetailsCallback(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Half the spacing on each side makes two neighbouring tiles sum to the full value:
        // spacing 10 gives 5 per side, 10 between tiles and 5 at the outer edges; odd values round
        // down, so 9 gives 4 and 8.
        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
    }
}
