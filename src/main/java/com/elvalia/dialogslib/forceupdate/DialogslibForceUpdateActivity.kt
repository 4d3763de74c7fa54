/*
 * Shows the update screen as an activity and logs what the user does there. It logs the view once
 * per fresh start, the button tap through ForceUpdateClickListener, and a back press before the
 * activity closes with a result code. All three events go through logEvent.
 */
package com.elvalia.dialogslib.forceupdate

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.adlib.MapHelper
import com.elvalia.dialogslib.R
import eventdata.EventMapHelper
import net.elvalia.analyticslib.eventbox.EventBox
import ui.helpers.invokeIfNull

class DialogslibForceUpdateActivity : AppCompatActivity() {

    override fun onBackPressed() {
        // Back is logged and answered with a result instead of calling super, so the default back
        // handling never runs.
        logEvent(eventName = "force_update_back")
        // Tells the caller that the user left without updating
        setResult(110012)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialogslib_force_update_activity)
        // Logs the view event only on a fresh start, not on recreation
        savedInstanceState.invokeIfNull {
            logEvent(eventName = "force_update_view")
        }

        findViewById<RelativeLayout>(com.elvalia.dialogslib.R.id.btnUpdateNow)
            .setOnClickListener(ForceUpdateClickListener(activity = this))
    }

    companion object {

        fun logEvent(eventName: String) {
            // The event carries no data of its own, because the map passed as its data is always
            // empty.
            val eventDataMap = emptyMap<String, Any>()
            val payloadMap = MapHelper.emptyPayload(eventName, "eventName", eventDataMap, "eventData", "payload")
            val eventMap = LinkedHashMap<String, Any>()
            // Builds the event from its name, data and payload and hands it to the event box
            EventBox.track(eventName, eventMap, EventMapHelper.combine(eventMap, eventDataMap, payloadMap))
        }
    }
}
