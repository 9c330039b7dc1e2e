// Written as view binding generates it from layout/activity_handle_onboarding_screen.xml, with the members the code uses.
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Looks up the onboarding screen's pager, tab strip, and Skip and Next buttons once at
 * construction, so callers use fields instead of repeated findViewById calls.
 */
public final class ActivityHandleOnboardingScreenBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnNext;

  private ActivityHandleOnboardingScreenBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.viewPager = rootView.findViewById(R.id.viewPager);
    this.tabLayout = rootView.findViewById(R.id.tabLayout);
    this.btnSkip = rootView.findViewById(R.id.btnSkip);
    // The id btn_next becomes btnNext, because view binding turns underscores into camel case.
    this.btnNext = rootView.findViewById(R.id.btn_next);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandleOnboardingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must pass getRoot() to
    // setContentView or to a container.
    return new ActivityHandleOnboardingScreenBinding(inflater.inflate(R.layout.activity_handle_onboarding_screen, null, false));
  }
}
