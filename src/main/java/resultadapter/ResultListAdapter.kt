package resultadapter

import cosplay.ai.aiavatars.result.resultlist.adapter.ResultItemAdapter
import resultrows.DownloadAllAdapterDelegate
import resultrows.ResultInfoAdapterDelegate
import resultrows.SectionAdapterDelegate
import ui.adapter.RowAdapter

/** The result list's rows: header, section titles, result images and the save-all row. */
class ResultListAdapter(listener: ((Any) -> Unit)?) : RowAdapter(
    listener,
    listOf(ResultInfoAdapterDelegate(), SectionAdapterDelegate(), ResultItemAdapter(), DownloadAllAdapterDelegate())
)
