/*
 * Composes a slideshow video frame by frame on the GL thread from an ordered list of segments,
 * each with its own texture, color filter and outgoing transition. prepare() compiles every shader
 * once, uploads a watermark and a title bitmap, reads a tone curve asset and queues the projection
 * setup for the first draw. computeSegmentTimes() turns segment durations into cumulative end
 * times, and setProgress() picks the global playhead. onDraw() finds the segment under the
 * playhead, filters it and its successor into offscreen buffers, blends them with the segment's
 * transition, applies the global filter, then layers the title, the per-segment overlay and the
 * optional watermark.
 */
package cosplay.ai.sharevideo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.opengl.GLES20
import android.opengl.GLUtils
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils
import android.util.Size
import android.util.SparseArray
import android.view.animation.AnticipateOvershootInterpolator

import androidx.lifecycle.MutableLiveData

import app.animation.InterpolatedProgress
import cosplay.ai.videomaker.core.Renderer
import cosplay.ai.videomaker.gles.shader.AnimatedTextureShader
import cosplay.ai.videomaker.gles.shader.TextureShader
import cosplay.ai.videomaker.gles.shader.filter.FilterShader
import cosplay.ai.videomaker.gles.shader.filter.pack.PackFilter
import cosplay.ai.videomaker.gles.shader.filter.tonecurve.ToneCurve
import cosplay.ai.videomaker.gles.shader.filter.tonecurve.ToneCurveFilter
import cosplay.ai.videomaker.gles.transition.BurnTransition
import cosplay.ai.videomaker.gles.transition.CircleTransition
import cosplay.ai.videomaker.gles.transition.CrossfadeTransition
import cosplay.ai.videomaker.gles.transition.FadeTransition
import cosplay.ai.videomaker.gles.transition.PresetTransition01
import cosplay.ai.videomaker.gles.transition.PresetTransition02
import cosplay.ai.videomaker.gles.transition.PresetTransition03
import cosplay.ai.videomaker.gles.transition.PresetTransition04
import cosplay.ai.videomaker.gles.transition.PresetTransition06
import cosplay.ai.videomaker.gles.transition.PresetTransition07
import cosplay.ai.videomaker.gles.transition.PresetTransition08
import cosplay.ai.videomaker.gles.transition.PresetTransition10
import cosplay.ai.videomaker.gles.transition.PresetTransition11
import cosplay.ai.videomaker.gles.transition.PresetTransition12
import cosplay.ai.videomaker.gles.transition.PresetTransition13
import cosplay.ai.videomaker.gles.transition.PresetTransition14
import cosplay.ai.videomaker.gles.transition.PresetTransition15
import cosplay.ai.videomaker.gles.transition.PresetTransition16
import cosplay.ai.videomaker.gles.transition.PresetTransition17
import cosplay.ai.videomaker.gles.transition.PresetTransition18
import cosplay.ai.videomaker.gles.transition.PresetTransition19
import cosplay.ai.videomaker.gles.transition.PresetTransition20
import cosplay.ai.videomaker.gles.transition.PresetTransition21
import cosplay.ai.videomaker.gles.transition.PresetTransition22
import cosplay.ai.videomaker.gles.transition.PresetTransition23
import cosplay.ai.videomaker.gles.transition.PresetTransition24
import cosplay.ai.videomaker.gles.transition.PresetTransition25
import cosplay.ai.videomaker.gles.transition.PresetTransition26
import cosplay.ai.videomaker.gles.transition.PresetTransition27
import cosplay.ai.videomaker.gles.transition.PresetTransition28
import cosplay.ai.videomaker.gles.transition.PresetTransition29
import cosplay.ai.videomaker.gles.transition.PresetTransition30
import cosplay.ai.videomaker.gles.transition.PresetTransition31
import cosplay.ai.videomaker.gles.transition.PresetTransition32
import cosplay.ai.videomaker.gles.transition.PresetTransition33
import cosplay.ai.videomaker.gles.transition.PresetTransition34
import cosplay.ai.videomaker.gles.transition.PresetTransition35
import cosplay.ai.videomaker.gles.transition.PresetTransition36
import cosplay.ai.videomaker.gles.transition.PresetTransition37
import cosplay.ai.videomaker.gles.transition.PresetTransition38
import cosplay.ai.videomaker.gles.transition.PresetTransition39
import cosplay.ai.videomaker.gles.transition.PresetTransition40
import cosplay.ai.videomaker.gles.transition.PresetTransition41
import cosplay.ai.videomaker.gles.transition.PresetTransition42
import cosplay.ai.videomaker.gles.transition.PresetTransition43
import cosplay.ai.videomaker.gles.transition.PresetTransition44
import cosplay.ai.videomaker.gles.transition.PresetTransition45
import cosplay.ai.videomaker.gles.transition.PresetTransition46
import cosplay.ai.videomaker.gles.transition.PresetTransition47
import cosplay.ai.videomaker.gles.transition.PresetTransition48
import cosplay.ai.videomaker.gles.transition.PresetTransition49
import cosplay.ai.videomaker.gles.transition.PresetTransition50
import cosplay.ai.videomaker.gles.transition.PresetTransition51
import cosplay.ai.videomaker.gles.transition.PresetTransition52
import cosplay.ai.videomaker.gles.transition.PresetTransition53
import cosplay.ai.videomaker.gles.transition.PresetTransition54
import cosplay.ai.videomaker.gles.transition.PresetTransition55
import cosplay.ai.videomaker.gles.transition.PresetTransition56
import cosplay.ai.videomaker.gles.transition.PresetTransition57
import cosplay.ai.videomaker.gles.transition.PresetTransition58
import cosplay.ai.videomaker.gles.transition.PresetTransition60
import cosplay.ai.videomaker.gles.transition.PresetTransition61
import cosplay.ai.videomaker.gles.transition.PresetTransition63
import cosplay.ai.videomaker.gles.transition.PresetTransition64
import cosplay.ai.videomaker.gles.transition.PushTransition
import cosplay.ai.videomaker.gles.transition.TransitionalTextureShader
import glcore.FrameBuffer
import app.math.Vector1fKt.create
import androidx.core.math.MathUtils as Numbers
import rendering.RenderContext
import gl.GlTexture
import texture.Texture
import java.util.LinkedList
import kotlin.math.abs

