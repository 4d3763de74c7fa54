/*
 * Pairs the saved bitmap with the path the saver returned.
 */
package cosplay.ai.share.saver

import android.graphics.Bitmap

data class BitmapSaveResult(val bitmap: Bitmap?, val savedPath: String?)
