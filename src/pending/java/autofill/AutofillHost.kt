/*
 * Looks up the platform autofill service once, when the host is built, and fails at once if it is
 * missing; it then registers the view with ErrorLogger.
 */
package autofill

import android.view.View
import android.view.autofill.AutofillManager

/**
 * Autofill container backed by the platform [AutofillManager] of [view].
 */
internal class AutofillHost(val view: View, val autofillTree: AutofillTree) :
    AutofillContainer {

    /**
     * getSystemService returns null when the service cannot be found, which makes construction
     * throw.
     */
    val autofillManager: AutofillManager =
        view.context.getSystemService(AutofillManager::class.java)
            ?: throw IllegalStateException("Autofill service could not be located.")

    init {
        ErrorLogger.register(view)
    }
}
