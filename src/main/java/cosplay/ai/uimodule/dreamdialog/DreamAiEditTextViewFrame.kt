/*
 * Wraps an inner input view (binding.inputField) with a left and a right icon, and passes text
 * reads and writes, the text watcher and the back-press listener straight to it. The left icon
 * acts as a done button, and setImagePro toggles the right icon.
 */
package cosplay.ai.uimodule.dreamdialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.panel.AiInputBinding

class DreamAiEditTextViewFrame @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = AiInputBinding.inflate(LayoutInflater.from(context), this)

    val immediateText: String
        get() = binding.inputField.immediateText

    fun setImmediateText(value: String) {
        binding.inputField.immediateText = value
    }

    fun setDoneListener(onClick: () -> Unit) {
        binding.leftIcon.setOnClickListener {
            // The callback fires only when the field holds at least one character; with empty text
            // a tap on the left icon is ignored.
            if (this.binding.inputField.immediateText.length > ZERO) {
                onClick()
            }
        }
    }

    fun setImagePro(value: Boolean) {
        // The right icon is shown when value is false and made GONE, taking no space in the
        // layout, when it is true.
        if (!value) {
            binding.rightIcon.visibility = View.VISIBLE
        } else {
            binding.rightIcon.visibility = View.GONE
        }
    }

    fun setOnBackPressListener(listener: CustomEditTextWithBackPressEvent.OnBackPressListener?) {
        binding.inputField.setOnBackPressListener(listener)
    }

    fun setTextWatcher(onTextChanged: (String) -> Unit) {
        binding.inputField.setTextWatcher(onTextChanged)
    }

    companion object {
        private const val ZERO = 0
    }
}
