/*
 * Lists the places in the app from which a paywall can be opened, each paired with the string id
 * that identifies it, and resolves such an id back to its constant.
 */
package cosplay.ai.paywall.ui.paywallmanager.model.request

enum class PaywallOrigin(val originId: String) {

    ONBOARDING("onboarding"),
    SESSION_START("sessionStart"),
    HOME("home"),
    HOME_UPGRADE("homeUpgrade"),
    HOME_ITEM("homeItem"),
    HOME_DETAIL_ITEM("homeDetailItem"),
    /**
     * Matching uses the string, not the constant name, so "editFiligranClose" resolves to
     * EDIT_FILIGRAM and "editFiligran" resolves to SHARE_FILIGRAM.
     */
    EDIT_FILIGRAM("editFiligranClose"),
    EDIT_PRO("editProItem"),
    SHARE_REMOVE("shareRemoveFiligran"),
    SHARE_FILIGRAM("editFiligran"),
    HD_CLICKED("saveQuality"),
    /**
     * "galbeRioRoop" also appears as a PaywallPathType id. The two enums are looked up separately,
     * so the shared value does not clash.
     */
    FACE_SWAP("galbeRioRoop"),
    FLUX("flux"),
    /**
     * As with FACE_SWAP, the ids of AI_MIX, FACE_SWAP_AIAVATAR and CREATE_VIDEO also appear in
     * PaywallPathType, and each lookup searches only its own enum.
     */
    AI_MIX("wellaRia"),
    FACE_SWAP_AIAVATAR("aiAvatar"),
    EDIT_PROGRESS_BANNER("editProgressBanner"),
    EDIT_PRO_BANNER("editProBanner"),
    SETTINGS_BANNER("settingsBanner"),
    AI_AVATAR_STEPS_BANNER("aiAvatarStepsBanner"),
    EDIT_KEYBOARD("customPromptKeyboard"),
    RESUB_BANNER("exportResubscribeBanner"),
    RESUB_EXPORT("exportSave"),
    RESUB_EXPORT_4K("exportSaveIn4k"),
    RESUB_EXPORT_SHARE("exportShare"),
    RESUB_EXPORT_SHARE_LIST("resultListShare"),
    RESUB_EXPORT_SAVE_ALL("exportSaveAll"),
    RESUB_WHATSAPP_EXPORT_SAVE_ALL("exportWhatsAppSaveAll"),
    RESUB_WHATSAPP_EXPORT_STICKER("exportWhatsAppSticker"),
    STEP_DAILY_EXCEED("stepDailyExceed"),
    SAVE_CLICK("saveClick"),
    SHARE_CLICK("shareClick"),
    HOME_AI_AVATAR_PROFILE("homeAiAvatarProfRef"),
    RESULT_AI_AVATAR_PROFILE("resultAiAvatarProfRef"),
    EXPORT_AI_AVATAR_PROFILE("exportAiAvatarProfRef"),
    DETAIL_AI_AVATAR_PROFILE("detailAiAvatarProfRef"),
    DETAIL_CREATE_VIDEO("shareFluxVideo"),
    CREATE_VIDEO("fluxVideo"),
    UNDEFINED("undefined");


    companion object {
        fun mapFromRef(ref: String?) : PaywallOrigin {
            // Compares ids exactly and case-sensitively, so null or any id not listed here falls
            // back to UNDEFINED.
            return values().find { it.originId == ref } ?: UNDEFINED
        }
    }



}
