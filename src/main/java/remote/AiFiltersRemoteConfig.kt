package remote

import android.content.Context
import filtermodule.FilterModule

/**
 * The settings the library's network clients are built from.
 */
class AiFiltersRemoteConfig(
    val context: Context,
    val debug: Boolean,
    val alreRix: FilterModule
)
