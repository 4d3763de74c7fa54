/*
 * Burn transition that mixes the two images by progress while adding a warm color tint. The tint
 * is strongest mid-way, where both sides gain 0.5 times color, and vanishes at either end.
 */
package cosplay.ai.videomaker.gles.transition

import app.math.Vec3
import gl.uniform.Vec3Uniform

class BurnTransition : Transition(
    "burn",
    """
// author: Alex Example
// License: MIT
uniform vec3 color /* = vec3(0.9, 0.4, 0.2) */;
vec4 transition (vec2 uv) {
  return mix(
    getFromColor(uv) + vec4(progress*color, 1.0),
    getToColor(uv) + vec4((1.0-progress)*color, 1.0),
    progress
  );
}

        """,
    1000
) {
    /**
     * Kept in step with the default in the shader comment; prepare uploads it before every draw.
     */
    val color = Vec3(0.9f, 0.4f, 0.2f)

    val colorUniform = Vec3Uniform("color")

    init {
        addUniform(colorUniform)
    }

    override fun prepare() {
        colorUniform.setValue(color)
    }
}
