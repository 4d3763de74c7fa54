package gl

import android.opengl.GLES20

/**
 * A 2D texture of the current GL context; id stays -1 until GlTextureBinder.prepare creates it.
 */
class GlTexture : GlTextureBinder() {
    @JvmField
    var id = -1

    override fun bind() {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id)
    }

    /**
     * Sets the default filtering and wrapping on this texture, which must be bound.
     */
    fun configure() {
        setDefaultParameters()
    }

    companion object {
        @JvmStatic
        fun setDefaultParameters() {
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        }

        @JvmStatic
        fun checkError() {
            val error = GLES20.glGetError()
            if (error != GLES20.GL_NO_ERROR) {
                throw RuntimeException("GL Error: Texture\n 0x${error.toString(16)}")
            }
        }
    }
}
