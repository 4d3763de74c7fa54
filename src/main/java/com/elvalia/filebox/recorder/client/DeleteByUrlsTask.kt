/*
 * Deletes every record_entity row whose url is in a given list, using one SQL statement with a
 * placeholder per url, run inside a transaction.
 */
package com.elvalia.filebox.recorder.client

import java.util.concurrent.Callable

internal class DeleteByUrlsTask(
    private val dao: RecordDaoImpl,
    val values: List<String>
) : Callable<Void> {

    override fun call(): Void? {
        val stringBuilder = StringBuilder()
        stringBuilder.append("DELETE FROM record_entity WHERE url in (")
        val variantValues = values.size
        // Adds one ? per value with commas between them, so three urls give "in (?,?,?)".
        for (position in 0 until variantValues) {
            stringBuilder.append("?")
            if (position < variantValues - 1) {
                stringBuilder.append(",")
            }
        }
        stringBuilder.append(")")

        val enhancedSql = stringBuilder.toString()
        val stmt = dao.database.compileStatement(enhancedSql)
        // SQLite binding positions start at 1 and follow the order of the placeholders.
        var argIndex = 1
        for (value in values) {
            if (value == null) {
                stmt.bindNull(argIndex)
            } else {
                stmt.bindString(argIndex, value)
            }
            argIndex++
        }
        dao.database.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            dao.database.setTransactionSuccessful()
        } finally {
            // Ending the transaction without setTransactionSuccessful rolls the delete back if it
            // throws.
            dao.database.endTransaction()
        }
        return null
    }
}
