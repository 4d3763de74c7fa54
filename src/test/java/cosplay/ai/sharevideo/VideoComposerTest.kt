package cosplay.ai.sharevideo

import android.graphics.Bitmap
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import app.hash.md5
import cosplay.ai.videomaker.gles.transition.CrossfadeTransition
import cosplay.ai.videomaker.gles.transition.FadeTransition
import cosplay.ai.videomaker.gles.transition.PushTransition
import cosplay.ai.videomaker.gles.transition.TransitionalTextureShader
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoComposerTest {

    @Test
    fun framePlanOfThreeImages() {
        val composer = VideoComposer(ApplicationProvider.getApplicationContext())
        composer.onSurfaceChanged(Size(64, 36))
        composer.prepare()
        val frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        Single.create(
            SegmentsOnSubscribe(
                listOf(
                    "/a.png" to ComposerData(frame, CrossfadeTransition(), 3000),
                    "/b.png" to ComposerData(frame, PushTransition(), 2000),
                    "/c.png" to ComposerData(frame, FadeTransition(0), 0),
                ),
                composer,
            )
        ).blockingGet()

        // The segments come in on the GL thread, with the first frame drawn after them.
        composer.setProgress(0f)
        assertTrue(composer.onDraw())
        assertEquals(listOf("/a.png", "/b.png", "/c.png").map { it.md5() }, composer.segments.map { it.id })
        assertEquals(3, composer.segments.map { it.glTexture.id }.filter { it != -1 }.toSet().size)
        assertEquals(5000L, composer.totalDuration)

        @Suppress("UNCHECKED_CAST")
        val shaders = VideoComposer::class.java.getDeclaredField("shaderByName")
            .apply { isAccessible = true }.get(composer) as Map<String, TransitionalTextureShader>
        // 2700 ms is 0.9 into the first slide, 0.7 into its last second: the crossfade, eased.
        composer.setProgress(0.54f)
        assertTrue(composer.onDraw())
        assertEquals(0.784f, shaders.getValue("crossfade").progress, 1e-3f)
        // 4500 ms is halfway through the push out of the second slide.
        composer.setProgress(0.9f)
        assertTrue(composer.onDraw())
        assertEquals(0.5f, shaders.getValue("push").progress, 1e-3f)
        // Before its last second the second slide shows still.
        composer.setProgress(0.7f)
        assertTrue(composer.onDraw())
        assertEquals(0f, shaders.getValue("push").progress, 1e-3f)
        // Past the end no frame is composed.
        composer.setProgress(1.1f)
        assertFalse(composer.onDraw())
    }
}
