/*
 * A FileProvider subclass with no added behavior or members.
 */
package cosplay.ai.sharevideo

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
