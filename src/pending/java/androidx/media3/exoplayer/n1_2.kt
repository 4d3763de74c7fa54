/*
 * Runs one of two tasks chosen by b. With 0 it calls Y on the period holder's c field, passing the
 * list's h() result and the period id. Any other value reads the query's SQL text and ends by
 * throwing NullPointerException.
 */
package androidx.media3.exoplayer

import androidx.room.t_2
import com.google.common.collect.ImmutableList
import sqlite.SqlQuery

class n1_2(
    @JvmField val c: Any,
    @JvmField val b: Int,
    @JvmField val d: Any,
    @JvmField val f: Any
) : Runnable {
    override fun run() {
        when (b) {
            0 -> {
                val periodHolder = c as o1_2
                val list = d as ImmutableList.a_2
                val periodId = f as androidx.media3.exoplayer.source.i_2.b_2
                periodHolder.c.Y(list.h(), periodId)
            }
            else -> {
                val database = c as t_2
                val query = d as SqlQuery
                val program = f as androidx.room.u_2
                query.sql()
                throw NullPointerException()
            }
        }
    }
}
