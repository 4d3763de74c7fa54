/*
 * Holds whether the folder list is shown, plus the rows it displays.
 */
package gallery.folders

data class FoldersListViewState(
    val isShowing: Boolean,
    val items: List<FoldersListItemViewState>
)
