package glcore

import android.opengl.GLES20
import gl.GlTexture
import texture.Texture

/**
 * An offscreen target: setup() creates the framebuffer with a texture of the given size as its
 * colour attachment, and render() draws into it. id is 0 (the screen) until setup() runs.
 */
class FrameBuffer(var id: Int) {
    var texture: GlTexture? = null

    fun setup(width: Int, height: Int) {
        val ids = IntArray(1)
        GLES20.glGenFramebuffers(1, ids, 0)
        id = ids[0]
        val target = GlTexture()
        Texture.bind(target)
        target.configure()
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, id)
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, target.id, 0)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        texture = target
    }

    fun render(block: () -> Unit) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, id)
        block()
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
    }
}
