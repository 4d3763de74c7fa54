/*
 * Shows a GLSurfaceView as the whole content view, drawing with FrameRenderer on an OpenGL ES 2.0
 * context. The version is set before setRenderer, as GLSurfaceView requires.
 */
package cosplay.ai.sharevideo

import android.opengl.GLSurfaceView
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class RenderActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val renderer = FrameRenderer()
        GLSurfaceView(this).apply {
            setEGLContextClientVersion(2)
            setRenderer(renderer)
        }.also { setContentView(it) }
    }
}
