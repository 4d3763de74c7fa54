/*
 * Value object for one log upload request, bundling client configuration, a list of named log
 * sources, QoS info with a time window, and a tag.
 */
package log.transport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogRequest {
    public static final int DEFAULT_VALUE;
    public final ZoomConfig clientInfo;
    public final List<LogSource> logSources;
    public final QosInfo qosInfo;
    public final String tag;

    static {
        DEFAULT_VALUE = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through here.
     */
    public LogRequest(ZoomConfig clientInfo, List<LogSource> logSources, QosInfo qosInfo, String tag) {
        this.clientInfo = clientInfo;
        this.logSources = logSources;
        this.qosInfo = qosInfo;
        this.tag = tag;
    }

    /**
     * Starts with no client info, an empty source list, no QoS info and an empty tag.
     */
    public static final class Builder {
        public ZoomConfig clientInfo = null;
        public final ArrayList logSources = new ArrayList();
        public QosInfo qosInfo = null;
        public String tag = "";
    }
}
