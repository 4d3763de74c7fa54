/*
 * Builds a Vec2Uniform for the given shader uniform name.
 */
package gl.uniform

object Vec2UniformFactory {
    fun create(name: String): Vec2Uniform {
        return Vec2Uniform(name)
    }
}
