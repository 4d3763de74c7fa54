/*
 * Holds the views of the video share screen so a fragment can drive playback, copying, saving and
 * sharing through typed properties. inflate creates the LinearLayout root without a parent, the
 * constructor looks up each child by id once, and getRoot hands the root back for the caller to
 * place.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import cosplay.ai.art.generator.R

/** Binds fragment_ai_avatars_video_share: the finished video's player, copy, save and share controls. */
class FragmentAiAvatarsVideoShareBinding(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Every property is looked up in declaration order while the constructor runs, so the layout
     * must already hold each id. The references are kept from then on, so views added or replaced
     * later are not picked up.
     */
    val toolbarLeftIconIV: TextView = rootView.findViewById(R.id.toolbarLeftIconIV)
    val toolbarRightIconIV: TextView = rootView.findViewById(R.id.toolbarRightIconIV)
    val layoutPlayerContainer: FrameLayout = rootView.findViewById(R.id.layoutPlayerContainer)
    val cardViewPlayer: FrameLayout = rootView.findViewById(R.id.cardViewPlayer)
    val exoPlayerView: PlayerView = rootView.findViewById(R.id.exoPlayerView)
    val imageViewPlayPause: ImageView = rootView.findViewById(R.id.imageViewPlayPause)
    val loadingProgressBar: ProgressBar = rootView.findViewById(R.id.loadingProgressBar)
    val layoutTapAnywhere: TextView = rootView.findViewById(R.id.layoutTapAnywhere)
    val copyButton: LinearLayout = rootView.findViewById(R.id.copyButton)
    val copyTextImage: TextView = rootView.findViewById(R.id.copyTextImage)
    val layoutSave: LinearLayout = rootView.findViewById(R.id.layoutSave)
    val saveToPhotosImage: TextView = rootView.findViewById(R.id.saveToPhotosImage)
    val progressBarSave: ProgressBar = rootView.findViewById(R.id.progressBarSave)
    val layoutShare: LinearLayout = rootView.findViewById(R.id.layoutShare)
    val shareImage: TextView = rootView.findViewById(R.id.shareImage)
    val progressBarShare: ProgressBar = rootView.findViewById(R.id.progressBarShare)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentAiAvatarsVideoShareBinding(
            inflater.inflate(R.layout.fragment_ai_avatars_video_share, null, false) as LinearLayout
        )
    }
}
