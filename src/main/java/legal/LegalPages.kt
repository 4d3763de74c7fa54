package legal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.resources.StringResources

/** The legal pages, opened outside the app at the addresses the app's strings hold. */
object LegalPages {
    fun openPrivacy(context: Context) = open(context, context.getString(StringResources.policy_link))

    fun openTerms(context: Context) = open(context, context.getString(StringResources.terms_link))

    fun open(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No browser: the tap does nothing.
        }
    }
}
