/*
 * Holds every setting that StandardCustomToolbar.setToolbar reads; all fields default to null or a
 * flag, so callers set only what they need.
 */
package cosplay.ai.uimodule.toolbar

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * A null icon or text hides its widget, and -1 as an icon or icon colour id picks the built-in
 * default; titleSize is given in dp.
 */
data class StandardToolbarData(
    val title: String? = null,
    @ColorRes val titleColorId: Int? = null,
    val isTitleCenter: Boolean = false,
    @DrawableRes val leftIconResourceId: Int? = null,
    @ColorRes val leftIconColorId: Int? = null,
    val textAnimationEnabled: Boolean = true,
    val leftIconText: String? = null,
    val toolbarLeftIconClick: StandardCustomToolbar.ToolbarClickListener? = null,
    @DrawableRes val rightIconResourceId: Int? = null,
    val rightIconText: String? = null,
    @ColorRes val rightIconColorId: Int? = null,
    val toolbarRightIconClick: StandardCustomToolbar.ToolbarClickListener? = null,
    val titleSize: Float? = null
)
