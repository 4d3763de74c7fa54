/*
 * The AI effects container's child-screen steps (project code under a library package name): c
 * puts a screen in the container in place of what is there, as a new root; b shows a screen over
 * the current one, which is kept hidden until back pops the new one.
 */
package androidx.compose.animation.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class a_2 {
    public static void b(int containerId, FragmentManager fragmentManager, Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment shown : fragmentManager.getFragments()) {
            if (shown.getId() == containerId && !shown.isHidden()) transaction.hide(shown);
        }
        transaction.add(containerId, fragment).addToBackStack(null).commit();
    }

    public static void c(int containerId, FragmentManager fragmentManager, Fragment fragment) {
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
    }
}
