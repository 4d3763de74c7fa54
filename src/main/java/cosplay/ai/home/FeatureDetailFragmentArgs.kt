/*
 * Rebuilds the feature detail screen's navigation arguments from a Bundle that must contain a
 * "section" entry, whose value may be null. fromBundle sets the class loader, fails if the key is
 * absent, and checks that HomeSectionData is Parcelable or Serializable. It then casts the stored
 * value into a new args instance.
 */
package cosplay.ai.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class FeatureDetailFragmentArgs(val section: cosplay.ai.home.adapter.section.HomeSectionData?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): cosplay.ai.home.FeatureDetailFragmentArgs {
            // The class loader is set before any read so that a parcelled HomeSectionData can be
            // unmarshalled by bundle.get below.
            bundle.setClassLoader(cosplay.ai.home.FeatureDetailFragmentArgs::class.java.getClassLoader())
            val section: cosplay.ai.home.adapter.section.HomeSectionData?
            if (bundle.containsKey("section")) {
                if (Parcelable::class.java.isAssignableFrom(cosplay.ai.home.adapter.section.HomeSectionData::class.java) || Serializable::class.java.isAssignableFrom(cosplay.ai.home.adapter.section.HomeSectionData::class.java)) {
                    // A key that is present but holds null passes through as a null section.
                    section = bundle.get("section") as cosplay.ai.home.adapter.section.HomeSectionData?
                } else throw UnsupportedOperationException(cosplay.ai.home.adapter.section.HomeSectionData::class.java.getName().toString() + " must implement Parcelable or Serializable or must be an Enum.")
            } else throw IllegalArgumentException("Required argument \"section\" is missing and does not have an android:defaultValue")
            return cosplay.ai.home.FeatureDetailFragmentArgs(section)
        }
    }
}
