package store

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import java.util.Locale

object StoreOpener {
    // Opens store with a market URI, but defaults to a web store URI if store app isn't found.
    @JvmStatic
    fun openStore(activity: FragmentActivity, referrer: String?) {
        var ref = ""
        // A null referrer adds no query part; otherwise the referrer goes in as a URL-encoded
        // utm_source, "%3D" being "=".
        if (referrer != null) {
            ref = "&referrer=utm_source%3D$referrer"
        }
        // The package name is lowercased with a fixed locale so the id does not change with the
        // device language.
        val marketLink = "market://details?id=" + activity.packageName.lowercase(Locale.ENGLISH) + ref
        val storeUri = Uri.parse(marketLink)
        val intent: Intent = Intent(Intent.ACTION_VIEW, storeUri)
        // Restricts the market link to the Play Store app so no other handler claims it.
        intent.setPackage("com.android.vending") // Only this package.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val webLink =
                "https://play.google.com/store/apps/details?id=" + activity.packageName.lowercase(Locale.ENGLISH) + ref
            val webStoreUri = Uri.parse(webLink)

            val webStoreIntent = Intent(Intent.ACTION_VIEW, webStoreUri)
            webStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                activity.startActivity(webStoreIntent)
            } catch (e1: ActivityNotFoundException) {
                // Nothing can open the store link; ignore.
            }
        }
    }
}
