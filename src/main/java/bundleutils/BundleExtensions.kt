package bundleutils

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** The Parcelable under [key] as [clazz], read the same way on every API level; null when absent. */
fun <T : Parcelable> Bundle.getParcelableBundle(key: String, clazz: Class<T>): T? =
    BundleCompat.getParcelable(this, key, clazz)

/** The Parcelable list under [key] with items of [clazz]; null when absent. */
fun <T : Parcelable> Bundle.getParcelableArrayListBundle(key: String, clazz: Class<out T>): ArrayList<T>? =
    BundleCompat.getParcelableArrayList(this, key, clazz)
