package cosplay.ai.videomaker.core

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Size
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Owns a GL thread with one EGL context and the surfaces a renderer draws into. It starts with
 * its observer's ON_CREATE: the thread comes up, then the context is made and onReady runs there.
 * It ends with ON_DESTROY. Everything that touches GL goes through runOnGlThread.
 */
class Studio : DefaultLifecycleObserver {
    class EglCore {
        var eglDisplay: EGLDisplay? = null
        var eglConfig: EGLConfig? = null
        var eglContext: EGLContext? = null

        fun init() {
            eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
            val version = IntArray(2)
            EGL14.eglInitialize(eglDisplay, version, 0, version, 1)
            val configs = arrayOfNulls<EGLConfig>(1)
            val count = IntArray(1)
            val attributes = intArrayOf(
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE,
            )
            EGL14.eglChooseConfig(eglDisplay, attributes, 0, configs, 0, 1, count, 0)
            eglConfig = configs[0]
            eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT, intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0)
        }
    }

    class EglWindow(val eglCore: EglCore) {
        var eglSurface: EGLSurface? = null

        fun makeCurrent() {
            EGL14.eglMakeCurrent(eglCore.eglDisplay, eglSurface, eglSurface, eglCore.eglContext)
        }
    }

    /**
     * A window surface (the preview's SurfaceTexture or an encoder's input Surface) on this
     * Studio's context; initWindow must run on the GL thread, through handler.
     */
    inner class ExportSurface {
        val handler: Handler get() = this@Studio.handler
        val eglWindow = EglWindow(eglCore)

        init {
            surfaces += this
        }

        fun initWindow(window: Any?) {
            eglWindow.eglSurface = EGL14.eglCreateWindowSurface(eglCore.eglDisplay, eglCore.eglConfig, window, intArrayOf(EGL14.EGL_NONE), 0)
        }
    }

    private val thread = HandlerThread("Studio")
    private lateinit var handler: Handler
    private val eglCore = EglCore()
    private val surfaces = mutableListOf<ExportSurface>()
    private var size = Size(0, 0)

    var onReady: (Studio, EglCore) -> Unit = { _, _ -> }

    var renderer: Renderer? = null
        private set

    /**
     * The surface frames are drawn into; set by makeCurrent.
     */
    var currentSurface: ExportSurface? = null
        private set

    override fun onCreate(owner: LifecycleOwner) {
        thread.start()
        handler = Handler(thread.looper)
        // Ready once the creator's current main-thread work is done, so what it queues for
        // onReady right after creating the Studio is there when onReady runs.
        Handler(Looper.getMainLooper()).post {
            handler.post {
                eglCore.init()
                onReady(this, eglCore)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        handler.post {
            eglCore.eglDisplay?.let { display ->
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
                surfaces.forEach { surface -> surface.eglWindow.eglSurface?.let { EGL14.eglDestroySurface(display, it) } }
                eglCore.eglContext?.let { EGL14.eglDestroyContext(display, it) }
                EGL14.eglTerminate(display)
            }
        }
        thread.quitSafely()
    }

    /**
     * Queues task on the GL thread; without post, a call made on the GL thread runs it at once.
     */
    fun runOnGlThread(post: Boolean, task: () -> Unit) {
        if (!post && Looper.myLooper() == thread.looper) task() else handler.post(task)
    }

    fun createExportSurface() = ExportSurface()

    fun makeCurrent(surface: ExportSurface) {
        currentSurface = surface
        runOnGlThread(true) { surface.eglWindow.makeCurrent() }
    }

    fun setSize(size: Size) {
        this.size = size
        runOnGlThread(true) { renderer?.onSurfaceChanged(size) }
    }

    fun setComposer(renderer: Renderer) {
        this.renderer = renderer
    }

    /**
     * Hands the renderer the current size and lets it set up its GL objects.
     */
    fun refresh() {
        runOnGlThread(false) {
            renderer?.onSurfaceChanged(size)
            renderer?.onSurfaceCreated()
        }
    }

    /**
     * Draws one frame into the current surface, for a still preview.
     */
    fun requestRender() {
        runOnGlThread(true) {
            currentSurface?.let {
                it.eglWindow.makeCurrent()
                renderer?.onDraw()
                EGL14.eglSwapBuffers(eglCore.eglDisplay, it.eglWindow.eglSurface)
            }
        }
    }

    companion object {
        private const val EGL_RECORDABLE_ANDROID = 0x3142
    }
}
