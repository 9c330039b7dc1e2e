/*
 * Turns a picked image file into an enhanced bitmap. The constructor shows LoadingActivity, then
 * downsamples and EXIF-orients the file into a cache JPEG, synchronously on the thread that
 * constructs the object. processImage sends that JPEG, with sharedData.parameters and its pixel
 * width, to DeepImageService in a main-thread coroutine. A complete response's result_url is then
 * fetched by Glide into sharedData.enhanced_bitmap before ResultActivity opens. Every failure path
 * shown goes through handleFailure. Each screen change finishes the task with finishAffinity, yet
 * the finished activity object is still used afterwards as a context.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.Toast

import androidx.exifinterface.media.ExifInterface

import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Admob_AdManager.SharedPref
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.DeepImageAi.DeepImageService
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Activities.LoadingActivity
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Activities.MainActivity
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Activities.ResultActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.io.File

import kotlin.math.ceil
import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FetchClassWithFullImage(private val activity: Activity, file: File) {


    init {

        // LoadingActivity is started before finishAffinity clears the current task's activities;
        // init then goes on, since finishing does not stop this constructor, so the resize runs
        // before the constructor returns.
        activity.startActivity(Intent(activity, LoadingActivity::class.java))
        activity.finishAffinity()
        enhanceImage(file)
    }


    /**
     * Logs and shows the message, then opens MainActivity and finishes the current task's
     * activities, so a failure at any stage ends back on the main screen.
     */
    fun handleFailure(message: String) {
        Log.d("TAG", message)
        Toast.makeText(
            activity, message, Toast.LENGTH_SHORT
        ).show()
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finishAffinity()
    }





    private fun resizeImageFile(file: File): File {
        // The first decode only fills outWidth and outHeight, so no pixel memory is spent learning
        // the size.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, options)
        val exif = ExifInterface(file.path)
        val orientation =
            exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

        var inSampleSize = 1
        // The sample size is the larger of the two ceilings: 4500x3000 gives max(3, 2) = 3.
        // BitmapFactory rounds that down to a power of two, so it decodes at 2 and yields
        // 2250x1500, which can still pass 2000.
        if (options.outWidth > 2000 || options.outHeight > 2000) {
            inSampleSize = max(
                ceil(options.outWidth / 2000.0).toInt(),
                ceil(options.outHeight / 2000.0).toInt()
            )
        }
        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false

        // A file that is no image is passed on as it is, for processImage's decode check.
        var resizedBitmap = BitmapFactory.decodeFile(file.path, options) ?: return file

        // The orientation tag is read from the source file because compress writes no EXIF, so the
        // turn must be baked into the pixels; transpose and transverse tags fall to else and stay
        // as decoded.
        resizedBitmap = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(resizedBitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(resizedBitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(resizedBitmap, 270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flipBitmap(resizedBitmap, true, false)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> flipBitmap(resizedBitmap, false, true)
            else -> resizedBitmap
        }

        // Each call makes a new uniquely named file in the cache directory; this class never
        // deletes it.
        val resizedFile = File.createTempFile("resized_image_", ".jpg", activity.cacheDir)
        resizedFile.outputStream().use {
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
            it.flush()
        }

        return resizedFile
    }

    private fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun flipBitmap(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
        val matrix = Matrix().apply { preScale(if (horizontal) -1f else 1f, if (vertical) -1f else 1f) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }


    private fun enhanceImage(file: File) {
        val resizedFile = resizeImageFile(file)
        processImage(resizedFile)
    }

    private fun processImage(resizedFile: File) {
        // Decoded again only to read the width sent as a request parameter.
        val originalBitmap = BitmapFactory.decodeFile(resizedFile.path)
        if (originalBitmap == null) {
            handleFailure("Failed to decode original image")
            return
        }

        val width = originalBitmap.width
        val userParameters = sharedData.parameters
        val params = mapOf(
            "enhancements" to userParameters,
            "width" to width
        )
        val deepImageService = DeepImageService(SharedPref.getApikey(activity))
        // Runs on the main dispatcher so the Toast and activity starts happen on the UI thread. A
        // null response (HTTP error, refused key, no server) fails like the others.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = deepImageService.processResult(resizedFile, params)
                response?.let {
                    // Only a complete status with a non-null result_url goes on; any other status
                    // is shown in the failure message.
                    if (it.status == "complete" && it.result_url != null) {
                        loadImagesAsBitmap(it.result_url)
                    } else {
                        handleFailure("Failed to process image: ${it.status}")
                    }
                } ?: handleFailure("Failed to process image")
            } catch (e: Exception) {
                handleFailure("Failed to process image: ${e.message}")
            }
        }
    }



    /**
     * Downloads the enhanced image as a bitmap; on success it is stored in sharedData before
     * ResultActivity starts, so it is in place when that screen opens.
     */
    fun loadImagesAsBitmap(enhancedImageUrl: String) {
        // The caller's task was finished in init, so the load is tied to the application.
        Glide.with(activity.applicationContext)
            .asBitmap()
            .load(enhancedImageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    sharedData.enhanced_bitmap = resource
                    activity.startActivity(Intent(activity, ResultActivity::class.java))
                    activity.finishAffinity()
                }
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

}
