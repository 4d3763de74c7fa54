/*
 * Ignores the requested class and extras, always returning a new y0_2 cast to T.
 */
package androidx.lifecycle

import app.viewmodel.CreationExtras

class x0_2 : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return y0_2() as T
    }
}
