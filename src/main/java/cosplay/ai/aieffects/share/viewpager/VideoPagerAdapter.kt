/*
 * Serves ViewPager2 pages from a list of ready-made fragment instances that the caller fills, so
 * the page count and each page's content follow that list.
 */
package cosplay.ai.aieffects.share.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

// class: cosplay.ai.aieffects.share.viewpager.VideoPagerAdapter
class VideoPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    val fragments: ArrayList<Fragment> = ArrayList()

    /**
     * Returns the stored instance rather than creating a new one, so each position must already
     * have an entry in fragments.
     */
    override fun createFragment(position: Int): Fragment {
        return this.fragments.get(position)
    }

    override fun getItemCount(): Int {
        return this.fragments.size
    }
}
