/*
 * Shows a generic two-button dialog whose texts and cancel setting come from a parcelled request
 * in the fragment arguments, and reports the user's choice as a fragment result. Every result goes
 * out under the same key the arguments use, and carries the request's dialogKey so one listener
 * can tell dialogs apart. The result is a primary click, a secondary click, or Outside when the
 * dialog is cancelled. Arguments must be set before onCreate, because the request getter reads
 * them on every access.
 */
package cosplay.ai.aieffects.edit.feature.edit.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import resources.StyleIds as EditStyleRes
import cosplay.ai.aieffects.edit.feature.edit.dialog.model.MelriVanDefaultDialogRequest
import cosplay.ai.aieffects.edit.feature.edit.dialog.model.MelriVanDefaultDialogResult
import databinding.DialogAiEffectsDefaultBinding

class MelriVanDefaultDialog : DialogFragment() {

    /**
     * Read again from the arguments on each access. It throws if no parcel is stored under this
     * key.
     */
    private val request: MelriVanDefaultDialogRequest
        get() = requireArguments().getParcelable("MelriVanDefaultDialogHelper")!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both calls come before super.onCreate, so the cancel flag and the theme are in place
        // when the dialog is built.
        isCancelable = request.isCancellable
        setStyle(STYLE_NORMAL, EditStyleRes.MelriVanDialogTheme)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogAiEffectsDefaultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view inflated in onCreateView instead of keeping a binding field.
        val binding = DialogAiEffectsDefaultBinding.bind(view)

        val request = request

        binding.run {
            val title = getString(request.titleResId)
            textViewTitle.text = title

            val description = getString(request.descriptionResId)
            textViewDescription.text = description

            val buttonTextPrimary = getString(request.primaryActionResId)
            buttonPrimary.text = buttonTextPrimary

            val buttonTextSecondary = getString(request.secondaryActionResId)
            buttonSecondary.text = buttonTextSecondary

            // The buttons only post a result. The dialog is not dismissed here, so the result
            // listener decides what happens next.
            buttonPrimary.setOnClickListener {
                setFragmentResult(
                    "MelriVanDefaultDialogHelper",
                    Bundle().apply {
                        putParcelable(
                            "MelriVanDefaultDialogHelper",
                            MelriVanDefaultDialogResult.Primary(
                                dialogKey = request.dialogKey
                            )
                        )
                    }
                )
            }

            buttonSecondary.setOnClickListener {
                setFragmentResult(
                    "MelriVanDefaultDialogHelper",
                    Bundle().apply {
                        putParcelable(
                            "MelriVanDefaultDialogHelper",
                            MelriVanDefaultDialogResult.Secondary(
                                dialogKey = request.dialogKey
                            )
                        )
                    }
                )
            }
        }
    }

    /**
     * Runs on back press or an outside touch, which happen only when isCancelable is true. It
     * reports Outside before the base class handles the cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        setFragmentResult(
            "MelriVanDefaultDialogHelper",
            Bundle().apply {
                putParcelable(
                    "MelriVanDefaultDialogHelper",
                    MelriVanDefaultDialogResult.Outside(
                        dialogKey = request.dialogKey
                    )
                )
            }
        )
        super.onCancel(dialog)
    }

    /**
     * Showing can throw IllegalStateException, for example after the manager has saved its state.
     * The exception is swallowed, and the dialog is simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // no op
        }
    }
}
