/*
 * Lazily builds one RoomRecorder backed by a Room database named after the app package, and hands
 * the same instance to every later getInstance call. The database drops and recreates its tables
 * when no migration matches the stored schema, and the callback reports each such reset as an
 * error.
 */
package com.elvalia.filebox.recorder.client

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.logging.ErrorReporter
import recorder.RecorderClient
import java.net.UnknownHostException
import java.sql.SQLWarning

object RoomRecorderProvider {

    private var instance: RoomRecorder? = null

    fun getInstance(
        context: Context
    ): RecorderClient {
        return if (instance == null) {

            val builder = Room.databaseBuilder(
                context,
                RecordDatabase::class.java,
                "${context.packageName}_box_db_v2"
            )

            builder.addCallback(DatabaseCallback())
            // Without a migration path, Room clears all stored records instead of failing to open,
            // so existing rows are lost on a schema change.
            builder.fallbackToDestructiveMigration()
            val recordDatabase = builder.build()

            instance = RoomRecorder(
                mapper = RecordMapper(),
                roomRecorderDatabase = recordDatabase
            )
            instance!!
        } else {
            instance!!
        }
    }

    private class DatabaseCallback : RoomDatabase.Callback() {

        override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
            super.onDestructiveMigration(db)

            val sqlWarning: Throwable = SQLWarning("Database fallback happened. ${db.version} ")

            if (sqlWarning !is UnknownHostException) {
                ErrorReporter.reportError(sqlWarning)
            }
        }
    }
}
