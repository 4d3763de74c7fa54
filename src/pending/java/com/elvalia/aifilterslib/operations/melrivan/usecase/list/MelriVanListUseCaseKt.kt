/*
 * Wraps four repository calls for the effect-list flow, each in a private suspend helper that
 * calls one repository object, logs the result through EraserEvent.DebugEvent and returns it
 * unchanged. The constructor's operationType keys the signed-URL and upload calls, while fileId
 * keys the effect-list fetch.
 */
package com.elvalia.aifilterslib.operations.melrivan.usecase.list

import com.google.gson.Gson
import com.elvalia.aifilterslib.core.repository.signedurl.SignedURLRepository
import com.elvalia.aifilterslib.core.repository.signedurl.SignedURLResult
import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchRepository
import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchResult
import com.elvalia.aifilterslib.core.repository.upload.UploadRepository
import com.elvalia.aifilterslib.core.repository.upload.UploadResult
import com.elvalia.aifilterslib.operations.melrivan.repository.aieffectlist.MelriVanListRepository
import com.elvalia.aifilterslib.operations.melrivan.repository.aieffectlist.MelriVanListRepositoryResult
import logging.EraserEvent
import net.elvalia.analyticslib.eventbox.EventBox
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.flow.firstOrNull
import signedurl.SignedURLRequest
import signedurl.SignedURLResponse

class MelriVanListUseCase(
    private val operationType: String,
    private val fileId: String
) {

    /**
     * Sends the request as a JSON body and asks for a signed URL for operationType, with
     * SignedURLResponse as the type to parse into.
     */
    private suspend fun getSignedURLOrError(
        request: MelriVanListRequest
    ): SignedURLResult {
        // Only the last argument, the first token from EventBox.getUserIdFlow(), is set; firstOrNull()
        // yields null when the flow completes empty, and that null is sent as is.
        val signedURLRequest = SignedURLRequest(
            null,
            null,
            null,
            null,
            null,
            EventBox.getUserIdFlow().firstOrNull()
        )
        // Gson skips null fields by default, so a null user id gives the body {}.
        val requestBody = Gson().toJson(signedURLRequest)
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        val signedURLResult = SignedURLRepository.requestSignedURLOrError(
            operationType,
            requestBody,
            SignedURLResponse::class.java
        )
        // The result is only logged through its toString; no branch on success or error happens
        // here.
        EraserEvent.DebugEvent("signed url result: $signedURLResult")
        return signedURLResult
    }

    /**
     * Sends request.file to uploadURL, tagged with operationType.
     */
    private suspend fun uploadImageOrError(
        uploadURL: String,
        request: MelriVanListRequest
    ): UploadResult {
        val uploadResult = UploadRepository.upload(operationType, uploadURL, request.file)
        EraserEvent.DebugEvent("Upload image result: $uploadResult")
        return uploadResult
    }

    /**
     * Fetches the effect list for this use case's fileId from effectsUrl.
     */
    private suspend fun getEffectsOrError(
        effectsUrl: String
    ): MelriVanListRepositoryResult {
        val melriVanListRepositoryResult = MelriVanListRepository.getRemoteMelriVanList(fileId, effectsUrl)
        EraserEvent.DebugEvent("Get effect result: $melriVanListRepositoryResult")
        return melriVanListRepositoryResult
    }

    /**
     * Passes the whole request on, without fileId or operationType.
     */
    private suspend fun fetchStateOrError(
        request: MelriVanListRequest
    ): StateFetchResult {
        val stateFetchResult = StateFetchRepository.fetchStateOrError(request)
        EraserEvent.DebugEvent("Fetch state result: $stateFetchResult")
        return stateFetchResult
    }
}
