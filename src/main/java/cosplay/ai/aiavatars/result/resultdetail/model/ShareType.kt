/*
 * Maps string identifiers to share types.
 */
package cosplay.ai.aiavatars.result.resultdetail.model

enum class ShareType(val originId: String){
    PEOPLE_WEIGHTS("people_weights"), UNDEFINED("undefined"), ;

    companion object {
        /**
         * Matches originId exactly and case-sensitively; a null or unknown value falls back to
         * UNDEFINED.
         */
        fun mapFromRef(value: String?): ShareType = ShareType.entries.firstOrNull {
            it.originId == value
        } ?: ShareType.UNDEFINED
    }
}
