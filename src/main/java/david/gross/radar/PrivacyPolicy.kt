/*
 * Reuses WebActivity's screen, overriding only the toolbar title and loaded page.
 */
package david.gross.radar

/**
 * Shows the privacy policy page, as WebActivity shows the FAQ.
 */
class PrivacyPolicy : WebActivity() {
    override val pageTitle = "Privacy Policy"
    override val pageUrl = "https://radar-app.example/privacy.html"
}
