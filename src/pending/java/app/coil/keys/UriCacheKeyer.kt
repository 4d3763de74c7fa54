package app.coil.keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.k_2

/**
 * Maps a Uri to its memory cache key; two Uris with equal strings share one cache entry unless
 * they are resource URIs.
 */
internal class UriCacheKeyer : KeyMapper<Uri> {
    override fun key(data: Uri, request: k_2): String {
        // Resource URIs also carry the night-mode bits so day and night variants are cached apart.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Only the night-mode bits are kept, so other uiMode changes still hit the same entry.
            data.toString() + '-' + request.a.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)
        } else {
            data.toString()
        }
    }
}
