/*
 * Builds an IntUniform for the given shader uniform name.
 */
package gl.uniform

object IntUniformFactory {
    fun create(name: String): IntUniform {
        return IntUniform(name)
    }
}
