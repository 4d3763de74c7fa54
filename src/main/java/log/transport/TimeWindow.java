/*
 * Holds a start and an end time in milliseconds; QosInfo carries one as its window.
 */
package log.transport;

public final class TimeWindow {
    public final long endMillis;
    public final long startMillis;

    public TimeWindow(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
