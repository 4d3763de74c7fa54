/*
 * Lets Room store lists and nested model objects as JSON text columns and rebuild them on read,
 * using Gson. Every writer returns a String, and Gson writes a null input as the text "null". The
 * readers differ in how they treat null, empty and malformed input: some return null and others
 * let the Gson exception reach the caller. Readers of generic nested lists use a TypeToken, while
 * flat lists are parsed as an array class and then turned into a list. A new Gson is built on
 * every call, so conversions share no state.
 */
package cosplay.ai.aiavatars.common.data.model.result

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioPromotion
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrl
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponseContent
import cosplay.ai.common.data.SelectedPicture

import com.google.gson.reflect.TypeToken

class Converters {
    /**
     * Category
     */
    @TypeConverter
    fun categoryListToJsonString(list: List<ContentItem>?):String{
        // Gson names the JSON keys after the Kotlin properties, such as prompt_id and image_urls.
        return Gson().toJson(list)
    }

    /**
     * Reading "null" back makes Gson return null, which is passed on as a null list; bad JSON
     * throws, since nothing is caught here.
     */
    @TypeConverter
    fun categoryJsonStringToList(value: String)=
        Gson().fromJson(value, Array<ContentItem>::class.java)?.toList()

    /**
     * ContentImageItem
     */

    @TypeConverter
    fun contentImageItemToJsonString(list: List<ContentImageItem>?):String{
        return Gson().toJson(list)
    }

    @TypeConverter
    fun contentImageItemJsonStringToList(value:String):List<ContentImageItem>?{
        // No try here, so a malformed column throws JsonSyntaxException out of the read.
        return Gson().fromJson(value, Array<ContentImageItem>::class.java)?.toList()
    }

    @TypeConverter
    fun zalreRioContentItemListToJsonString(list: List<ZalreRioGenerationResultData.ZalreRioContentItem>?):String{
        return Gson().toJson(list)
    }

    /**
     * Follows the same array-then-toList path as the readers above, and also has no error
     * handling.
     */
    @TypeConverter
    fun zalreRioContentItemJsonStringToList(value:String):List<ZalreRioGenerationResultData.ZalreRioContentItem>?{
        return Gson().fromJson(value, Array<ZalreRioGenerationResultData.ZalreRioContentItem>::class.java)?.toList()
    }
    @TypeConverter
    fun stringListToJsonString(list: List<String>?): String = Gson().toJson(list)

    @TypeConverter
    fun stringItemJsonStringToList(value:String):List<String>? {
        // An empty column returns null before Gson is asked to parse anything.
        if(value.isEmpty())
            return null
        try {
            // The text "null" makes fromJson return null, which is passed on as a null list.
            return Gson().fromJson(value, Array<String>::class.java)?.toList()
        }catch (e: JsonSyntaxException){
            // Malformed JSON is only logged, then falls through to the null return instead of
            // failing the read.
            e.printStackTrace()
        }
        return null
    }

