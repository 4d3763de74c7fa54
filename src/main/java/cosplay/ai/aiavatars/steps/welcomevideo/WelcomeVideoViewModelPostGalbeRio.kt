/*
 * Builds one generation request for the welcome-video flow and reports the outcome only through
 * statusState, not through a return value. postGalbeRioConfHelper maps the route to a base type
 * and fills at most one route-specific body, leaving the others null. It then wraps them in a
 * GalbeRioRequestBody with the stored or newly obtained user id. The use case runs on the IO
 * dispatcher, and the response kind, the route and the HTTP code together choose the
 * WeeklyCheckStatus.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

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

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

import net.elvalia.analyticslib.eventbox.EventBox

internal suspend fun WelcomeVideoViewModel.postGalbeRioConfHelper(route:String, size: Int?,
                                                      genderType:String?, cosplay: ArrayList<GalbeRioSelection>?, app_id: String?, invoice_token: String?, stepTwoConsumableFlow: ExistingConsumableFlow?){


    // Exceptions are caught, and a failed call sets statusState to FAILED.
    try {
        withContext( Dispatchers.IO) {

            // Routes not listed below, such as galbeRioRoop and zalreRio, keep this default base
            // type.
            var baseType="face-swap-image"

            // For example, "fluxVideo" gives base type "img2vid", and since no body below matches
            // that route, every route-specific body is sent as null.
            if(route=="aiAvatar"){
                baseType="cosplay"
            }
            else if(route== "wellaRia"){
                baseType="ai-mix"
            }
            else if(route== "flux"){
                baseType="flux-lora"
            }
            else if(route== "fluxVideo"){
                baseType="img2vid"
            }


            var selectionBody:GalbeRioSelectionBody?=null

            // Only aiAvatar fills this selection body, from size, genderType and cosplay.
            if(route=="aiAvatar"){
                selectionBody= GalbeRioSelectionBody(size, genderType, cosplay, "1", null)
            }

            var requestBodyRoop:GalbeRioCollectionBody?=null

            // The roop body carries a single person entry whose last field is size.
            if(route=="galbeRioRoop"){
                requestBodyRoop=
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
            }

            var requestBodyWellaRia:GalbeRioSelectionBody?=null
            if(route=="wellaRia"){
                // wellaRia reuses GalbeRioSelectionBody, but leaves size and gender empty and
                // passes cosplay plus one person entry.
                requestBodyWellaRia=
                GalbeRioSelectionBody(null, null, cosplay, null, null, listOf(
                    PeopleData(
                        "0",
                        "male",
                        "caucasian skin",
                        size
                    ))
                )
            }

            var requestBodyAiVideo:AiVideoSelectionBody?=null
            if(route== "zalreRio"){
                // Only the prompt ids of the selections are sent, and a null cosplay list gives a
                // null id list.
                requestBodyAiVideo= AiVideoSelectionBody(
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
            }


            var requestBodyFlux:FluxRequestBody?=null
            if(route=="flux"){
                // Unlike the other routes, flux sends its person entry with a null third field.
                requestBodyFlux = FluxRequestBody(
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
            }


            // Arguments are positional, so their order must match the GalbeRioRequestBody
            // constructor, and the sixth slot is always null here.
            val galbeRioRequest = GalbeRioRequestBody(
                "test.jpeg",
                app_id,
                baseType,
                selectionBody,
                requestBodyRoop,
                null,
                requestBodyWellaRia,
                requestBodyFlux,
                requestBodyAiVideo,
                "ANDROID",
                invoice_token,
                // a missing uuid is taken from the event box, or generated, and then stored
                coreSharedPref.getMyUserId()
                    ?: (EventBox.getUserIdFlow().firstOrNull() ?: UUID.randomUUID().toString())
                        .also {
                            coreSharedPref.setMyUserId(it)
                        },
                )
            var versionTemp:String?=null
            // Only galbeRioRoop and wellaRia send version "2". Every other route passes a null
            // version.
            if((route== "galbeRioRoop") ||(route == "wellaRia") )
            {
                versionTemp="2"
            }

            val param = GalbeRioUseCase.Param(galbeRioRequest, versionTemp)
            // The request is sent once with no retry, and statusState changes only after it
            // returns.
            val response=galbeRioUseCase.execute(param)

            // On success, the flux routes pass the consumable flow on as TOKEN_HAS_CREDIT and
            // other routes report SUCCESS. A Loading response leaves statusState unchanged.
            if(response is NetworkResponse.Success){
                if((route== "flux") || (route== "fluxVideo"))
                {
                    // The flux routes require a non-null stepTwoConsumableFlow. If it is null,
                    // this throws inside the try, and the error is reported as FAILED.
                    val localTempToken= stepTwoConsumableFlow!!
                    statusState.value=WeeklyCheckStatus.TOKEN_HAS_CREDIT(localTempToken)

                }
                else{
                    statusState.value=WeeklyCheckStatus.SUCCESS
                }

            }
            else if(response is NetworkResponse.Error){
                // On error, the flux routes always report missing credit whatever the code, and
                // only other routes look at the HTTP code.
                if((route== "flux") || (route== "fluxVideo"))
                {
                    statusState.value=WeeklyCheckStatus.TOKEN_DO_NOT_HAVE_CREDIT
                }
                else{
                    // For example, a 429 on aiAvatar sets DAILY_LIMIT_EXCEEDED, while the same 429
                    // on flux sets TOKEN_DO_NOT_HAVE_CREDIT.
                    if(response.code==403){
                        statusState.value=WeeklyCheckStatus.RESTRICTED_COUNTRY
                    }
                    else if(response.code==429){
                        statusState.value=WeeklyCheckStatus.DAILY_LIMIT_EXCEEDED
                    }
                    else{
                        statusState.value=WeeklyCheckStatus.FAILED
                    }
                }



            }
            else if(response is NetworkResponse.Loading){}

        }

    }catch (ex:Exception)
    {
        // CancellationException is an Exception, so cancelling the coroutine during the call also
        // ends here as FAILED.
        statusState.value=WeeklyCheckStatus.FAILED
    }

}
