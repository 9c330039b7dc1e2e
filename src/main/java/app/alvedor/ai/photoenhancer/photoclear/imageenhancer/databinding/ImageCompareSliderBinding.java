// Written as view binding generates it from layout/image_compare_slider1.xml, with the members the code uses.
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.R;

public final class ImageCompareSliderBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView foregroundImage;

  @NonNull
  public final FrameLayout target;

  @NonNull
  public final View sliderBar;

  @NonNull
  public final ImageView sliderImage;

  @NonNull
  public final SeekBar sbImageSeek;

  private ImageCompareSliderBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.backgroundImage = rootView.findViewById(R.id.background_image);
    this.foregroundImage = rootView.findViewById(R.id.foreground_image);
    this.target = rootView.findViewById(R.id.target);
    this.sliderBar = rootView.findViewById(R.id.slider_bar);
    this.sliderImage = rootView.findViewById(R.id.slider_image);
    this.sbImageSeek = rootView.findViewById(R.id.sbImageSeek);
  }

  /**
   * The layout's root is a merge tag, so rootView is the parent that it was inflated into.
   */
  @NonNull
  public static ImageCompareSliderBinding bind(@NonNull View rootView) {
    return new ImageCompareSliderBinding(rootView);
  }
}
