/*
 * A compound view that inflates an input field and a label, cleans the text on every change and
 * shows the cleaned length in the label. Cleaning collapses blank lines and runs of whitespace and
 * drops leading whitespace; if the result differs, it is written back into the field with the
 * cursor at the end. The cleaned string then goes to the listener set by setTextWatcher. Selection
 * and insertion menus, long-press and text selection are all turned off.
 */
package cosplay.ai.uimodule.dreamdialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.panel.EditTextBinding

class DreamAiEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        EditTextBinding.inflate(LayoutInflater.from(context), this)

    private var textChangedListener: ((String) -> Unit)? = null

    var immediateText: String
        get() = binding.inputField.text.toString()
        set(value) {
            binding.inputField.setText(value)
            binding.inputField.setSelection(value.length)
        }

    fun setOnBackPressListener(listener: CustomEditTextWithBackPressEvent.OnBackPressListener?) {
        binding.inputField.setOnBackPressListener(listener)
    }

    fun setTextWatcher(onTextChanged: (String) -> Unit) {
        textChangedListener = onTextChanged
    }

    init {

        binding.inputField.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Example: "  hi\n\n  there   you" becomes "hi\nthere you": the double newline
                    // turns into one, the spaces after it go, the three spaces become one, and the
                    // leading spaces are trimmed.
                    var text = s.toString()
                        .replace("\n{2,}".toRegex(), "\n")
                        .replace("(\n\\s+)+".toRegex(), "\n")
                        .replace("(\\s+\n)+".toRegex(), "\n")
                        .replace("\\s{2,}".toRegex(), " ")
                        .trimStart()

                    // Writing back fires this watcher again; on that pass the text is already
                    // clean, so no further rewrite happens, and the listener runs for both the
                    // inner pass and this one.
                    if (s.toString() != text) {
                        binding.inputField.setText(text)
                        binding.inputField.setSelection(text.length)
                    }
                    binding.labelText.text = text.length.toString()
                    // The caller receives the cleaned text, matching the field.
                    textChangedListener?.invoke(text)
                }
            }
        )

        binding.inputField.apply {
            // One callback serves both menus; its onCreateActionMode returns false, so neither the
            // selection nor the insertion menu opens.
            val callback = NoOpActionModeCallback()
            setCustomSelectionActionModeCallback(callback)
            setCustomInsertionActionModeCallback(callback)
            isLongClickable = false
            setTextIsSelectable(false)
        }
    }
}
