// Written as view binding generates it from layout/fragment_disclamer_activity.xml, with the members the code uses.
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.R;

/**
 * Wraps fragment_disclamer_activity, whose one bound view is the WebView that shows the disclaimer
 * page.
 */
public final class FragmentDisclamerActivityBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WebView webView;

  private FragmentDisclamerActivityBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.webView = rootView.findViewById(R.id.webView);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisclamerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root has no layout params until the caller attaches it
    // somewhere.
    return new FragmentDisclamerActivityBinding(inflater.inflate(R.layout.fragment_disclamer_activity, null, false));
  }
}
