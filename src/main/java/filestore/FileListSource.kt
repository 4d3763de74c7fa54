package filestore

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.File

/**
 * Emits the files a store holds when subscribed.
 */
class FileListSource(private val fileStore: FileStore) : SingleOnSubscribe<List<File>> {
    override fun subscribe(emitter: SingleEmitter<List<File>>) {
        emitter.onSuccess(fileStore.listFiles())
    }
}
