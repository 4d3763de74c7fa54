/*
 * Uploads a Boolean through glUniform1i, sending 1 for true and 0 for false.
 */
package gl.uniform

import android.opengl.GLES20

class BoolUniform(name: String) : Uniform<Boolean>(name) {

    fun setValue(flag: Boolean) {
        checkValid()
        checkValid()
        GLES20.glUniform1i(location, if (flag) 1 else 0)
    }
}
