/*
 * Shows one satellite image loop in a WebView, chosen by a numeric "position" string extra, and
 * explains that loop in a dialog. onCreate configures the WebView, parses the extra and loads the
 * page and title for that number. clickedInfo resolves the same number again from the intent and
 * picks the matching explanation. The numbers are row indexes from MainActivity's list: 1–4, 6–12,
 * 14–16 and 18–20 are loops, while 0, 5, 13 and 17 are its section headers and have no case. Both
 * methods must stay in step with that list and with each other.
 */
package david.gross.radar

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

class MP4Activity : AppCompatActivity() {

    /**
     * Set once in onCreate and then read with !!, so it can't be used before setContentView and
     * findViewById have run.
     */
    private var myWebView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mp4)

        val toolbar = findViewById<Toolbar>(R.id.mp4_toolbar)
        setSupportActionBar(toolbar)

        if (supportActionBar != null)
            // The up arrow is not matched in onOptionsItemSelected here, so a tap on it is passed
            // to the superclass.
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        myWebView = findViewById(R.id.webview)
        myWebView!!.setWebChromeClient(WebChromeClient())
        // Lets the loop's media start playing without a tap.
        myWebView!!.getSettings().setMediaPlaybackRequiresUserGesture(false)
        // Enables pinch zoom on the page.
        myWebView!!.getSettings().setBuiltInZoomControls(true)
        // Every load goes to the network, so reopening a loop shows current frames rather than
        // cached ones.
        myWebView!!.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)

        // Without extras, or without the key, no page loads and the title stays the activity
        // default.
        val extras = intent.extras
        if (extras != null && extras.containsKey("position")) {
            // The extra must be a String, which MainActivity sends with position.toString(); toInt
            // then turns, for example, "14" into 14.
            val position = intent.getStringExtra("position")!!
            val selection = position.toInt()

            // For example, tapping "East - CONUS" under Visible sends "14", which gives the title
            // "Visible: East - CONUS" and the visible page. Titles repeat the section name because
            // the row text alone appears under three sections. Any number without a case, such as
            // a header index, only sets the title to "Unknown" and loads nothing.
            when (selection) {
                1 -> {
                    title = "GeoColor: West - PACUS"
                    myWebView!!.loadUrl("https://satloops.example/goes-west-pacus-hires-geocolor.html")
                } // End Case ONE
                2 -> {
                    title = "GeoColor: West - Full Disk"
                    myWebView!!.loadUrl("https://satloops.example/goes-west-fulldisk-hires-geocolor.html")
                } // End Case TWO
                3 -> {
                    title = "GeoColor: East - CONUS"
                    myWebView!!.loadUrl("https://satloops.example/goes-east-conus-hires-geocolor.html")
                } // End Case THREE
                4 -> {
                    title = "GeoColor: East - Full Disk"
                    myWebView!!.loadUrl("https://satloops.example/goes-east-fulldisk-hires-geocolor.html")
                } // End Case FOUR
                // Infrared starts at 6 because index 5 is MainActivity's Infrared header.
                6 -> {
                    title = "Infrared: East - CONUS"
                    myWebView!!.loadUrl("https://satloops.example/conusv.html")
                } // End Case SIX
                7 -> {
                    title = "Infrared: East - North Hemisphere"
                    myWebView!!.loadUrl("https://satloops.example/northv.html")
                } // End Case SEVEN
                8 -> {
                    title = "Infrared: West - Pacific Ocean"
                    myWebView!!.loadUrl("https://satloops.example/pacificv.html")
                } // End Case
                9 -> {
                    title = "Infrared: East - CONUS Band 7"
                    myWebView!!.loadUrl("https://satloops.example/goes-east-conus-hires-band7.html")
                } // End Case
                10 -> {
                    title = "Infrared: East - Full Disk Band 7"
                    myWebView!!.loadUrl("https://satloops.example/goes-east-fulldisk-hires-band7.html")
                } // End Case
                11 -> {
                    title = "Infrared: West - PACUS Band 7"
                    myWebView!!.loadUrl("https://satloops.example/goes-west-pacus-hires-band7.html")
                } // End Case
                12 -> {
                    title = "Infrared: West - Full Disk Band 7"
                    myWebView!!.loadUrl("https://satloops.example/goes-west-fulldisk-hires-band7.html")
                } // End Case
                // 14 follows the Visible header at index 13.
                14 -> {
                    title = "Visible: East - CONUS"
                    myWebView!!.loadUrl("https://satloops.example/conusv-vis.html")
                } // End Case FOURTEEN
                15 -> {
                    title = "Visible: East - North Hemisphere"
                    myWebView!!.loadUrl("https://satloops.example/northv-vis.html")
                } // End Case FIFTEEN
                16 -> {
                    title = "Visible: West - Pacific Ocean"
                    myWebView!!.loadUrl("https://satloops.example/pacificv-vis.html")
                } // End Case SIXTEEN
                // 18 follows the Water Vapor header at index 17.
                18 -> {
                    title = "Water Vapor: East - CONUS"
                    myWebView!!.loadUrl("https://satloops.example/conusv-wv.html")
                } // End Case EIGHTEEN
                19 -> {
                    title = "Water Vapor: East - North Hemisphere"
                    myWebView!!.loadUrl("https://satloops.example/northv-wv.html")
                }
                20 -> {
                    title = "Water Vapor: West - Pacific Ocean"
                    myWebView!!.loadUrl("https://satloops.example/pacificv-wv.html")
                }
                else -> title = "Unknown"
            }
        }
    } // End Method OnCreate

    /**
     * Returning true makes the inflated mp4menu show in the toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.mp4menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // A tap on the item with id mp4menu is consumed here with no action; any other id,
        // including the up arrow, goes to super.
        if (id == R.id.mp4menu) return true
        return super.onOptionsItemSelected(item)
    }

    /**
     * Public with one MenuItem parameter, the form a menu item's android:onClick attribute needs.
     * It reads the selection from the intent again rather than storing it in onCreate.
     */
    fun clickedInfo(item: MenuItem) {
        // "0" stays when extras exist but lack "position", and it falls to the unknown-selection
        // text.
        var position = "0"
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("position")) {
                position = intent.getStringExtra("position")!!
            }
        } else {
            // With no extras at all, the number comes from the intent's data URI string, so a data
            // of "9" gives 9; the !! means such an intent must carry data.
            val data = intent.data!!
            position = data.toString()
        }

        val selection = position.toInt()
        var body = ""
        // Each group of numbers shares one text: 1–4 GeoColor, 6–8 colorized infrared, 9–12 Band
        // 7, 14–16 visible and 18–20 water vapor. Every other value, including 0, gets the
        // unknown-selection message.
        when (selection) {
            1 -> {
                body = "This loop is true color during the daytime and multi-spectral" +
                        " infrared (IR) at night.\n\n" + "Images are usually updated every" +
                        " 10 minutes.\n\n" + "Please pan the image side-to-side."
            } // End Case One
            2 -> {
                body = "This loop is true color during the daytime and multi-spectral" +
                        " infrared (IR) at night.\n\n" + "Images are usually updated every" +
                        " 10 minutes.\n\n" + "Please pan the image side-to-side."
            } // End Case Two
            3 -> {
                body = "This loop is true color during the daytime and multi-spectral" +
                        " infrared (IR) at night.\n\n" + "Images are usually updated every" +
                        " 10 minutes.\n\n" + "Please pan the image side-to-side."
            } // End Case Three
            4 -> {
                body = "This loop is true color during the daytime and multi-spectral" +
                        " infrared (IR) at night.\n\n" + "Images are usually updated every" +
                        " 10 minutes.\n\n" + "Please pan the image side-to-side."
            } // End Case Four
            6 -> {
                body = "You are viewing colorized infrared imagery.\n\n" + "Gray is relatively" +
                        " warm, blues cooler, and red indicates clouds that are the coldest," +
                        " tallest, and most likely to produce rain.\n\n" + "Please scroll the" +
                        " image side-to-side."
            } // End Case Six
            7 -> {
                body = "You are viewing colorized infrared imagery.\n\n" + "Gray is relatively" +
                        " warm, blues cooler, and red indicates clouds that are the coldest," +
                        " tallest, and most likely to produce rain.\n\n" + "Please scroll the" +
                        " image side-to-side."
            } // End Case Seven
            8 -> {
                body = "You are viewing colorized infrared imagery.\n\n" + "Gray is relatively" +
                        " warm, blues cooler, and red indicates clouds that are the coldest," +
                        " tallest, and most likely to produce rain.\n\n" + "Please scroll the" +
                        " image side-to-side."
            } // End Case Eight
            // Band 7 loops at 9–12 get their own text, although onCreate titles them under
            // Infrared with 6–8.
            9 -> {
                body = "This loop is infrared (IR) Band 7 which is a 3.9 μm shortwave" +
                        " measurement.\n\n" + "Images are usually updated every 10 minutes.\n\n" +
                        "Please scroll the image side-to-side."
            } // End Case Nine
            10 -> {
                body = "This loop is infrared (IR) Band 7 which is a 3.9 μm shortwave" +
                        " measurement.\n\n" + "Images are usually updated every 10 minutes.\n\n" +
                        "Please scroll the image side-to-side."
            } // End Case Ten
            11 -> {
                body = "This loop is infrared (IR) Band 7 which is a 3.9 μm shortwave" +
                        " measurement.\n\n" + "Images are usually updated every 10 minutes.\n\n" +
                        "Please scroll the image side-to-side."
            } // End Case Eleven
            12 -> {
                body = "This loop is infrared (IR) Band 7 which is a 3.9 μm shortwave" +
                        " measurement.\n\n" + "Images are usually updated every 10 minutes.\n\n" +
                        "Please scroll the image side-to-side."
            } // End Case Twelve
            14 -> {
                body = "You are viewing sunlight reflected by the clouds and surface of the" +
                        " Earth.\n\n" + "Please scroll the image side-to-side."
            } // End Case Fourteen
            15 -> {
                body = "You are viewing sunlight reflected by the clouds and surface of the" +
                        " Earth.\n\n" + "Please scroll the image side-to-side."
            } // End Case Fifteen
            16 -> {
                body = "You are viewing sunlight reflected by the clouds and surface of the" +
                        " Earth.\n\n" + "Please scroll the image side-to-side."
            } // End Case Sixteen
            18 -> {
                body = "You are viewing jet streams with an infrared measurement specifically at" +
                        " 6-10 km above the surface.\n\n" + "Dark regions are dry and represent" +
                        " high pressure areas that \"block\" weather systems.\n\n" + "Please" +
                        " scroll the image side-to-side."
            } // End Case Eighteen
            19 -> {
                body = "You are viewing jet streams with an infrared measurement specifically at" +
                        " 6-10 km above the surface.\n\n" + "Dark regions are dry and represent" +
                        " high pressure areas that \"block\" weather systems.\n\n" + "Please" +
                        " scroll the image side-to-side."
            } // End Case Nineteen
            20 -> {
                body = "You are viewing jet streams with an infrared measurement specifically at" +
                        " 6-10 km above the surface.\n\n" + "Dark regions are dry and represent" +
                        " high pressure areas that \"block\" weather systems.\n\n" + "Please" +
                        " scroll the image side-to-side."
            } // End Case Twenty
            else -> body = "Oops! You selected an unknown satellite animation. Please contact" +
                    " feedback@radar-app.example"
        }

        // Built with the activity, because a dialog needs an activity's window and theme.
        val builder = AlertDialog.Builder(this)
        builder.setMessage(
            body
        )
        // No buttons are set, so the dialog closes only by being cancelled, for example with back.
        val infoAlertDialog: AlertDialog = builder.create()
        infoAlertDialog.show()
    }

} // End MP4Activity Class
