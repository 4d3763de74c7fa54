/*
 * Bundles a context, a fallback flag and a key generator.
 */
package uc

import android.content.Context
import network.KeyGenerator

class AlreRixRemoteConfig(val context : Context, val allowFallback: Boolean, val keyGenerator: KeyGenerator)
