package app.share

import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import cosplay.ai.share.share.ShareItem
import cosplay.ai.share.share.ShareStatus
import app.resources.StringResources as StringRes
import java.io.File

object ShareLauncher {

    /**
     * The when is the return value and has no else, so it must cover every ShareItem constant; a
     * new constant needs a new branch here.
     */
    fun share(
        activity: FragmentActivity,
        filePath: String,
        shareItem: ShareItem,
        text: String,
        type: String
    ): ShareResult {
        return when (shareItem) {
            // SAVE launches nothing and reports SHARED straight away.
            ShareItem.SAVE -> ShareResult(
                ShareStatus.SHARED,
                shareItem,
                ""
            )

            ShareItem.WHATSAPP -> try {
                // Example: text "Hi" gives two newlines, Hi, two newlines, then the
                // cosplay_share_link string.
                val fullText =
                    "\n\n" + text + "\n\n" + activity.getString(StringRes.cosplay_share_link)
                Intent(Intent.ACTION_SEND).apply {
                    // this.type is needed because the type parameter shadows the Intent property
                    // inside apply.
                    this.type = type
                    putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            activity,
                            activity.applicationContext.packageName + ".provider",
                            File(filePath)
                        )
                    )
                    // Setting the package limits delivery to that one app; if it is absent,
                    // startActivity throws ActivityNotFoundException, which is reported as ERROR.
                    `package` = ShareItem.WHATSAPP.packageName
                    putExtra(Intent.EXTRA_TEXT, fullText)
                }.also {
                    activity.startActivity(it)
                }
                ShareResult(ShareStatus.SHARED, shareItem, "")
            } catch (e: Exception) {
                // A null e.message becomes the text "null" here, so errorMessage is never a Kotlin
                // null.
                ShareResult(ShareStatus.ERROR, shareItem, e.message.toString())
            }

            ShareItem.TELEGRAM -> try {
                Intent(Intent.ACTION_SEND).apply {
                    this.type = type
                    `package` = ShareItem.TELEGRAM.packageName
                    // This branch sets FLAG_ACTIVITY_NEW_TASK instead of the read-URI grant and
                    // sends empty EXTRA_TEXT, so the caller's text is not passed on.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra(Intent.EXTRA_TEXT, "")
                    putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            activity,
                            activity.applicationContext.packageName + ".provider",
                            File(filePath)
                        )
                    )
                }.also {
                    activity.startActivity(it)
                }
                ShareResult(ShareStatus.SHARED, shareItem, "")
            } catch (e: Exception) {
                ShareResult(ShareStatus.ERROR, shareItem, e.message.toString())
            }

            ShareItem.INSTAGRAM -> try {
                Intent(Intent.ACTION_SEND).apply {
                    this.type = type
                    // Assigning flags replaces earlier ones; FLAG_GRANT_READ_URI_PERMISSION lets
                    // the receiver read the content URI.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    `package` = ShareItem.INSTAGRAM.packageName
                    putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            activity,
                            activity.applicationContext.packageName + ".provider",
                            File(filePath)
                        )
                    )
                }.also {
                    activity.startActivity(it)
                }
                ShareResult(ShareStatus.SHARED, shareItem, "")
            } catch (e: Exception) {
                ShareResult(ShareStatus.ERROR, shareItem, e.message.toString())
            }

            ShareItem.FACEBOOK -> try {
                Intent(Intent.ACTION_SEND).apply {
                    this.type = type
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            activity,
                            activity.applicationContext.packageName + ".provider",
                            File(filePath)
                        )
                    )

                    `package` = ShareItem.FACEBOOK.packageName
                }.also {
                    activity.startActivity(it)
                }
                ShareResult(ShareStatus.SHARED, shareItem, "")
            } catch (e: Exception) {
                // Only this branch shows a Toast with no_face_app before returning ERROR.
                Toast.makeText(
                    activity,
                    activity.getString(StringRes.no_face_app),
                    Toast.LENGTH_SHORT
                ).show()
                ShareResult(ShareStatus.ERROR, shareItem, e.message.toString())
            }

            ShareItem.GENERAL -> try {
                val fullText =
                    "\n\n" + text + "\n\n" + activity.getString(StringRes.cosplay_share_link)
                Intent(Intent.ACTION_SEND).apply {
                    this.type = type
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            activity,
                            activity.applicationContext.packageName + ".provider",
                            File(filePath)
                        )
                    )
                    putExtra(Intent.EXTRA_TEXT, fullText)
                }.let {
                    // No package is set, so the untitled chooser lets the user pick any app that
                    // accepts the MIME type.
                    activity.startActivity(Intent.createChooser(it, ""))
                }
                ShareResult(ShareStatus.SHARED, shareItem, "")
            } catch (e: Exception) {
                ShareResult(ShareStatus.ERROR, shareItem, e.message.toString())
            }

        }
    }

   /**
    * uri is passed on as filePath and wrapped in File, so it must be a local path.
    */
   fun shareImage(activity: FragmentActivity,
                  uri: String,
                  shareItem: ShareItem,
                  text: String
   ): ShareResult {
        return share(activity, uri, shareItem, text, "image/*")
    }
}
