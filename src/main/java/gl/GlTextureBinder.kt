package gl

import android.opengl.GLES20

/**
 * Something that binds a 2D texture to the active texture unit.
 */
abstract class GlTextureBinder {
    abstract fun bind()

    companion object {
        /**
         * Creates the GL texture name on first use; a texture that has one keeps it.
         */
        @JvmStatic
        fun prepare(texture: GlTexture) {
            if (texture.id == -1) {
                val ids = IntArray(1)
                GLES20.glGenTextures(1, ids, 0)
                texture.id = ids[0]
            }
        }
    }
}
