package files

import android.net.Uri
import java.io.File

/**
 * True when the uri's path names an existing file.
 */
fun Uri.hasFile(): Boolean = path?.let { File(it).exists() } == true
