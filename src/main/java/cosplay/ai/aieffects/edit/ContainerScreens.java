/*
 * The AI effects container's child-screen steps: replace
 * puts a screen in the container in place of what is there, as a new root; showOver shows a screen over
 * the current one, which is kept hidden until back pops the new one.
 */
package cosplay.ai.aieffects.edit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class ContainerScreens {
    public static void showOver(int containerId, FragmentManager fragmentManager, Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment shown : fragmentManager.getFragments()) {
            if (shown.getId() == containerId && !shown.isHidden()) transaction.hide(shown);
        }
        transaction.add(containerId, fragment).addToBackStack(null).commit();
    }

    public static void replace(int containerId, FragmentManager fragmentManager, Fragment fragment) {
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
    }
}
