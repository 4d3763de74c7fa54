/*
 * Bridges an RxJava save observable into a coroutine producer. Each Resource from BitmapSaveAction
 * is offered to the channel, and the subscription is disposed when the channel closes.
 */
package cosplay.ai.share.saver

import imagesave.BitmapSaveAction
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import resource.Resource

internal suspend fun ProducerScope<Resource<BitmapSaveResult>>.bitmapSaveFlowBlock(
    saver: IxreTixFlow,
    bitmapSaveRequest: BitmapSaveRequest,
    customName: String?
) {
    // trySend does not suspend; an item the channel cannot take is not delivered.
    val subscription = Observable.create<Resource<BitmapSaveResult>>(
        BitmapSaveAction(
            bitmapSaveRequest = bitmapSaveRequest,
            saver = saver,
            customName = customName
        )
    )
        .subscribe({ trySend(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    awaitClose { subscription.dispose() }
}
