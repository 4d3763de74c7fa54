/*
 * Builds one request body for the chosen route, sends it through galbeRioUseCase and maps the
 * result onto the view model's status. The route picks both the server path and which of the five
 * optional argument blocks is filled. Each block is built only for its own route, so the request
 * carries at most one; "fluxVideo" carries none. The user id is read from coreSharedPref before
 * the call and may be written back. Flux results map to credit statuses, while other routes map
 * HTTP error codes to specific statuses.
 */
package cosplay.ai.aiavatars.steps.steptwo

import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioCollectionBody
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioRequestBody
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelection
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionBody
import cosplay.ai.aiavatars.common.data.model.galberio.requestaivideo.AiVideoSelectionBody
import cosplay.ai.aiavatars.common.data.model.galberio.requestflux.FluxRequestBody
import cosplay.ai.aiavatars.common.usecase.GalbeRioUseCase
import cosplay.ai.aiavatars.steps.common.model.ExistingConsumableFlow
import cosplay.ai.aiavatars.steps.common.model.WeeklyCheckStatus
import cosplay.ai.core.base.network.NetworkResponse
import net.elvalia.analyticslib.eventbox.EventBox
import kotlinx.coroutines.flow.firstOrNull
import java.net.HttpURLConnection
import java.util.UUID

/**
 * Exceptions are not handled here; postGalbeRioConfHelper calls this on Dispatchers.IO and turns
 * any failure into FAILED.
 */
internal suspend fun StepTwoViewModel.postGalbeRioConfHelperBody(
    route: String,
    size: Int?,
    genderType: String,
    cosplay: ArrayList<GalbeRioSelection>?,
    appId: String,
    invoiceToken: String,
    stepTwoConsumableFlow: ExistingConsumableFlow?
) {
    // Unknown routes, including "galbeRioRoop" and "zalreRio", fall back to "face-swap-image".
    val selectedPath = when (route) {
        "aiAvatar" -> {
            "cosplay"
        }
        "wellaRia" -> {
            "ai-mix"
        }
        "flux" -> {
            "flux-lora"
        }
        "fluxVideo" -> {
            "img2vid"
        }
        else -> {
            "face-swap-image"
        }
    }

    // Only "aiAvatar" sends the caller's size, genderType and cosplay list in the selection block,
    // with the fourth field fixed to "1".
    val cosplayArgs = if (route == "aiAvatar") {
        GalbeRioSelectionBody(
            size,
            genderType,
            cosplay,
            "1",
            null
        )
    } else null

    // The "galbeRioRoop" block ignores genderType and cosplay. It always describes one fixed
    // person, and only size comes from the caller.
    val roopArgs = if (route == "galbeRioRoop") {
        GalbeRioCollectionBody(
            "office",
            listOf(
                PeopleData(
                    "0",
                    "male",
                    "caucasian skin",
                    size
                )
            )
        )
    } else null

    // For "wellaRia" the same selection type is used, but its leading fields are null. The cosplay
    // list and a single fixed person sized by size are sent instead.
    val wellaRiaArg = if (route == "wellaRia") {
        GalbeRioSelectionBody(
            null,
            null,
            cosplay,
            null,
            null,
            listOf(
                PeopleData(
                    "0",
                    "male",
                    "caucasian skin",
                    size
                )
            )
        )
    } else null

    // For "zalreRio" only the prompt_id of each selection is sent, in list order. A null cosplay
    // list sends a null id list rather than an empty one.
    val zalreRioArg = if (route == "zalreRio") {
        AiVideoSelectionBody(
            cosplay?.map { it?.prompt_id },
            listOf(
                PeopleData(
                    "0",
                    "male",
                    "caucasian skin",
                    size
                )
            )
        )
    } else null

    // The flux block sends a fixed first value and one person whose third field is null, unlike
    // the other blocks. cosplay and genderType are not used.
    val fluxArg = if(route == "flux"){
        FluxRequestBody(
            "my_little_me",
            listOf(
                PeopleData(
                    "0",
                    "male",
                    null,
                    size
                )
            )
        )
    }else null

    //Network Call
    val body = GalbeRioRequestBody(
        "test.jpeg",
        appId,
        selectedPath,
        cosplayArgs,
        roopArgs,
        null,
        wellaRiaArg,
        fluxArg,
        zalreRioArg,
        "ANDROID",
        invoiceToken,
        // Stored id, else the analytics id, else a new random one; saved when not stored yet
        coreSharedPref.getMyUserId() ?: (EventBox.getUserIdFlow().firstOrNull()
            ?: UUID.randomUUID().toString()).also { coreSharedPref.setMyUserId(it) }
    )
    // Only "galbeRioRoop" and "wellaRia" pass "2" to the use case; every other route passes null.
    val addValue = if (route == "galbeRioRoop" ||
        route == "wellaRia"
    ) "2" else null

    // Success<*> and Error<*> match any type argument. The Loading branch does nothing, so status
    // keeps its previous value if the use case returns Loading.
    when (val response = galbeRioUseCase.execute(GalbeRioUseCase.Param(body,addValue))) {
        is NetworkResponse.Success<*> -> {
            // A flux success carries the consumable flow into the status instead of reporting
            // plain SUCCESS.
            if(route == "flux"){
                // Throws if a flux call succeeds with a null stepTwoConsumableFlow; that exception
                // is then reported as FAILED by postGalbeRioConfHelper.
                status.value = WeeklyCheckStatus.TOKEN_HAS_CREDIT(stepTwoConsumableFlow!!)
            }else{
                // Every non-flux route, including "fluxVideo", ends as SUCCESS on any success
                // response.
                status.value = WeeklyCheckStatus.SUCCESS
            }
        }
        is NetworkResponse.Error<*> -> {
            // For flux, every error code, including 403 and 429, is reported as lacking credit.
            if(route == "flux"){
                status.value = WeeklyCheckStatus.TOKEN_DO_NOT_HAVE_CREDIT
            }else{
                // For a non-flux route, for example, code 403 gives RESTRICTED_COUNTRY, 429 gives
                // DAILY_LIMIT_EXCEEDED, and 500 or any other code gives FAILED.
                when (response.code) {
                    HttpURLConnection.HTTP_FORBIDDEN -> status.value =
                        WeeklyCheckStatus.RESTRICTED_COUNTRY
                    // HttpURLConnection defines no constant for 429, hence the literal.
                    429 -> status.value =
                        WeeklyCheckStatus.DAILY_LIMIT_EXCEEDED
                    else -> status.value = WeeklyCheckStatus.FAILED
                }
            }

        }
        is NetworkResponse.Loading<*> -> {
        }
    }
}
