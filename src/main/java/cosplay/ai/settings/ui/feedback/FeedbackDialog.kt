/*
 * Shows a bottom-sheet feedback form that checks and tidies the typed text, then sends it with
 * device details and a diagnostic line. The send button is enabled only while the cleaned text has
 * at least five non-whitespace characters. On send, the request is launched in the activity's
 * coroutine scope. Most values in the diagnostic line are read from the first emission of a
 * preference, PayBox or view-model flow. The form then switches to a success view and closes
 * itself after two seconds; this delayed close is shared with onDismiss, which cancels it.
 */
package cosplay.ai.settings.ui.feedback

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.core.extensions.getAppVersion
import cosplay.ai.core.extensions.getSafePackageName
import cosplay.ai.settings.data.model.feedback.FeedbackRequestModel
import cosplay.ai.uimodule.extensions.hideKeyboard
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.preventDoubleClick
import cosplay.ai.uimodule.extensions.show
import dagger.hilt.android.AndroidEntryPoint
import databinding.FeedbackBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox
import app.resources6.ColorIds
import resources.StyleIds
import app.userprefs.UserPreferences

@AndroidEntryPoint
class FeedbackDialog : Hilt_FeedbackDialog() {

    override fun createBinding(): ViewBinding {
        return FeedbackBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var coreSharedPref: UserPreferences

    override val viewModel: FeedbackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, so the bottom-sheet theme
        // is set here in onCreate.
        setStyle(STYLE_NORMAL, StyleIds.LyrebirdBottomDialogTheme)
    }

    /**
     * This is kept as a field so the same instance that is posted after sending can be removed in
     * onDismiss.
     */
    private val dismissRunnable = Runnable {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast needs the base class to create a BottomSheetDialog; any other dialog type
        // throws ClassCastException here.
        val newBottomSheetDialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
        newBottomSheetDialog.setOnShowListener(
            BottomSheetShowListener(this)
        )
        return newBottomSheetDialog
    }

    /**
     * Removes a pending delayed close and hides the keyboard. The binding may already be null at
     * this point, which is why it uses a nullable cast.
     */
    override fun onDismiss(dialog: DialogInterface) {
        (binding as FeedbackBinding?)?.root?.removeCallbacks(dismissRunnable)
        (binding as FeedbackBinding?)?.let { hideKeyboard(it.root) }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FeedbackBinding?)?.let { binding ->
            binding.applyButton.setOnClickListener {
                it.preventDoubleClick(1000)
                hideKeyboard(binding.root)
                val initialMessage = binding.editTextFeedbackContent.text?.toString() ?: ""
                // Blank text sends nothing. The text watcher normally keeps the button disabled
                // before this point is reached.
                if (initialMessage.isNotBlank()) {
                    // The activity's scope is used, not the fragment's, so the request keeps
                    // running after the dialog closes two seconds later.
                    requireActivity().lifecycleScope.launch {
                        // The body is the user's text plus a line with keys A to H, filled by the
                        // suspend helpers below one after another. Any missing value is written as
                        // the text "null".
                        viewModel.sendFeedbackRequest(
                            subject = "Cosplay Android Feedback",
                            feedbackRequestModel = FeedbackRequestModel(
                                platform = "android",
                                device = Build.MODEL,
                                appVersion = requireActivity().getAppVersion(),
                                osVersion = String.format("%s (%s)", android.os.Build.VERSION.RELEASE, android.os.Build.VERSION.SDK_INT),
                                timeStamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z", Locale.getDefault()).apply {
                                    // The pattern gives date, time and zone name, with the zone
                                    // set to UTC, not the device's zone.
                                    timeZone = TimeZone.getTimeZone("UTC")
                                }.format(Date()),
                                language = Locale.getDefault().language,
                                bodyPackage = requireActivity().application.getSafePackageName(),
                                isUserPro = false,
                                star = null,
                                cartoonFlow = null,
                                text = initialMessage +
                                        "\n" +
                                        """
                                    {A:${getUserId()}, B:${if (getSubscriptionValidity()) 1 else 0}, C:${getSubscriptionInvoice()}, D:${getLastFreeImageSearchId()}, E:${getLastFreeImageSearchInvoice()}, F:${getLastVideoSearchId()}, G:${getLastVideoSearchInvoice()}, H:${getLastPhotoshootInvoice()}}
                                    ---------------------
                                    
                                    """.trimIndent()
                            )
                        )
                    }
                    // The success view appears at once, without waiting for the send result,
                    // because launch returns right away.
                    binding.groupFeedbackSend.hide()
                    binding.groupFeedbackSuccess.show()

                    binding.root.postDelayed(dismissRunnable, 2000)
                }
            }

