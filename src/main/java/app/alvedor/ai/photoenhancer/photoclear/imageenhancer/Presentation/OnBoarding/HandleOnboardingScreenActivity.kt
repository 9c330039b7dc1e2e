/*
 * Runs first-launch onboarding. Users already marked as onboarded go straight to MainActivity;
 * everyone else pages through three intro screens, the disclaimer and a permission page. Reaching
 * the last page requests the image-read permission through requestPermissionLauncher, whether by
 * swiping or by tapping Next. A grant calls switchActivity, which opens MainActivity, stores the
 * completed flag and finishes. A denial shows either a rationale dialog that can ask again or a
 * dialog leading to the app's system settings. The Next label and Skip's visibility follow the
 * current page index.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.OnBoarding

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Admob_AdManager.Admob_Ads
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes.SharedPreferencesManager
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes.ViewPagerAdapter
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Activities.MainActivity
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.R
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.databinding.ActivityHandleOnboardingScreenBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class HandleOnboardingScreenActivity : AppCompatActivity() {
    private val binding by lazy {
        ActivityHandleOnboardingScreenBinding.inflate(layoutInflater)
    }

    lateinit var pagerAdapter: ViewPagerAdapter

    lateinit var sharedPreferences: SharedPreferencesManager

    // Register the permissions callback, which handles the user's response to the permission request.
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // Permission granted
                switchActivity()

            } else {
                // Check if we should show the rationale

                if (shouldShowRationale()) {
                    // shouldShowRationale is true after a denial the system will still prompt for
                    // again. False after a denial means no prompt will appear, so only the
                    // settings dialog is offered.
                    showPermissionRationaleDialog()
                } else {
                    // User selected "Don't ask again" or permanently denied the permission
                    showSettingsDialog()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        sharedPreferences = SharedPreferencesManager(applicationContext)
        // Called before the onboarding check, so it also runs on launches that immediately
        // redirect to MainActivity.
        Admob_Ads.CheckBanner(this, window.decorView.rootView, "top")

        // Returning users skip the pager entirely; finish removes this activity so Back does not
        // return to it.
        if (sharedPreferences.isOnboardingCompleted()) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {


            // ViewPager and TabLayout setup

            pagerAdapter = ViewPagerAdapter(supportFragmentManager)
            // Page order matters, because the index checks below assume the disclaimer is second
            // to last and PermissionFragment is last. With these five pages, count - 2 is 3 and
            // count - 1 is 4.
            pagerAdapter.addFragment(OnboardingOneFragment())
            pagerAdapter.addFragment(OnboardingTwoFragment())
            pagerAdapter.addFragment(OnboardingThreeFragment())
            pagerAdapter.addFragment(DisclamerFragment())
            pagerAdapter.addFragment(PermissionFragment())
            binding.viewPager.adapter = pagerAdapter
            binding.tabLayout.setupWithViewPager(binding.viewPager)


            setContentView(binding.root)

        }


        binding.btnSkip.setOnClickListener {
            // Skip jumps to the disclaimer rather than the permission page, so the user still sees
            // it before agreeing. The true argument animates the scroll.
            binding.viewPager.setCurrentItem(pagerAdapter.count - 2, true)
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {

                // Runs for swipes as well as button taps, so the labels stay right however the
                // page was reached.
                if (position == pagerAdapter.count - 2) {
                    binding.btnNext.text = "I Agree"
                    binding.btnSkip.visibility = View.GONE
                } else if (position == pagerAdapter.count - 1) {
                    binding.btnNext.text = "Grant Permissions"
                    binding.btnSkip.visibility = View.GONE
                    // Selecting the permission page requests the permission at once, before Grant
                    // Permissions is pressed.
                    checkPermissions()

                } else {
                    binding.btnNext.text = "Next"
                    binding.btnSkip.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.btnNext.setOnClickListener {
            val currentItem = binding.viewPager.currentItem
            if (currentItem < pagerAdapter.count - 1) {
                binding.viewPager.currentItem = currentItem + 1

                // Sets the label for the page being moved to; onPageSelected also sets it when the
                // page changes.
                if (currentItem + 1 == pagerAdapter.count - 2) {
                    binding.btnNext.text = "I Agree"

                }
                if (currentItem + 1 == pagerAdapter.count - 1) {
                    binding.btnNext.text = "Grant Permissions"
                }
            }

            // "I Agree" reaches the permission page, whose selection requests the permission;
            // "Grant Permissions" on that page requests it again.
            if (currentItem == pagerAdapter.count - 1) {
                checkPermissions()
            }
        }
    }

    fun switchActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // The flag is saved only here, after a grant, so a user who leaves without granting sees
        // onboarding again on the next launch.
        sharedPreferences.setOnboardingCompleted(true)
        // finish keeps Back in MainActivity from returning to onboarding.
        finish()
    }

    // Function to check and request permissions
    private fun checkPermissions() {
        // From Android 13 (TIRAMISU), image access uses READ_MEDIA_IMAGES; older versions need
        // READ_EXTERNAL_STORAGE. shouldShowRationale below picks the same permission by the same
        // test.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

        // Launch the permission request
        requestPermissionLauncher.launch(permission)
    }

    // Function to check if we should show rationale
    private fun shouldShowRationale(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    // Function to display dialog
    private fun showPermissionRationaleDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle("Permission Needed")
            .setMessage(getString(R.string.allow_access_detail))
            .setPositiveButton("OK") { _, _ ->
                checkPermissions()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                showPermissionRationaleDialog()
                dialog.dismiss() // Close the dialog
            }
            .create()
            .show()
    }

    // Function to display a dialog if permission is denied permanently
    private fun showSettingsDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle("Permission Denied")
            .setMessage("Permission was denied permanently. You need to go to settings to allow the permission.")
            .setPositiveButton("Go to Settings") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A package: URI with this app's package name opens this app's own details page in
                // system settings.
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss() // Close the dialog
                // Cancel here falls back to the rationale dialog, whose OK asks for the permission
                // again.
                showPermissionRationaleDialog()
            }
            .create()
            .show()
    }


}
