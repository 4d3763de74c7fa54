package config

import android.content.Context

/**
 * Authority of the sticker content provider, as the manifest registers it: the app's package name
 * followed by ".stickercontentprovider".
 */
fun getProviderAuthority(context: Context): String = context.packageName + ".stickercontentprovider"
