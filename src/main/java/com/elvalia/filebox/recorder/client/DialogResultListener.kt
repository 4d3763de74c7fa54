/*
 * Routes one callback from two sources, a fragment result Bundle and an Rx Function, and only the
 * Rx path uses its return value.
 */
package com.elvalia.filebox.recorder.client

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import cosplay.ai.aieffects.edit.feature.edit.dialog.model.MelriVanDefaultDialogResult
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

// Wraps a single callback used both as an Rx mapper and as a fragment result listener
internal class DialogResultListener(
    private val listener: (Any) -> Any?
) : Function<Any, CompletableSource>, FragmentResultListener {

    override fun onFragmentResult(
        requestKey: String,
        result: Bundle
    ) {
        val parcelable = result.getParcelable<Parcelable>("MelriVanDefaultDialogHelper")
        // A missing value or one of another type is ignored and the callback does not run.
        val dialogResult = parcelable as? MelriVanDefaultDialogResult
        if (dialogResult != null) {
            listener.invoke(dialogResult)
        }
    }

    override fun apply(parcel: Any): CompletableSource {
        // The callback must return a CompletableSource here, or the cast throws a
        // ClassCastException.
        return listener.invoke(parcel) as CompletableSource
    }
}
