package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes

import android.graphics.Bitmap
import android.net.Uri

/**
 * Carries the picked image, the chosen enhancements and the enhanced result between screens.
 */
object sharedData {
    var original_uri: Uri? = null
    var parameters: List<String> = emptyList()
    var enhanced_bitmap: Bitmap? = null
}
