/*
 * Wires a FaceCropView to a FaceCropViewModel by hand through two forever observers. A loaded
 * bitmap goes into the view, and a face result gives the view its face list and the union square
 * to frame. Once the face is found, the test sets a 16:9 ratio, reads the view's crop rectangle
 * and has the view model save that crop, then decodes the saved file. The on-screen rectangle and
 * the saved bitmap are both checked against 16/9 within 0.05, so a pixel of rounding either way
 * still passes.
 */
package cosplay.ai.facecrop

import android.app.Activity
import android.app.Application
import android.graphics.BitmapFactory
import androidx.test.core.app.ApplicationProvider
import bitmaploader.BitmapLoadResult
import com.elvalia.gallerylib.TestMediaStore
import com.elvalia.gallerylib.TestMediaStore.Companion.waitUntil
import cosplay.ai.facecrop.model.AspectRatio
import cosplay.ai.facecrop.model.FaceCropRequest
import cosplay.ai.facecrop.model.FaceCropResultData
import cosplay.ai.facecrop.model.FaceModifyResult
import cosplay.ui.binding.FaceCropBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The crop screen's parts as StepCropFragment joins them: the view model loads the photo and finds
 * the face, the crop view frames it, a ratio is chosen and the crop is saved.
 */
@RunWith(RobolectricTestRunner::class)
class FaceCropTest {

    @Test
    fun cropsAFacePhotoTo16By9() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        TestMediaStore.install(app.cacheDir).addImage("Selfies", "me", faces = 1)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = FaceCropBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val viewModel = FaceCropViewModel(app)
        // observeForever needs no lifecycle owner, so these observers fire as soon as values are
        // posted.
        viewModel.bitmapLoadResultLiveData.observeForever {
            if (it is BitmapLoadResult.Success) binding.faceCropView.setBitmap(it.data.bitmap)
        }
        viewModel.faceModifyResultLiveData.observeForever {
            if (it is FaceModifyResult.Success) {
                binding.faceCropView.setFaceList(it.originalFaceRectList)
                binding.faceCropView.setFaceRect(it.unionFaceSquare)
            }
        }

        viewModel.setInitialData(FaceCropRequest(File(app.cacheDir, "Selfies/me.png").path, testIncreaseHeightFactor = 0.4f))
        waitUntil { viewModel.faceModifyResultLiveData.value != null }
        val face = viewModel.faceModifyResultLiveData.value as FaceModifyResult.Success
        assertEquals(1, face.originalFaceRectList.size)
        repeat(6) { TestMediaStore.idle() } // the view frames the face, then enables dragging after 500 ms

        binding.faceCropView.setAspectRatio(AspectRatio.ASPECT_16_9)
        // These idles let the view's posted work for the new ratio run before the crop rectangle
        // is read.
        repeat(4) { TestMediaStore.idle() }
        val crop = binding.faceCropView.cropRectangle
        assertEquals(16f / 9f, crop.width() / crop.height(), 0.05f)

        viewModel.saveBitmap(crop, binding.faceCropView.getCurrBitmapRect())
        // Idle is the save state's starting value, so any other value ends the wait. The cast
        // below fails if that value is not Success.
        waitUntil { viewModel.savedPathLiveData.value !is FaceCropResultData.Idle }
        val saved = viewModel.savedPathLiveData.value as FaceCropResultData.Success
        val bitmap = BitmapFactory.decodeFile(saved.savedPath)
        assertTrue(File(saved.savedPath!!).exists())
        assertEquals(16f / 9f, bitmap.width.toFloat() / bitmap.height, 0.05f)
    }
}
