/*
 * Holds one PackFilter whose four values become uniforms on every draw, so a filter passed to
 * setFilter takes effect at the next draw without recompiling. The fragment shader stretches
 * contrast around mid-grey, adds brightness, moves toward luminance by saturation, and then blends
 * with the source colour by intensity, keeping the source alpha.
 */
package cosplay.ai.videomaker.gles.shader.filter

import cosplay.ai.videomaker.gles.shader.TextureShader
import cosplay.ai.videomaker.gles.shader.filter.pack.PackFilter
import gl.uniform.FloatUniformFactory

/**
 * Draws a texture through a PackFilter's brightness, contrast and saturation, blended with the
 * original by its intensity.
 */
class FilterShader : TextureShader() {
    /**
     * Starts as a default PackFilter, so a draw before any setFilter call still has values to
     * upload.
     */
    private var filter = PackFilter()

    private val intensityUniform = FloatUniformFactory.create("intensity").also { registerUniform(it) }
    private val brightnessUniform = FloatUniformFactory.create("brightness").also { registerUniform(it) }
    private val contrastUniform = FloatUniformFactory.create("contrast").also { registerUniform(it) }
    private val saturationUniform = FloatUniformFactory.create("saturation").also { registerUniform(it) }

    /**
     * Without force, setting the filter already in use changes nothing.
     */
    fun setFilter(filter: PackFilter, force: Boolean) {
        if (force || filter != this.filter) {
            this.filter = filter
        }
    }

    /**
     * Example with r=0.8, contrast 1.5 and brightness 0: (0.8-0.5)*1.5+0.5 gives 0.95. Saturation
     * 0 turns the colour to its luminance grey and 1 keeps it as is; intensity 0 returns the
     * source unchanged.
     */
    override fun fragmentSource() = """
            precision mediump float;
            uniform sampler2D texture;
            uniform float intensity;
            uniform float brightness;
            uniform float contrast;
            uniform float saturation;
            varying vec2 texCoord;
            void main() {
                vec4 color = texture2D(texture, texCoord);
                vec3 rgb = (color.rgb - 0.5) * contrast + 0.5 + brightness;
                rgb = mix(vec3(dot(rgb, vec3(0.299, 0.587, 0.114))), rgb, saturation);
                gl_FragColor = vec4(mix(color.rgb, rgb, intensity), color.a);
            }
        """

    override fun applyUniforms() {
        super.applyUniforms()
        intensityUniform.setValue(filter.intensity)
        brightnessUniform.setValue(filter.brightness)
        contrastUniform.setValue(filter.contrast)
        saturationUniform.setValue(filter.saturation)
    }
}
