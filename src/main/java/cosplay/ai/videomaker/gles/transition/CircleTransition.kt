/*
 * Circle transition that shrinks a circle of the outgoing image to nothing, then grows the
 * incoming one, with backColor outside. The radius is sqrt(8)·|progress−0.5|. At progress 0 it is
 * about 1.41, which covers the far corners at about 0.71 from the centre. At 0.25 it is about
 * 0.71, and at 0.5 it is 0, so the whole frame is backColor.
 */
package cosplay.ai.videomaker.gles.transition

import app.math.Vec3
import gl.uniform.Vec2UniformFactory
import gl.uniform.Vec3Uniform

class CircleTransition : Transition(
    "circle",
    """
// Author: Sam Example
// License: MIT

uniform vec2 center; // = vec2(0.5, 0.5);
uniform vec3 backColor; // = vec3(0.1, 0.1, 0.1);

vec4 transition (vec2 uv) {

  float distance = length(uv - center);
  float radius = sqrt(8.0) * abs(progress - 0.5);

  if (distance > radius) {
    return vec4(backColor, 1.0);
  }
  else {
    if (progress < 0.5) return getFromColor(uv);
    else return getToColor(uv);
  }
}

        """,
    1000
) {
    /**
     * Texture-space centre of the circle, pushed to the shader by prepare on each draw.
     */
    val center = app.math.Vec2(0.5f, 0.5f)

    val centerUniform = Vec2UniformFactory.create("center")

    val backColor = Vec3(0.1f, 0.1f, 0.1f)

    val backColorUniform = Vec3Uniform("backColor")

    init {
        addUniform(centerUniform)
        addUniform(backColorUniform)
    }

    override fun prepare() {
        centerUniform.setValue(center)
        backColorUniform.setValue(backColor)
    }
}
