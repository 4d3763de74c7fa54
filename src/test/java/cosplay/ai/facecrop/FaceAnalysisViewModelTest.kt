/*
 * Adds eleven photos to a test media store, each with a given face count: nine with one face, one
 * with none and one with two. The view model processes them under the id "run", and the test waits
 * until the complete live data echoes that id. Only photos with exactly one face get faceExist
 * true, so counts 0 and 2 give false. The count equals all eleven photos. With nine usable photos
 * the selection falls short, until the minimum is lowered to nine.
 */
package cosplay.ai.facecrop

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.elvalia.gallerylib.TestMediaStore
import com.elvalia.gallerylib.TestMediaStore.Companion.waitUntil
import cosplay.ai.common.data.SelectedPicture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FaceAnalysisViewModelTest {

    @Test
    fun checksThatTheSelectedPhotosShowOneFaceEach() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = TestMediaStore.install(app.cacheDir)
        val faces = listOf(1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 2)
        val pictures = faces.mapIndexed { i, count ->
            store.addImage("Selfies", "p$i", faces = count)
            val path = File(app.cacheDir, "Selfies/p$i.png").path
            SelectedPicture(filePath = path, imageWidth = 200, imageId = i, realPath = path)
        }
        val viewModel = FaceAnalysisViewModel()

        viewModel.processSelectedPictures("run", ArrayList(pictures), false)
        waitUntil { viewModel.getCompleteLiveData().value == "run" }

        assertEquals(faces.map { it == 1 }, pictures.map { it.faceExist })
        assertEquals(faces.size, viewModel.getCountLiveData().value)
        assertFalse(viewModel.isSuccessOverSelected()) // 9 usable photos, 10 needed
        viewModel.setMINIMUM_PASSABLE_COUNT(9)
        assertTrue(viewModel.removeCountFromListEnough())
    }
}