class VideoComposer(private val context: Context) : Renderer {
    /**
     * Only read when the watermark bitmap is first built in prepare(), so it must be set before
     * the first prepare() call; later changes have no effect.
     */
    var outputSize = Size(1920, 1080)

    private val glHelper = RenderContext(context)

    /**
     * Stays -1 until onSurfaceChanged() runs; the queued projection task checks for -1 and does
     * nothing in that case.
     */
    var width = -1
    var height = -1

    /**
     * Each transition's name becomes a key in shaderByName, so segments select a transition by
     * name, not by position in this list.
     */
    val transitions = listOf(
        FadeTransition(1000),
        PresetTransition01(),
        PresetTransition02(),
        PresetTransition03(),
        PresetTransition04(),
        BurnTransition(),
        PresetTransition06(),
        PresetTransition07(),
        PresetTransition08(),
        CircleTransition(),
        PresetTransition10(),
        PresetTransition11(),
        PresetTransition12(),
        PresetTransition13(),
        PresetTransition14(),
        PresetTransition15(),
        PresetTransition16(),
        PresetTransition17(),
        PresetTransition18(),
        PresetTransition19(),
        PresetTransition20(),
        PresetTransition21(),
        PresetTransition22(),
        PresetTransition23(),
        PresetTransition24(),
        PresetTransition25(),
        PresetTransition26(),
        PresetTransition27(),
        PresetTransition28(),
        PresetTransition29(),
        PresetTransition30(),
        PresetTransition31(),
        PresetTransition32(),
        PresetTransition33(),
        PresetTransition34(),
        PresetTransition35(),
        PresetTransition36(),
        PresetTransition37(),
        PresetTransition38(),
        PresetTransition39(),
        PresetTransition40(),
        PresetTransition41(),
        PresetTransition42(),
        PresetTransition43(),
        PresetTransition44(),
        PresetTransition45(),
        PresetTransition46(),
        PresetTransition47(),
        PresetTransition48(),
        PresetTransition49(),
        PresetTransition50(),
        PresetTransition51(),
        PresetTransition52(),
        PresetTransition53(),
        PresetTransition54(),
        PresetTransition55(),
        PresetTransition56(),
        PresetTransition57(),
        PresetTransition58(),
        PushTransition(),
        PresetTransition60(),
        PresetTransition61(),
        CrossfadeTransition(),
        PresetTransition63(),
        PresetTransition64(),
    )
    /**
     * Order is playback order; after changing it, call computeSegmentTimes() or onDraw() keeps
     * using stale end times.
     */
    @JvmField
    internal val segments = mutableListOf<VideoItem>()
    /**
     * Runs at the start of the next onDraw() on the GL thread and is then emptied, so each task
     * runs once.
     */
    val pendingTasks = LinkedList<Runnable>()
    private val deferredTasks = LinkedList<Runnable>()

