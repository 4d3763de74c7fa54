/*
 * Adds two per-draw float uniforms to the base texture shader: alpha and offset. Callers set them
 * as plain fields before each draw, and applyUniforms uploads them after the base sampler value.
 */
package cosplay.ai.videomaker.gles.shader

import app.math.Mat4
import gl.uniform.FloatUniformFactory

/**
 * Draws a layer faded by alpha and shifted sideways by offset (a fraction of the width).
 */
class AnimatedTextureShader : TextureShader() {
    var alpha = 1f
    var progress = 0f
    var offset = 0f

    private val alphaUniform = FloatUniformFactory.create("alpha").also { registerUniform(it) }
    private val offsetUniform = FloatUniformFactory.create("offset").also { registerUniform(it) }

    fun setTransform(transform: Mat4) {
        matrix = transform
    }

    /**
     * At x=0.5, an offset of 0.25 samples x=0.75, which moves the content a quarter width to the
     * left; alpha scales all four channels, so 0.5 halves both colour and opacity.
     */
    override fun fragmentSource() = """
            precision mediump float;
            uniform sampler2D texture;
            uniform float alpha;
            uniform float offset;
            varying vec2 texCoord;
            void main() {
                gl_FragColor = texture2D(texture, texCoord + vec2(offset, 0.0)) * alpha;
            }
        """

    override fun applyUniforms() {
        super.applyUniforms()
        alphaUniform.setValue(alpha)
        offsetUniform.setValue(offset)
    }
}