    @TypeConverter
    fun selectedPictureListToJsonString(list: List<SelectedPicture>?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun selectedPictureJsonStringToList(json: String?): List<SelectedPicture>? {
        if (json.isNullOrEmpty()) return null
        return try {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, which a
            // plain List class literal would lose to erasure. Because of this, elements come back
            // as SelectedPicture.
            val type = object : TypeToken<List<SelectedPicture>>() {}.type
            Gson().fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    @TypeConverter
    fun selectedPictureMultiListToJsonString(list: List<List<SelectedPicture>>?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun selectedPictureMultiJsonStringToList(json: String?): List<List<SelectedPicture>>? {
        if (json.isNullOrEmpty()) return null
        return try {
            // Same TypeToken approach with two nesting levels; for example, [[a],[b,c]] gives an
            // outer list of size 2 with inner sizes 1 and 2.
            val type = object : TypeToken<List<List<SelectedPicture>>>() {}.type
            Gson().fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    @TypeConverter
    fun resultProcessToJsonString(process: ResultProcess?): String {
        return Gson().toJson(process)
    }

    @TypeConverter
    fun resultProcessJsonStringToList(value: String):ResultProcess? {
        // Returns a single ResultProcess, not a list. The value is not checked for null or errors,
        // so a malformed one throws.
        return Gson().fromJson(value,ResultProcess::class.java)
    }


    //UploadUrl
    @TypeConverter
    fun uploadUrlListToJsonString(list: List<UploadUrl>?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun uploadUrlListJsonStringToList(json: String?): List<UploadUrl>? {
        // Only a null column is handled before parsing. Any exception thrown inside the try, not
        // just a syntax error, becomes a null result.
        try {
            if (json == null) return null
            return Gson().fromJson(json, Array<UploadUrl>::class.java).toList()
        }catch (_:Exception){
            return null
        }
    }
    @TypeConverter
    fun uploadUrlMultiListMultiListToJsonString(list: List<List<UploadUrl>>?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun uploadUrlMultiListJsonStringToList(json: String?): List<List<UploadUrl>>? {
        if (json.isNullOrEmpty()) return null
        return try {
            // Two-level TypeToken, as in the selected-picture reader, so the inner elements are
            // typed as UploadUrl.
            val type = object : TypeToken<List<List<UploadUrl>>>() {}.type
            Gson().fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    //UploadUrlResponse
    @TypeConverter
    fun uploadUrlResponseToJsonString(list: UploadUrlResponse?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun uploadUrlResponseJsonStringToList(json: String?): UploadUrlResponse? {
        try {
            if (json == null) return null
            // Parses one object and has the same catch-all as the upload URL list reader.
            return Gson().fromJson(json, UploadUrlResponse::class.java)
        }catch (_:Exception){
            return null
        }
    }
    //People
    @TypeConverter
    fun peopleListToJsonString(list: List<PeopleData>?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun peopleListJsonStringToList(json: String?): List<PeopleData>? {
        if (json.isNullOrEmpty()) return null
        return try {
            val type = object : TypeToken<List<PeopleData>>() {}.type
            // Same empty check and TypeToken pattern as the SelectedPicture reader, with
            // PeopleData elements.
            Gson().fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * GalbeRioCollection
     */
    @TypeConverter
    fun galbeRioCollectionToJsonString(list: GalbeRioCollection?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun galbeRioCollectionJsonStringToList(json: String?): GalbeRioCollection? {
        // The null check sits outside the try, and the broad catch below turns any parse failure
        // into null.
        if (json == null) {
            return null
        }
        return try {
            Gson().fromJson(json, GalbeRioCollection::class.java)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * GalbeRioPromotion
     */
    @TypeConverter
    fun galbeRioPromotionToJsonString(list: GalbeRioPromotion?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun galbeRioPromotionJsonStringToList(json: String?): GalbeRioPromotion? {
        if (json == null) {
            return null
        }
        return try {
            Gson().fromJson(json, GalbeRioPromotion::class.java)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * GalbeRioSelection
     */
    @TypeConverter
    fun galbeRioSelectionListToJsonString(list: List<GalbeRioSelectionLocal>?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun galbeRioSelectionJsonStringToList(json: String?): List<GalbeRioSelectionLocal>? {
        if (json == null) {
            return null
        }
        return try {
            // The array's component type gives each element its GalbeRioSelectionLocal type,
            // without needing a TypeToken.
            Gson().fromJson(json, Array<GalbeRioSelectionLocal>::class.java).toList()
        } catch (_: Exception) {
            null
        }
    }

    /**
     * GalbeRioSelectionPromotion
     */
    @TypeConverter
    fun galbeRioSelectionPromotionListToJsonString(list: List<GalbeRioPromotion>?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun galbeRioSelectionPromotionJsonStringToList(json: String?): List<GalbeRioPromotion>? {
        if (json == null) {
            return null
        }
        return try {
            // Same array-based parse as the selection reader, here for a list of promotions.
            Gson().fromJson(json, Array<GalbeRioPromotion>::class.java).toList()
        } catch (_: Exception) {
            null
        }
    }

    /**
     * UploadUrlResponseContent
     */
    @TypeConverter
    fun uploadUploadUrlResponseContentToJsonString(list: UploadUrlResponseContent?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun uploadUploadUrlResponseContentJsonStringToList(json: String?): UploadUrlResponseContent? {
        if (json == null) {
            return null
        }
        return try {
            // A single-object reader with the same null guard and catch-all as the GalbeRio
            // readers above.
            Gson().fromJson(json, UploadUrlResponseContent::class.java)
        } catch (_: Exception) {
            null
        }
    }
}
