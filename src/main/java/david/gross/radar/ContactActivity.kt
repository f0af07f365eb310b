/*
 * Builds a contact screen whose one action composes an email prefilled with facts about the device
 * and app. onCreate installs the toolbar and makes its navigation button close the screen.
 * clickedEmail gathers the OS version from getAndroidVersion, the current window size and a fixed
 * app version into the body, then offers the message through a chooser. The home action in
 * onOptionsItemSelected also closes the screen.
 */
package david.gross.radar

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.window.layout.WindowMetricsCalculator

class ContactActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)

        title = "Contact the Developer Sam Rivera"
        val toolbar = findViewById<Toolbar>(R.id.my_contact_toolbar)
        setSupportActionBar(toolbar)
        // The title is set again on the action bar after setSupportActionBar, because the toolbar
        // now supplies the shown title; the !! relies on that call having installed an action bar.
        supportActionBar!!.title = "Contact the Developer Sam Rivera"
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun getAndroidVersion(): String {
        val release = Build.VERSION.RELEASE
        val sdkVersion = Build.VERSION.SDK_INT
        // For example, SDK_INT 34 with RELEASE "14" gives "34 (14)".
        return "$sdkVersion ($release)"
    }

    /**
     * Public with one View parameter, the signature an android:onClick layout attribute requires.
     */
    fun clickedEmail(view: View) {
        // Grab information for the email
        // These are the current window's bounds in pixels, so in split-screen they are smaller
        // than the full display.
        val metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)
        val width = metrics.bounds.width()
        val height = metrics.bounds.height()
        val androidVersion = this.getAndroidVersion()

        // A fixed literal; nothing here reads the installed package's version.
        val version = "1.5"

        val subject = "Contact the Developer Sam Rivera"
        var body = "App: Satellite Radar, Android"
        body += "\n\nAndroid Version: " + androidVersion
        body += "\n\nApp Version: " + version
        body += "\n\nDevice Size: H: " + height + " x W: " + width
        body += "\n\nPlease write below:\n\n\n"

        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            // This MIME type limits the chooser to apps that handle email messages.
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@radar-app.example"))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }

        try
        {
            startActivity(Intent.createChooser(emailIntent, "Contact the Developer Sam Rivera"))
        }
        catch (e: ActivityNotFoundException)
        {
            // Reached when no app can take the send intent; the toast gives the address so the
            // user can write by hand.
            Toast.makeText(this, "Please email feedback@radar-app.example", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
