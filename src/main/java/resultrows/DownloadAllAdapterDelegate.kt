/*
 * Supplies the list adapter with the download-all row: getDataClass and getLayoutId tie
 * ResultDownloadAllData to its layout, and createViewHolder inflates the binding and hands the
 * adapter's listener to the holder. bindViewHolder casts both arguments before binding. A tap on
 * the section text reaches that listener through DownloadAllClickListener.
 */
package resultrows

import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import ui.adapter.core.AdapterContext
import android.view.LayoutInflater
import android.view.ViewGroup
import cosplay.ai.aiavatars.result.resultlist.adapter.ResultDownloadAllData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import kotlin.reflect.KClass
import resultbinding.RowDownloadAllImagesBinding
import cosplay.ai.art.generator.R

class DownloadAllAdapterDelegate : AdapterDelegate() {


    override fun getDataClass(): KClass<ResultDownloadAllData> {
        return ResultDownloadAllData::class
    }

    override fun getLayoutId(): Int {
        return R.layout.row_download_all_images
    }

    /**
     * Both casts are unchecked, so the adapter must pair only ResultDownloadAllData with holders
     * made here; any other pairing throws ClassCastException.
     */
    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        (holder as DownloadAllViewHolder).bind(data as ResultDownloadAllData, position)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapterContext: AdapterContext,
        listener: ((Any) -> Unit)?
    ): BaseViewHolder {
        // The parent supplies layout parameters only, and the row is not attached to it here.
        val binding = RowDownloadAllImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DownloadAllViewHolder(
            binding,
            listener
        )
    }

    class DownloadAllViewHolder(
        binding: RowDownloadAllImagesBinding,
        val listener: ((Any) -> Unit)?
    ) : BaseViewHolder(binding) {
        override fun bindItem(data: BaseAdapterData, position: Int) {
            (data as ResultDownloadAllData)

            with(binding as RowDownloadAllImagesBinding) {
                // A new listener is set on each bind, so a reused holder reports the data it was
                // last bound to.
                tvSection.setOnClickListener(DownloadAllClickListener(this@DownloadAllViewHolder, data = data))
            }
        }
    }
}
