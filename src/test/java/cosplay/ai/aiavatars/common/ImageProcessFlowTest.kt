/*
 * Runs the image-process network layer against StubServer with no screens involved. Each test asks
 * GalbeRioUseCase for signed upload URLs, uploads bitmaps to them through UploadUrlUseCase, posts
 * to the completed URL and then polls with GalbeRioResultUseCase. The run helper fixes that order:
 * all uploads first, then the completion, then one poll that must report PROCESSING, then a second
 * poll whose data is returned. The avatar test also stores the result in an in-memory Room
 * database and asks for more images by model id. The face-swap test shows that a flat photo fails
 * the job, and the cancel test cancels before any poll.
 */
package cosplay.ai.aiavatars.common

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import cosplay.ai.aiavatars.common.data.model.common.UploadArgument
import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioCollectionBody
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioRequestBody
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelection
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionBody
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse
import cosplay.ai.aiavatars.common.data.model.result.ContentItem
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.aiavatars.common.data.model.result.ResultData
import cosplay.ai.aiavatars.common.data.model.result.response.GenericResponseData
import cosplay.ai.aiavatars.common.data.repository.CosplayResultRepositoryImpl
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase
import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultApiHelperImpl
import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultApiService
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiHelperImpl
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiService
import cosplay.ai.aiavatars.common.usecase.CancelUseCase
import cosplay.ai.aiavatars.common.usecase.GalbeRioResultUseCase
import cosplay.ai.aiavatars.common.usecase.GalbeRioUseCase
import cosplay.ai.aiavatars.remote.UploadImageApiHelperImpl
import cosplay.ai.aiavatars.remote.UploadImageApiService
import cosplay.ai.aiavatars.usecase.UploadFinishedUseCase
import cosplay.ai.aiavatars.usecase.UploadUrlUseCase
import cosplay.ai.core.base.network.NetworkResponse
import kotlinx.coroutines.runBlocking
import network.AppConfigHolder
import network.BaseUrlInterceptor
import network.RetrofitFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * The image-process jobs end to end below the screens: the signed-url request, the photo uploads
 * to the signed URLs, the completed_url post, polling until the job's state and the stored result,
 * against the stand-in platform server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageProcessFlowTest {

    /**
     * Starts the server before each test.
     */
    @Before
    fun server() = StubServer.start()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val client = OkHttpClient()
    /**
     * Every platform call goes through this one Retrofit, with the platform base URL and no extra
     * interceptors.
     */
    private val retrofit = RetrofitFactory.createRetrofit(app, client, "https://platform-api.service.example", null)
    private val signedUrl = GalbeRioUseCase(GalbeRioApiHelperImpl(retrofit.create(GalbeRioApiService::class.java)))
    /**
     * Shared by the state polling and by CancelUseCase in the cancel test.
     */
    private val resultApi = GalbeRioResultApiHelperImpl(retrofit.create(GalbeRioResultApiService::class.java))
    private val state = GalbeRioResultUseCase(resultApi)

    /**
     * Fills in the fixed file name, app id, platform, invoice and session. The invoice "invoice-1"
     * is the key that the avatar test later uses to look up the stored result.
     */
    private fun body(operation: String, cosplay: GalbeRioSelectionBody? = null, collection: GalbeRioCollectionBody? = null) =
        GalbeRioRequestBody("test.jpeg", "app", operation, cosplay, collection, null, null, null, null, "ANDROID", "invoice-1", "session-1")

    /**
     * Makes a 16×16 bitmap in one color with a white pixel at (3, 3). The flat gray bitmap in the
     * face-swap test has no such pixel.
     */
    private fun photo(color: Int): Bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply {
        eraseColor(color)
        setPixel(3, 3, Color.WHITE)
    }

    /**
     * Builds one helper for each target URL: the URL goes to BaseUrlInterceptor through
     * AppConfigHolder, while the Retrofit base stays fixed.
     */
    private fun uploader(url: String) = UploadImageApiHelperImpl(
        RetrofitFactory.createRetrofit(app, client, "https://api.example/", listOf(BaseUrlInterceptor(AppConfigHolder(url.toHttpUrl()))))
            .create(UploadImageApiService::class.java)
    )

    /** Uploads the photos to the URLs the server gave, closes the upload and polls to the end. */
    private suspend fun run(data: UploadUrlResponse, urls: List<String>, photos: List<Bitmap>, operation: String): GenericResponseData {
        // Pairs each URL with photos[i] and passes i along, so photos needs at least as many items
        // as urls.
        urls.forEachIndexed { i, url ->
            assertTrue(UploadUrlUseCase(uploader(url)).execute(UploadUrlUseCase.Param(photos[i], i)) is NetworkResponse.Success)
        }
        // Reads completed_url from the top level first, then from content, which holds it for
        // face-swap responses. If neither has it, !! throws.
        val completed = data.completed_url ?: data.content!!.completed_url!!
        assertTrue(UploadFinishedUseCase(uploader(completed)).execute(UploadFinishedUseCase.Param(ByteArray(4))) is NetworkResponse.Success)
        val progress = state.execute(GalbeRioResultUseCase.Param(app_id = "app", correlation_id = data.correlation_id!!, operation_type = operation))
        // The first poll always has to report PROCESSING. The second poll's data is returned
        // whatever its state.
        assertEquals("PROCESSING", (progress as NetworkResponse.Success).data.process?.state)
        return (state.execute(GalbeRioResultUseCase.Param(app_id = "app", correlation_id = data.correlation_id!!, operation_type = operation))
            as NetworkResponse.Success).data
    }

    @Test
    fun avatarPackIsTrainedFromTheSelfiesAndStored() = runBlocking {
        // Asks for two selfies, female, the prompt "knight" with a count of 3, a skin type and no
        // model id.
        val selection = GalbeRioSelectionBody(2, "female", arrayListOf(GalbeRioSelection("knight", 3)), "caucasian skin", null)
        val data = (signedUrl.execute(GalbeRioUseCase.Param(body("cosplay", cosplay = selection), null)) as NetworkResponse.Success).data!!.data!!
        assertEquals(2, data.upload_urls!!.size)
        val result = run(data, data.upload_urls!!.map { it!!.upload_url!! }, listOf(photo(Color.RED), photo(Color.BLUE)), "cosplay")
        assertEquals("COSPLAY_DREAMBOOTH_PROCESS_COMPLETED", result.process?.sub_state)
        val urls = result.content!!.single()!!.image_urls!!
        assertEquals(3, urls.size)
        // The first result is made from the first selfie: red becomes cyan.
        val bytes = client.newCall(Request.Builder().url(urls[0]).build()).execute().body!!.bytes()
        val made = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertTrue(Color.red(made.getPixel(10, 10)) < 40 && Color.green(made.getPixel(10, 10)) > 200)

        // Main-thread queries are allowed because runBlocking runs the repository calls on the
        // test thread.
        val database = Room.inMemoryDatabaseBuilder(app, CosplayResultsDatabase::class.java).allowMainThreadQueries().build()
        val repository = CosplayResultRepositoryImpl(database)
        // Copies each content item into a ContentItem; a null item becomes a ContentItem whose
        // fields are all null.
        val content = result.content!!.map { ContentItem(it?.prompt_id, it?.collection_id, it?.dimensions, it?.image_urls, it?.images, it?.weights) }
        repository.saveCosplayResult(CosplayResultEntity(null, "invoice-1", data.correlation_id, 1L, true, "pack", UploadArgument(route = "aiAvatar", genderType = "female"), ResultData(ArrayList(content), result.process), data))
        // The stored row is read back twice, by correlation id here and by invoice below.
        val stored = repository.getCosplayResult(data.correlation_id)!!
        assertEquals(urls, stored.resultUiData!!.content!!.single()!!.image_urls)
        assertEquals("female", repository.findCosplayResult("invoice-1")!!.uploadArgument.genderType)

        // Generate more: the model of this pack is reused, nothing is uploaded.
        val more = GalbeRioSelectionBody(null, "female", arrayListOf(GalbeRioSelection("pirate", 1)), null, data.model_id)
        val again = (signedUrl.execute(GalbeRioUseCase.Param(body("cosplay", cosplay = more), null)) as NetworkResponse.Success).data!!.data!!
        assertEquals(null, again.upload_urls)
        // Throws away the first poll (PROCESSING) and reads the second, in the same order as run.
        state.execute(GalbeRioResultUseCase.Param(app_id = "app", correlation_id = again.correlation_id!!, operation_type = "cosplay"))
        val second = (state.execute(GalbeRioResultUseCase.Param(app_id = "app", correlation_id = again.correlation_id!!, operation_type = "cosplay")) as NetworkResponse.Success).data
        assertEquals("pirate", second.content!!.single()!!.prompt_id)
    }

    @Test
    fun faceSwapUploadsPerPersonAndAFlatPhotoFails() = runBlocking {
        // Two people, with counts 1 and 2; the server answers with that many upload URLs per
        // person.
        val people = listOf(PeopleData("0", "male", "black skin", 1), PeopleData("1", "female", "caucasian skin", 2))
        val data = (signedUrl.execute(GalbeRioUseCase.Param(body("face-swap-image", collection = GalbeRioCollectionBody("office", people)), "2")) as NetworkResponse.Success).data!!.data!!
        assertEquals(listOf(1, 2), data.content!!.people!!.map { it.upload_urls!!.size })
        // Flattens the URLs in person order, so red goes to person 0, and the flat and green
        // photos go to person 1.
        val urls = data.content!!.people!!.flatMap { it.upload_urls!! }
        val flat = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        val result = run(data, urls, listOf(photo(Color.RED), flat, photo(Color.GREEN)), "face-swap-image")
        assertEquals("FAILURE", result.process?.state)
        assertEquals("INTERNAL_SERVER_ERROR", result.process?.sub_state)
    }

    @Test
    fun cancelledJobReportsCancelled() = runBlocking {
        val data = (signedUrl.execute(GalbeRioUseCase.Param(body("img2vid"), null)) as NetworkResponse.Success).data!!.data!!
        assertEquals(1, data.upload_urls!!.size)
        // Cancels right after the URLs are issued, with nothing uploaded.
        assertTrue(CancelUseCase(resultApi).execute(CancelUseCase.Param(data.correlation_id!!, "img2vid")) is NetworkResponse.Success)
        val polled = state.execute(GalbeRioResultUseCase.Param(app_id = "app", correlation_id = data.correlation_id!!, operation_type = "img2vid"))
        assertEquals("CANCELLED", (polled as NetworkResponse.Success).data.process?.state)
        // An unknown correlation id must give an Error. Using as? with assertNotNull turns a wrong
        // result type into an assertion failure instead of a cast exception.
        assertNotNull(CancelUseCase(resultApi).execute(CancelUseCase.Param("unknown", "img2vid")) as? NetworkResponse.Error)
    }
}
