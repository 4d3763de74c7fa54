/*
 * Filters file names by a mode fixed at construction. Mode 0 hands the decision to
 * InstrumentUtility.b, and every other mode checks only the name prefix.
 */
package app.filter;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class ModeFileFilter implements FilenameFilter {
    public final int mode;

    public ModeFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File dir, String name) {
        switch (mode) {
            case 0:
                return InstrumentUtility.b(dir, name);
            // Any nonzero mode, negative included, ignores dir and accepts only names starting
            // with "event", so "events.json" passes and "my_event" does not.
            default:
                Charset charset = xa.d_2.e;
                return name.startsWith("event");
        }
    }
}
