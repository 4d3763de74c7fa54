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

    abstract fun cosplayResultDao(): CosplayResultDao
    abstract fun animateDiffResultDao(): AnimateDiffResultDao
    abstract fun aiVideoResultDao(): AiVideoResultDao
    abstract fun fluxVideoResultDao(): FluxVideoResultDao

}