    /**
     * LinkedHashMap keeps the list order; if two transitions shared a name, the later one would
     * replace the earlier.
     */
    private val shaderByName = transitions
        .associateTo(LinkedHashMap()) { it.name to TransitionalTextureShader(it) }

    /**
     * Set only at the end of prepare(), so a failure partway through leaves it false and a later
     * call starts over.
     */
    var prepared = false
        private set

    /**
     * Set by ReleaseTask once the segments' textures are freed, so release is queued only once.
     */
    var released = false

    var showOverlay = false

    private var watermark: Bitmap? = null

    private val emptyTexture = GlTexture()
    /**
     * Cumulative end times in the same units as VideoItem.duration; durations 3000, 2000, 4000
     * give [3000, 5000, 9000].
     */
    private var segmentEndTimes = LongArray(0)

    private val watermarkShader = TextureShader()
    private val watermarkTexture = GlTexture()

    private val titleShader = AnimatedTextureShader()
    private val titleTexture = GlTexture()

    private val overlayShader = AnimatedTextureShader()

    private val extraTextures = SparseArray<GlTexture>()
    private val mvpMatrix = create()
    private val scaleMatrix = create()
    private val transformMatrix = create()

    private val easing = InterpolatedProgress()

    val progressLiveData = MutableLiveData<Long>()

    /**
     * Sum of all segment durations; multiplied by progress in onDraw() to get the playhead time.
     */
    var totalDuration = 0L

    val colorFilter = FilterShader()
    /**
     * Applied to the composed frame as a whole, after the per-segment filters.
     */
    var currentFilter: PackFilter = PackFilter()
    private val toneCurveFilter = ToneCurveFilter()

    /**
     * Holds the result of the transition pass; fromBuffer and toBuffer hold the two filtered
     * inputs to that pass.
     */
    private val frameBuffer = FrameBuffer(0)
    private val flipMatrix = create()
    private val fromBuffer = FrameBuffer(0)
    private val toBuffer = FrameBuffer(0)
    private val outputBuffer = FrameBuffer(0)

    /**
     * Used for the incoming side when there is no next segment.
     */
    private val defaultFilter = PackFilter()

    private val interpolator = AnticipateOvershootInterpolator()

    var started = false

