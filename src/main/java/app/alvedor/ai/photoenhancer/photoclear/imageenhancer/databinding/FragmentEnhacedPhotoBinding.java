// Written as view binding generates it from layout/fragment_enhaced_photo.xml, with the members the code uses.
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.R;

/**
 * Holds editedRv and checkData, looked up once by id from fragment_enhaced_photo, so callers reach
 * them as fields rather than searching the tree again.
 */
public final class FragmentEnhacedPhotoBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView editedRv;

  @NonNull
  public final TextView checkData;

  private FragmentEnhacedPhotoBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.editedRv = rootView.findViewById(R.id.editedRv);
    this.checkData = rootView.findViewById(R.id.checkData);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnhacedPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is made with no parent and is not attached; whoever calls inflate must put
    // getRoot() on screen.
    return new FragmentEnhacedPhotoBinding(inflater.inflate(R.layout.fragment_enhaced_photo, null, false));
  }
}
