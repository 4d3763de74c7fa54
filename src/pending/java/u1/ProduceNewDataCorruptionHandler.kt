/*
 * DataStore corruption handler that replaces unreadable data with whatever the supplied function
 * builds from the CorruptionException.
 */
package u1

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import java.io.IOException

class ProduceNewDataCorruptionHandler<T>(
    val produceNewData: (CorruptionException) -> T,
) : CorruptionHandler<T> {
    @Throws(IOException::class)
    override fun handleCorruption(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
