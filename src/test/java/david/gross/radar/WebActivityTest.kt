/*
 * Confirms that WebActivity and its PrivacyPolicy subclass each title the action bar and load
 * their own page. Each screen is built under Robolectric, and the test reads its toolbar title and
 * the WebView's last loaded URL.
 */
package david.gross.radar

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    private fun shown(activityClass: Class<out WebActivity>): Pair<CharSequence, String?> {
        val activity = Robolectric.buildActivity(activityClass).setup().get()
        // Returned as a pair so each screen is checked with one equality.
        return activity.supportActionBar!!.title!! to shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl
    }

    @Test
    fun faqAndPrivacyPolicyShowTheirPages() {
        assertEquals("FAQ" to "https://radar-app.example/faq.html", shown(WebActivity::class.java))
        assertEquals("Privacy Policy" to "https://radar-app.example/privacy.html", shown(PrivacyPolicy::class.java))
    }
}
