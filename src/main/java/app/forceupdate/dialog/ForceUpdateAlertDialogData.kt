/*
 * Carries the nullable title, subtitle, button text and image resource id for the force update
 * dialog; toString lists all four in declaration order.
 */
package app.forceupdate.dialog

/**
 * Texts and optional image shown by the force update dialog.
 */

data class ForceUpdateAlertDialogData(
    val title: String?, val subTitle: String?,
    val positiveButton: String?, val imageID: Int?
){
    override fun toString(): String {
        return "ForceUpdateAlertDialogData(title=$title, subTitle=$subTitle, positiveButton=$positiveButton, imageID=$imageID)"
    }
}
