/*
 * Loads sharedData's original Uri and enhanced bitmap into the two images of the compare slider.
 * Tapping the download icon saves the bitmap through MediaStore and reports success or failure in
 * a toast.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Activities

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes.ImageCompareSlider
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes.sharedData
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.R

/**
 * Shows the original photo against the enhanced one; download saves the enhanced one.
 */
class ResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)

        val slider = findViewById<ImageCompareSlider>(R.id.image)
        // The original goes behind and the enhanced bitmap in front; both are read from
        // sharedData, so they must be set before this screen starts.
        slider.binding.backgroundImage.setImageURI(sharedData.original_uri)
        slider.binding.foregroundImage.setImageBitmap(sharedData.enhanced_bitmap)

        findViewById<View>(R.id.downloadIcon).setOnClickListener {
            // Without an enhanced bitmap the tap does nothing, not even a toast.
            sharedData.enhanced_bitmap?.let { saveImage(it) }
        }
    }

    /**
     * Saves a JPEG through MediaStore into Pictures/PixMagic: AI Photo Enhancer, the folder that
     * the Enhanced tab lists.
     */
    private fun saveImage(bitmap: Bitmap) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "enhanced_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + "/PixMagic: AI Photo Enhancer"
            )
        }
        // insert returns null when no row could be made, which leaves saved false.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // saved is true only if a Uri came back, a stream opened and compress reported success; a
        // null stream leaves the whole expression null, which is not true.
        val saved = uri != null && contentResolver.openOutputStream(uri)?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it)
        } == true
        val message = if (saved) "Image saved to PixMagic: AI Photo Enhancer" else "Failed to save image"
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
