/*
 * Holds a shared AtomicBoolean flag that starts false. It also holds an activity callback that
 * passes each newly created activity to ReportFragment.b_2.b.
 */
package androidx.lifecycle

import android.app.Activity
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean

object x_2 {
    @JvmField
    val a = AtomicBoolean(false)

    class a_2 : l_2() {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            val reportFragmentCode = ReportFragment.c
            ReportFragment.b_2.b(activity)
        }
    }
}
