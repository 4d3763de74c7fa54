/*
 * Stands in for the platform's default uncaught-exception handler, which Android installs in every app
 * process and the test JVM lacks. Crash reporters (Crashlytics) hand an uncaught exception on to the
 * default handler they found, or end the JVM when there is none; this one prints it, so the test run
 * goes on and shows it. Registered as a JUnit listener in pom.xml (surefire).
 */
package stubs.platform

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

class DefaultExceptionHandler : RunListener() {
    override fun testRunStarted(description: Description?) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("Uncaught exception in thread ${thread.name}:")
                error.printStackTrace()
            }
        }
    }
}
