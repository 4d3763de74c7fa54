/*
 * Room database base class whose generated implementation supplies four result DAOs, each reached
 * through an abstract getter typed by the DAO it returns.
 */
package cosplay.ai.aiavatars.common.db

import androidx.room.RoomDatabase
import app.results.db.AiVideoResultDao
import app.results.db.AnimateDiffResultDao
import app.results.db.CosplayResultDao
import app.results.db.FluxVideoResultDao

abstract class CosplayResultsDatabase : RoomDatabase() {

    abstract fun getCosplayResultDao(): FluxVideoResultDao
    abstract fun getGalbeRioResultDao(): AnimateDiffResultDao
    abstract fun getGalbeRioCollectionDao(): AiVideoResultDao
    abstract fun getSignedUrlDao(): CosplayResultDao

}
