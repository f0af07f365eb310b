/*
 * Shows a list of satellite loops grouped under section headers and opens the chosen one in
 * MP4Activity; menu items open other screens. onCreate fills items in a fixed order, binds it to
 * the ListView through EntryAdapter and sends the tapped row's position as a string extra, which
 * MP4Activity maps back to a loop.
 */
package david.gross.radar

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.AdapterView
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import david.gross.radar.list.item.EntryAdapter
import david.gross.radar.list.item.EntryItem
import david.gross.radar.list.item.Item
import david.gross.radar.list.item.SectionItem

class MainActivity : AppCompatActivity() {

    /**
     * The order of additions fixes each row's index, which MP4Activity's cases rely on; inserting
     * or removing an item shifts every later number.
     */
    private val items = ArrayList<Item>()

    /**
     * Public with a MenuItem parameter, the form a menu item's android:onClick attribute needs;
     * the same holds for the two handlers below.
     */
    fun clickedFAQ(item: MenuItem) {
        // Present FAQ activity
        val intent = Intent(this, WebActivity::class.java)
        startActivity(intent)

    }

    fun clickedPrivacy(item: MenuItem) {
        // Present privacy policy activity
        val intent = Intent(this, PrivacyPolicy::class.java)
        startActivity(intent)

    }

    fun clickedEmail(item: MenuItem) {
        // Present contact activity
        val intent = Intent(this, ContactActivity::class.java)
        startActivity(intent)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val toolbar = findViewById<Toolbar>(R.id.my_toolbar)
        setSupportActionBar(toolbar)

        // Indexes: 0 GeoColor header, 1–4 its entries, 5 Infrared header, 6–12, 13 Visible header,
        // 14–16, 17 Water Vapor header, 18–20.
        items.add(SectionItem("GeoColor"))
        items.add(EntryItem("West - PACUS"))
        items.add(EntryItem("West - Full Disk"))
        items.add(EntryItem("East - CONUS"))
        items.add(EntryItem("East - Full Disk"))

        items.add(SectionItem("Infrared"))
        items.add(EntryItem("East - CONUS"))
        items.add(EntryItem("East - North Hemisphere"))
        items.add(EntryItem("West - Pacific Ocean"))
        items.add(EntryItem("East - CONUS Band 7"))
        items.add(EntryItem("East - Full Disk Band 7"))
        items.add(EntryItem("West - PACUS Band 7"))
        items.add(EntryItem("West - Full Disk Band 7"))

        items.add(SectionItem("Visible"))
        items.add(EntryItem("East - CONUS"))
        items.add(EntryItem("East - North Hemisphere"))
        items.add(EntryItem("West - Pacific Ocean"))

        items.add(SectionItem("Water Vapor"))
        items.add(EntryItem("East - CONUS"))
        items.add(EntryItem("East - North Hemisphere"))
        items.add(EntryItem("West - Pacific Ocean"))

        val adapter = EntryAdapter(this, items)
        val lv = findViewById<ListView>(R.id.mainListView)
        lv.adapter = adapter
        lv.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            // Pass the list position as the selection
            val intent = Intent(this, MP4Activity::class.java).apply {
                // Sent as a String because MP4Activity reads it with getStringExtra and toInt; for
                // example, the Infrared "West - Pacific Ocean" row at index 8 sends "8".
                putExtra("position", position.toString())
            }
            startActivity(intent)
        } // End Listener OnClickListener

    } // End Method OnCreate

    // MENU
    // Inflate the menu; this adds items to the action bar if it is present
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes the inflated menu show in the toolbar.
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId
        // Returns true for the item with id menu, consuming it with no action; other ids go to
        // super.
        if (id == R.id.menu) return true
        return super.onOptionsItemSelected(item)
    }

} // End MainActivity Class
