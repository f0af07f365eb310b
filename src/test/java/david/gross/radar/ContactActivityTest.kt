/*
 * Checks ContactActivity under Robolectric. The Email button hands a feedback message to an app
 * chooser, or shows the address as a toast when nothing can take it. The toolbar's navigation icon
 * finishes the screen.
 */
package david.gross.radar

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContactActivityTest {

    private val activity = Robolectric.buildActivity(ContactActivity::class.java).setup().get()

    /**
     * Finds the button by its text, not an id. single() fails the test unless exactly one view
     * matches.
     */
    private fun clickEmail() = ArrayList<View>().also {
        activity.window.decorView.findViewsWithText(it, "Email", View.FIND_VIEWS_WITH_TEXT)
    }.single().performClick()

    @Test
    fun emailButtonSendsFeedbackWithDeviceDetails() {
        clickEmail()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("message/rfc822", email.type)
        assertArrayEquals(arrayOf("feedback@radar-app.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Contact the Developer Sam Rivera", email.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = email.getStringExtra(Intent.EXTRA_TEXT)!!
        // The device height and width vary, so only their digits-only shape is checked.
        assertTrue(body, body.contains("App Version: 1.5") && body.contains(Regex("Device Size: H: \\d+ x W: \\d+")))
    }

    @Test
    fun withNoEmailAppTheAddressIsShown() {
        // Makes Robolectric throw when a started intent resolves to no activity, which drives
        // ContactActivity into its toast branch.
        shadowOf(activity.application).checkActivities(true)
        clickEmail()
        assertEquals("Please email feedback@radar-app.example", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun navigationIconClosesTheScreen() {
        assertEquals("Contact the Developer Sam Rivera", activity.supportActionBar!!.title)
        val toolbar = activity.findViewById<Toolbar>(R.id.my_contact_toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }
}
