// Stand-in for the phone under Robolectric: it starts the activities that the app asks for, as the
// system would, finishes the noHistory one that another starts over, destroys the ones that finish,
// answers the permission prompt and the camera app, sends Back to a showing dialog first, holds the
// MediaStore stand-in, and shows the screen as a PNG and as its texts.
package stubs

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

private const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"

class Phone {

    val app: Application = RuntimeEnvironment.getApplication()
    private val running = ArrayList<ActivityController<out Activity>>()
    private var shownToast: Any? = null

    /** The intents that no activity of the app answers, such as the camera app's. */
    val outside = ArrayList<Intent>()

    /** The app's HTTP log goes to logcat on a phone, not to the screen. */
    private val httpLog = Logger.getLogger(OkHttpClient::class.java.name).apply { level = Level.WARNING }

    init {
        Robolectric.setupContentProvider(MediaStoreStub::class.java, "media")
    }

    val top: Activity get() = running.last().get()

    /** The app's activities, bottom to top. */
    val activities: List<Activity> get() = running.map { it.get() }

    /** False once the app has no activity left. */
    val isOn: Boolean get() = running.isNotEmpty()

    /** Starts the launcher activity of the packaged manifest, as its icon does. */
    fun launch(): Activity {
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle()
        return top
    }

    private fun start(intent: Intent) {
        // The system finishes a noHistory activity once the user has moved on from it.
        running.lastOrNull()?.get()?.let { below ->
            val flags = app.packageManager.getActivityInfo(below.componentName, 0).flags
            if (flags and ActivityInfo.FLAG_NO_HISTORY != 0) below.finish()
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        running.add(Robolectric.buildActivity(type, intent).setup())
    }

    /**
     * Runs what the main thread has due, starts the activities asked for and destroys the ones
     * that finished, for at least the given time.
     */
    fun settle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (running.isNotEmpty()) draw()
            for (controller in running.filter { it.get().isFinishing }) {
                controller.pause().stop().destroy()
                running.remove(controller)
            }
            // Robolectric hands the started intents back newest first.
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
            for (next in started) {
                if (next.component?.packageName == app.packageName) start(next) else outside.add(next)
            }
            Thread.sleep(10)
        } while (started.isNotEmpty() || System.currentTimeMillis() < end)
    }

    /** Settles until the condition holds, for at most the given time; returns whether it held. */
    fun waitUntil(millis: Long = 30_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            if (System.currentTimeMillis() > end) return false
            settle(50)
        }
        return true
    }

    /** The dialog showing over the top activity, if any. */
    val dialog: Dialog?
        get() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && activityOf(it.context) === top }

    private fun activityOf(context: Context): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let { activityOf(it) }

    private val screenRoot: View get() = dialog?.window?.decorView ?: top.window.decorView

    /** The views that are on screen now, in the dialog when one is showing. */
    fun views(root: View = screenRoot): List<View> {
        // Pages of a pager that are off screen have no visible area; Robolectric lays out no web page.
        if (!root.isShown || (root is ViewGroup && root !is WebView && !root.getGlobalVisibleRect(Rect()))) {
            return emptyList()
        }
        val children = (root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }
        return listOf(root) + children.orEmpty()
    }

    fun texts(): List<String> = views().mapNotNull {
        when (it) {
            is TextView -> it.text.toString().takeIf { text -> text.isNotBlank() }
            is WebView -> "[page ${shadowOf(it).lastLoadedUrl}]"
            else -> null
        }
    }

    /** Taps the view showing the text, or the nearest clickable view around it. */
    fun click(text: String) {
        var view: View? = views().firstOrNull { (it as? TextView)?.text?.toString() == text || it.contentDescription == text }
            ?: throw AssertionError("no \"$text\" on screen: ${texts()}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        settle()
    }

    private fun item(position: Int): View {
        val list = views().filterIsInstance<RecyclerView>().firstOrNull()
            ?: throw AssertionError("no list on screen: ${texts()}")
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the item at the position of the list on screen. */
    fun tap(position: Int) {
        item(position).performClick()
        settle()
    }

    /** Presses and holds the item at the position of the list on screen. */
    fun hold(position: Int) {
        item(position).performLongClick()
        settle()
    }

    /** Drags the thumb of the seek bar on screen to the progress, as the user's finger would. */
    fun seek(progress: Int) {
        val bar = views().filterIsInstance<SeekBar>().firstOrNull()
            ?: throw AssertionError("no seek bar on screen: ${texts()}")
        val track = bar.width - bar.paddingLeft - bar.paddingRight
        val x = bar.paddingLeft + track * (progress - bar.min).toFloat() / (bar.max - bar.min)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.height / 2f, 0))
        }
        settle()
    }

    /** Back goes to the dialog on screen first, which it cancels, else to the top activity. */
    @Suppress("DEPRECATION")
    fun back() {
        val shown = dialog
        if (shown != null) shown.onBackPressed() else top.onBackPressed()
        settle()
    }

    /**
     * Answers the last permission prompt: granted, or denied with or without the rationale, as the
     * system does, with the result of the request's intent.
     */
    fun answerPermission(granted: Boolean, rationale: Boolean = true) {
        val request = outside.last { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        outside.remove(request)
        val permissions = request.getStringArrayExtra(PERMISSION_NAMES)!!
        for (permission in permissions) {
            if (granted) shadowOf(app).grantPermissions(permission)
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(permission, rationale)
        }
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        val answer = Intent().putExtra(PERMISSION_NAMES, permissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(permissions.size) { result })
        shadowOf(top).receiveResult(request, Activity.RESULT_OK, answer)
        settle()
    }

    /** The camera app's answer to the activity that asked for a picture: the picture, or none. */
    fun camera(picture: Bitmap?) {
        val request = outside.last { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        outside.remove(request)
        val result = if (picture == null) Activity.RESULT_CANCELED else Activity.RESULT_OK
        shadowOf(top).receiveResult(request, result, Intent().putExtra("data", picture))
        settle()
    }

    /** Puts an image file into the phone's pictures, added at the given time in seconds. */
    fun addImage(file: File, folder: String = Environment.DIRECTORY_PICTURES, added: Long = file.lastModified() / 1000) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.RELATIVE_PATH, folder)
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.DATE_ADDED, added)
        }
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        app.contentResolver.openOutputStream(uri)!!.use { file.inputStream().copyTo(it) }
    }

    /** The latest toast, once: null when none was shown since the last call. */
    fun newToast(): String? {
        val toast = ShadowToast.getLatestToast()?.takeIf { it !== shownToast } ?: return null
        shownToast = toast
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Draws a frame of the screen, with the dialog over it when one is showing. Robolectric draws
     * none by itself, and scrolling views move on only when drawn.
     */
    private fun draw(): Bitmap {
        val screen = top.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(1, screen.width), maxOf(1, screen.height), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        dialog?.window?.decorView?.let {
            canvas.drawColor(Color.argb(120, 0, 0, 0))
            canvas.translate((screen.width - it.width) / 2f, (screen.height - it.height) / 2f)
            it.draw(canvas)
        }
        return bitmap
    }

    /** Writes the screen to a PNG file. */
    fun screenshot(file: File) {
        file.parentFile?.mkdirs()
        file.outputStream().use { draw().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
