/*
 * Shows one web page under a toolbar. onCreate reads pageTitle and pageUrl, so a subclass changes
 * the page by overriding just those two properties.
 */
package david.gross.radar

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * Shows the FAQ page in a WebView under a toolbar. PrivacyPolicy shows its own page the same way.
 */
open class WebActivity : AppCompatActivity() {

    open val pageTitle = "FAQ"
    open val pageUrl = "https://radar-app.example/faq.html"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        setSupportActionBar(findViewById<Toolbar>(R.id.web_toolbar))
        // Set after setSupportActionBar, so the title shows on the web_toolbar.
        title = pageTitle
        findViewById<WebView>(R.id.webview).loadUrl(pageUrl)
    }
}
