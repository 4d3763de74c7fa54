/*
 * Handles the install button of the cross-promo dialog. It logs an install event naming the
 * promoted app, opens that app's Play Store page with this app as referrer, and then dismisses the
 * dialog. The dialog is dismissed whether or not the store could be opened.
 */
package com.elvalia.dialogslib.lanvitec.ui.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.elvalia.adlib.MapHelper
import app.resources.StringResources as StringIds
import eventdata.EventMapHelper
import net.elvalia.analyticslib.eventbox.EventBox

class InstallClickListener(
    private val data: DialogslibLanviTecData,
    private val fragment: DialogslibLanviTecDialogFragment
) :  View.OnClickListener {
    override fun onClick(v: View?) {
        // Logs the install click together with the promoted app's name
        val eventData = emptyMap<String, Any>()
        val payload = MapHelper.emptyPayload(
            "cross_promo_dialog_install", "eventName", eventData, "eventData", "payload"
        )
        val dataMap = LinkedHashMap<String, Any?>()
        val payloadMap = EventMapHelper.combine(dataMap, eventData, payload)
        val appItem = Pair("app", data.shortAppName)
        // The promoted app's short name is the only entry added to the event data map.
        dataMap[appItem.first] = appItem.second
        EventBox.track(
            "cross_promo_dialog_install", dataMap, payloadMap
        )

        launchWithUri(data.applicationId)
        fragment.dismissAllowingStateLoss()
    }

    private fun launchWithUri(applicationId: String) {
        // A missing context means the fragment is detached, so nothing opens and no toast shows.
        fragment.context?.applicationContext?.let { context ->
            try {
                val rateUs = Intent(Intent.ACTION_VIEW)
                val packageName: String? = context.packageName
                // For the package com.example.app, the URI gets the suffix
                // &referrer=utm_source%3Dcom.example.app.
                val sourceUri = if (packageName != null) "&referrer=utm_source%3D$packageName" else ""
                rateUs.data = Uri.parse("market://details?id=$applicationId$sourceUri")
                rateUs.setPackage("com.android.vending")
                fragment.startActivity(rateUs)
            } catch (e: Exception) {
                Toast.makeText(
                    context,
                    fragment.getString(StringIds.error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
