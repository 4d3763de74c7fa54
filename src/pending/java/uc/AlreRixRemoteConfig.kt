package uc

import android.content.Context
import app.security.headers.KeyGenerator

/**
 * Holds only the context, the fallback flag and the key generator.
 */
class AlreRixRemoteConfig(val context : Context, val allowFallback: Boolean, val keyGenerator: KeyGenerator)
