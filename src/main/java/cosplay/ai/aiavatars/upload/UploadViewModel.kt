/*
 * Drives a photo upload screen: it reads the server's upload response, counts the files to send,
 * and launches one upload coroutine per signed URL, each through its own Retrofit built around
 * that URL. Progress and outcome are exposed through MutableStateFlows, several of which can be
 * reached under two or three property names that share one flow. Separate entry points post the
 * selection config, poll results on the IO dispatcher and load the stored creation. All of them
 * launch in viewModelScope and return at once, so callers watch the flows rather than read return
 * values.
 */
package cosplay.ai.aiavatars.upload

import android.app.Application

import androidx.lifecycle.viewModelScope

import app.userprefs.UserPreferences

import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrl
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse
import cosplay.ai.aiavatars.common.usecase.GalbeRioResultUseCase
import cosplay.ai.aiavatars.common.usecase.GalbeRioUseCase
import cosplay.ai.aiavatars.remote.UploadImageApiHelperImpl
import cosplay.ai.aiavatars.remote.UploadImageApiService
import cosplay.ai.aiavatars.usecase.UploadFinishedUseCase
import cosplay.ai.aiavatars.usecase.UploadUrlUseCase
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.core.event.UserEventData

import repository.CosplayResultRepository
import assets.AssetHelper
import tracking.EventTracker
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelection
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlDataResponse
import cosplay.ai.aiavatars.model.UploadUiModel
import cosplay.ai.core.base.network.NetworkResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import network.AppConfigHolder
import network.BaseUrlInterceptor
import network.RetrofitFactory

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * The user event data is not stored; it is passed into the two trackers below, and the injected
 * preferences and asset helper are also reachable under the names coreSharedPref and
 * assetCopyHelper.
 */