    /**
     * Needs a current GL context, since it compiles shaders and uploads textures;
     * onSurfaceCreated() is the caller shown here.
     */
    override fun prepare() {
        // Makes the method idempotent, so a repeated call never recompiles shaders or re-reads the
        // assets.
        if (prepared) return

        shaderByName.forEach { it.value.compile() }
        toneCurveFilter.compile()

        Texture.bind(emptyTexture)
        GlTexture.checkError()

        watermarkShader.compile()
        Texture.bind(watermarkTexture)
        watermarkTexture.configure()
        GlTexture.checkError()

        // The watermark bitmap is cached in the field, so it is built from the drawable only on
        // the first prepare().
        var watermark = this.watermark
        if (watermark == null) {
            val targetWidth = outputSize.width
            val targetHeight = outputSize.height

            val watermarkBitmap = BitmapFactory.decodeResource(
                context.resources,
                DrawableIds.made_cosplay,
            )

            watermark =
                Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
            val canvas = Canvas(watermark)

            // Scales the drawable to 30% of the output width; for a 1920 width that is 576 px
            // wide, with height scaled by the same factor.
            val scale = (targetWidth * 0.3f) / watermarkBitmap.width

            val matrix = Matrix()
            matrix.postScale(scale, scale)

            val srcRect = watermarkBitmap.let { RectF(0f, 0f, it.width.toFloat(), it.height.toFloat()) }
            matrix.mapRect(srcRect)
            // Offsets the scaled drawable 12 px right and down from the top-left corner of the
            // full-size transparent bitmap.
            matrix.postTranslate(12f, 12f)

            canvas.drawBitmap(watermarkBitmap, matrix, paint)

            this.watermark = watermark
        }

        GLUtils.texImage2D(
            GLES20.GL_TEXTURE_2D,
            0,
            watermark,
            0,
        )
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)

        // Fails with an exception if the font asset cannot be opened, before the title texture is
        // created.
        val fontRegular = Typeface.createFromAsset(context.assets, "fonts/Bayon-Regular.ttf")

        // A 720x405 canvas; a 600 px wide layout translated by 60 leaves 60 px on each side, so
        // centered text stays centered in the bitmap.
        val bitmap = Bitmap.createBitmap(720, 405, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 30f
            color = Color.WHITE
            typeface = fontRegular
        }
        val layout = StaticLayout.Builder
            .obtain("", 0, 0, textPaint, 600)
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .setTextDirection(TextDirectionHeuristics.LTR)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setMaxLines(2)
            .setLineSpacing(0f, 1f)
            .build()
        canvas.save()
        // The vertical offset of 250 puts the at most two lines in the lower part of the 405 px
        // tall bitmap.
        canvas.translate(60f, 250f)
        layout.draw(canvas)
        canvas.restore()

        titleShader.compile()
        Texture.bind(titleTexture)
        titleTexture.configure()
        GlTexture.checkError()

