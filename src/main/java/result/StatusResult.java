/*
 * Pairs a Status with a BitmapSaveResult payload: success wraps the saved data with
 * Status.SUCCESS, while error yields Status.ERROR and a null payload.
 */
package result;

import com.elvalia.android_core.data.Status;

import ixretix.BitmapSaveResult;

import org.jetbrains.annotations.NotNull;

public final class StatusResult<T> {

    @NotNull
    public final Status status;
    /**
     * This is null for every result built by error, so callers should check status before reading
     * it.
     */
    public final T data;

    public StatusResult(Status status, BitmapSaveResult data) {
        this.status = status;
        this.data = (T) data;
    }

    public static <T> StatusResult<T> success(BitmapSaveResult data) {
        return new StatusResult<>(Status.SUCCESS, data);
    }

    /**
     * The error itself is not kept; the result only says that saving failed.
     */
    public static <T> StatusResult<T> error(Exception error) {
        return new StatusResult<>(Status.ERROR, null);
    }

}
