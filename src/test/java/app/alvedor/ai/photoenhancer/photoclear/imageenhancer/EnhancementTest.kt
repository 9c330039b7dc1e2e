/*
 * Runs whole enhancements from a card through the gallery against the service that DeepImageStub
 * starts, then checks what was sent, the result screen, saving and failures. enhance is the shared
 * path: it adds the file, picks the card, taps the picture, and waits for either ResultActivity or
 * a new MainActivity. The last test calls DeepImageService directly.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer

import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes.ImageCompareSlider
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.DeepImageAi.DeepImageService
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Activities.LoadingActivity
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Activities.MainActivity
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Activities.ResultActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.DeepImageStub
import stubs.Phone

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnhancementTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * One service serves the whole run; its received queue holds each request's parameters as
     * JSON.
     */
    private val stub = DeepImageStub.startOnce()

    /** Puts the file in the phone's pictures and enhances it with the card's keys from the gallery. */
    private fun enhance(phone: Phone, file: File, card: String = "Add Lighting") {
        phone.addImage(file)
        phone.launch()
        phone.click(card)
        // Cleared here so received holds only this enhancement's request.
        stub.received.clear()
        // Position 0 is the camera tile, so 1 is the newest picture, here the only one.
        phone.tap(1)
        val gallery = phone.top
        phone.click("Enhance")
        // A MainActivity other than the gallery's own is where the failure paths land.
        phone.waitUntil { phone.top is ResultActivity || (phone.top is MainActivity && phone.top !== gallery) }
        // Either way, the loading screen must already be closed.
        assertTrue(phone.activities.none { it is LoadingActivity })
    }

    @Test
    fun aPickedImageIsEnhancedComparedAndSaved() {
        val phone = newPhone()
        enhance(phone, picture(folder.root, "photo.jpg", 90, 60))
        // Add Lighting sends only the key light, and a picture 90 pixels wide is sent at its own
        // width.
        assertEquals("""{"enhancements":["light"],"width":90}""", stub.received.single().toString())
        val result = phone.top as ResultActivity
        val slider = result.findViewById<ImageCompareSlider>(R.id.image)
        assertNotNull(slider.binding.backgroundImage.drawable)
        assertEquals(90, (slider.binding.foregroundImage.drawable as BitmapDrawable).bitmap.width)
        slider.binding.sbImageSeek.max = 200
        slider.binding.sbImageSeek.progress = 120
        // The seek bar sets the target frame's width: progress 120 of max 200 gives 120 here.
        assertEquals(120, slider.binding.target.layoutParams.width)

        phone.click("Download")
        assertEquals("Image saved to PixMagic: AI Photo Enhancer", phone.newToast())
        // The saved row is found by its folder name, and its file must hold bytes.
        phone.app.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
            "${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} = ?", arrayOf("PixMagic: AI Photo Enhancer"), null
        )!!.use {
            assertTrue(it.moveToFirst())
            assertTrue(File(it.getString(0)).length() > 0)
        }
    }

    @Test
    fun largeImagesAreHalvedAndTurnedByTheirExif() {
        val phone = newPhone()
        val file = picture(folder.root, "large.jpg", 2400, 1000)
        ExifInterface(file.path).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }
        enhance(phone, file)
        // EXIF turns the 2400 by 1000 picture into 1000 by 2400, and halving gives width 500.
        assertEquals(500, stub.received.single().get("width").asInt)
        assertTrue(phone.top is ResultActivity)
    }

    @Test
    fun aRefusedKeyOrAFileThatIsNoImageEndsInAToastAndMain() {
        val key = System.getProperty("deepimage.apikey")
        try {
            // getApikey reads this property on each call; finally restores the real key even if an
            // assertion fails.
            System.setProperty("deepimage.apikey", "wrong")
            val phone = newPhone()
            enhance(phone, picture(folder.root, "photo.jpg", 30, 20))
            assertEquals("Failed to process image", phone.newToast())
            assertTrue(phone.top is MainActivity)
        } finally {
            System.setProperty("deepimage.apikey", key)
        }
        val phone = newPhone()
        // A text file named .jpg reaches the enhance step but fails to decode, which gives a toast
        // of its own.
        enhance(phone, File(folder.root, "notes.jpg").apply { writeText("not an image") })
        assertEquals("Failed to decode original image", phone.newToast())
        assertTrue(phone.top.toString(), phone.top is MainActivity)
    }

    @Test
    fun processResultParsesTheReplyOrGivesNullOnAnHttpError() = runBlocking {
        val image = picture(folder.root, "photo.jpg", 30, 20)
        val params = mapOf("enhancements" to listOf("denoise"), "width" to 15)
        // With the real key the reply is complete, has a job, and its result_url points at
        // deepimage.url.
        val reply = DeepImageService(System.getProperty("deepimage.apikey")).processResult(image, params)!!
        assertEquals("complete", reply.status)
        assertNotNull(reply.job)
        assertTrue(reply.result_url!!.startsWith(System.getProperty("deepimage.url")))

        val text = File(folder.root, "notes.txt").apply { writeText("not an image") }
        // A file that is no image still gets a reply, marked failed, while a refused key gives
        // null.
        assertEquals("failed", DeepImageService(System.getProperty("deepimage.apikey")).processResult(text, params)!!.status)
        assertNull(DeepImageService("wrong").processResult(image, params))
    }
}
