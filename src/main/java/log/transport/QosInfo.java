/*
 * Wraps one TimeWindow as the QoS data that a LogRequest carries.
 */
package log.transport;

public final class QosInfo {
    public final TimeWindow window;

    public QosInfo(TimeWindow timeWindow) {
        this.window = timeWindow;
    }
}
