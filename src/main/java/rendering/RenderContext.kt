package rendering

import android.content.Context

/**
 * The context a renderer loads its assets and resources from.
 */
class RenderContext(val context: Context)
