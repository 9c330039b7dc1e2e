/*
 * Wraps a single Android Uri as a data class value.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Model

import android.net.Uri

data class ImageGallery(
    val path: Uri,
)