        GLUtils.texImage2D(
            GLES20.GL_TEXTURE_2D,
            0,
            bitmap,
            0,
        )

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)

        overlayShader.compile()
        colorFilter.compile()
        // Installs the initial global filter so the shader is in a defined state before the first
        // frame.
        colorFilter.setFilter(currentFilter, true)

        // Framebuffer sizes come from width and height as they are when prepare() runs, so they
        // depend on onSurfaceChanged() having run first.
        val w = width
        val h = height
        frameBuffer.setup(w, h)
        fromBuffer.setup(w, h)
        toBuffer.setup(w, h)
        outputBuffer.setup(w, h)

        // Deferred to the first onDraw() so the projection and viewport use the size reported by
        // onSurfaceChanged(), not the size known at prepare time.
        pendingTasks.add {
            if (width != -1 && height != -1) {
                // A 1280x720 surface gives aspect 1.777…, the half-width of the frustum at the
                // near plane.
                val aspect = width.toFloat() / height
                run {
                    var left = -aspect
                    var right = aspect
                    var bottom = -1f
                    var top = 1f
                    // The eye sits 3 units from the origin, exactly the near distance, so the z =
                    // 0 plane lies on the near plane and maps without perspective shrink.
                    var near = 3f
                    var far = 7f
                    val projMatrix = FloatArray(16)
                    val camMatrix = FloatArray(16)
                    val rotProjMatrix = FloatArray(16)
                    val rotMatrix = FloatArray(16)
                    android.opengl.Matrix.setIdentityM(rotMatrix, 0)
                    android.opengl.Matrix.frustumM(
                        projMatrix,
                        0,
                        left,
                        right,
                        bottom,
                        top,
                        near,
                        far,
                    )
                    val eyeX = 0f
                    val eyeY = 0f
                    val eyeZ = -3f
                    val upX = 0f
                    // With the eye on −z looking toward +z and up set to −Y, world x stays screen
                    // x while world y is inverted on screen.
                    val upY = -1f
                    val upZ = 0f
                    val centerX = 0f
                    val centerY = 0f
                    val centerZ = 0f
                    android.opengl.Matrix.setLookAtM(
                        camMatrix,
                        0,
                        eyeX,
                        eyeY,
                        eyeZ,
                        centerX,
                        centerY,
                        centerZ,
                        upX,
                        upY,
                        upZ,
                    )
                    android.opengl.Matrix.multiplyMM(rotProjMatrix, 0, projMatrix, 0, camMatrix, 0)

                    // Stretches a −1..1 quad along x by aspect so it spans the near plane's full
                    // width of ±aspect and fills the viewport.
                    android.opengl.Matrix.scaleM(rotMatrix, 0, aspect, 1f, 1f)
                    android.opengl.Matrix.multiplyMM(mvpMatrix.values, 0, rotProjMatrix, 0, rotMatrix, 0)

                    // Vertically flipped copy of the projection, used by the color filter
                    android.opengl.Matrix.setIdentityM(flipMatrix.values, 0)
                    android.opengl.Matrix.scaleM(flipMatrix.values, 0, 1f, -1f, 1f)
                    android.opengl.Matrix.multiplyMM(flipMatrix.values, 0, mvpMatrix.values, 0, flipMatrix.values, 0)
                }
                // The viewport is set only inside this one-time task, so a later size change does
                // not update it.
                GLES20.glViewport(0, 0, width, height)
                val error = GLES20.glGetError()
                if (error != GLES20.GL_NO_ERROR) {
                    // Reads the next queued error flag, if any, so the exception is thrown with
                    // one fewer pending flag.
                    GLES20.glGetError()
                    throw RuntimeException("GL Error: SetViewport\n 0x${error.toString(16)}")
                }
            }
        }

        // Each read() of this stream returns one byte; the stream is closed only after all curves
        // are parsed, so a parse exception leaves it open.
        val inputStream = context.assets.open("curves/Alex-Sample-Grading.acv")
        // Combines two bytes as a big-endian 16-bit value: bytes 0x01 and 0x02 give 258.
        val read = {
            (inputStream.read() shl 8 or inputStream.read()).toShort()
        }
        // Skip the version, then read each curve as a count followed by point pairs scaled to 0..1
        inputStream.read()
        inputStream.read()
        val i = read()
        // Produces one array of points per curve, in file order; a count of zero yields an empty
        // array.
        val curves = (0 until i).map {
            val vec = read()
            (0 until vec).map {
                val x = read()
                val y = read()
                // Divides raw values by 255, so 0 maps to 0.0 and 255 maps to 1.0.
                PointF(y * (1f / 255f), x * (1f / 255f))
            }.toTypedArray()
        }
        inputStream.close()
        // Passes up to four curves; a missing or empty curve becomes null.
        toneCurveFilter.setToneCurve(
            ToneCurve(
                curves.getOrNull(0)?.takeIf { it.isNotEmpty() },
                curves.getOrNull(1)?.takeIf { it.isNotEmpty() },
                curves.getOrNull(2)?.takeIf { it.isNotEmpty() },
                curves.getOrNull(3)?.takeIf { it.isNotEmpty() },
            ),
        )

        // Reached only after all GL objects and the tone curve are set up.
        prepared = true
    }

    /**
     * Only records the size; the viewport and projection are applied by the task queued in
     * prepare().
     */
    override fun onSurfaceChanged(size: Size) {
        width = size.width
        height = size.height
    }

    /**
     * Must run after segments change and before drawing, because onDraw() locates segments through
     * segmentEndTimes.
     */
    fun computeSegmentTimes() {
        totalDuration = 0L
        // postValue delivers on the main thread, and values posted in quick succession may be
        // merged, so observers may see only the final total.
        progressLiveData.postValue(totalDuration)
        segments.forEach {
            totalDuration += it.duration
            progressLiveData.postValue(totalDuration)
        }
        var offset = 0L
        // The running offset gives each segment its end time; an empty list yields an empty array,
        // which makes onDraw() return false.
        segmentEndTimes = segments.map {
            offset += it.duration
            offset
        }.toLongArray()
    }

    override fun onSurfaceCreated() {
        prepare()
    }
    /**
     * Fraction of totalDuration to draw; 0 is the start and 1 the end of the last segment.
     */
    @set:JvmName("assignProgress")
    var progress = 0f

    override fun setProgress(value: Float) {
        progress = value
    }

    /**
     * Returns false when no frame is composed: no segment contains the playhead, or the segment's
     * transition name has no shader.
     */
    override fun onDraw(): Boolean {
        // Runs the one-time setup queued by prepare() before any drawing in this frame.
        while (pendingTasks.isNotEmpty()) {
            pendingTasks.poll()?.run()
        }

        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            GLES20.glGetError()
            throw RuntimeException("GL Error: EnableBlending\n 0x${error.toString(16)}")
        }

        clearFrame()

        // With totalDuration 9000 and progress 0.5, t is 4500.
        val t = totalDuration * progress

        // Picks the first segment whose end is at or past t; for t = 4500 and ends [3000, 5000,
        // 9000] that is index 1, and t = 3000 still belongs to index 0.
        val segmentIndex = segmentEndTimes.indexOfFirst { t <= it }.takeIf { it != -1 } ?: return false

        // The previous segment's end, or 0 for the first segment; for index 1 that is 3000.
        val segmentStart = segmentEndTimes.getOrElse(segmentIndex - 1) { 0L }
        // Local position inside the segment: (4500 − 3000) / 2000 = 0.75.
        val segmentProgress = ((t - segmentStart) / segments[segmentIndex].duration)

        val fromVideo = segments[segmentIndex]
        val fromInput = fromVideo.glTexture
        // The last segment transitions into emptyTexture since there is no following segment.
        val toInput = segments.getOrNull(segmentIndex + 1)?.glTexture ?: emptyTexture
        // Looks up the shader by the transition's name, so a transition absent from the
        // transitions list stops the frame.
        val shader = shaderByName[fromVideo.transition.name] ?: return false

        // The transition occupies the last transition.duration of the segment: with 1000 of 2000,
        // it is 0 until segmentProgress 0.5, then 0.9 gives (0.9 − 0.5) / 0.5 = 0.8.
        val saturatedProgress = Numbers.clamp((segmentProgress - (1f - (fromVideo.transition.duration.toFloat() / fromVideo.duration))) / (fromVideo.transition.duration.toFloat() / fromVideo.duration), 0f, 1f)
        val linearProgress = Numbers.clamp((saturatedProgress - 0f) / 1f, 0f, 1f)
        // Smoothstep 3p² − 2p³, which eases in and out: 0.8 becomes 0.896.
        val smoothedProgress = linearProgress * linearProgress * (3 - 2 * linearProgress)
        colorFilter.matrix = flipMatrix

        // Even segments use segmentProgress, odd ones use 1 − segmentProgress, so the zoom runs in
        // opposite directions on alternating segments.
        val pt = abs(segmentIndex % 2 - segmentProgress)
        // The eased value is added to 1, so the identity scale corresponds to an eased value of 0.
        val scale = (1 + easing.interpolate(pt))

        android.opengl.Matrix.setIdentityM(scaleMatrix.values, 0)
        android.opengl.Matrix.setIdentityM(transformMatrix.values, 0)
        android.opengl.Matrix.scaleM(scaleMatrix.values, 0, scale, scale, 1f)
        // Applies the zoom before the shared projection, so scaling happens in model space around
        // the origin.
        android.opengl.Matrix.multiplyMM(transformMatrix.values, 0, mvpMatrix.values, 0, scaleMatrix.values, 0)

        shader.matrix = transformMatrix
        shader.progress = smoothedProgress
        // Each offscreen pass starts from a cleared target so no previous frame's pixels remain.
        clearFrame()
        colorFilter.setFilter(fromVideo.filter, true)
        // The outgoing segment is drawn through its own filter into fromBuffer.
        fromBuffer.render { colorFilter.draw(fromInput) }
        clearFrame()
        colorFilter.setFilter(segments.getOrNull(segmentIndex+1)?.filter ?: defaultFilter, true)
        // The incoming side is drawn through the next segment's filter, or defaultFilter when
        // there is none.
        toBuffer.render { colorFilter.draw(toInput) }
        colorFilter.setFilter(segments.getOrNull(segmentIndex+1)?.filter ?: defaultFilter, true)
        // The transition shader blends the two filtered buffers into frameBuffer at the smoothed
        // progress.
        frameBuffer.render {
            shader.draw(fromBuffer.texture ?: throw RuntimeException("Texture was null did you setup it yet?"), toBuffer.texture ?: throw RuntimeException("Texture was null did you setup it yet?"))
        }

        // The global filter is applied last, when the composed frame is drawn to the current
        // target.
        colorFilter.setFilter(currentFilter, false)
        val outputTexture = frameBuffer.texture ?: throw RuntimeException("Texture was null did you setup it yet?")
        colorFilter.draw(outputTexture)

        // The title texture is drawn over the composed frame every frame, using the unzoomed
        // projection.
        titleShader.matrix = mvpMatrix
        titleShader.draw(titleTexture)

        // The fraction of the segment that 250 time units take: with duration 2000, 0.125.
        val wt = 250f / segments[segmentIndex].duration
        val text = Numbers.clamp(segmentProgress / wt, 0f, 1f)
        // Fade-in over the first 250 units times fade-out over the transition window: at 0.75 of a
        // 2000 segment with a 1000 transition, (1 − 0.5) × 1 = 0.5 alpha.
        val end = (1f - Numbers.clamp((segmentProgress - (1f - (fromVideo.transition.duration.toFloat() / fromVideo.duration))) / (fromVideo.transition.duration.toFloat() / fromVideo.duration), 0f, 1f)) * text
        overlayShader.let {
            it.alpha = end
            it.progress = easing.interpolate(segmentProgress)
            // AnticipateOvershootInterpolator dips below 0 and overshoots past 1, so the negated
            // offset briefly moves the other way at both ends.
            it.offset = -interpolator.getInterpolation(easing.interpolate(segmentProgress))
            it.setTransform(mvpMatrix)
            // Overlays are keyed by segment index; segments without an entry get no overlay drawn.
            if (extraTextures.indexOfKey(segmentIndex) >= 0) {
                val tex = extraTextures[segmentIndex]!!
                overlayShader.draw(tex)
            }
        }

        // The watermark is drawn last so it sits above all other layers.
        if (showOverlay) {
            watermarkShader.matrix = mvpMatrix
            watermarkShader.draw(watermarkTexture)
        }

        // Runs tasks queued for after drawing, on the GL thread, once each.
        while (deferredTasks.isNotEmpty()) { deferredTasks.poll()?.run() }

        // True signals that a full frame was composed for this progress value.
        return true
    }

    companion object {

        /**
         * Clears both color and depth; the clear color set afterwards takes effect on the next
         * clear.
         */
        private fun clearFrame() {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f)
            val error = GLES20.glGetError()
            if (error != GLES20.GL_NO_ERROR) {
                GLES20.glGetError()
                throw RuntimeException("GL Error: ClearColor\n 0x${error.toString(16)}")
            }
        }
    }
}
