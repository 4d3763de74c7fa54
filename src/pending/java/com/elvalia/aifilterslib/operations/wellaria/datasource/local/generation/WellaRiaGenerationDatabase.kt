/*
 * Declares the Room database holding WellaRiaGenerationEntity rows, at schema version 1.
 */
package com.elvalia.aifilterslib.operations.wellaria.datasource.local.generation

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [WellaRiaGenerationEntity::class],
    version = 1
)
abstract class WellaRiaGenerationDatabase: RoomDatabase()
