package app.alvedor.ai.photoenhancer.photoclear.imageenhancer

import android.graphics.Bitmap
import android.graphics.Color
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes.SharedPreferencesManager
import java.io.File
import stubs.DeepImageStub
import stubs.Phone

/** A phone with the deep-image stand-in running; past onboarding unless asked otherwise. */
fun newPhone(onboarded: Boolean = true): Phone {
    DeepImageStub.startOnce()
    val phone = Phone()
    SharedPreferencesManager(phone.app).setOnboardingCompleted(onboarded)
    return phone
}

/** Writes a one-colour picture of the given size. */
fun picture(dir: File, name: String, width: Int, height: Int, color: Int = Color.BLUE): File {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
    return File(dir, name).apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
}
