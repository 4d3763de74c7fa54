/*
 * Class.getName includes the package, and the value is fixed when this class loads.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.firebase;

/**
 * Holds the class name of [FirebaseEventReporter], used as its tag.
 */
public final class FirebaseReporterTag {

    public static final String REPORTER_CLASS_NAME = FirebaseEventReporter.class.getName();
}
