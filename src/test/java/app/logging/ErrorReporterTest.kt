package app.logging

import com.elvalia.initlib.libraries.CrashlyticsErrorReporter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorReporterTest {

    @Test
    fun failingCrashReporterDoesNotReachTheCaller() {
        // No Firebase project here, so Crashlytics cannot record: the report must still return.
        ErrorReporter.errorReporterListener = CrashlyticsErrorReporter()
        ErrorReporter.reportError(IllegalStateException("photo upload failed"))
    }
}
