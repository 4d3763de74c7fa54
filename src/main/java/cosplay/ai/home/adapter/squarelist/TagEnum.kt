/*
 * fromTag maps a tag string to its constant by exact match, giving UNDEFINED for null or unknown
 * tags.
 */
package cosplay.ai.home.adapter.squarelist

enum class TagEnum(val tag: String) {
    FOR_COUPLES("couple"),
    FOR_YOU("single"),
    FOR_KIDS("kid"),
    FOR_MEN("men"),
    FOR_WOMEN("women"),
    UNDEFINED("undefined");

    companion object {
        fun fromTag(tag: String?): TagEnum {
            return entries.find { it.tag == tag } ?: UNDEFINED
        }
    }
}
