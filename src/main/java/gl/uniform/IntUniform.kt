/*
 * Validates the uniform, then uploads an Int to its location through glUniform1i.
 */
package gl.uniform

import android.opengl.GLES20

class IntUniform(name: String) : Uniform<Int>(name) {

    fun setValue(newValue: Int) {
        checkValid()

        checkValid()
        GLES20.glUniform1i(location, newValue)
    }
}
