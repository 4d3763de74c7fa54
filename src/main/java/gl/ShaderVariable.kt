package gl

import android.opengl.GLES20

/**
 * A named input of a shader program (uniform or attribute). Its location is looked up by
 * subclasses once the program is linked; -1 means not looked up or not found.
 */
abstract class ShaderVariable<T>(val name: String) {
    var program = -1
    var location = -1

    /**
     * The last value sent to GL, for the subclasses that skip unchanged uploads.
     */
    var value: T? = null

    abstract fun findLocation(): Int

    abstract fun checkValid()

    fun init(program: Int) {
        this.program = program
        location = findLocation()
    }

    /**
     * Leaves no vertex buffer bound, so the next attribute reads from client memory again.
     */
    fun unbind() {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
    }
}
