/*
 * Shows the first step of the avatar flow, where the user picks female or male and then continues
 * to the next screen. The navigation arguments set the toolbar title, which progress dashes are
 * hidden, and where the continue button leads. The chosen gender id lives in the view model's
 * uiState. It is written by onItemSelected, and it is read both when the list is built and when
 * continue is clicked, so a held choice shows again as selected.
 */
package cosplay.ai.aiavatars.steps.selectgender

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources6.ColorIds
import cosplay.ai.aiavatars.steps.selectgender.adapter.GenderTypeData
import cosplay.ai.aiavatars.steps.selectgender.adapter.GenderTypeHeaderData
import cosplay.ai.common.data.FlowType
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.extensions.animateProgress
import cosplay.ai.uimodule.extensions.setMaxProgress
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.toolbar.StandardToolbarData
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSelectGenderBinding
import gender.adapter.GenderTypeAdapter
import app.resources.StringResources

@AndroidEntryPoint
class SelectGenderTypeFragment : Hilt_SelectGenderTypeFragment<FragmentSelectGenderBinding, SelectGenderViewModel>() {

    override val viewModel: SelectGenderViewModel by viewModels()

    /**
     * Built lazily on first use, so it already exists when onViewCreated attaches it. Its click
     * callback is onItemSelected.
     */
    private val genderTypeAdapter: GenderTypeAdapter by lazy {
        GenderTypeAdapter(::onItemSelected)
    }

    override fun inflateBinding(): FragmentSelectGenderBinding = FragmentSelectGenderBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs the screen-open event under the name "selectGenderOpen", with null as the first
        // argument.
        viewModel.eventDispatcher.eventProvider.logEvent(null, "selectGenderOpen")
        binding?.let {
            val args = requireArguments()
            val argument = SelectGenderTypeFragmentArgs.fromBundle(args)
            val flowType = FlowType.mapFromRef(argument.flowType)

            // Only GENDER_SAMPLE keeps the step string unchanged. Every other flow type, including
            // any that mapFromRef returns outside the two named ones, replaces each "2" character
            // in that string with "3".
            val title = when (flowType) {
                FlowType.GENDER_SAMPLE -> getString(StringResources.step_1_2)
                FlowType.GENDER_SKIN_SAMPLE -> getString(StringResources.step_1_2).replace("2", "3")
                else -> getString(StringResources.step_1_2).replace("2", "3")
            }

            it.customToolbar.setToolbar(
                StandardToolbarData(
                    title = title,
                    titleColorId = ColorIds.textColorPrimary,
                    leftIconResourceId = -1,
                    leftIconColorId = ColorIds.textColorPrimary,
                    toolbarLeftIconClick = toolbarListener
                )
            )
        }

        // The list only renders once both an adapter and a layout manager are set. Here it is a
        // vertical linear layout.
        binding?.rwSelectGenderType?.let {
            it.adapter = genderTypeAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
        }

        // Builds a header row with id "0", followed by the female and male rows, both unselected.
        // The onEach pass then marks whichever row's id equals the current uiState. A null uiState
        // matches neither row, so nothing is shown as selected.
        genderTypeAdapter.submitList(
            arrayListOf<BaseAdapterData>(
                GenderTypeHeaderData(
                    id = "0",
                    header = getString(StringResources.select_gender),
                ),
                GenderTypeData(
                    id = "female",
                    text = getString(StringResources.female),
                    isSelected = false
                ),
                GenderTypeData(
                    id = "male",
                    text = getString(StringResources.male),
                    isSelected = false
                ),
            ).onEach { item ->
                if (item is GenderTypeData && item.id == viewModel.uiState.value) {
                    item.isSelected = true
                }
            }
        )

        // Only the first dash is filled and animated here. Later dashes are only hidden, further
        // down, depending on the flow.
        binding?.let {
            it.firstDash?.apply {
                setMaxProgress()
                animateProgress()
            }
        }

        // Arguments are read again at click time instead of being captured earlier; all four are
        // forwarded with no change, with the chosen gender. A flow without the skin step goes
        // straight to step two.
        binding?.continueBtn?.setOnClickListener {
            val argument = SelectGenderTypeFragmentArgs.fromBundle(requireArguments())
            // The first branch passes its values by position, so their order must match that
            // direction's parameter order.
            val directions = if (FlowType.mapFromRef(argument.flowType) == FlowType.GENDER_SAMPLE) ActionSelectgenderToStepTwo(
                viewModel.uiState.value, argument.path, argument.collection, argument.usageState, argument.flowType
            ) else ActionSelectgenderToSelectSkin(
                genderType = viewModel.uiState.value,
                path = argument.path,
                collection = argument.collection,
                usageState = argument.usageState,
                flowType = argument.flowType
            )
            findNavController().navigate(directions)
        }

        // The button is switched on here only when a gender is already held. Otherwise it stays as
        // the layout sets it until onItemSelected runs.
        viewModel.uiState.value?.let {
            binding?.continueBtn?.apply {
                isEnabled = true
                setTextColor(ContextCompat.getColor(requireContext(), ColorIds.textColorButton))
            }
        }


        // Parses the arguments again, for the dash visibility.
        val args = requireArguments()
        val argument = SelectGenderTypeFragmentArgs.fromBundle(args)
        val flowType = FlowType.mapFromRef(argument.flowType)
        // GENDER_SKIN_SAMPLE hides the third dash. GENDER_SAMPLE hides none. Any other mapped
        // value hides both the third and the fourth dash.
        when (flowType) {
            FlowType.GENDER_SKIN_SAMPLE -> {
                binding?.thirdDash?.hide()
            }
            FlowType.GENDER_SAMPLE -> {
                // do nothing
            }
            else -> {
                binding?.forthDash?.hide()
                binding?.thirdDash?.hide()
            }
        }
    }

    /**
     * Receives every clicked item as Any. Only GenderTypeData is handled, so a click on the header
     * row does nothing.
     */
    private fun onItemSelected(item: Any) {
        when (item) {
            is GenderTypeData -> {
                // Marks the row in the adapter, stores its id ("female" or "male") in uiState for
                // the continue click to forward, and enables the button.
                genderTypeAdapter.updateSelectedItem(item)
                viewModel.uiState.value = item.id
                binding?.continueBtn?.apply {
                    isEnabled = true
                    setTextColor(ContextCompat.getColor(requireContext(), ColorIds.textColorButton))
                }
            }
        }
    }
}
