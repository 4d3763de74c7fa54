package texture

import gl.GlTexture
import gl.GlTextureBinder

object Texture {
    /**
     * Creates the texture if needed and binds it to the active unit.
     */
    fun bind(texture: GlTexture) {
        GlTextureBinder.prepare(texture)
        texture.bind()
    }
}
