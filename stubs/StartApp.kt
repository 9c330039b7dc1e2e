// The start of the app on this machine (README): the phone's part under Robolectric. It starts the
// deep-image.ai stand-in and points the app's settings at it, fills the phone's pictures from the
// folder -Dimages names, launches the app and plays the steps of -Dsteps, separated by ';':
//   click:TEXT  tap:N  hold:N  seek:N  back  launch  grant  deny  deny-always  camera:FILE  camera-cancel  wait
// After the launch and after each step it writes target/screens/NN.png and prints the screen's texts.
package stubs

import android.graphics.BitmapFactory
import android.widget.AbsSeekBar
import android.widget.ProgressBar
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        DeepImageStub.startOnce()
        val phone = Phone()
        System.getProperty("images")?.takeIf { it.isNotBlank() }?.let { folder ->
            File(folder).listFiles()!!.filter { it.isFile }.sortedBy { it.lastModified() }.forEach { phone.addImage(it) }
        }
        phone.launch()
        show(phone, 0, "launch")
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { index, step ->
            val (verb, argument) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
            when (verb) {
                "click" -> phone.click(argument)
                "tap" -> phone.tap(argument.toInt())
                "hold" -> phone.hold(argument.toInt())
                "seek" -> phone.seek(argument.toInt())
                "back" -> phone.back()
                "launch" -> phone.launch()
                "grant" -> phone.answerPermission(true)
                "deny" -> phone.answerPermission(false)
                "deny-always" -> phone.answerPermission(false, rationale = false)
                "camera" -> phone.camera(BitmapFactory.decodeFile(argument))
                "camera-cancel" -> phone.camera(null)
                "wait" -> phone.waitUntil { phone.views().none { it is ProgressBar && it !is AbsSeekBar } }
                else -> throw IllegalArgumentException("unknown step: $step")
            }
            show(phone, index + 1, step)
        }
    }

    private fun show(phone: Phone, number: Int, step: String) {
        phone.settle(400)
        if (!phone.isOn) {
            println("== $number. $step -> the app has closed")
            return
        }
        val file = File("target/screens/%02d.png".format(number))
        phone.screenshot(file)
        println("== $number. $step -> ${phone.top.javaClass.simpleName}" + (phone.dialog?.let { " with a dialog" } ?: ""))
        phone.newToast()?.let { println("toast: $it") }
        phone.texts().forEach { println("  $it") }
        println("  ($file)")
    }
}
