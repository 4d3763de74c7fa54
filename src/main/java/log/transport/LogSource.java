/*
 * Pairs a source name with its list of LogEventDropped records; a LogRequest carries a list of
 * these sources.
 */
package log.transport;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogSource {
    public static final int DEFAULT_VALUE;
    public final List<LogEventDropped> events;
    public final String name;

    static {
        DEFAULT_VALUE = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    /**
     * Keeps the caller's list reference, so the events are not copied here.
     */
    public LogSource(String name, List<LogEventDropped> events) {
        this.name = name;
        this.events = events;
    }
}
