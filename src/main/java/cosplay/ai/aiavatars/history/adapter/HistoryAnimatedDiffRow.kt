/*
 * Renders a history list row for an animated result: an error, loading or content state, a
 * pack-number header, a countdown, a delete button and muted video playback through the player
 * carried by the row's data. The delegate inflates the binding into a ViewHolder that keeps the
 * click callback, and bindViewHolder casts and forwards each item to that holder. The holder keeps
 * the last bound data, so onAttach and onDetach can resume, pause or stop that same player.
 */
package cosplay.ai.aiavatars.history.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import ui.adapter.core.AdapterContext
import app.resources.StringResources
import app.ui.history.HistoryAnimatedDiffRowBinding
import cosplay.ai.aiavatars.history.HistoryLayouts
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import kotlin.reflect.KClass
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder

class HistoryAnimatedDiffRow :
    AdapterDelegate() {
    override fun getDataClass(): KClass<HistoryAnimatedDiffData> {
        return HistoryAnimatedDiffData::class
    }

    override fun getLayoutId(): Int {
        return HistoryLayouts.row_history_giff_horizontal
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        onItemClick: ((Any) -> Unit)?,
    ): BaseViewHolder {
        // The binding is inflated with attachToParent false, because the list itself adds the
        // holder's view to the parent.
        return ViewHolder(
            HistoryAnimatedDiffRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClick
        )
    }

    /**
     * Both casts throw ClassCastException if this is called with another holder or data type.
     */
    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        holder as ViewHolder
        data as HistoryAnimatedDiffData
        holder.bind(data, position)
    }

    class ViewHolder(
        binding: HistoryAnimatedDiffRowBinding,
        val onItemClick: ((Any) -> Unit)?,
    ) : BaseViewHolder(binding) {

        companion object {
            private const val ZERO = 0
        }

        /**
         * Holds the most recently bound item so that the attach and detach callbacks act on its
         * player.
         */
        private var currentData: HistoryAnimatedDiffData? = null

        override fun bindItem(data: BaseAdapterData, position: Int) {
            data as HistoryAnimatedDiffData
            val binding = binding as HistoryAnimatedDiffRowBinding
            currentData = data
            // The error state takes precedence: when exceptionType is set, the loading view is
            // left as it was. Otherwise loading shows only while url is null. Any failure is
            // printed and binding continues.
            runCatching {
                if (data.exceptionType != null) {
                    binding.clError.show()
                } else {
                    binding.clError.hide()
                    if (data.url == null) {
                        binding.clLoading.show()
                    } else {
                        binding.clLoading.hide()
                    }
                }
            }.onFailure {
                it.printStackTrace()
            }

            // Inside run the receiver is the root view, so setOnClickListener puts the click on
            // the whole row.
            binding.root.run {
                binding.headerTryNow.text =
                    binding.root.context.getString(
                        StringResources.pack_number,
                        data.pos.toString()
                    )

                binding.expTryNow.text =
                    binding.root.context.getString(StringResources.creating)
                setOnClickListener(AnimatedDiffClickListener(this@ViewHolder,data))
            }

            // Countdown duration: the collection's process time, else an estimate from the product count
            val avatarTimes = data.uploadArgument?.galbeRioCollection?.process_time ?: data.uploadArgument?.animateDiffProducts?.size?.times(5)
            ?: 35
            // For example, with no process_time and 4 products the timer max is 20. With no
            // uploadArgument at all it is 35.
            binding.remainingTime.setDataFromText(
                validData = data.startTime,
                timerMax = avatarTimes,
                showText = false,
                listener = AnimatedDiffTimeUpListener(
                    this
                ),
            )
            // A null uploadArgument gives a null route, which is not equal to "animateDiff", so
            // the delete button is shown.
            if (data.uploadArgument?.route != "animateDiff") binding.deleteButton.show() else binding.deleteButton.hide()
            binding.deleteButton.setOnClickListener(VideoItemClickListener(this@ViewHolder,data))
            // The player is attached to the view before media is set. Each player step is wrapped
            // on its own so that one failure does not skip the rest. The outer runCatching also
            // swallows failures from parsing and play.
            runCatching {
                val uri = Uri.parse(currentData?.url)
                val mediaItem = MediaItem.Builder().setUri(uri).build()
                binding.image.player = currentData?.player
                runCatching {
                    currentData?.player?.setMediaItem(mediaItem)
                }
                runCatching {
                    currentData?.player?.seekTo(ZERO, 5)
                }
                runCatching {
                    currentData?.player?.prepare()
                }
                runCatching {
                    currentData?.player?.volume = 0f
                }
                currentData?.player?.play()
            }
        }

        /**
         * Below Android 13 onDetach stops the player, which returns it to idle, so it must seek
         * and prepare again before play.
         */
        override fun onAttach() {
            runCatching {
                // Below Android 13 the player is re-prepared muted before playing again
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                    currentData?.player?.seekTo(ZERO, 5)
                    currentData?.player?.prepare()
                    runCatching {
                        currentData?.player?.volume = ZERO.toFloat()
                    }
                    currentData?.player?.play()
                } else {
                    currentData?.player?.play()
                }
            }
        }

        /**
         * Pause keeps the prepared media for a quick resume, while stop leaves the player idle
         * until onAttach prepares it again.
         */
        override fun onDetach() {
            runCatching {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    currentData?.player?.pause()
                } else {
                    currentData?.player?.stop()
                }
            }

        }
    }
}
