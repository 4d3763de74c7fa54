/*
 * Text and size shown by PermissionHelper; size also sets the countdown length.
 */
package app.ui.loading

data class ProgressDialogData(
    val header: String?,
    val exp: String?,
    val size: Int,
    val positiveButton: String
)
