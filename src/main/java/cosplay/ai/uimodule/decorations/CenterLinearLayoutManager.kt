/*
 * Lets the first and last items of a linear list sit in the middle of the viewport by padding the
 * RecyclerView at each end. onAttachedToWindow stores the view in recyclerView, and that must
 * happen before any measuring, because measureChildWithMargins writes padding on it whenever it
 * measures the first or the last item. The padding is half of the spare space along the layout
 * axis, clamped at zero. onLayoutChildren measures item 0 ahead of the first layout pass, so the
 * start padding is already set when children are placed.
 */
package cosplay.ai.uimodule.decorations

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class CenterLinearLayoutManager(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set only in onAttachedToWindow; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        // Placing child in the centre
        val params = child.layoutParams as RecyclerView.LayoutParams
        val elementPosition = params.absoluteAdapterPosition
        super.measureChildWithMargins(child, widthUsed, heightUsed)

        // Paddings for the first and last elements
        val shouldPaddingOnTop = elementPosition == 0
        // With a single item, position 0 is both first and last, so both checks below apply to it.
        val shouldPaddingOnBottom = elementPosition == itemCount - 1

        if (shouldPaddingOnTop || shouldPaddingOnBottom) {
            when (this.orientation) {
                HORIZONTAL -> {
                    // Example: a 1080 px wide list and a 600 px child give (1080 - 600) / 2 = 240;
                    // a child wider than the list gives a negative value, which becomes 0 on the
                    // next line.
                    val padding = (width - child.measuredWidth) / 2
                    val finalPadding = if (padding < 0) 0 else padding
                    if (!reverseLayout) {
                        // Ordinary layout
                        if (shouldPaddingOnTop) {
                            recyclerView.setPaddingRelative(
                                finalPadding,
                                recyclerView.paddingTop,
                                finalPadding,
                                recyclerView.paddingBottom
                            )
                        }
                        // For the last item only the end padding changes, and the start padding
                        // set for the first item is kept.
                        if (shouldPaddingOnBottom) {
                            recyclerView.setPaddingRelative(
                                recyclerView.paddingStart,
                                recyclerView.paddingTop,
                                finalPadding,
                                recyclerView.paddingBottom
                            )
                        }
                    } else {
                        // Inverted layout
                        if (shouldPaddingOnTop) {
                            recyclerView.setPaddingRelative(
                                finalPadding,
                                recyclerView.paddingTop,
                                finalPadding,
                                recyclerView.paddingBottom
                            )
                        }
                        // In reversed order the last item sits at the start edge, so its padding
                        // goes on the start side.
                        if (shouldPaddingOnBottom) {
                            recyclerView.setPaddingRelative(
                                finalPadding,
                                recyclerView.paddingTop,
                                recyclerView.paddingEnd,
                                recyclerView.paddingBottom
                            )
                        }
                    }
                }
                VERTICAL -> {
                    // The same rule along the height: a 1920 px list and a 400 px child give (1920
                    // - 400) / 2 = 760.
                    val padding = (height - child.measuredHeight) / 2
                    val finalPadding = if (padding < 0) 0 else padding
                    if (!reverseLayout) {
                        // Ordinary layout
                        if (shouldPaddingOnTop) {
                            recyclerView.setPaddingRelative(
                                recyclerView.paddingStart,
                                finalPadding,
                                recyclerView.paddingEnd,
                                recyclerView.paddingBottom
                            )
                        }
                        if (shouldPaddingOnBottom) {
                            recyclerView.setPaddingRelative(
                                recyclerView.paddingStart,
                                recyclerView.paddingTop,
                                recyclerView.paddingEnd,
                                finalPadding
                            )
                        }
                    } else {
                        // Inverted layout
                        if (shouldPaddingOnTop) {
                            // Reversed, item 0 sits at the bottom, so it gets the bottom padding.
                            recyclerView.setPaddingRelative(
                                recyclerView.paddingStart,
                                recyclerView.paddingTop,
                                recyclerView.paddingEnd,
                                finalPadding
                            )
                        }
                        if (shouldPaddingOnBottom) {
                            recyclerView.setPaddingRelative(
                                recyclerView.paddingStart,
                                finalPadding,
                                recyclerView.paddingEnd,
                                recyclerView.paddingBottom
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Must run before any measuring, because measureChildWithMargins uses recyclerView.
     */
    override fun onAttachedToWindow(view: RecyclerView) {
        recyclerView = view
    }

    /**
     * Runs [R] on the first item before the first layout so its padding is applied.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Runs only when nothing is laid out yet and the adapter has items; later passes get their
        // padding from the normal measure calls.
        if (childCount == 0 && state.itemCount > 0) {
            val wrapper = recycler.getViewForPosition(0)
            measureChildWithMargins(wrapper, 0, 0)
            // The view for position 0 goes back to the recycler at once, so the layout pass below
            // can reuse it.
            recycler.recycleView(wrapper)
        }
        super.onLayoutChildren(recycler, state)
    }
}
