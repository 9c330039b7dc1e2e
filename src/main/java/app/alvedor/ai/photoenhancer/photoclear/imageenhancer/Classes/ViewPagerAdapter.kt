/*
 * Keeps the pages in one list and answers the pager from it: getCount is the list's size and
 * getItem is the entry at that index, so an index past the end throws.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages are shown in the order they are added.
 */
open class ViewPagerAdapter(
    fragmentManager: FragmentManager,
    behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) : FragmentPagerAdapter(fragmentManager, behavior) {

    private val fragments = ArrayList<Fragment>()

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
