/*
 * Labels an exception as handled or not, falling back to NOT_HANDLED for null or unknown strings.
 */
package cosplay.ai.aiavatars.common.data.model.result

enum class ExceptionState(val type: String) {
    HANDLED("handled"),
    NOT_HANDLED("not_handled");

    companion object {
        fun mapFromString(value: String?): ExceptionState {
            return entries.find { it.type == value } ?: NOT_HANDLED
        }
    }
}
