/*
 * Checks MP4Activity as MainActivity launches it, with the list position as a string extra. A loop
 * position titles the toolbar and loads its page, and a header position loads nothing and shows
 * "Unknown". The info menu explains the chosen section, and up navigation targets MainActivity.
 */
package david.gross.radar

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MP4ActivityTest {

    // Started as MainActivity's list click starts it.
    private fun open(position: String): MP4Activity {
        val intent = Intent().putExtra("position", position)
        return Robolectric.buildActivity(MP4Activity::class.java, intent).setup().get()
    }

    private fun infoText(position: String): String {
        val activity = open(position)
        // performIdentifierAction runs the toolbar menu's info handler directly, without a click.
        // The handler must show a dialog whose message view holds the text.
        activity.findViewById<Toolbar>(R.id.mp4_toolbar).menu.performIdentifierAction(R.id.info, 0)
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
    }

    private fun loadedUrl(activity: MP4Activity) =
        shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl

    @Test
    fun loadsTheLoopOfItsPosition() {
        val activity = open("1")
        assertEquals("GeoColor: West - PACUS", activity.title)
        assertEquals("https://satloops.example/goes-west-pacus-hires-geocolor.html", loadedUrl(activity))
    }

    @Test
    fun headerPositionLoadsNothing() {
        // Position 5 is the Infrared header in MainActivity's list, so it maps to no loop.
        val activity = open("5")
        assertEquals("Unknown", activity.title)
        assertNull(loadedUrl(activity))
    }

    @Test
    fun infoExplainsTheLoopSection() {
        assertTrue(infoText("8").startsWith("You are viewing colorized infrared imagery."))
        // Position 0 is also a header, which yields the unknown-animation message.
        assertTrue(infoText("0").startsWith("Oops! You selected an unknown satellite animation."))
    }

    @Test
    fun upArrowGoesToMainActivity() {
        val activity = open("1")
        assertEquals(MainActivity::class.java.name, NavUtils.getParentActivityIntent(activity)!!.component!!.className)
        assertTrue(activity.onSupportNavigateUp())
    }
}
