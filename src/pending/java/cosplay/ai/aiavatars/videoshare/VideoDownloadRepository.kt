/*
 * Owns one file store built on the application context and exposes a download from it as a Flow
 * for each URL.
 */
package cosplay.ai.aiavatars.videoshare

import android.content.Context
import com.elvalia.filebox.core.DirectoryType
import com.elvalia.filebox.core.FileBoxImpl
import com.elvalia.filebox.core.a_2
import com.elvalia.filebox.core.h_2
import com.elvalia.filebox.core.i_2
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
        a_2(
            TimeUnit.MINUTES.toMillis(10),
            DirectoryType.EXTERNAL,
        ),
    )

    /**
     * Each call wraps the URL in h_2, and the caller collects the returned flow.
     */
    fun downloadFile(url: String): Flow<i_2> {
        return fileBox.a(h_2(url))
    }

}
