/*
 * An onboarding page with no code; the Fragment constructor inflates fragment_permission as its
 * view.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.OnBoarding

import androidx.fragment.app.Fragment
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.R

class PermissionFragment : Fragment(R.layout.fragment_permission)
