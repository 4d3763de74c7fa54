/*
 * Uploads a Vec2 as two floats through glUniform2f after validation, then stores it as value.
 */
package gl.uniform

import android.opengl.GLES20
import app.math.Vec2

class Vec2Uniform(name: String) : Uniform<Vec2>(name) {

    fun setValue(newValue: Vec2) {
        checkValid()

        checkValid()
        GLES20.glUniform2f(location, newValue.x, newValue.y)
        value = newValue
    }
}
