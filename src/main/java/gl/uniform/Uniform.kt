/*
 * Base for shader uniforms: findLocation looks up the name's location in program, and checkValid
 * throws unless program is set and the location was found or missingOk is true.
 */
package gl.uniform

import android.opengl.GLES20
import gl.ShaderVariable

abstract class Uniform<T : Any>(name: String) : ShaderVariable<T>(name) {

    // if true, a uniform missing from the program does not throw
    var missingOk = false

    final override fun findLocation(): Int {
        return GLES20.glGetUniformLocation(program, name)
    }

    final override fun checkValid() {
        if (program == -1) {
            throw RuntimeException("Invalid program")
        }

        if (location == -1 && !missingOk) {
            throw RuntimeException("Uniform name: $name is not found! Did you Initialize it yet?")
        }
    }
}
