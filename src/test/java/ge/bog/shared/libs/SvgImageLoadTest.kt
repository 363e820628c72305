/*
 * Starts an HTTP server on the loopback interface, serves one SVG at /icon.svg and records the
 * User-Agent header of every request, then loads that URL into a 48×48 ImageView of a Robolectric
 * activity through ImageLoader. Because the looper is paused, the test drives the main looper
 * itself until the view holds a BitmapDrawable or ten seconds pass. The server is stopped in
 * finally, so the port is released even when an assertion fails.
 */
package ge.bog.shared.libs

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.ComponentActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import provider.ImageLoader
import start.LocalServerApp
import util.AppInfo

/**
 * SVG images from the network (the app's Glide module) in the started program: Glide finds
 * the module through its generated class, so an image is fetched with the app's image client (its
 * user agent) and an SVG is decoded and drawn as a bitmap.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class SvgImageLoadTest : LocalServerApp() {

    @Test
    fun svgIsFetchedWithTheAppClientAndDrawn() {
        // The server's handler thread appends to this list while the test thread reads it, so it
        // is synchronized.
        val agents = Collections.synchronizedList(mutableListOf<String?>())
        // Port 0 lets the system choose a free port, which is read back later from
        // images.address.port.
        val images = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        images.createContext("/icon.svg") { exchange ->
            agents += exchange.requestHeaders.getFirst("User-Agent")
            val body = """<svg xmlns="http://www.w3.org/2000/svg" width="24" height="24"><rect width="24" height="24" fill="#2E7D32"/></svg>""".toByteArray()
            exchange.responseHeaders.set("Content-Type", "image/svg+xml")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        images.start()
        try {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val view = ImageView(activity).apply { layoutParams = ViewGroup.LayoutParams(48, 48) }
            activity.setContentView(view)
            ImageLoader.with(view).load("http://127.0.0.1:${images.address.port}/icon.svg").applyDefaultOptions().into(view)
            val until = System.currentTimeMillis() + 10_000
            // In paused mode, posted main-thread work runs only when idle() is called, so each
            // pass drains the looper and then sleeps 20 ms.
            while (view.drawable !is BitmapDrawable && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            assertTrue("drawn: ${view.drawable}", view.drawable is BitmapDrawable)
            // Exactly one request is expected, and it must carry the user agent that AppInfo
            // builds for this activity; a second fetch or another client changes the list.
            assertEquals(listOf(AppInfo.create(activity).getUserAgent()), agents.toList())
        } finally {
            images.stop(0)
        }
    }
}
