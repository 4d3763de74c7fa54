package gl.uniform

import android.opengl.GLES20

/**
 * Float uniform that caches the last value to avoid redundant uploads.
 */
class FloatUniform(name: String) : Uniform<Float>(name) {

    fun setValue(newValue: Float) {
        checkValid()

        // skip the GL call when the value has not changed
        if (!(value == newValue)) {
            checkValid()
            GLES20.glUniform1f(location, newValue)
            value = newValue
        }
    }
}
