/*
 * Builds a Vec4Uniform for the given shader uniform name.
 */
package gl.uniform

object Vec4UniformFactory {
    fun create(name: String): Vec4Uniform {
        return Vec4Uniform(name)
    }
}
