/*
 * Owns one file store built on the application context and exposes a download from it as a Flow
 * for each URL.
 */
package cosplay.ai.aiavatars.videoshare

import android.content.Context
import com.elvalia.filebox.core.DirectoryType
import com.elvalia.filebox.core.FileBoxImpl
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResult
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class VideoDownloadRepository @Inject constructor(
    private val context: Context,
) {

    /**
     * The application context keeps the store from holding an Activity. The field is public
     * because the view model's onCleared tears down this instance's internals directly.
     */
    val fileBox = FileBoxImpl(
        context.applicationContext,
        FileBoxConfig(
            TimeUnit.MINUTES.toMillis(10),
            DirectoryType.EXTERNAL,
        ),
    )

    /**
     * Each call wraps the URL in a FileBoxRequest, and the caller collects the returned flow.
     */
    fun downloadFile(url: String): Flow<FileBoxResult> {
        return fileBox.get(FileBoxRequest(url))
    }

}
