package cosplay.ai.sharevideo

import android.util.Size
import cosplay.ai.videomaker.utils.BitmapProcessor
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Re-cuts the frame of the segment with the given id from its image, fitted to the video size by
 * cropType, and queues its texture upload. Emits the new frame; an unknown id is an error.
 */
class FrameOnSubscribe(
    private val composer: VideoComposer,
    private val cropType: BitmapProcessor.CropType,
    private val id: String,
) : SingleOnSubscribe<android.graphics.Bitmap> {
    override fun subscribe(emitter: SingleEmitter<android.graphics.Bitmap>) {
        val item = composer.segments.find { it.id == id }
        if (item == null) {
            emitter.onError(NoSuchElementException("No segment $id"))
            return
        }
        val size: Size = composer.outputSize
        val frame = BitmapProcessor.crop(BitmapProcessor.decodeFile(item.path), size.width, size.height, cropType)
        item.bitmap = frame
        synchronized(composer) {
            composer.pendingTasks.add(TextureUploadRetryTask(item))
        }
        emitter.onSuccess(frame)
    }
}
