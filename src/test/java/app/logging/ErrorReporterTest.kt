/*
 * Covers two start-up concerns. A Crashlytics-backed error listener must let reportError return
 * without throwing. LibraryDependencyComparator must sort initializers so that each comes after
 * every class named in its getDependencies.
 */
package app.logging

import com.elvalia.initlib.libraries.CrashlyticsErrorReporter
import com.elvalia.initlib.libraries.ErrorReporterLibrary
import com.elvalia.initlib.libraries.EventBoxLibrary
import com.elvalia.initlib.libraries.LibraryDependencyComparator
import com.elvalia.initlib.libraries.LibraryInitializer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorReporterTest {

    @Test
    fun failingCrashReporterDoesNotReachTheCaller() {
        // No Firebase project here, so Crashlytics cannot record: the report must still return.
        ErrorReporter.errorReporterListener = CrashlyticsErrorReporter()
        // The test passes only if reportError returns; any exception escaping it fails the test.
        ErrorReporter.reportError(IllegalStateException("photo upload failed"))
    }

    @Test
    fun startOrderPutsEachLibraryAfterItsRequirements() {
        abstract class Fake(private vararg val required: Class<out LibraryInitializer>) : LibraryInitializer {
            override fun getDependencies() = required.toSet()
            override fun getTags() = arrayOf<String>()
            override fun registerDependents(list: List<LibraryInitializer>) {}
        }
        // b requires more than the unrelated c, and a requires b.
        val b = object : Fake(ErrorReporterLibrary::class.java, EventBoxLibrary::class.java) {}
        // The list starts out of order: a, which needs b, comes first, then c, then b.
        val libraries = listOf(object : Fake(b.javaClass) {}, object : Fake(ErrorReporterLibrary::class.java) {}, b)
        val sorted = libraries.sortedWith(LibraryDependencyComparator(libraries))
        // For each position i, none of that library's dependency classes may appear at i or later.
        // Classes absent from the list, such as ErrorReporterLibrary, pass trivially, so the real
        // check is that b sorts before a.
        sorted.forEachIndexed { i, library -> assertTrue(library.dependencies.all { c -> sorted.drop(i).none { it.javaClass == c } }) }
    }
}
