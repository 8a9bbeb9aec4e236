package com.norsadex.wakeupalarm

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File

/**
 * The start command (README): does what the launcher does, follows the screens the app opens to
 * the one it rests on, prints that screen's visible texts and writes it to target/start-screen.png.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // The weather and analytics servers can't be reached here: their stand-in answers.
        StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        // Each screen may start the next; the loop ends at the first screen that starts nothing.
        while (intent != null) {
            val name = intent.component!!.className
            val screen = Class.forName(name).asSubclass(Activity::class.java)
            println("started: $name")
            activity = Robolectric.buildActivity(screen, intent).setup().get()
            // Runs posted work, such as delayed starts, before looking for the next intent.
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(app).nextStartedActivity
        }
        // Nothing is printed or drawn if the launcher intent is missing.
        val root = activity?.window?.decorView ?: return
        println("screen: ${activity.javaClass.name}")
        texts(root).forEach { println("  $it") }
        // A fixed 1080 × 2160 px window, so the picture has a known size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2160)
        val bitmap = Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        // PNG is lossless, so the quality of 100 makes no difference.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view hides its whole subtree, so none of its texts are listed.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
