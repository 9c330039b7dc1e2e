// Written as view binding generates it from layout/fragment_enhance.xml, with the members the code uses.
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.R;

/**
 * Wraps fragment_enhance: the list with id parameters_recyclerview and the button with id try_now.
 */
public final class FragmentEnhanceBinding {
  @NonNull
  private final View rootView;

  /**
   * Marked Nullable, as view binding does for a view absent from some configuration of the layout,
   * so callers must null-check it before use.
   */
  @Nullable
  public final RecyclerView parametersRecyclerview;

  @NonNull
  public final Button tryNow;

  private FragmentEnhanceBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.parametersRecyclerview = rootView.findViewById(R.id.parameters_recyclerview);
    this.tryNow = rootView.findViewById(R.id.try_now);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnhanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent or attachment; the caller puts getRoot() on screen.
    return new FragmentEnhanceBinding(inflater.inflate(R.layout.fragment_enhance, null, false));
  }
}
