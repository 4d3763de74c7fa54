/*
 * argsFrom parses the fragment's arguments into SelectEditPersonFragmentArgs; requireArguments
 * throws IllegalStateException when the fragment has none.
 */
package cosplay.ai.aiavatars.steps.selectprop

import b3.o_2
import b3.s_2
import e3.c_2

class SelectEditPersonArgsProvider : s_2 {

    override fun c(): Array<o_2> = arrayOf(c_2())

    companion object {
        @JvmStatic
        fun argsFrom(fragment: SelectEditPersonFragment) =
            SelectEditPersonFragmentArgs.fromBundle(fragment.requireArguments())
    }
}