class UploadViewModel @Inject constructor(
    val application: Application,
    val galbeRioUseCase: GalbeRioUseCase,
    val galbeRioResultUseCase: GalbeRioResultUseCase,
    val cosplayResultRepository: CosplayResultRepository,
    val okHttpClient: OkHttpClient,
    val assetHelper: AssetHelper,
    val coreSharedPref : UserPreferences,
    userEventData: UserEventData,
) : BaseViewModel() {

    val eventTracker = EventTracker(userEventData)
    /**
     * Receives processImageList's report when a response holds neither URLs nor people or
     * subjects.
     */
    val errorLogger = UploadEventTracker(userEventData)

    /**
     * The last poll of the job: Success once the result is stored, Loading or Error while it is
     * pending, null after an accepted failure.
     */
    val correlationIdFlow = MutableStateFlow<NetworkResponse<*>?>(null)
    /**
     * Same object as correlationIdFlow, so a write through either name reaches every collector of
     * both.
     */
    val correlationIdState = correlationIdFlow

    /**
     * Current stage of the upload. uploadProcessFlow and processingState are this same flow.
     */
    val uploadProcessState = MutableStateFlow<UploadProcess>(UploadProcess.Empty)
    val uploadProcessFlow = uploadProcessState
    val processingState = uploadProcessState

    /**
     * responseLiveData is this same StateFlow, not a LiveData.
     */
    val resultFlow = MutableStateFlow<UploadUrlDataResponse?>(null)
    val responseLiveData = resultFlow

    /**
     * Reset to 0 at the start of each processImageList call. photoCount is the same flow.
     */
    val uploadedCount = MutableStateFlow(0)
    val photoCount = uploadedCount
    /**
     * Number of uploads the current response asks for, set before any of them is launched.
     */
    val totalCount = MutableStateFlow(0)

    /** The upload argument of the screen; both names point to the same flow. */
    val jobIdFlow = MutableStateFlow<UploadBaseArg?>(null)
    val uploadArgument = jobIdFlow

    /**
     * Starts at 25. timerMinutes is the same flow, so changing one changes the other.
     */
    val progressLimit = MutableStateFlow(25)
    val timerMinutes = progressLimit

    /** The stored creation this screen follows; all three names point to the same flow. */
    val resultUrlFlow = MutableStateFlow<UploadUiModel?>(null)
    val resultUrlLiveData = resultUrlFlow
    val uploadUiModel = resultUrlFlow

    val assetCopyHelper get() = assetHelper
    val context get() = application

    val isUploadingFlow = MutableStateFlow(false)
    val isFinishedFlow = MutableStateFlow(false)
    val isErrorFlow = MutableStateFlow(false)


    /**
     * The check runs on the IO dispatcher. Any Exception it throws ends the coroutine without
     * touching a flow, so a failed check leaves the state as it was.
     */
    fun checkResults(app_id: String, correlationId: String?){

        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    CheckResultsBlock(this@UploadViewModel, correlationId, app_id).run()
                }
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    /** Loads the stored creation of a job that is already running. */
    fun getEntity(correlationId: String?) {
        // A null id returns without launching anything.
        correlationId ?: return
        viewModelScope.launch { runGetEntity(this@UploadViewModel, correlationId) }
    }

    companion object {

        /**
         * Maps its arguments onto runPostGalbeRioConf. For example, postGalbeRioConf(3, app,
         * people, token) becomes runPostGalbeRioConf(model, people, app, token, 3). A list that is
         * not an ArrayList becomes an empty list, and a null s1 becomes "". The cast checks only
         * the list type, not its elements.
         */
        private fun launchPostGalbeRioConfHelper(
            model: UploadViewModel,
            s: String,
            s1: String?,
            integer: Int?,
            list: ArrayList<*>?
        ) {
            model.viewModelScope.launch {
                @Suppress("UNCHECKED_CAST")
                runPostGalbeRioConf(model, (list as? ArrayList<GalbeRioSelection>) ?: arrayListOf(), s, s1 ?: "", integer)
            }
        }

        fun createUploadImageRepository(uploadImageApiService: UploadImageApiService): UploadImageApiHelperImpl {
            return UploadImageApiHelperImpl(uploadImageApiService)
        }

        /**
         * Retrofit generates the implementation of the service interface from the given instance.
         */
        fun createUploadImageApiService(retrofit: Retrofit): UploadImageApiService {
            return retrofit.create(UploadImageApiService::class.java)
        }
    }

    /**
     * Set once this view model has sent the screen's upload. It is not saved, so a screen restored
     * in a new process sends it again.
     */
    var uploadSent = false

    fun postGalbeRioConf(
        i: Int?,
        app_id: String,
        people: ArrayList<*>?,
        invoice_token: String
    ) {
        // Set before the coroutine starts, so it reads true even if the post later fails.
        uploadSent = true
        // The outer coroutine only starts the helper's own coroutine and then ends.
        viewModelScope.launch {
            launchPostGalbeRioConfHelper(this@UploadViewModel, app_id, invoice_token, i, people)
        }
    }

    /**
     * The response's shape picks the branch. Top-level upload_urls wins, then content.upload_urls,
     * then an error if both people and subject are empty, and otherwise subject or people. A null
     * response falls into the error branch. Each upload is launched and not awaited, so this
     * coroutine ends before they finish.
     */
    fun processImageList(response: UploadUrlResponse?, file: ByteArray) {

        viewModelScope.launch {

            uploadedCount.value = 0

           if (response?.upload_urls != null){

               totalCount.value = response.upload_urls.size

               // Null entries are skipped, and each of the rest gets its own Retrofit, service and
               // use case. The second index is null for this flat list.
               response.upload_urls.forEachIndexed { index, uploadUrl ->

                   if (uploadUrl != null) {

                       val retrofit = buildRetrofit(application, uploadUrl)

                       val uploadService = createUploadImageApiService(retrofit)

                       val uploadRepository = createUploadImageRepository(uploadService)

                       val uploadUrlUseCase = UploadUrlUseCase(uploadRepository)

                       uploadImage(index, null, uploadUrlUseCase, response.completed_url, file)
                   }
               }
           }
            else if (response?.content?.upload_urls != null){

               // For content.upload_urls = [[a, b], [c]] the total is 3, and the uploads launch
               // with index pairs (0,0), (0,1) and (1,0).
               val totalCount1 = response.content.upload_urls.sumOf { it.size }

                this@UploadViewModel.totalCount.value = totalCount1

               response.content.upload_urls.forEachIndexed { index, imageUrl ->

                   imageUrl.forEachIndexed { index2, uploadUrl ->

                       val retrofit = buildRetrofit(application, uploadUrl)

                       val uploadService = createUploadImageApiService(retrofit)

                       val uploadRepository = createUploadImageRepository(uploadService)

                       val uploadUrlUseCase = UploadUrlUseCase(uploadRepository)

                       uploadImage(index, index2, uploadUrlUseCase, response.content?.completed_url , file)
                   }
               }

           }
           else if (response?.content?.people.isNullOrEmpty() && response?.content?.subject.isNullOrEmpty()){

               // Both writes happen in one step of the same coroutine, so the flow ends on
               // ProcessConfError.
               uploadProcessState.value = UploadProcess.Empty

               uploadProcessState.value = UploadProcess.ProcessConfError

               errorLogger.reportSignUrlFinished("beError1")

           }
           else {

                // Subject is preferred. People is used only when subject is null or empty, and
                // then it must hold entries, since the branch above caught the case where both are
                // empty.
                if (!response?.content?.subject.isNullOrEmpty()){

                    // An entry whose upload_urls is null counts as 0.
                    val totalCount1  = response?.content?.subject?.sumOf { it.upload_urls?.size ?: 0 } ?: 0

                    this@UploadViewModel.totalCount.value = totalCount1

                    response?.content?.subject?.forEachIndexed { index, subjectt ->

                        subjectt.upload_urls?.forEachIndexed { index2, s ->

                            val newIndex = index + index2

                            // The index given to UploadUrl is the sum of both loop indexes. For
                            // example, subject 1 with URL 2 gives 3.
                            val uploadUrl = UploadUrl(newIndex, s)

                            val retrofit = buildRetrofit(application, uploadUrl)

                            val uploadService = createUploadImageApiService(retrofit)

                            val uploadRepository = createUploadImageRepository(uploadService)

                            val uploadUrlUseCase = UploadUrlUseCase(uploadRepository)

                            uploadImage(index, index2, uploadUrlUseCase, response.content?.completed_url , file)
                        }
                    }
                }
               else{

                    // This path mirrors the subject path, with the same null-as-0 counting and
                    // summed index.
                    val totalCount1  = response?.content?.people?.sumOf { it.upload_urls?.size ?: 0 } ?: 0

                    this@UploadViewModel.totalCount.value = totalCount1

                    response?.content?.people?.forEachIndexed { index, people ->

                        people.upload_urls?.forEachIndexed { index2, s ->

                            val newIndex = index + index2

                            val uploadUrl = UploadUrl(newIndex, s)

                            val retrofit = buildRetrofit(application, uploadUrl)

                            val uploadService = createUploadImageApiService(retrofit)

                            val uploadRepository = createUploadImageRepository(uploadService)

                            val uploadUrlUseCase = UploadUrlUseCase(uploadRepository)

                            uploadImage(index, index2, uploadUrlUseCase, response.content?.completed_url , file)
                        }
                    }
                }
            }
        }
    }

    /**
     * The Retrofit is always created with the fixed base URL below. The address of the actual
     * upload reaches the client only through the BaseUrlInterceptor, by way of AppConfigHolder.
     */
    fun buildRetrofit(application: Application, uploadUrl: UploadUrl): Retrofit {
        val appContext = application.applicationContext
        val baseUrl = "https://api.example/"

        // Fall back to the base URL when the upload URL is missing
        val overrideUrl: String = uploadUrl.upload_url ?: baseUrl


        // toHttpUrl throws IllegalArgumentException on a string that is not an absolute http or
        // https URL.
        val baseUrlConfig: HttpUrl = overrideUrl.toHttpUrl()

        // toHttpUrl throws IllegalArgumentException for a string that is not an absolute http or
        // https URL, and nothing catches it here. The throw would escape the calling
        // processImageList coroutine.
        val appConfigHolder = AppConfigHolder(baseUrlConfig)


        val interceptors = listOf(BaseUrlInterceptor(appConfigHolder))

        return RetrofitFactory.createRetrofit(appContext, okHttpClient, baseUrl, interceptors)
    }


    /**
     * Starts the finishing work in viewModelScope and returns at once, passing the completed URL
     * through unchanged.
     */
    fun uploadFinished(
        uploadFinishedUseCase: UploadFinishedUseCase,
        file: ByteArray,
        completedUrl: String?
    ) {

        viewModelScope.launch {

            uploadFinishedWork(completedUrl, this@UploadViewModel, uploadFinishedUseCase, file)
        }
    }

    /**
     * One coroutine per call. The index pair says which list entry the file goes to, with
     * secondIndex null for a flat URL list.
     */
    fun uploadImage(index: Int, secondIndex: Int?,
        uploadUrlUseCase: UploadUrlUseCase,
        completed_url: String?,
        file: ByteArray,
    ) {

        viewModelScope.launch {

            uploadImageWork(secondIndex, uploadUrlUseCase, index, completed_url, file)
        }
    }
}
