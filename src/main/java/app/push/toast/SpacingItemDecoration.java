/*
 * Adds horizontal gaps between RecyclerView items: every item gets half the spacing on its left,
 * and only the last item also gets it on its right.
 */
package app.push.toast;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // This holds the last item's index, not the count. With spacing 20 and three items,
        // positions 0 and 1 get left 10, and position 2 gets 10 on both sides. A lone item takes
        // the first branch, so its right side stays 0.
        int itemCount = parent.getAdapter().getItemCount() - 1;
        if (position == 0) {
            outRect.left = spacing / 2;
            outRect.right = 0;
        } else if (position == itemCount) {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        } else {
            outRect.left = spacing / 2;
            outRect.right = 0;
        }
    }
}
