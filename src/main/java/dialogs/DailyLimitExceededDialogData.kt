/*
 * Texts for DailyLimitExceededDialog.show; a null field leaves that text empty.
 */
package dialogs

data class DailyLimitExceededDialogData(
    val title: String?,
    val subTitle: String?,
    val positiveButton: String?,
)
