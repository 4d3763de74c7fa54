/*
 * A progress callback that only logs each audio progress value through the composer's logger.
 */
package cosplay.ai.sharevideo

class Mp4ComposerAudioProgress(private val mp4Composer: Mp4Composer) : (Float) -> Unit {
    override fun invoke(it: Float) {
        mp4Composer.logger.log("AudioProgress: $it")
    }
}
