package cosplay.ai.aiavatars.upload

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.userprefs.UserPreferences
import assets.AssetHelper
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelection
import cosplay.ai.aiavatars.common.data.repository.CosplayResultRepositoryImpl
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase
import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultApiHelperImpl
import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultApiService
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiHelperImpl
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiService
import cosplay.ai.aiavatars.common.usecase.GalbeRioResultUseCase
import cosplay.ai.aiavatars.common.usecase.GalbeRioUseCase
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.core.base.network.NetworkResponse
import cosplay.ai.core.event.UserEventData
import java.io.File
import network.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxConfig
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UploadViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        StubServer.start()
        // The app's start gives EventBox its sender; the upload events go through it.
        EventBox.eventSender = EventSenderImpl(
            app, arrayListOf(EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList())),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        ).apply { setUserID("user-1") }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun selfie(name: String, color: Int): SelectedPicture {
        val file = File(app.cacheDir, "$name.jpg")
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(color); setPixel(5, 5, Color.WHITE) }
            .compress(Bitmap.CompressFormat.JPEG, 90, file.outputStream())
        return SelectedPicture(file.path, 20, 0, realPath = file.path)
    }

    @Test
    fun fluxPackForTwoPeopleIsUploadedGeneratedAndStored() {
        val client = OkHttpClient()
        val retrofit = RetrofitFactory.createRetrofit(app, client, "https://platform-api.service.example", null)
        val database = Room.inMemoryDatabaseBuilder(app, CosplayResultsDatabase::class.java).allowMainThreadQueries().build()
        val repository = CosplayResultRepositoryImpl(database)
        val viewModel = UploadViewModel(
            app,
            GalbeRioUseCase(GalbeRioApiHelperImpl(retrofit.create(GalbeRioApiService::class.java))),
            GalbeRioResultUseCase(GalbeRioResultApiHelperImpl(retrofit.create(GalbeRioResultApiService::class.java))),
            repository, client, AssetHelper(app), UserPreferences(app), UserEventData(app),
        )
        viewModel.uploadArgument.value = UploadBaseArg(
            productType = "flux_pack", invoiceToken = "invoice-7", route = "flux", collection_id = "my_little_me",
            imageListMulti = listOf(listOf(selfie("a", Color.RED)), listOf(selfie("b", Color.BLUE))),
            peopleList = listOf(PeopleData("0", "male", "black skin", 1), PeopleData("1", "female", "caucasian skin", 1)),
        )
        viewModel.postGalbeRioConf(2, "app", arrayListOf<GalbeRioSelection>(), "invoice-7")
        waitFor { viewModel.uploadProcessState.value == UploadProcess.ProcessUploadFinish }
        assertEquals(2, viewModel.totalCount.value)

        viewModel.checkResults("app", null)
        waitFor { viewModel.correlationIdFlow.value is NetworkResponse.Loading<*> }
        viewModel.checkResults("app", null)
        waitFor { viewModel.correlationIdFlow.value is NetworkResponse.Success<*> }

        val correlationId = viewModel.responseLiveData.value!!.data!!.correlation_id
        val stored = repository.getCosplayResult(correlationId)!!
        assertTrue(stored.isUploaded)
        assertEquals(2, stored.resultUiData!!.content!!.single()!!.image_urls!!.size)
        assertEquals("my_little_me", stored.uploadArgument.collection_id)
    }
}
