/*
 * Models the outcomes a screen can send back as a sealed Parcelable hierarchy, so each outcome can
 * be written into and rebuilt from an Android Parcel. Each variant writes its own fields in
 * `writeToParcel`, and its static `CREATOR` reads them back in exactly the same order.
 * ApplyClicked carries strings and a flag, while ProRequired and ProBoostClicked each wrap a
 * paywall request as a nested Parcelable. The three data objects write one placeholder int, which
 * their creators read and discard before returning the singleton.
 */
package cosplay.ai.aieffects.edit.feature.edit.model

import android.os.Parcel
import android.os.Parcelable

import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest

sealed class MelriVanEditFragmentResult : Parcelable {


    data class ApplyClicked(
        val itemId: String?,
        val savedFilePath: String,
        val originalImage: String?,
        val isPro: Boolean = false,
        val width: String?,
        val height: String?,
        val path: String?
    ) : MelriVanEditFragmentResult() {
        /**
         * The write order here (itemId, savedFilePath, originalImage, isPro, width, height, path)
         * must match the read order in `createFromParcel`, because a Parcel has no field names.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(itemId)
            parcel.writeString(savedFilePath)
            parcel.writeString(originalImage)
            // The flag is stored as an int, so true becomes 1 and false becomes 0.
            parcel.writeInt(if (isPro) 1 else 0)
            parcel.writeString(width)
            parcel.writeString(height)
            parcel.writeString(path)
        }

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ApplyClicked> = object : Parcelable.Creator<ApplyClicked> {
                override fun createFromParcel(parcel: Parcel): ApplyClicked {
                    // `savedFilePath` uses `!!`, so a null read at that position throws
                    // NullPointerException; the other strings may come back null.
                    return ApplyClicked(
                        itemId = parcel.readString(),
                        savedFilePath = parcel.readString()!!,
                        originalImage = parcel.readString(),  // Read nullable field
                        isPro = parcel.readInt() != 0,
                        width = parcel.readString(),
                        height = parcel.readString(),
                        path = parcel.readString()
                    )
                }

                // Used when an array of this type is parceled; its slots start as null and are
                // filled by `createFromParcel`.
                override fun newArray(size: Int): Array<ApplyClicked?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class ProRequired(var paywallManagerFragmentRequest: PaywallManagerFragmentRequest) :
        MelriVanEditFragmentResult() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // `writeParcelable` records the request's class name before its contents, so reading
            // it back needs a class loader that can find that class.
            parcel.writeParcelable(paywallManagerFragmentRequest, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProRequired> = object : Parcelable.Creator<ProRequired> {
                override fun createFromParcel(parcel: Parcel): ProRequired {
                    // The class loader of ProRequired is used to resolve the request's class, and
                    // `!!` throws if the parcel held a null request.
                    return ProRequired(
                        parcel.readParcelable(
                            ProRequired::class.java.classLoader
                        )!!
                    )
                }

                override fun newArray(size: Int): Array<ProRequired?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Same layout as ProRequired, but a separate type, so a receiver can tell the two paywall
     * cases apart by type.
     */
    data class ProBoostClicked(var paywallManagerFragmentRequest: PaywallManagerFragmentRequest) :
        MelriVanEditFragmentResult() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(paywallManagerFragmentRequest, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProBoostClicked> = object : Parcelable.Creator<ProBoostClicked> {
                override fun createFromParcel(parcel: Parcel): ProBoostClicked {
                    return ProBoostClicked(
                        parcel.readParcelable(
                            ProBoostClicked::class.java.classLoader
                        )!!
                    )
                }

                override fun newArray(size: Int): Array<ProBoostClicked?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A singleton that carries no data; only its type tells the receiver what happened.
     */
    data object ReplaceMediaClicked : MelriVanEditFragmentResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplaceMediaClicked> =
            object : Parcelable.Creator<ReplaceMediaClicked> {
                override fun createFromParcel(parcel: Parcel): ReplaceMediaClicked {
                    // Reads the placeholder int written in `writeToParcel` so the parcel's
                    // position advances past it; the value itself is ignored.
                    parcel.readInt()
                    return ReplaceMediaClicked
                }

                override fun newArray(size: Int): Array<ReplaceMediaClicked?> = arrayOfNulls(size)
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a constant 1 as a placeholder, which `createFromParcel` reads back and throws
            // away.
            parcel.writeInt(1)
        }
    }

    /**
     * A singleton with the same placeholder-int layout as ReplaceMediaClicked.
     */
    data object BackClicked : MelriVanEditFragmentResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<BackClicked> =
            object : Parcelable.Creator<BackClicked> {
                override fun createFromParcel(parcel: Parcel): BackClicked {
                    parcel.readInt()
                    return BackClicked
                }

                override fun newArray(size: Int): Array<BackClicked?> = arrayOfNulls(size)
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }


    /**
     * A singleton with the same placeholder-int layout as ReplaceMediaClicked and BackClicked.
     */
    data object SelectNewImageOnError : MelriVanEditFragmentResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectNewImageOnError> =
            object : Parcelable.Creator<SelectNewImageOnError> {
                override fun createFromParcel(parcel: Parcel): SelectNewImageOnError {
                    parcel.readInt()
                    return SelectNewImageOnError
                }

                override fun newArray(size: Int): Array<SelectNewImageOnError?> = arrayOfNulls(size)
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

}
