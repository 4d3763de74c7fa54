/*
 * Models a response whose content pairs one completed URL with a list of people, each holding an
 * id and its upload URLs; every field is nullable.
 */
package app.flux.signedurl

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The snake_case key names apply only under Gson; kotlinx.serialization ignores SerializedName and
 * uses the Kotlin property names.
 */
@Serializable
data class GenerateFluxSignedURLResponse (
    @SerializedName("correlation_id")
    val correlationId: String?,
    @SerializedName("content")
    val content: UploadUrlResponseContent?,
) {
    @Serializable
    data class Person (
        @SerializedName("id")
        val id: String?,
        @SerializedName("upload_urls")
        val uploadUrls: List<String>?,

    )
    @Serializable
    data class UploadUrlResponseContent (
        @SerializedName("completed_url")
        val completedUrl: String?,
        @SerializedName("people")
        val people: List<Person>?,
    )
}
