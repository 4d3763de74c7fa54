package cosplay.ai.aiavatars.history

import cosplay.ai.aiavatars.history.adapter.HistoryAdapterData
import cosplay.ai.aiavatars.history.adapter.HistoryAnimatedDiffData
import cosplay.ai.uimodule.bottomsheet.BottomSheetSelectorData
import cosplay.ai.uimodule.bottomsheet.BottomSheetSelectorDialog
import app.resources.StringResources
import app.resources6.DrawableIds
import dialogs.ConnectionDialog
import dialog.ConnectionDialogContent

/**
 * Fills the options sheet: "0" shows details and is added only when a result exists; "1" deletes a
 * finished item or discards a pending creation.
 */
internal class BottomSheetSetup(
    private val isResultGot: Boolean,
    private val fragment: HistoryFragment,
    private val itemData: Any?,
    private val correlationId: String?,
) : (BottomSheetSelectorDialog) -> Unit {
  override fun invoke(p1: BottomSheetSelectorDialog) {
    // Items are rebuilt on every invoke, so the list always matches isResultGot.
    p1.items = buildList {
      if (isResultGot) {
        add(
            BottomSheetSelectorData(
                id = "0",
                icon = DrawableIds.ic_info_details,
                color = ColorAttrs.textColorPrimary,
                title = fragment.getString(StringResources.show_details),
                sourceItem = itemData,
            )
        )
      }
      add(
          BottomSheetSelectorData(
              id = "1",
              icon = DrawableIds.ic_discard_icon,
              color = ColorAttrs.textColorError,
              title =
                  if (isResultGot) fragment.getString(StringResources.delete_item)
                  else fragment.getString(StringResources.discard_creation),
              sourceItem = itemData,
          )
      )
    }
    // Selections are told apart by id, so the ids must stay in step with the items built above.
    p1.resultListener = { data ->
      if (data is BottomSheetSelectorData && data.id == "0") {
        when (itemData) {
          is HistoryAdapterData -> fragment.openHistoryItem(itemData)
          is HistoryAnimatedDiffData -> fragment.openAnimatedItem(itemData)
          else -> Unit
        }
      } else if (data is BottomSheetSelectorData && data.id == "1") {
        val builder = ConnectionDialog(fragment.requireContext())
        // Deletion is confirmed first, and the item is removed only from the positive button.
        builder.show(
            ConnectionDialogContent(
                title = fragment.getString(StringResources.are_you_sure_to_delete),
                description =
                    if (isResultGot) fragment.getString(StringResources.can_not_be_deleted_second)
                    else fragment.getString(StringResources.can_not_be_restored),
                positiveText =
                    if (isResultGot) fragment.getString(StringResources.delete_item)
                    else fragment.getString(StringResources.discard_creation),
                negativeText = fragment.getString(StringResources.cancel_cration),
            ),
            positiveListener = {
              val safeCorrelationId = correlationId
              fragment.activityViewModel.deleteItem(safeCorrelationId)
              builder.dismiss()
            },
            negativeListener = { builder.dismiss() },
        )
      }
    }
    // The adapter is handed the new list explicitly because assigning items alone does not refresh
    // what is shown.
    p1.bottomSheetSelectorAdapter.value.setItems(p1.items)
  }
}
