/*
 * Adapts a Kotlin two-argument function into a java.util.Comparator by forwarding every compare
 * call to it.
 */
package cosplay.ai.videomaker.gles.shader.filter.tonecurve

import java.util.Comparator

class FunctionComparator(val function: (Any?, Any?) -> Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return function(a, b)
    }
}
