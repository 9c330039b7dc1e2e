/*
 * Walks the onboarding flow on a phone without the onboarded flag. Next leads through three pages
 * to a disclaimer and then a permission page, where a grant opens main and marks onboarding done.
 * Skip goes straight to the disclaimer, and a denial either explains the request or offers the
 * settings screen.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer

import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Activities.MainActivity
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.OnBoarding.HandleOnboardingScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingTest {

    @Test
    fun pagesLeadToMainAndTheFlagSkipsThemNextTime() {
        val phone = newPhone(onboarded = false)
        assertTrue(phone.launch() is HandleOnboardingScreenActivity)
        assertTrue("Enhance your photos" in phone.texts())
        phone.click("Next")
        assertTrue("Remove noise and blur" in phone.texts())
        phone.click("Next")
        assertTrue("Light and colour" in phone.texts())
        phone.click("Next")
        // After the third Next, the disclaimer shows only its web page and the I Agree button.
        assertEquals(listOf("[page file:///android_asset/disclamer.html]", "I Agree"), phone.texts())
        phone.click("I Agree")
        assertNull(phone.dialog)
        assertTrue(phone.texts().containsAll(listOf("Allow access to your photos", "Grant Permissions")))
        phone.answerPermission(granted = true)
        assertTrue(phone.top is MainActivity)

        // A second launch opens main directly, since the flag is now set.
        assertTrue(phone.launch() is MainActivity)
    }

    @Test
    fun skipStopsAtTheDisclaimer() {
        val phone = newPhone(onboarded = false)
        phone.launch()
        phone.click("Skip")
        assertEquals(listOf("[page file:///android_asset/disclamer.html]", "I Agree"), phone.texts())
    }

    @Test
    fun aDenialExplainsOrSendsToSettings() {
        val phone = newPhone(onboarded = false)
        phone.launch()
        phone.click("Skip")
        phone.click("I Agree")
        // A denial with rationale shows the allow_access_detail text.
        phone.answerPermission(granted = false, rationale = true)
        assertTrue(phone.top.getString(R.string.allow_access_detail) in phone.texts())

        phone.click("OK")
        assertNull(phone.dialog)
        // A denial without rationale offers Go to Settings while onboarding stays on top.
        phone.answerPermission(granted = false, rationale = false)
        assertTrue("Go to Settings" in phone.texts())
        assertTrue(phone.top is HandleOnboardingScreenActivity)

        // Back closes that dialog, and Grant Permissions asks again; a grant then reaches main.
        phone.back()
        phone.click("Grant Permissions")
        phone.answerPermission(granted = true)
        assertTrue(phone.top is MainActivity)
    }
}
