/*
 * Uploads a Mat4 as one untransposed 4x4 float matrix, then stores it as value.
 */
package gl.uniform

import android.opengl.GLES20
import app.math.Mat4

class Mat4Uniform(name: String) : Uniform<Mat4>(name) {

    fun setValue(newValue: Mat4) {
        checkValid()
        checkValid()
        GLES20.glUniformMatrix4fv(location, 1, false, newValue.values, 0)
        value = newValue
    }
}
