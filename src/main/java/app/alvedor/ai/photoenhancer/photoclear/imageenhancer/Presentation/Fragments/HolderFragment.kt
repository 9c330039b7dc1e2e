/*
 * Hosts a two-tab pager, Gallery and Enhanced, inside this fragment, and opens the settings screen
 * from its button. The pager is built in onViewCreated, after onCreateView has returned the
 * binding root, and the tab strip is then linked to it.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes.nestedViewPager
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Activities.settingActivity
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.databinding.FragmentHolderBinding

class HolderFragment : Fragment() {


    lateinit var pagerAdapter: nestedViewPager
    /**
     * Lazy binding is created once per fragment instance and reused if the view is created again.
     */
    private val binding by lazy {
        FragmentHolderBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding.settingBtn.setOnClickListener {
            startActivity(Intent(requireContext(), settingActivity::class.java))

        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewPager()
    }

    private fun setupViewPager() {
        // childFragmentManager keeps the page fragments owned by this fragment. The behavior flag
        // lets only the visible tab reach RESUMED, while the other stops at STARTED.
        pagerAdapter = nestedViewPager(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        pagerAdapter.addFragment(GalleryFragment(), "Gallery")
        pagerAdapter.addFragment(FragmentEnhacedPhoto(), "Enhanced")
        binding.viewPager.adapter = pagerAdapter

        // Link the TabLayout with the ViewPager
        binding.tabLayoutchild.setupWithViewPager(binding.viewPager)
    }

}
