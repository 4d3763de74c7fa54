// Stand-in for the pinch-to-zoom library the share screen uses (t5.*): the default settings and the
// builder that attaches a zoom touch listener to a view.
package t5;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class d_2 {
    public static e_2 a = new e_2();

    public static class a_2 {
        /** Set once the builder has made its listener. */
        public boolean a;
        public e_2 b;
        /** The window's content, over which the zoomed view is drawn. */
        public ViewGroup c;
        public View d;
        public b_2 e;

        public a_2(Activity activity) {
            c = (ViewGroup) activity.getWindow().getDecorView();
        }
    }
}
