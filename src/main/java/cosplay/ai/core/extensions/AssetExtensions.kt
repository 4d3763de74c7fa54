package cosplay.ai.core.extensions

import android.content.Context

/**
 * The text of a bundled asset file; throws when the asset is missing.
 */
fun Context.readAsset(fileName: String): String = assets.open(fileName).bufferedReader().use { it.readText() }
