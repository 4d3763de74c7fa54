/*
 * Reads Parcelable values from a Bundle, using the class-typed lookup on newer Android versions
 * and the untyped one otherwise.
 */
package ui.helpers

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

fun <T : Parcelable> Bundle.getParcelableArrayListCompat(
    key: String?,
    clazz: Class<out T>
): java.util.ArrayList<T>? {
    // Only SDK levels above TIRAMISU take the typed call; TIRAMISU itself uses the untyped path.
    return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(key, clazz)
    } else {
        getParcelableArrayList(key)
    }
}

fun <T : Parcelable> Bundle.getParcelableCompat(
    key: String?,
    clazz: Class<T>
): T? {
    return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, clazz)
    } else {
        getParcelable(key)
    }
}
