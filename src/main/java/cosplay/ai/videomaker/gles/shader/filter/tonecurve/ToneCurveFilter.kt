package cosplay.ai.videomaker.gles.shader.filter.tonecurve

import cosplay.ai.videomaker.gles.shader.TextureShader

/**
 * Holds the tone curve graded frames are mapped through.
 */
class ToneCurveFilter : TextureShader() {
    var curve: ToneCurve? = null
        private set

    fun setToneCurve(toneCurve: ToneCurve) {
        curve = toneCurve
    }
}
