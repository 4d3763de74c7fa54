/*
 * Shows a cancelable, wide dialog about notification permission, with an icon and yes and no
 * buttons. When its view is created, it sends a view event. It then gives each button a listener
 * built with this fragment and a different number, 0 for no and 1 for yes.
 */
package com.elvalia.dialogslib.notificationpermission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import bindingdelegate.ViewBindingDelegate
import app.fragment.click.FragmentClickListener
import com.elvalia.dialogslib.R
import bindings.DialogslibNotificationPermissionBinding
import com.squareup.picasso.Picasso
import net.elvalia.analyticslib.eventbox.EventBox

class NotificationPermissionFragment : DialogFragment() {

    private val viewBindingDelegate =
        ViewBindingDelegate<DialogslibNotificationPermissionBinding>(R.layout.dialogslib_notification_permission)

    private val binding by viewBindingDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dialog is cancelable, so back presses and outside taps close it without either
        // button being pressed.
        isCancelable = true
        setStyle(STYLE_NORMAL, R.style.WideDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs every time the view is created, so a recreated dialog sends the view event
        // again.
        EventBox.sendEvent(eventName = "notif_perm_viewed")

        Picasso.get().load(R.drawable.dialogslib_notification_permission_icon).into(binding.ivIcon)

        binding.btnNo.setOnClickListener(FragmentClickListener(fragment = this, 0))
        binding.btnYes.setOnClickListener(NotificationPermissionClickListener(this, 1))
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // An IllegalStateException from the manager is swallowed, so the dialog is simply not
        // shown and the caller gets no error.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            //do nothing
        }
    }
}
