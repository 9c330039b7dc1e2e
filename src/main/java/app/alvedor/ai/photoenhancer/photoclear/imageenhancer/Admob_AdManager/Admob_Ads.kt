// Stand-in for the AdMob ad manager: no ad is loaded or shown here. Each gate runs its callback
// at once, as the real one does once its ad is closed or fails, and the banner shows nothing.
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Admob_AdManager

import android.app.Activity
import android.view.View

object Admob_Ads {

    fun CheckBanner(activity: Activity, view: View, position: String) {
    }

    fun CheckInitLimit(activity: Activity, callback: () -> Unit) {
        callback()
    }

    fun WatchAdDialog(activity: Activity, callback: () -> Unit) {
        callback()
    }
}
