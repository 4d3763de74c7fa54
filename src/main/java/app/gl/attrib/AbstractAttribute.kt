/*
 * Resolves a shader attribute's location in the current program and throws RuntimeException when
 * either the program or the location is -1.
 */
package app.gl.attrib

import android.opengl.GLES20
import gl.ShaderVariable

abstract class AbstractAttribute<T>(name: String) : ShaderVariable<T>(name) {
    final override fun findLocation(): Int {
        return GLES20.glGetAttribLocation(program, name)
    }

    final override fun checkValid() {
        if (program == -1) {
            throw RuntimeException("Invalid program")
        }
        if (location == -1) {
            throw RuntimeException("Attribute name: $name is not found!")
        }
    }
}
