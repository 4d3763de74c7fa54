/*
 * Draws one frame of a transition between two textures. The fragment source is a fixed header
 * followed by the GLSL text supplied by a Transition. The transition's extra uniforms are
 * registered alongside progress and the two sampler uniforms. Each draw runs the queued tasks,
 * binds the attributes, binds both textures, and uploads uniforms through applyUniforms. It then
 * draws and unbinds everything.
 */
package cosplay.ai.videomaker.gles.transition

import android.opengl.GLES20
import cosplay.ai.videomaker.gles.shader.TextureShader
import gl.uniform.FloatUniform
import gl.uniform.FloatUniformFactory
import gl.uniform.IntUniform
import gl.uniform.IntUniformFactory
import java.util.LinkedList
import gl.GlTextureBinder

class TransitionalTextureShader(val transition: Transition) : TextureShader() {
    /**
     * The header only declares transition(vec2); the appended transition.source must define it, or
     * the shader fails to link.
     */
    val fragmentShaderSource = """
            precision mediump float;

            uniform sampler2D texture;
            uniform sampler2D texture2;
            uniform sampler2D textureQuote;

            uniform float progress;
            uniform float ratio;

            varying vec2 texCoord;

            vec4 getFromColor(vec2 uv) {
                return texture2D(texture, uv);
            }

            vec4 getToColor(vec2 uv) {
                return texture2D(texture2, uv);
            }

            vec4 transition(vec2 uv);

            void main() {
                gl_FragColor = transition(texCoord);
            }
        
""" + transition.source

    val progressUniform: FloatUniform = FloatUniformFactory.create("progress").also { registerUniform(it) }

    val textureUniform: IntUniform = IntUniformFactory.create("texture").also { registerUniform(it) }

    val texture2Uniform: IntUniform = IntUniformFactory.create("texture2").also { registerUniform(it) }

    /**
     * Copied into the progress uniform on every draw. The shown code neither clamps nor advances
     * it, so callers must set it before drawing.
     */
    var progress = 0f

    /**
     * Transition subclasses add their uniforms in their own init blocks, which run before this
     * one, so the list is already complete here.
     */
    init {
        for (uniform in transition.uniforms) {
            registerUniform(uniform)
        }
    }

    /**
     * prepare runs first so that a transition's own uniform values are set in the same pass as
     * progress and the samplers.
     */
    override fun applyUniforms() {
        transition.prepare()
        progressUniform.setValue(progress)
        textureUniform.setValue(1)
        texture2Uniform.setValue(2)
    }

    override fun fragmentSource(): String {
        return fragmentShaderSource
    }

    /**
     * Runnables drained at the start of the next draw inside execute, so queued work runs in the
     * shader's GL context before anything is bound.
     */
    val pendingTasks = LinkedList<Runnable>()

    fun draw(tex1: GlTextureBinder, tex2: GlTextureBinder) {
        execute {
            // Run the tasks queued before this draw
            while(pendingTasks.isNotEmpty()) {
                pendingTasks.poll()?.run()
            }

            val positionAttribute = positionAttribute
            val textureAttribute = textureAttribute

            positionAttribute.bind()
            textureAttribute.bind()

            // Texture units 1 and 2 match the sampler values set in applyUniforms()
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
            tex1.bind()

            GLES20.glActiveTexture(GLES20.GL_TEXTURE2)
            tex2.bind()

            beforeDraw()

            applyUniforms()

            // The vertex count is the float count divided by components per vertex. For example,
            // 12 floats with 2 components each give 6 vertices, which is two triangles.
            GLES20.glDrawArrays(
                GLES20.GL_TRIANGLES,
                0,
                textureAttribute.vertices.size / textureAttribute.componentCount)

            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)

            textureAttribute.unbind()
            GLES20.glDisableVertexAttribArray(textureAttribute.location)

            positionAttribute.unbind()
            GLES20.glDisableVertexAttribArray(positionAttribute.location)
        }
    }
}
