/*
 * Checks the main screen, which shows the Try now button and six cards. Each card stores its key
 * in sharedData.parameters and opens the holder with Gallery, Enhanced and Camera. Back returns to
 * the cards, and the Settings button opens settingActivity.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer

import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes.sharedData
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Activities.MainActivity
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Activities.settingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {

    /**
     * Card labels, in the order they appear after Try now on the main screen.
     */
    private val cards = listOf("Face Enhancer", "Remove Noise", "Remove Blur", "Add Lighting", "Clean Spots", "Colorize Image")

    @Test
    fun aCardOpensTheHolderWithItsKeysAndBackReturns() {
        val phone = newPhone()
        assertTrue(phone.launch() is MainActivity)
        assertEquals(listOf("Try now") + cards, phone.texts())

        phone.click("Remove Blur")
        // Remove Blur stores the one key deblur before the holder shows.
        assertEquals(listOf("deblur"), sharedData.parameters)
        assertTrue(phone.texts().containsAll(listOf("Gallery", "Enhanced", "Camera")))

        phone.back()
        // Back pops the holder and shows the same cards again.
        assertEquals(listOf("Try now") + cards, phone.texts())
    }

    @Test
    fun tryNowTakesAllSixKeys() {
        val phone = newPhone()
        phone.launch()
        phone.click("Try now")
        // Try now stores all six keys in card order, from Face Enhancer's face_enhance to Colorize
        // Image's color.
        assertEquals(listOf("face_enhance", "denoise", "deblur", "light", "clean", "color"), sharedData.parameters)
        assertTrue("Gallery" in phone.texts())
    }

    @Test
    fun settingsOpensAndBackCloses() {
        val phone = newPhone()
        phone.launch()
        phone.click("Colorize Image")
        phone.click("Settings")
        assertTrue(phone.top is settingActivity)
        phone.back()
        assertTrue(phone.top is MainActivity)
        assertTrue("Gallery" in phone.texts())
    }
}
