/*
 * Builds a FloatUniform for the given shader uniform name.
 */
package gl.uniform

object FloatUniformFactory {
    fun create(name: String): FloatUniform {
        return FloatUniform(name)
    }
}
