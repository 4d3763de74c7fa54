/*
 * Maps path string ids to path constants; mapFromPath returns UNDEFINED for null or any id that
 * does not match exactly.
 */
package cosplay.ai.paywall.ui.paywallmanager.model.request

enum class PaywallPathType(val pathID: String) {

    PATH_AI_EFFECT("melriVan") ,
    PATH_AI_AVATAR("aiAvatar") ,
    PATH_AI_MIX("wellaRia") ,
    PATH_FACE_SWAP("galbeRioRoop") ,
    PATH_ANIMATE_DIFF("animateDiff") ,
    PATH_FLUX_VIDEO("fluxVideo"),
    UNDEFINED("undefined");


    companion object {
        fun mapFromPath(path: String?) : PaywallPathType {
            return values().find { it.pathID == path } ?: UNDEFINED
        }
    }

}
