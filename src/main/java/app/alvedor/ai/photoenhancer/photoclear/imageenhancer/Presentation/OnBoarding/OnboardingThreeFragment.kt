/*
 * An onboarding page with no code; the Fragment constructor inflates fragment_onboarding_three as
 * its view.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.OnBoarding

import androidx.fragment.app.Fragment
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.R

class OnboardingThreeFragment : Fragment(R.layout.fragment_onboarding_three)
