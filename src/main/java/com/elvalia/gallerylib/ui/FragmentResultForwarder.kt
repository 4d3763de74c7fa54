/*
 * Passes a GalleryFragmentResult read from a fragment result bundle, or any value given to apply,
 * to one wrapped function.
 */
package com.elvalia.gallerylib.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import io.reactivex.functions.Function

internal class FragmentResultForwarder(
    private val resultListener: (Any?) -> Any?
) : FragmentResultListener, Function<Any?, List<*>> {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        bundle.getParcelable<GalleryFragmentResult>("FRAGMENT_RESULT_BUNDLE_KEY")?.let { result ->
            resultListener.invoke(result)
        }
    }

    /**
     * A returned value that is not a List throws ClassCastException.
     */
    override fun apply(t: Any): List<*> = resultListener.invoke(t) as List<*>
}
