/*
 * Shows the disclaimer page bundled in the app's assets in a WebView, as one onboarding step.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.OnBoarding

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.databinding.FragmentDisclamerActivityBinding

class DisclamerFragment : Fragment() {

    private val binding by lazy {
        FragmentDisclamerActivityBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // setup the webview
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.loadUrl("file:///android_asset/disclamer.html")
        return binding.root

    }


}
