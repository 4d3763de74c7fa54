// Stand-in for the pinch-to-zoom library the share screen uses (t5.*): the zoom listener.
package t5;

public interface b_2 {
    /** A pinch on the target view started. */
    void a();

    /** The pinch ended and the view went back to its place. */
    void b();
}
