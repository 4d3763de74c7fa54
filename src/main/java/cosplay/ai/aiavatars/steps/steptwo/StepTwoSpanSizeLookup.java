/*
 * Span sizing for the step-two image grid. Each call reads the view type from the value held by
 * the fragment's goodResultsAdapter, and that value must be a StepImageAdapter or the cast
 * throws.
 */
package cosplay.ai.aiavatars.steps.steptwo;

import androidx.recyclerview.widget.GridLayoutManager;

import stepsadapter.StepImageAdapter;
import resources.R;

// Image rows take one span, every other row takes three.
public final class StepTwoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final StepTwoFragment fragment;

    public StepTwoSpanSizeLookup(StepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        int SINGLE_SPAN_SIZE = 1;
        int FULL_SPAN_SIZE = 3;

        // Worked example: image rows at 0, 1 and 2 return 1 each and fill one line of a three-span
        // grid, while any other row type returns 3.
        int type = fragment.getGoodResultsAdapter().getItemViewType(position);
        return type == R.layout.row_step_one_image
                ? SINGLE_SPAN_SIZE
                : FULL_SPAN_SIZE;
    }

    /**
     * Identical result to getSpanSize, and spanCount goes unused.
     */
    public final int spanSizeFor(int position, int spanCount) {
        int SINGLE_SPAN_SIZE = 1;
        int FULL_SPAN_SIZE = 3;

        int type = fragment.getGoodResultsAdapter().getItemViewType(position);
        return type == R.layout.row_step_one_image
                ? SINGLE_SPAN_SIZE
                : FULL_SPAN_SIZE;
    }
}
