/*
 * Builds analytics events for the upload flow: each reporting method packs its arguments into a
 * Bundle under fixed keys and hands it, with an event name, to the wrapped UserEventData provider.
 * photoUploadStart sends its event with no Bundle, and logEvent forwards any bundle and key
 * unchanged.
 */
package cosplay.ai.aiavatars.upload

import android.os.Bundle
import cosplay.ai.core.event.UserEventData

/**
 * Класс-трекер событий загрузки
 */
class UploadEventTracker(
    val eventProvider: UserEventData
) {
    /**
     * Событие завершения создания
     */
    fun reportCreationFinished(
        result: String,
        data: ArrayList<String>?
    ) {
        val b = Bundle()
        b.putString("result", result)
        // When data is null the itemId key is left out; otherwise the ids are joined with spaces,
        // e.g. ["a","b"] gives "a b", and an empty list gives an empty string.
        data?.run {
            b.putString("itemId", data.joinToString(" "))
        }
        eventProvider.logEvent(b, "creationFinished")
    }

    fun logEvent(bundle: Bundle?, key: String) = eventProvider.logEvent(bundle, key)

    /** The upload screen opened with this many photos of this gender and skin colour. */
    fun uploadOpen(photoCount: String, gender: String?, skinColor: String?) {
        val b = Bundle()
        b.putString("photoCount", photoCount)
        // A null gender or skin colour is stored as a null value under its key rather than
        // omitted.
        b.putString("gender", gender)
        b.putString("skinColor", skinColor)
        eventProvider.logEvent(b, "uploadOpen")
    }

    fun photoUploadStart() = eventProvider.logEvent(null, "photoUploadStart")

    /**
     * Событие завершения загрузки фотографий
     */
    fun reportPhotoUploadFinished(
        result: String
    ) {
        val b = Bundle()
        b.putString("result", result)
        eventProvider.logEvent(b, "photoUploadFinished")
    }

    /**
     * Событие завершения получения подписанных ссылок
     */
    fun reportSignUrlFinished(
        result: String
    ) {
        val b = Bundle()
        b.putString("result", result)
        eventProvider.logEvent(b, "signUrlFinished")
    }
}
