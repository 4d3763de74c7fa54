/*
 * The program state is shared by compile() and draw(). compile() fills program and the attribute
 * and uniform locations, so it must run first, on a thread whose GL context is current. Subclass
 * uniforms join the list through registerUniform while their fields initialise, and that happens
 * before any compile() call can be made on the instance. Each draw() binds the quad and the
 * texture, uploads the matrix and then the subclass values, draws, and unbinds again.
 */
package cosplay.ai.videomaker.gles.shader

import android.opengl.GLES20
import app.gl.attrib.FloatBufferAttribute
import app.math.Mat4
import app.math.Vector1fKt
import gl.GlTextureBinder
import gl.uniform.IntUniformFactory
import gl.uniform.Mat4Uniform
import gl.uniform.Uniform

/**
 * Draws a texture on a -1..1 quad through matrix. compile() links vertexSource() with
 * fragmentSource() and looks up every registered uniform and both attributes; subclasses change
 * the fragment source and upload their own uniforms in applyUniforms().
 */
open class TextureShader {
    /**
     * Stays -1 until compile() stores the name of the linked program.
     */
    var program = -1

    var matrix: Mat4 = Vector1fKt.create()

    /**
     * Six x,y pairs form two triangles that cover clip space from -1 to 1; matrix moves and scales
     * this square.
     */
    val positionAttribute = FloatBufferAttribute("position", floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, -1f, 1f, 1f, -1f, 1f, 1f), 2)

    /**
     * These pair with the positions vertex by vertex, so the corner (-1,-1) samples (0,0) and the
     * corner (1,1) samples (1,1).
     */
    val textureAttribute = FloatBufferAttribute("texCoordIn", floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f, 1f), 2)

    private val uniforms = ArrayList<Uniform<*>>()

    private val matrixUniform = Mat4Uniform("matrix").also { registerUniform(it) }

    private val samplerUniform = IntUniformFactory.create("texture").also { registerUniform(it) }

    /**
     * Locations are looked up only for uniforms added before compile() runs.
     */
    fun registerUniform(uniform: Uniform<*>) {
        uniforms.add(uniform)
    }

    open fun vertexSource(): String = """
            attribute vec2 position;
            attribute vec2 texCoordIn;
            uniform mat4 matrix;
            varying vec2 texCoord;
            void main() {
                texCoord = texCoordIn;
                gl_Position = matrix * vec4(position, 0.0, 1.0);
            }
        """

    open fun fragmentSource(): String = """
            precision mediump float;
            uniform sampler2D texture;
            varying vec2 texCoord;
            void main() {
                gl_FragColor = texture2D(texture, texCoord);
            }
        """

    fun compile() {
        val vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource())
        val fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource())
        program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, vertex)
        GLES20.glAttachShader(program, fragment)
        GLES20.glLinkProgram(program)
        val status = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
        // On a link error this throws with GL's info log; program already holds the failed
        // program's name, and no attribute or uniform location has been looked up.
        if (status[0] == 0) {
            throw RuntimeException("Program link failed: ${GLES20.glGetProgramInfoLog(program)}")
        }
        positionAttribute.init(program)
        textureAttribute.init(program)
        uniforms.forEach { it.init(program) }
    }

    /**
     * Runs block with this program in use.
     */
    fun execute(block: () -> Unit) {
        GLES20.glUseProgram(program)
        block()
        GLES20.glUseProgram(0)
    }

    open fun beforeDraw() {
        matrixUniform.setValue(matrix)
    }

    open fun applyUniforms() {
        samplerUniform.setValue(0)
    }

    /**
     * Uniform uploads go to the program in use, so beforeDraw and applyUniforms must run inside
     * execute, after the attributes and the texture on unit 0 are bound.
     */
    fun draw(texture: GlTextureBinder) {
        execute {
            positionAttribute.bind()
            textureAttribute.bind()
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            texture.bind()
            beforeDraw()
            applyUniforms()
            // Worked count: 12 floats divided by 2 components gives 6 vertices, the two triangles
            // of the quad.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, textureAttribute.vertices.size / textureAttribute.componentCount)
            // Leaves texture unit 0 empty and both attribute arrays off for the next program that
            // draws.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
            GLES20.glDisableVertexAttribArray(textureAttribute.location)
            GLES20.glDisableVertexAttribArray(positionAttribute.location)
        }
    }

    /**
     * Returns the shader name after a successful compile; if compiling fails, it throws with the
     * compile log.
     */
    private fun loadShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val status = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
        if (status[0] == 0) {
            throw RuntimeException("Shader compile failed: ${GLES20.glGetShaderInfoLog(shader)}")
        }
        return shader
    }
}
