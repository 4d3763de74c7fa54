/*
 * Logs a tap on the update button, then opens the store from the force update activity it was
 * given, passing no bundle.
 */
package com.elvalia.dialogslib.forceupdate

import android.view.View
import store.StoreOpener

class ForceUpdateClickListener(val activity: DialogslibForceUpdateActivity) :
    android.view.View.OnClickListener {

    override fun onClick(view: View?) {
        DialogslibForceUpdateActivity.logEvent(eventName = "force_update_btn")
        StoreOpener
            .openStore(activity = this.activity, null)
    }
}