            binding.cancelButton.setOnClickListener {
                it.preventDoubleClick(1000)
                hideKeyboard(binding.root)
                dismiss()
            }

            binding.editTextFeedbackContent.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    }

                    // Collapses repeated line breaks and whitespace; sending needs at least 5 non-whitespace characters
                    override fun afterTextChanged(editable: Editable) {
                        // Worked example: "a\n\n\n  b   c" becomes "a\n  b   c" after the first
                        // step, "a\nb   c" after the second and "a\nb c" after the last.
                        val message = editable.toString()
                            .replace(Regex("\n{2,}"), "\n")
                            .replace(Regex("(\n\\s+)+"), "\n")
                            .replace(Regex("(\\s+\n)+"), "\n")
                            .replace(Regex("\\s{2,}"), " ")

                        // Counts only non-whitespace characters. For "a\nb c" the count is 3,
                        // which is below 5, so sending is blocked.
                        val messageLength = message
                            .replace(Regex("[\\s\\n]"), "").length

                        if (messageLength < 5) {
                            binding.applyButton.isEnabled = false
                            binding.applyButton.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.colorOnPrimary30))
                        } else if (!binding.applyButton.isEnabled) {
                            binding.applyButton.isEnabled = true
                            binding.applyButton.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.textColorButton))
                        }

                        // The text is replaced only when cleaning changed it. setText fires
                        // afterTextChanged again, but that second pass finds nothing to change and
                        // stops, so the watcher does not loop. The cursor is then moved to the
                        // end.
                        if (editable.toString() != message) {
                            binding.editTextFeedbackContent.setText(message)
                            binding.editTextFeedbackContent.setSelection(message.length)
                        }
                    }
                }
            )
        }
    }

    /**
     * Uses the stored id if there is one. Otherwise it takes the first value from the EventBox
     * user-id flow, falls back to a random UUID, and saves the result so later calls return the
     * same id.
     */
    private suspend fun getUserId(): String {
        return if (coreSharedPref.getMyUserId() == null) {
            (EventBox.getUserIdFlow().first() ?: UUID.randomUUID().toString()).apply {
                coreSharedPref.setMyUserId(this)
            }
        } else coreSharedPref.getMyUserId() ?: ""
    }

    /**
     * True only when the first emitted subscription is non-null and marked valid.
     */
    private suspend fun getSubscriptionValidity(): Boolean {
        val subscriptionsFlow = PayBoxInstance.getSubscriptionsFlow().first()
        return subscriptionsFlow != null && subscriptionsFlow.isValidSubscription
    }

    private suspend fun getSubscriptionInvoice(): String {
        return PayBoxInstance.getSubscriptionsFlow().first()?.invoiceToken ?: "null"
    }

    /**
     * Reads the first item of the first emitted cosplay result list. An empty or null list gives
     * "null".
     */
    private suspend fun getLastFreeImageSearchId(): String {
        return viewModel.getCosplayResults().first()?.toList()?.getOrNull(0)?.correlation_id ?: "null"
    }

    private suspend fun getLastFreeImageSearchInvoice(): String {
        return viewModel.getCosplayResults().first()?.toList()?.getOrNull(0)?.invoiceToken ?: "null"
    }

    /**
     * Same lookup as the image helpers, but on the repository's animate-diff results.
     */
    private suspend fun getLastVideoSearchId(): String {
        return viewModel.repository.observeAnimateDiffResults().first()?.toList()?.getOrNull(0)?.correlation_id ?: "null"
    }

    private suspend fun getLastVideoSearchInvoice(): String {
        return viewModel.repository.observeAnimateDiffResults().first()?.toList()?.getOrNull(0)?.invoiceToken ?: "null"
    }

    /**
     * Reads the modelId of the first cosplay result's uploadArgument from the same list used for
     * the image search id.
     */
    private suspend fun getLastPhotoshootInvoice(): String {
        return viewModel.getCosplayResults().first()?.toList()?.getOrNull(0)?.uploadArgument?.modelId ?: "null"
    }
}
