/*
 * Carries a response made of a completed URL, a grid of upload URLs, and per-person and
 * per-subject URL lists, and flattens it into a Parcel so it can pass between Android components.
 * writeToParcel writes the fields in a fixed order, and the nested Creator reads them back in
 * exactly that order, so both sides must be changed together. Person and Subject each parcel
 * themselves the same way, and the outer class calls their writeToParcel directly and rebuilds
 * them through their CREATOR objects. Each nullable list gets a presence flag first, so a null
 * list and an empty list stay distinct.
 */
package cosplay.ai.aiavatars.common.data.model.galberio.response

import android.os.Parcel
import android.os.Parcelable

/**
 * The constructor parameter order matches Creator.createFromParcel, which passes the four decoded
 * values by position.
 */
data class UploadUrlResponseContent(
        val completed_url:String?,
        val upload_urls:List<List<UploadUrl>> ?,
        val people:List<Person>?,
        val subject:List<Subject>?
) :Parcelable{
    data class Person(
            val upload_urls:List<String>?,
            val id:String?
    ):Parcelable{

        /**
         * Writes the list and then the id, with no presence flag of its own, because
         * writeStringList already marks a null list and createStringArrayList turns that mark back
         * into null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeStringList(upload_urls)
            out.writeString(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Person> {
            override fun createFromParcel(parcel: Parcel): Person {
                // Reads in the same order writeToParcel wrote: the string list first, then the id.
                return Person(
                        parcel.createStringArrayList(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Person?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Person> = Creator()
        }
    }
    /**
     * Uses the same layout as Person: a string list followed by an id.
     */
    data class Subject(
            val upload_urls:List<String> ?,
            val id:String?
    ):Parcelable{

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeStringList(upload_urls)
            out.writeString(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Subject> {
            override fun createFromParcel(parcel: Parcel): Subject {
                return Subject(
                        parcel.createStringArrayList(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Subject?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Subject> = Creator()
        }
    }

    /**
     * Writes completed_url first, then the three lists in declaration order; the Creator reads
     * them in this sequence, so reordering either side corrupts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(completed_url)
        // Each list: 0 for null, else 1, the size and the items; inner lists carry only their size
        val uploadUrls = upload_urls
        if (uploadUrls == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(uploadUrls.size)
            for (list in uploadUrls) {
                out.writeInt(list.size)
                for (url in list) {
                    // Each UploadUrl writes itself inline, so reading depends on UploadUrl.CREATOR
                    // consuming exactly what is written here.
                    url.writeToParcel(out, flags)
                }
            }
        }
        if (people == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(people.size)
            for (person in people) {
                // Person is written inline without a class name, so the Creator must rebuild it
                // with Person.CREATOR rather than readParcelable.
                person.writeToParcel(out, flags)
            }
        }
        if (subject == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subject.size)
            for (item in subject) {
                item.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UploadUrlResponseContent> {
        override fun createFromParcel(parcel: Parcel): UploadUrlResponseContent {
            val completedUrl = parcel.readString()
            // A flag of 0 yields null, and any other value means a list follows, so an empty list
            // comes back as an empty ArrayList, not null.
            val uploadUrls = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // The outer size presizes the list; each row's own size is read before its items,
                // mirroring the nested loops in writeToParcel.
                ArrayList<List<UploadUrl>>(size).also { anotherList ->
                    for (i in 0 until size) {
                        val innerSize = parcel.readInt()
                        anotherList.add(ArrayList<UploadUrl>(innerSize).also { list ->
                            for (j in 0 until innerSize) {
                                list.add(UploadUrl.CREATOR.createFromParcel(parcel))
                            }
                        })
                    }
                }
            }
            val people = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<Person>(size).also { list ->
                    for (i in 0 until size) {
                        list.add(Person.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val subject = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<Subject>(size).also { list ->
                    for (i in 0 until size) {
                        list.add(Subject.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return UploadUrlResponseContent(completedUrl, uploadUrls, people, subject)
        }

        override fun newArray(size: Int): Array<UploadUrlResponseContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadUrlResponseContent> = Creator()
    }
}
