/*
 * Wraps a string as a value whose equality, hash code and string form all come from the wrapped
 * text alone.
 */
package model.value

class TextValue(
    val text: String
) {
    companion object {
        fun of(text: String): TextValue {
            return TextValue(text)
        }
    }

    override fun equals(other: Any?) = when {
        other is TextValue
        -> text == other.text
        else
        -> false
    }

    override fun hashCode() = text.hashCode()

    override fun toString(): String {
        return text
    }
}
