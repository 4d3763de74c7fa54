/*
 * Single-method callback: onResult receives a non-null d_2 value.
 */
package app.analytics4;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.internal.d_2;

public interface CrashReportListener {

    void onResult(@NonNull d_2 report);
}
