package com.elvalia.gallerylib.ui.common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents the type of gallery selection to be used.
 *
 * This sealed class defines different types of gallery selection behavior:
 * - [Single]: Allows selection of a single media item with optional toolbar and layout order.
 * - [Multiple]: Allows selection of multiple media items with configurable limits and pre-selection.
 */
sealed class GallerySelectionType : Parcelable {

    /**
     * Represents a single selection type configuration for the gallery.
     *
     * This configuration selects one media item,
     * allowing customization for displaying toolbar and choosing the order of the layout.
     *
     * @property hasToolbar Whether the gallery should display a toolbar.
     * @property layoutOrder The order in which layout sections (actions and media content) are presented.
     */
    @Parcelize
    data class Single(
        val hasToolbar: Boolean = true,
        val layoutOrder: LayoutOrder = LayoutOrder.ACTIONS_FIRST
    ) : GallerySelectionType()

    /**
     * Represents a multiple selection type configuration for the gallery.
     *
     * @property minCount The minimum number of items allowed to be selected.
     * @property maxCount The maximum number of items allowed to be selected.
     * @property preselectedUris A list of URIs that are already selected by default.
     * @property allowDuplicatedSelection Whether the same item can be selected more than once.
     */
    @Parcelize
    data class Multiple(
        val minCount: Int,
        val maxCount: Int,
        val preselectedUris: List<MediaUriData>,
        val allowDuplicatedSelection: Boolean
    ) : GallerySelectionType()

    /**
     * Returns the number of selections allowed for this selection type.
     *
     * - For [Single], returns 1.
     * - For [Multiple], returns the [Multiple.maxCount] value.
     *
     * @return An integer representing the selection count.
     */
    val selectionCount: Int get() {
        /**
         * The when is exhaustive over the sealed class, so adding a new subtype fails to compile
         * here until it gets a count. Multiple returns maxCount unchecked, so a value below
         * minCount or zero passes straight through.
         */
        return when (this) {
            is Single -> 1
            is Multiple -> maxCount
        }
    }
}
