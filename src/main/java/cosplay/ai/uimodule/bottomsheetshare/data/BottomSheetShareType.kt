/*
 * A sealed set of share options, each holding a string resource id for its label and a drawable
 * resource id for its icon. The two data subclasses carry the same fields and parcel them
 * identically, as two ints: text, then icon. The subclass to rebuild is chosen from the class name
 * that writeParcelable stores in the enclosing item, not from these ints. The delegate branches on
 * the subclass to choose colors and background.
 */
package cosplay.ai.uimodule.bottomsheetshare.data

import android.os.Parcel
import android.os.Parcelable

sealed class BottomSheetShareType(open val text: Int, open val icon: Int) : Parcelable {
    data class WhatsApp(
        override val text: Int,
        override val icon: Int
    ) : BottomSheetShareType(text, icon) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeInt(text)
            writeInt(icon)
        }

        companion object CREATOR : Parcelable.Creator<WhatsApp> {
            /**
             * Arguments are read by position, so their order must match writeToParcel: text, then
             * icon.
             */
            override fun createFromParcel(parcel: Parcel) = WhatsApp(
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<WhatsApp>(size)
        }
    }

    data class General(
        override val text: Int,
        override val icon: Int
    ) : BottomSheetShareType(text, icon) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeInt(text)
            writeInt(icon)
        }

        companion object CREATOR : Parcelable.Creator<General> {
            /**
             * Arguments are read in the same text-then-icon order that writeToParcel uses.
             */
            override fun createFromParcel(parcel: Parcel) = General(
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<General>(size)
        }
    }
}
