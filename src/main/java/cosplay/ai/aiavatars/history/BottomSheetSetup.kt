/*
 * Builds the options bottom sheet for one history item and acts on the option the user picks. A
 * details entry with id "0" is added only when a result exists, and a delete or discard entry with
 * id "1" is always added. Picking "0" opens the item through the fragment. Picking "1" shows a
 * confirmation dialog whose positive button asks the activity view model to delete the item by its
 * correlation id. The isResultGot flag switches the wording between deleting a finished item and
 * discarding a pending creation.
 */
package cosplay.ai.aiavatars.history

import cosplay.ai.aiavatars.history.adapter.HistoryAdapterData
import cosplay.ai.aiavatars.history.adapter.HistoryAnimatedDiffData
import cosplay.ai.uimodule.bottomsheet.BottomSheetSelectorData
import cosplay.ai.uimodule.bottomsheet.BottomSheetSelectorDialog
import app.resources.StringResources
import app.resources6.ColorIds
import app.resources6.DrawableIds
import dialogs.ConnectionDialog
import dialogs.CustomAlertDialogData

internal class BottomSheetSetup(
    private val isResultGot: Boolean,
    private val fragment: HistoryFragment,
    private val itemData: Any?,
    private val correlationId: String?,
) : (BottomSheetSelectorDialog) -> Unit {
  override fun invoke(p1: BottomSheetSelectorDialog) {
    p1.items = buildList {
      // For a creation that is still pending, this entry is skipped, so the sheet holds only entry
      // "1".
      if (isResultGot) {
        add(
            BottomSheetSelectorData(
                id = "0",
                resourceId = DrawableIds.ic_info_details,
                resourceColorId = ColorIds.textColorPrimary,
                text = fragment.getString(StringResources.show_details),
                data = itemData,
            )
        )
      }
      add(
          BottomSheetSelectorData(
              id = "1",
              resourceId = DrawableIds.ic_discard_icon,
              resourceColorId = ColorIds.textColorError,
              text =
                  if (isResultGot) fragment.getString(StringResources.delete_item)
                  else fragment.getString(StringResources.discard_creation),
              data = itemData,
          )
      )
    }
    // Entries are told apart only by their id string, so these checks must match the ids built
    // above.
    p1.resultListener = { data ->
      if (data is BottomSheetSelectorData && data.id == "0") {
        // Item data of any other type falls through, and picking details then does nothing.
        when (itemData) {
          is HistoryAdapterData -> fragment.openHistoryItem(itemData)
          is HistoryAnimatedDiffData -> fragment.openAnimatedItem(itemData)
          else -> Unit
        }
      } else if (data is BottomSheetSelectorData && data.id == "1") {
        // The dialog object is kept in a local so that both callbacks can dismiss it after they
        // act.
        val builder = ConnectionDialog(fragment.requireContext())
        // On confirm, deletion goes through the activity-scoped view model keyed by correlationId,
        // which may be null when the item had none.
        builder.show(
            CustomAlertDialogData(
                title = fragment.getString(StringResources.are_you_sure_to_delete),
                subTitle =
                    if (isResultGot) fragment.getString(StringResources.can_not_be_deleted_second)
                    else fragment.getString(StringResources.can_not_be_restored),
                positiveButton =
                    if (isResultGot) fragment.getString(StringResources.delete_item)
                    else fragment.getString(StringResources.discard_creation),
                negativeButton = fragment.getString(StringResources.cancel_cration),
            ),
            positiveCallback = {
              val safeCorrelationId = correlationId
              fragment.activityViewModel.deleteItem(safeCorrelationId)
              builder.dismiss()
            },
            negativeCallback = { builder.dismiss() },
        )
      }
    }
  }
}
