/*
 * Content for ConnectionDialog.show; a null icon or negativeButton hides that element.
 */
package dialogs

import androidx.annotation.DrawableRes

data class CustomAlertDialogData(
    val title: String?,
    val subTitle: String?,
    val positiveButton: String?,
    val negativeButton: String?,
    @DrawableRes val icon: Int? = null,
)
