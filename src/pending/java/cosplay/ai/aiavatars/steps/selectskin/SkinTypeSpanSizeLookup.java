/*
 * Span sizing for the skin type grid. Each call asks the fragment's skin type adapter for the view
 * type at that position, so sizes follow the adapter's current rows, and the adapter must be
 * reachable whenever the grid measures.
 */
package cosplay.ai.aiavatars.steps.selectskin;

import androidx.recyclerview.widget.GridLayoutManager;

import app.resources5.RowLayoutIds;

// Skin type rows take one span, every other row takes two.
public final class SkinTypeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SelectSkinTypeFragment fragment;

    public SkinTypeSpanSizeLookup(SelectSkinTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        int SINGLE_SPAN_SIZE = 1;
        int FULL_SPAN_SIZE = 2;

        // Worked example: a non-skin row at 0 returns 2, and skin rows at 1 and 2 return 1 each,
        // so on a two-span grid those two share one line.
        int type = fragment.getSkinTypeAdapter().getItemViewType(position);
        return type == RowLayoutIds.row_select_skin_type
                ? SINGLE_SPAN_SIZE
                : FULL_SPAN_SIZE;
    }

    /**
     * Same result as getSpanSize. spanCount is not read.
     */
    @Override
    public final int b(int position, int spanCount) {
        int SINGLE_SPAN_SIZE = 1;
        int FULL_SPAN_SIZE = 2;

        int type = fragment.getSkinTypeAdapter().getItemViewType(position);
        return type == RowLayoutIds.row_select_skin_type
                ? SINGLE_SPAN_SIZE
                : FULL_SPAN_SIZE;
    }
}
