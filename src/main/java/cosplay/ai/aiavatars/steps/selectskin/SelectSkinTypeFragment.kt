/*
 * Shows a skin-tone picker as a two-column grid under one full-width header, with a step title in
 * the toolbar and an animated progress bar. The chosen tone's id lives in the view model's
 * selectedSkinFlow, so when the view is rebuilt the list marks the stored tone as selected and the
 * continue text is enabled again. Tapping a tone updates the adapter's selection, writes the id to
 * the flow and enables the continue text, whose clicks go to ContinueClickListener. The flowType
 * navigation argument sets the step title and whether separatorA is hidden.
 */
package cosplay.ai.aiavatars.steps.selectskin

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.resources5.DrawableIds
import cosplay.ui.binding.ToolbarProgressListBinding
import app.resources6.ColorIds
import cosplay.ai.aiavatars.steps.selectskin.adapter.SkinTypeData
import cosplay.ai.aiavatars.steps.selectskin.adapter.SkinTypeHeaderData
import cosplay.ai.common.data.FlowType
import cosplay.ai.core.event.UserEventData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.extensions.animateProgress
import cosplay.ai.uimodule.extensions.setMaxProgress
import cosplay.ai.uimodule.extensions.gone
import cosplay.ai.uimodule.extensions.visible
import cosplay.ai.uimodule.toolbar.StandardToolbarData
import dagger.hilt.android.AndroidEntryPoint
import skins.SkinTypeAdapter
import app.resources.StringResources

@AndroidEntryPoint
class SelectSkinTypeFragment :
    Hilt_SelectSkinTypeFragment<ToolbarProgressListBinding, SelectSkinViewModel>() {

    override val viewModel: SelectSkinViewModel by viewModels()

    /**
     * Lazy, so one adapter serves the span lookup, the submitted list and the selection callback
     * for this fragment instance.
     */
    val skinTypeAdapter by lazy { SkinTypeAdapter(::onItemSelected) }

    override fun inflateBinding(): ToolbarProgressListBinding {
        return ToolbarProgressListBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserEventData.logEvent(null, "selectSkinOpen")

        binding?.apply {
            val flowType = FlowType.mapFromRef(SelectSkinTypeFragmentArgs.fromBundle(requireArguments()).flowType)
            val title = if (flowType == FlowType.SKIN_SAMPLE) {
                getString(StringResources.step_1_2)
            } else {
                // Non-sample flows shift the step numbers by one. Replacing "2" with "3" before
                // replacing "1" with "2" matters: a title with 1 and 2 becomes 2 and 3, while the
                // reverse order would turn the new 2 into 3 as well.
                getString(StringResources.step_1_2).replace("2", "3").replace("1", "2")
            }
            toolbar.setToolbar(
                StandardToolbarData(
                    title = title,
                    titleColorId = ColorIds.textColorPrimary,
                    isTitleCenter = true,
                    leftIconResourceId = -1,
                    leftIconColorId = ColorIds.textColorPrimary,
                    toolbarLeftIconClick = toolbarListener,
                    rightIconResourceId = null
                )
            )
        }

        val layoutManager = GridLayoutManager(requireContext(), 2)
        // The header takes both columns and each tone takes one, so the header plus four tones
        // gives three rows: the header, then two rows of two tones. Any other item type also takes
        // the full width.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (skinTypeAdapter.currentList[position]) {
                    is SkinTypeHeaderData -> 2
                    is SkinTypeData -> 1
                    else -> 2
                }
            }
        }
        binding?.itemList?.also {
            it.adapter = skinTypeAdapter
            it.layoutManager = layoutManager
        }
        skinTypeAdapter.submitList(
            arrayListOf<BaseAdapterData>(
                SkinTypeHeaderData(
                    id = "0",
                    header = getString(StringResources.select_skin_tone),
                ),
                SkinTypeData(
                    id = "porcelain skin",
                    resourceId = DrawableIds.skin_1,
                    isSelected = false,
                ),
                SkinTypeData(
                    id = "caucasian skin",
                    resourceId = DrawableIds.skin_2,
                    isSelected = false,
                ),
                SkinTypeData(
                    id = "moderate brown skin",
                    resourceId = DrawableIds.skin_4,
                    isSelected = false,
                ),
                SkinTypeData(
                    id = "black skin",
                    resourceId = DrawableIds.skin_6,
                    isSelected = false,
                )
            ).onEach { data ->
                if (data is SkinTypeData && data.id == viewModel.selectedSkinFlow.value) {
                    // Marks the tone whose id matches the stored selection, so the choice survives
                    // view recreation. If the flow is null, no item matches and nothing is
                    // selected.
                    data.isSelected = true
                }
            }
        )

        binding?.progressBar?.also {
            it.setMaxProgress()
            it.animateProgress()
        }

        binding?.titleText?.setOnClickListener(ContinueClickListener(this))

        // The continue text is enabled here only when a tone was already stored. Otherwise it
        // keeps its layout state until onItemSelected runs.
        if (viewModel.selectedSkinFlow.value != null) {
            binding?.titleText?.also {
                it.isEnabled = true
                it.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.textColorButton))
            }
        }

        // footerDivider is shown for every flow type. Only SKIN_SAMPLE also hides separatorA.
        when (FlowType.mapFromRef(SelectSkinTypeFragmentArgs.fromBundle(requireArguments()).flowType)) {
            FlowType.SKIN_SAMPLE -> {
                binding?.footerDivider?.visible()
                binding?.separatorA?.gone()
            }

            else -> {
                binding?.footerDivider?.visible()
            }
        }
    }

    /**
     * Receives Any from the adapter callback. Items that are not SkinTypeData, such as the header,
     * are ignored.
     */
    private fun onItemSelected(data: Any) {
        if (data is SkinTypeData) {
            skinTypeAdapter.changeSelection(data)
            // Storing the id in the view model's flow is what lets the list and the continue state
            // be restored when the view is recreated.
            viewModel.selectedSkinFlow.value = data.id
            binding?.titleText?.also {
                it.isEnabled = true
                it.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.textColorButton))
            }
        }
    }
}
