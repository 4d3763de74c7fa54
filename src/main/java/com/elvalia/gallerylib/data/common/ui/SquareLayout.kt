/*
 * Keeps a frame layout square by sizing its height from its width.
 */
package com.elvalia.gallerylib.data.common.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SquareLayout : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec in place of the height spec measures both sides under the same
        // constraint, so an exact 200-pixel width gives a 200-pixel height too.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

}
