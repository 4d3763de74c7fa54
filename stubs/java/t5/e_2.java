// Stand-in for the pinch-to-zoom library the share screen uses (t5.*): the zoom settings.
package t5;

public class e_2 {
    /** Whether the zoomed view animates back to its place when the fingers lift. */
    public boolean a = true;
}
