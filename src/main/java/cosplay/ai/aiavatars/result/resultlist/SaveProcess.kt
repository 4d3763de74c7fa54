/*
 * Describes the state of a save run as Parcelable values: either a download in progress, carrying
 * a count and an index, or one of three fixed states. Each subtype supplies its own CREATOR,
 * exposed as a static field through @JvmField so that the Android Parcelable lookup can find it.
 * Each creator must read back exactly what the matching writeToParcel wrote.
 */
package cosplay.ai.aiavatars.result.resultlist

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

sealed class SaveProcess : Parcelable {
    data class ProcessDownload(val count: Int, val index: Int) : SaveProcess() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // count is written before index, and createFromParcel depends on that order.
            out.writeInt(count)
            out.writeInt(index)
        }

        class ProcessDownloadCreator : Creator<ProcessDownload> {
            override fun createFromParcel(parcel: Parcel): ProcessDownload {
                // Kotlin evaluates arguments left to right, so the first readInt fills count and
                // the second fills index, mirroring writeToParcel. For example, writing 5 then 2
                // restores count 5 and index 2.
                return ProcessDownload(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<ProcessDownload?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Creator<ProcessDownload> = ProcessDownloadCreator()
        }
    }

    object Success : SaveProcess() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes a single placeholder 1, and the creator reads it back so the parcel read
            // position stays in step with what was written.
            out.writeInt(1)
        }

        class SuccessCreator : Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                parcel.readInt()
                // Returns the object itself instead of a new instance, so a restored value is
                // still the same Success, and identity checks and when branches keep matching.
                return Success
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Creator<Success> = SuccessCreator()
    }

    /**
     * Failed and InternetError repeat the Success pattern: one placeholder int is written and
     * discarded, and the singleton is returned.
     */
    object Failed : SaveProcess() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class FailedCreator : Creator<Failed> {
            override fun createFromParcel(parcel: Parcel): Failed {
                parcel.readInt()
                return Failed
            }

            override fun newArray(size: Int): Array<Failed?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Creator<Failed> = FailedCreator()
    }

    object InternetError : SaveProcess() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class InternetErrorCreator : Creator<InternetError> {
            override fun createFromParcel(parcel: Parcel): InternetError {
                parcel.readInt()
                return InternetError
            }

            override fun newArray(size: Int): Array<InternetError?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Creator<InternetError> = InternetErrorCreator()
    }
}
