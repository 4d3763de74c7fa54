/*
 * Computes the fully qualified class name once, when this class initializes.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.amplitude;

/**
 * Holds the class name of [AmplitudeEventReporter], used as its tag.
 */
public final class AmplitudeReporterTag {

    public static final String REPORTER_CLASS_NAME = AmplitudeEventReporter.class.getName();
}
