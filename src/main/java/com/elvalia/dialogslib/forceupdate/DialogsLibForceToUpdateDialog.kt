/*
 * Shows a full-screen dialog that asks the user to update, with a button that opens the store. The
 * user cannot dismiss it. Its subtitle is built from a string resource that takes the app name as
 * its argument.
 */
package com.elvalia.dialogslib.forceupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.elvalia.dialogslib.R
import store.StoreOpener

class DialogsLibForceToUpdateDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
        // With isCancelable false, back presses and outside taps do not close the dialog.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialogslib_force_update_dialog, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        view
            .findViewById<ViewGroup>(R.id.btnUpdateNow)
            .setOnClickListener {
                // If the fragment is no longer attached, activity is null and the tap does
                // nothing.
                activity?.let { fragmentActivity -> StoreOpener.openStore(activity = fragmentActivity, referrer = null) }
            }

        view.findViewById<TextView>(R.id.tvSubTitle).let { textView ->
            textView.text = getString(
                R.string.dialogslib_force_update_dialog_subtitle,
                getString(R.string.app_name)
            )
        }
    }
}
