/*
 * Share destinations, each tagged with the package name of the app it targets; GENERAL and SAVE
 * name no package.
 */
package cosplay.ai.share.share

enum class ShareItem(val packageName: String) {
    FACEBOOK("com.facebook.katana"),
    GENERAL(""),
    INSTAGRAM("com.instagram.android"),
    WHATSAPP("com.whatsapp"),
    TELEGRAM("org.telegram.messenger"),
    SAVE(""),
}
