/*
 * Describes and draws the launched screen. start gets the guide page from TestHost.launchLauncher,
 * which has already waited for both images, so the printout and picture include them. describe
 * walks the view tree depth first. The bitmap takes the laid-out decor view's size.
 */
package com.zenvetia.jixiang

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: launches the manifest's launcher with the server stand-in running, prints what the
 * screen shows and saves a screenshot to target/screenshot.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun start() {
        TestHost.startHost()
        println("API server stand-in at ${TestHost.server.baseUrl()}")
        val activity = TestHost.launchLauncher()
        val root = activity.window.decorView
        println("Screen of ${activity.javaClass.simpleName}:")
        describe(root, "  ")
        // createBitmap throws on a zero width or height, so the window must already be laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Relative to the working directory; outputStream fails if the target folder does not
        // exist.
        val file = File("target/screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot saved to ${file.absolutePath}")
    }

    private fun describe(view: View, indent: String) {
        // Hidden or gone views are skipped together with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        // getResourceEntryName throws for ids with no resource entry, which runCatching turns into
        // no name.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val what = when (view) {
            is TextView -> "\"${view.text}\""
            is ImageView -> view.drawable?.let { "image ${it.intrinsicWidth}x${it.intrinsicHeight}" } ?: "no image"
            else -> ""
        }
        // Views with neither an id name nor text or image data print nothing, but their children
        // are still visited, each level indented two more spaces.
        if (id != null || what.isNotEmpty()) println("$indent${view.javaClass.simpleName} ${id ?: ""} $what")
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), "$indent  ")
    }
}
