/*
 * Declares the Room database over slide, audio and story entities at schema version 3.
 */
package cosplay.ai.sharevideo

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [SlideEntity::class, AudioEntity::class, StoryEntity::class],
    version = 3,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase()
