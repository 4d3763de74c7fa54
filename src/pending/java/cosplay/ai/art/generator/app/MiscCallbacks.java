/*
 * Gathers small unrelated callbacks: a provider factory over the application component, an integer
 * tag matcher, an empty task-result hook, and a continuation that turns a fetched config value
 * into an already completed task.
 */
package cosplay.ai.art.generator.app;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import callbacks.TaskCallbacks;
import callbacks.TaskResult;
import metadata.ResultCallbacks;

public final class MiscCallbacks implements ResultCallbacks.ResultListener, TaskCallbacks.TaskListener, SuccessContinuation {
    /**
     * Wraps a switching provider of the given component and id.
     */
    public static dagger.internal.c_2 createProvider(AppComponentImpl component, int id) {
        return dagger.internal.a_2.a(new AppComponentImpl.SwitchingProvider<>(component, id));
    }


    /**
     * Matches the ids C-O-M-M and M-L-L-T; the last byte is not checked when the first argument is 2.
     */
    @Override
    public boolean matchesTag(int fullId, int length, int c0, int c1, int c2) {
        // Lengths other than 67 or 77 always give false; for example matchesTag(2, 67, 79, 77, 0)
        // is true because fullId 2 skips the c2 test, while matchesTag(1, 67, 79, 77, 0) is false.
        return (length == 67 && c0 == 79 && c1 == 77 && (c2 == 77 || fullId == 2)) ||
                (length == 77 && c0 == 76 && c1 == 76 && (c2 == 84 || fullId == 2));
    }

    @Override
    public void onTaskResult(TaskResult result) {
    }

    @Override
    public Task then(Object value) {
        // A value of any other type throws ClassCastException here; null passes the cast.
        ConfigFetchHandler.a_2 add = (ConfigFetchHandler.a_2) value;

        // Returns a task already completed with a null result, so a chain waiting on it goes on at
        // once.
        return Tasks.forResult(null);
    }
}
