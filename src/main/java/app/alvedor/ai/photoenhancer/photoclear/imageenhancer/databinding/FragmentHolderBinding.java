// Written as view binding generates it from layout/fragment_holder.xml, with the members the code uses.
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Wraps fragment_holder: the settings button, the tab strip and the pager are each found once by
 * id, so callers use fields.
 */
public final class FragmentHolderBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button settingBtn;

  @NonNull
  public final TabLayout tabLayoutchild;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHolderBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.settingBtn = rootView.findViewById(R.id.setting_btn);
    this.tabLayoutchild = rootView.findViewById(R.id.tabLayoutchild);
    // The id viewPager also appears in activity_handle_onboarding_screen; the lookup searches only
    // this root, so it finds this layout's pager.
    this.viewPager = rootView.findViewById(R.id.viewPager);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller adds getRoot() to the screen.
    return new FragmentHolderBinding(inflater.inflate(R.layout.fragment_holder, null, false));
  }
}
