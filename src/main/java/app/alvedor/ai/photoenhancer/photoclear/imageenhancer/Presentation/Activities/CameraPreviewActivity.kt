/*
 * Opens the camera app's preview capture once on a fresh start. It saves the returned bitmap as a
 * JPEG in the cache folder, records that file's Uri in sharedData, and then passes the file to
 * FetchClassWithFullImage behind the ad gate.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Activities

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Admob_AdManager.Admob_Ads
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes.FetchClassWithFullImage
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes.sharedData
import java.io.File

/**
 * Takes a picture with the device's camera app and enhances it as a gallery pick is enhanced. A
 * cancelled capture closes this screen.
 */
class CameraPreviewActivity : AppCompatActivity() {

    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
            if (bitmap == null) {
                finish()
            } else {
                // The millisecond time in the name gives each capture its own file.
                val file = File(cacheDir, "camera_${System.currentTimeMillis()}.jpg")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                sharedData.original_uri = Uri.fromFile(file)
                Admob_Ads.WatchAdDialog(this) {
                    FetchClassWithFullImage(this, file)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation, the capture already launched still delivers its result to takePicture, so
        // launching again would open a second camera.
        if (savedInstanceState == null) {
            takePicture.launch(null)
        }
    }
}
