package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * A ViewPagerAdapter whose pages carry the titles that a TabLayout shows.
 */
class nestedViewPager(fragmentManager: FragmentManager, behavior: Int) :
    ViewPagerAdapter(fragmentManager, behavior) {

    private val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        addFragment(fragment)
        titles.add(title)
    }

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
