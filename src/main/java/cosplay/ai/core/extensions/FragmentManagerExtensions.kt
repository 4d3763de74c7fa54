/*
 * Commits transactions that add or replace a fragment in a container and push them onto the back
 * stack under the given tag, so back navigation undoes them.
 */
package cosplay.ai.core.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cosplay.ai.core.webview.WebViewFragmentLegacy

fun FragmentManager.addWebViewFragment(
  fragment: WebViewFragmentLegacy,
  containerViewId: Int,
  tag: String?
) {
  with(this.beginTransaction()) {
    add(containerViewId, fragment, tag)
    addToBackStack(tag)
    commit()
  }
}

fun FragmentManager.replaceFragment(
  fragment: Fragment,
  containerViewId: Int,
  tag: String?
) {
  with(this.beginTransaction()) {
    replace(containerViewId, fragment, tag)
    addToBackStack(tag)
    commit()
  }
}
