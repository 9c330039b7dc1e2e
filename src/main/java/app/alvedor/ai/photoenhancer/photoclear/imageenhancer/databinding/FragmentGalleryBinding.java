// Written as view binding generates it from layout/fragment_gallery.xml, with the members the code uses.
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.R;

/**
 * Wraps fragment_gallery, whose only bound view is gallaryRv, found once by id at construction.
 */
public final class FragmentGalleryBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView gallaryRv;

  private FragmentGalleryBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.gallaryRv = rootView.findViewById(R.id.gallaryRv);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so a container's layout params apply only once the
    // caller adds getRoot() to one.
    return new FragmentGalleryBinding(inflater.inflate(R.layout.fragment_gallery, null, false));
  }
}
