/*
 * Chooses which IxreTix method BitmapSaveOnSubscribe calls: saveToCache or saveToStorage.
 */
package cosplay.ai.share.saver

enum class Directory { CACHE, EXTERNAL }
