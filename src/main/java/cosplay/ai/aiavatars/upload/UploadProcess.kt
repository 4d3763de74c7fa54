/*
 * Defines the closed set of upload states as parcelable types, so each state can be written to a
 * Parcel and restored. Each singleton writes one int, and its creator reads that int back and
 * returns the same object, so identity checks still hold after a restore. ProcessUpload alone
 * carries data, its count. Every subtype owns a static CREATOR field, which Android finds by
 * reflection when it unparcels by class name, so a type's write and read must always change
 * together.
 */
package cosplay.ai.aiavatars.upload

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed and not implementing Parcelable's methods itself, it forces every new subtype to
 * supply writeToParcel and describeContents; the compiler does not enforce the CREATOR, so it has
 * to be added by hand.
 */
sealed class UploadProcess : Parcelable {

    object DailyLimitExceeded : UploadProcess() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The 1 carries no information: createFromParcel reads and drops it, so removing this
            // write without that read would shift every later read from the same parcel by one
            // int.
            dest.writeInt(1)
        }

        /**
         * 0 means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        class DailyLimitExceededCreator : Parcelable.Creator<DailyLimitExceeded> {

            override fun createFromParcel(parcel: Parcel): DailyLimitExceeded {
                return parcel.run {
                    // Hands back the existing singleton rather than a new instance, so a restored
                    // state is the same reference as the original.
                    readInt()
                    DailyLimitExceeded
                }
            }

            /**
             * Parcel uses this when reading an array of this type; the slots start null and are
             * filled afterwards.
             */
            override fun newArray(size: Int): Array<DailyLimitExceeded?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        @SuppressWarnings("unused")
        val CREATOR: Parcelable.Creator<DailyLimitExceeded> = DailyLimitExceededCreator()
    }

    /**
     * Writes the same 1 as DailyLimitExceeded, so the int cannot tell the states apart; which
     * object comes back depends only on which CREATOR the reader uses.
     */
    object AuthError : UploadProcess() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        class AuthErrorCreator : Parcelable.Creator<AuthError> {

            override fun createFromParcel(parcel: Parcel): AuthError {
                return parcel.run {
                    readInt()
                    AuthError
                }
            }

            override fun newArray(size: Int): Array<AuthError?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        @SuppressWarnings("unused")
        val CREATOR: Parcelable.Creator<AuthError> = AuthErrorCreator()
    }

    object RestrictedCountry : UploadProcess() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        class RestrictedCountryCreator : Parcelable.Creator<RestrictedCountry> {

            /**
             * Each creator returns its own object type; handing another state's parcel to
             * RestrictedCountryCreator would still yield RestrictedCountry.
             */
            override fun createFromParcel(parcel: Parcel): RestrictedCountry {
                return parcel.run {
                    readInt()
                    RestrictedCountry
                }
            }

            override fun newArray(size: Int): Array<RestrictedCountry?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        @SuppressWarnings("unused")
        val CREATOR: Parcelable.Creator<RestrictedCountry> = RestrictedCountryCreator()

    }

    object Failed : UploadProcess() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        class FailedCreator : Parcelable.Creator<Failed> {

            override fun createFromParcel(parcel: Parcel): Failed {
                return parcel.run {
                    readInt()
                    // The int read here is never checked, so any value, not just 1, still decodes
                    // to Failed.
                    Failed
                }
            }

            override fun newArray(size: Int): Array<Failed?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        @SuppressWarnings("unused")
        val CREATOR: Parcelable.Creator<Failed> = FailedCreator()

    }

    /**
     * A singleton like the others; its creator returns this same Empty object, never null.
     */
    object Empty : UploadProcess() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        class EmptyCreator : Parcelable.Creator<Empty> {

            override fun createFromParcel(parcel: Parcel): Empty {
                return parcel.run {
                    readInt()
                    Empty
                }
            }

            override fun newArray(size: Int): Array<Empty?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        @SuppressWarnings("unused")
        val CREATOR: Parcelable.Creator<Empty> = EmptyCreator()
    }

    /**
     * The only state with a payload; as a data class it compares by count, so two ProcessUpload(2)
     * values are equal, whereas the singletons compare by identity.
     */
    data class ProcessUpload(val count: Int) : UploadProcess() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count is the whole payload: ProcessUpload(3) writes 3 and the creator rebuilds
            // ProcessUpload(3), equal to the original; zero and negative counts round-trip
            // unchanged.
            dest.writeInt(count)
        }

        override fun describeContents(): Int {
            return 0
        }

        class ProcessUploadCreator : Parcelable.Creator<ProcessUpload> {
            override fun createFromParcel(parcel: Parcel): ProcessUpload {
                return parcel.run {
                    // Reads the count with the single readInt that matches the single writeInt
                    // above.
                    ProcessUpload(readInt())
                }
            }

            override fun newArray(size: Int): Array<ProcessUpload?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * A class gets a static field only through its companion, so CREATOR lives here instead of
         * directly in the class body as in the objects.
         */
        companion object {
            @JvmField
            @SuppressWarnings("unused")
            val CREATOR: Parcelable.Creator<ProcessUpload> = ProcessUploadCreator()
        }
    }

    object ProcessUploadFinish : UploadProcess() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        class ProcessUploadFinishCreator : Parcelable.Creator<ProcessUploadFinish> {

            /**
             * Must consume exactly the one int written above, even though the value is discarded.
             */
            override fun createFromParcel(parcel: Parcel): ProcessUploadFinish {
                return parcel.run {
                    readInt()
                    ProcessUploadFinish
            }}

            override fun newArray(size: Int): Array<ProcessUploadFinish?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        @SuppressWarnings("unused")
        val CREATOR: Parcelable.Creator<ProcessUploadFinish> = ProcessUploadFinishCreator()
    }

    /**
     * Like every singleton here, its restored value is this same object, so a when branch on
     * ProcessUploadError matches after a round trip.
     */
    object ProcessUploadError : UploadProcess() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        class ProcessUploadErrorCreator : Parcelable.Creator<ProcessUploadError> {

            override fun createFromParcel(parcel: Parcel): ProcessUploadError {
                return parcel.run {
                    readInt()
                    ProcessUploadError
                }
            }

            override fun newArray(size: Int): Array<ProcessUploadError?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        @SuppressWarnings("unused")
        val CREATOR: Parcelable.Creator<ProcessUploadError> = ProcessUploadErrorCreator()
    }

    /**
     * Same one-int layout; its creator is the only place that turns that int into
     * ProcessConfSuccess.
     */
    object ProcessConfSuccess : UploadProcess() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        class ProcessConfSuccessCreator : Parcelable.Creator<ProcessConfSuccess> {

            override fun createFromParcel(parcel: Parcel): ProcessConfSuccess {
                return parcel.run {
                    readInt()
                    ProcessConfSuccess
                }
            }

            override fun newArray(size: Int): Array<ProcessConfSuccess?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        @SuppressWarnings("unused")
        val CREATOR: Parcelable.Creator<ProcessConfSuccess> = ProcessConfSuccessCreator()
    }

    object ProcessConfError : UploadProcess() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        class ProcessConfErrorCreator : Parcelable.Creator<ProcessConfError> {

            override fun createFromParcel(parcel: Parcel): ProcessConfError {
                return parcel.run {
                    readInt()
                    ProcessConfError
                }
            }

            override fun newArray(size: Int): Array<ProcessConfError?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Android looks this field up by reflection, so it must stay public and non-null for
         * ProcessConfError to unparcel.
         */
        @JvmField
        @SuppressWarnings("unused")
        val CREATOR: Parcelable.Creator<ProcessConfError> = ProcessConfErrorCreator()
    }

    object ProcessFailureError : UploadProcess() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        class ProcessFailureErrorCreator : Parcelable.Creator<ProcessFailureError> {

            override fun createFromParcel(parcel: Parcel): ProcessFailureError {
                return parcel.run {
                    readInt()
                    ProcessFailureError
                }
            }

            /**
             * Returns an all-null array of the requested size; a size of 0 gives an empty array.
             */
            override fun newArray(size: Int): Array<ProcessFailureError?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        @SuppressWarnings("unused")
        val CREATOR: Parcelable.Creator<ProcessFailureError> = ProcessFailureErrorCreator()
    }

    object Success : UploadProcess() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        /**
         * A separate creator type per state keeps the generic type exact, so createFromParcel
         * returns Success rather than UploadProcess.
         */
        class SuccessCreator : Parcelable.Creator<Success> {

            override fun createFromParcel(parcel: Parcel): Success {
                return parcel.run {
                    readInt()
                    Success
                }
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        @SuppressWarnings("unused")
        val CREATOR: Parcelable.Creator<Success> = SuccessCreator()
    }
}
