/*
 * Launches the real notification activities with Robolectric in the app started over the local
 * server, with a signed-in session before each test and a signed-out one after. The looper is
 * paused, so every step idles the main looper explicitly, and settle polls a condition for work
 * that finishes later. Views are reached through the UI itself: the options sheet by searching
 * visible fragments for its text, the statement row by walking the window's view tree level by
 * level, and the download through the request recorded by the DownloadManager shadow.
 */
package ge.bog.notifications.presentation

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import ge.bog.designsystem.components.toolbar.ToolbarView
import ge.bog.notifications.presentation.details.NotificationDetailsActivity
import ge.bog.notifications.presentation.list.NotificationsListActivity
import ge.bog.notifications.presentation.management.NotificationsManagementActivity
import notification.PublicMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp
import java.util.Date

/**
 * Notification details and push preferences open in the started program: the
 * details show the message with its placeholder icon and an "Options" action, whose "Mark as unread"
 * hands the message back unread; the preferences screen asks the bank for the user's push preferences
 * (GetUserPushPreferencesQuery). A message with a statement attached offers its download, which the
 * server serves.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class NotificationScreensLaunchTest : LocalServerApp() {

    /**
     * The shared session holder gets its token and active flag before any activity in the test is
     * built.
     */
    @Before
    fun signIn() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
    }

    /**
     * Clearing the active flag keeps the static holder from carrying a signed-in session into the
     * next test.
     */
    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    /**
     * The do-while idles at least once even when done() is already true. It polls every 20 ms and
     * returns silently after 10 s, leaving the next assertion to report a timeout.
     */
    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    @Test
    fun detailsShowTheMessageWithItsOptions() {
        // A message with id 401 whose trailing three fields are null; it reaches the activity only
        // through the "notificationDetails" extra.
        val message = PublicMessage.Message(401L, "DOCS", "SIGNING", "Signing", "Documents to sign",
            "<p>One payment is waiting for your signature.</p>", "One payment is waiting for your signature.", Date(), null, null)
        val intent = Intent(ApplicationProvider.getApplicationContext(), NotificationDetailsActivity::class.java)
            .putExtra("notificationDetails", message)
        // setup() takes the activity through create, start and resume, and the extra idle runs
        // whatever those steps posted.
        val activity = Robolectric.buildActivity(NotificationDetailsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val toolbar = activity.findViewById<ToolbarView>(R.id.toolbar)!!
        assertEquals("Options", toolbar.menu.findItem(R.id.notificationOptions).title.toString())
        assertEquals("One payment is waiting for your signature.", activity.findViewById<android.widget.TextView>(R.id.infoTitle)!!.text.toString())
        assertNotNull("the icon shows its placeholder", activity.findViewById<ImageView>(R.id.infoIcon)!!.drawable)

        // The option that hands the message back unread says so.
        toolbar.menu.performIdentifierAction(R.id.notificationOptions, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // Only visible fragments are searched, so the sheet opened by the menu action is found.
        // The first matching view that is actually shown is taken, and first throws if none is.
        var option = activity.supportFragmentManager.fragments.filter { it.isVisible }.flatMap { sheet ->
            ArrayList<android.view.View>().also { sheet.requireView().findViewsWithText(it, "Mark as unread", android.view.View.FIND_VIEWS_WITH_TEXT) }
        }.first { it.isShown }
        // The text view may not hold the click listener, so the loop climbs parents until a
        // clickable one is found.
        while (!option.isClickable) option = option.parent as android.view.View
        option.performClick()
        // The default of true makes a result without the extra fail as well.
        assertEquals(false, shadowOf(activity).resultIntent.getBooleanExtra("isRead", true))
    }

    @Test
    fun aMessageWithAStatementDownloadsItFromTheServer() {
        val list = Robolectric.buildActivity(NotificationsListActivity::class.java).setup().get()
        // The sequence starts with the decor view and builds each next level from the children of
        // the view groups in the current one. ifEmpty(null) ends it at the leaves, so flatten
        // gives breadth-first order, and the first TextView reading "Statement ready" is returned.
        fun statement() = generateSequence(listOf<android.view.View>(list.window.decorView)) { level ->
            level.flatMap { (it as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).map(group::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().firstOrNull { (it as? android.widget.TextView)?.text?.toString() == "Statement ready" }
        settle { statement() != null }
        // The walk starts at the text view itself and clicks the first clickable view on its way
        // up, which should start the details activity.
        generateSequence(statement()!!) { it.parent as? android.view.View }.first { it.isClickable }.performClick()
        // nextStartedActivity takes the intent the list started, so the details screen opens
        // exactly as the click asked.
        val details = Robolectric.buildActivity(NotificationDetailsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The link is taken out of the text and offered by Download, which fetches the statement the server serves.
        assertEquals("The statement of Main account you ordered is ready.", details.findViewById<android.widget.TextView>(R.id.infoTitle)!!.text.toString().trim())
        details.findViewById<android.view.View>(R.id.actionButton)!!.performClick()
        val downloads = shadowOf(details.getSystemService(android.app.DownloadManager::class.java))
        settle { downloads.requestCount > 0 }
        // Ids 0 through requestCount are tried, and the first recorded request supplies the URI;
        // firstNotNullOf throws if none is recorded.
        val link = shadowOf((0L..downloads.requestCount.toLong()).firstNotNullOf { downloads.getRequest(it) }).uri.toString()
        // ISO-8859-1 maps each byte to one char, so the "%PDF" prefix check works on raw bytes.
        assertTrue(java.net.URL(link).openStream().use { String(it.readBytes(), Charsets.ISO_8859_1) }.startsWith("%PDF"))
    }

    @Test
    fun preferencesScreenAsksForThePreferences() {
        val activity = Robolectric.buildActivity(NotificationsManagementActivity::class.java).setup().get()
        // The condition is the operation name showing up in the list of requests the local server
        // has received.
        settle { "GetUserPushPreferencesQuery" in server.received }
        assertTrue("GetUserPushPreferencesQuery" in server.received)
        // A set adapter shows that the list was wired after the query went out.
        assertNotNull(activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter)
    }
}
