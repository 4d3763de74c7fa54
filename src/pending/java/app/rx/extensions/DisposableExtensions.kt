/*
 * Extension addTo hands the given Disposable to the receiver's b method.
 */
package app.rx.extensions

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.a_2

fun a_2.addTo(disposable: Disposable) {
    b(disposable)
}
