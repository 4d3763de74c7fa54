/*
 * Thin forwarding wrappers around ViewStructure calls. Each method passes its arguments to the
 * matching ViewStructure method unchanged and in the same order.
 */
package autofill

import android.view.ViewStructure

internal object ViewStructureHelper {
    /**
     * Returns the platform's index of the first newly added child slot.
     */
    fun addChildCount(viewStructure: ViewStructure, num: Int) = viewStructure.addChildCount(num)
    fun newChild(viewStructure: ViewStructure, index: Int) = viewStructure.newChild(index)
    fun setDimens(
        structure: ViewStructure,
        left: Int,
        top: Int,
        scrollX: Int,
        scrollY: Int,
        width: Int,
        height: Int
    ) {
        structure.setDimens(left, top, scrollX, scrollY, width, height)
    }

    fun setId(
        structure: ViewStructure,
        id: Int,
        idPackage: String?,
        idType: String?,
        idEntry: String?
    ) {
        // Null package, type or entry strings are forwarded as they are.
        structure.setId(id, idPackage, idType, idEntry)
    }
}
