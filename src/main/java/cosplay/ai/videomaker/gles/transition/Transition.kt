/*
 * Base for transitions: holds the GLSL body, extra uniforms, and a per-draw hook for their values.
 */
package cosplay.ai.videomaker.gles.transition

import gl.uniform.Uniform

abstract class Transition(val name: String, val source: String, val duration: Long) {
    val uniforms = ArrayList<Uniform<*>>()

    fun addUniform(uniform: Uniform<*>) {
        uniforms.add(uniform)
    }

    /**
     * Called at the start of every draw so subclasses can set their uniforms' values.
     */
    open fun prepare() {

    }
}
