/*
 * Uploads a Vec3 through glUniform3f after validation, then stores it as value.
 */
package gl.uniform

import android.opengl.GLES20
import app.math.Vec3

class Vec3Uniform(name: String) : Uniform<Vec3>(name) {

    fun setValue(newValue: Vec3) {
        checkValid()

        checkValid()
        GLES20.glUniform3f(location, newValue.x, newValue.y, newValue.z)
        value = newValue
    }
}
