package cache

import filestore.FileStore
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Deletes every file of a store when subscribed.
 */
class ClearFilesOnSubscribe(private val fileStore: FileStore) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        fileStore.listFiles().forEach { it.delete() }
        emitter.onComplete()
    }
}
