/*
 * Navigation action to the webview destination; each read of arguments builds a new bundle holding
 * the url under "WEB_VIEW_URL" and the title under "TITLE".
 */
package cosplay.ai.settings.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ViewIds

data class ActionSettingsToWebview(val WEBVIEWURL: String, val TITLE: String) : NavDirections {

    override val actionId: Int = ViewIds.action_settings_to_webview

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("WEB_VIEW_URL", WEBVIEWURL)
            result.putString("TITLE", TITLE)
            return result
        }
}
