/*
 * Declares a GridLayoutManager subclass whose only member is a protected no-argument constructor.
 */
package cosplay.ai.uimodule.tags

import androidx.recyclerview.widget.GridLayoutManager

class MultipleSpanGridLayoutManager protected constructor() : GridLayoutManager(null, 0)
