/*
 * Uploads a Vec4 as four floats through glUniform4f after validation, then stores it as value.
 */
package gl.uniform

import android.opengl.GLES20
import app.math.Vec4

class Vec4Uniform(name: String) : Uniform<Vec4>(name) {

    fun setValue(newValue: Vec4) {
        checkValid()

        checkValid()
        GLES20.glUniform4f(location, newValue.x, newValue.y, newValue.z, newValue.w)
        value = newValue
    }
}
