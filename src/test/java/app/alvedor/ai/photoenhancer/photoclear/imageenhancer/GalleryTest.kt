/*
 * Checks the gallery under a card. A camera tile comes with the pictures, which are listed newest
 * first by added time. A tap opens a preview and sets sharedData.original_uri, and Enhance sends
 * the tapped picture. The camera tile opens CameraPreviewActivity, which returns to main when the
 * capture is cancelled and otherwise sends the captured picture.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer

import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes.sharedData
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Activities.CameraPreviewActivity
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Activities.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.DeepImageStub

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun galleryListsNewestFirstAfterTheCameraAndPreviewsTheTappedImage() {
        val stub = DeepImageStub.startOnce()
        val phone = newPhone()
        phone.addImage(picture(folder.root, "old.jpg", 40, 30), added = 100)
        phone.addImage(picture(folder.root, "new.jpg", 50, 30), added = 300)
        // Added out of time order, so the list must sort by added time rather than by insertion.
        phone.addImage(picture(folder.root, "middle.jpg", 60, 30), added = 200)
        phone.launch()
        phone.click("Remove Noise")
        assertEquals("Camera", phone.texts().last())

        val shown = (1..3).map { position ->
            phone.tap(position)
            // The preview's file Uri ends in the picked file's name.
            val name = File(sharedData.original_uri!!.path!!).name
            phone.click("Close")
            assertNull(phone.dialog)
            name
        }
        // Positions 1 to 3 follow added times 300, 200 and 100.
        assertEquals(listOf("new.jpg", "middle.jpg", "old.jpg"), shown)

        stub.received.clear()
        phone.tap(2)
        phone.click("Enhance")
        assertTrue(phone.waitUntil { stub.received.isNotEmpty() })
        // Position 2 is middle.jpg, 60 pixels wide, so the request carries width 60.
        assertEquals(60, stub.received.peek()!!.get("width").asInt)
    }

    @Test
    fun theCameraTileEnhancesThePictureTakenOrClosesWhenCancelled() {
        val stub = DeepImageStub.startOnce()
        val phone = newPhone()
        phone.launch()
        phone.click("Face Enhancer")
        phone.click("Camera")
        assertTrue(phone.top is CameraPreviewActivity)
        // The capture goes to an outside camera app through ACTION_IMAGE_CAPTURE.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, phone.outside.last().action)
        // A null bitmap is a cancelled capture, so CameraPreviewActivity finishes.
        phone.camera(null)
        assertTrue(phone.top is MainActivity)

        phone.click("Camera")
        stub.received.clear()
        phone.camera(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
        assertTrue(phone.waitUntil { stub.received.isNotEmpty() })
        // The 64 by 48 capture is saved and sent at its own width, 64.
        assertEquals(64, stub.received.peek()!!.get("width").asInt)
    }
}
