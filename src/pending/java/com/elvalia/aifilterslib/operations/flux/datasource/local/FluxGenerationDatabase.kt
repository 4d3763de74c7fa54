/*
 * Room database with a single FluxGenerationEntity table at schema version 1, registering
 * PendingInvoiceRequestConverter as its type converter.
 */
package com.elvalia.aifilterslib.operations.flux.datasource.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import converter.PendingInvoiceRequestConverter

@Database(
    entities = [
        FluxGenerationEntity::class
    ],
    version = 1
)
@TypeConverters(PendingInvoiceRequestConverter::class)
internal abstract class FluxGenerationDatabase : RoomDatabase()
