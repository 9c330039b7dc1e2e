/*
 * Opens a loading screen, builds a multipart form part for the chosen image file, and has helpers
 * that turn a Base64 image into a PNG byte array for the result screen. Creating the object does
 * the work: init starts LoadingActivity, finishes the calling Activity's task stack, then calls
 * uploadFile. On the decoding path, the Base64 text is decoded on the IO dispatcher. The code then
 * switches to Main to start ResultActivity with the bytes, or calls handleFailure to show a toast
 * and return to MainActivity.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import android.widget.Toast

import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Activities.LoadingActivity
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Activities.MainActivity
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Activities.ResultActivity

import java.io.ByteArrayOutputStream
import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FetchClassWithCropImage(private val context: Context, private val file: File) {

    init {
        context.apply {
            startActivity(Intent(context, LoadingActivity::class.java))
            (context as? Activity)?.finishAffinity()
        }

        uploadFile(file)
    }

    private fun uploadFile(file: File) {
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        // The form field name is image_path and the part carries the file's own name as its
        // filename.
        MultipartBody.Part.createFormData("image_path", file.name, requestFile)
    }

    private fun handleFailure(message: String) {
        Log.d("TAG", message)
        // Must run on the main thread; decodeBase64InBackground calls this only from inside its
        // Main block.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        context.apply {
            startActivity(Intent(context, MainActivity::class.java))
            (context as? Activity)?.finishAffinity()
        }
    }

    private fun decodeBase64In(base64Str: String, sampleSize: Int): Bitmap? {
        val decodedBytes = Base64.decode(base64Str, Base64.DEFAULT)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // This pass reads only the image size into options and returns no bitmap.
        BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size, options)

        // inSampleSize divides each side: 1 keeps full size, and 2 turns a 4000x3000 image into
        // 2000x1500. A null result means the bytes were not a readable image.
        options.inSampleSize = sampleSize
        options.inJustDecodeBounds = false

        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size, options)
    }


    /**
     * The scope is new and not tied to any lifecycle, so the work keeps running even if the
     * calling screen is gone.
     */
    private fun decodeBase64InBackground(base64String: String) {
        // Start a coroutine in the IO dispatcher for background tasks
        CoroutineScope(Dispatchers.IO).launch {
            // Decode the Base64 string back to Bitmap
            val decodedBitmap = decodeBase64In(base64String, 1)

            // Switch to the Main dispatcher to update the UI
            withContext(Dispatchers.Main) {
                // Check if the decoded Bitmap is successfully created
                if (decodedBitmap != null) {
                    // Start ResultActivity and pass the Bitmap
                    val intent = Intent(context, ResultActivity::class.java)
                    val byteArray = bitmapToByteArray(decodedBitmap)
                    // The whole PNG goes into the Intent extras, so the image size is limited by
                    // how much data an Intent can carry.
                    intent.putExtra("bitmap", byteArray)

                    context.startActivity(intent)

                    (context as? Activity)?.finishAffinity()

                } else {
                    handleFailure("Failed to decode image")
                }
            }
        }
    }

    private fun bitmapToByteArray(bitmap: Bitmap?): ByteArray {
        val outputStream = ByteArrayOutputStream()
        // PNG is lossless and ignores the quality value of 100. A null bitmap gives an empty
        // array.
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

        return outputStream.toByteArray()
    }


}
