/*
 * Maps the outcome of a boolean Firebase task onto the manager's sync status: success gives
 * COMPLETED, any other outcome gives FAILED.
 */
package com.elvalia.remoteconfiglib

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class FetchCompleteListener(private val manager: RemoteConfigManagerImpl) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        manager.syncStatus.value = if (task.isSuccessful) {
            SyncStatus.COMPLETED
        } else {
            SyncStatus.FAILED
        }
    }
}
