package resultadapter

import cosplay.ai.aiavatars.result.resultlist.adapter.ResultItemAdapter
import resultrows.DownloadAllAdapterDelegate
import resultrows.PromotedAdapterDelegate
import resultrows.ResultInfoAdapterDelegate
import resultrows.SectionAdapterDelegate
import resultrows.SectionWithoutSpaceAdapterDelegate
import ui.adapter.RowAdapter

/** The result list's rows: header, section titles, result images, the save-all row and the promoted block. */
class ResultListAdapter(listener: ((Any) -> Unit)?) : RowAdapter(
    listener,
    listOf(ResultInfoAdapterDelegate(), SectionAdapterDelegate(), ResultItemAdapter(), DownloadAllAdapterDelegate(), SectionWithoutSpaceAdapterDelegate(), PromotedAdapterDelegate())
)
