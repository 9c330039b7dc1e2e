/*
 * Drives the Enhanced tab of the holder, opened from a card, through the Phone helper. With
 * nothing saved it shows the empty text, and it lists only pictures in the results folder. A
 * preview hides the enhance button, and a long press deletes after Yes but not after No. Each
 * image carries an added time, so the order is known.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer

import android.provider.MediaStore
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnhancedTabTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val results = "Pictures/PixMagic: AI Photo Enhancer"

    @Test
    fun savedResultsShowNewestFirstAndALongPressDeletesAfterYes() {
        val phone = newPhone()
        phone.launch()
        phone.click("Clean Spots")
        phone.click("Enhanced")
        assertTrue("No enhanced photos yet" in phone.texts())

        phone.addImage(picture(folder.root, "first.jpg", 30, 20), results, added = 100)
        phone.addImage(picture(folder.root, "second.jpg", 40, 20), results, added = 200)
        // Added without the results folder, so it must be neither listed nor deleted.
        phone.addImage(picture(folder.root, "elsewhere.jpg", 50, 20), added = 300)
        // Launched again so the tab is built after these pictures exist.
        phone.launch()
        phone.click("Clean Spots")
        phone.click("Enhanced")
        assertTrue("No enhanced photos yet" !in phone.texts())

        phone.tap(0)
        assertEquals(View.GONE, phone.dialog!!.findViewById<View>(R.id.enhancebtn).visibility)
        phone.click("Close")

        phone.hold(0)
        phone.click("No")
        phone.hold(0)
        assertTrue("Are you sure you want to delete this image?" in phone.texts())
        phone.click("Yes")
        assertTrue("Image deleted successfully" in phone.texts())

        val left = phone.app.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DISPLAY_NAME),
            null, null, MediaStore.Images.Media.DATE_ADDED
        )!!.use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() }
        // Position 0 held second.jpg, the newest of the two in the results folder (added 200), so
        // only it is gone; the rest come back by added time, 100 then 300.
        assertEquals(listOf("first.jpg", "elsewhere.jpg"), left)
    }
}
