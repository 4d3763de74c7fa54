/*
 * Accepts a directory entry only when InstrumentUtility.c returns true for that directory and file
 * name.
 */
package app.filter;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashReportFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return InstrumentUtility.c(dir, name);
    }
}
