/*
 * Carries the nullable name that a bitmap save produced.
 */
package app.bitmap

data class BitmapSaveResult(val savedName: String?)
