/*
 * Checks MainActivity's list and menu under Robolectric. The list has 21 rows, with headers at 0,
 * 5, 13 and 17 that can't be tapped. Tapping a loop passes its position to MP4Activity, and the
 * toolbar menu items start the FAQ, privacy and contact screens.
 */
package david.gross.radar

import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val list = activity.findViewById<ListView>(R.id.mainListView)

    /**
     * Runs the menu handler for itemId and reads which activity it started. nextStartedActivity
     * also consumes the intent, so successive calls each see only their own start.
     */
    private fun startedBy(itemId: Int): String? {
        activity.findViewById<Toolbar>(R.id.my_toolbar).menu.performIdentifierAction(itemId, 0)
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    /**
     * Asks the adapter for a fresh row with no convertView, so the text comes straight from the
     * item at that position.
     */
    private fun rowText(position: Int) = (list.adapter.getView(position, null, list) as TextView).text

    @Test
    fun listsLoopsUnderSectionHeaders() {
        val adapter = list.adapter
        assertEquals(21, adapter.count)
        for (header in listOf(0, 5, 13, 17)) assertFalse(adapter.isEnabled(header))
        assertEquals(listOf("GeoColor", "Infrared", "Visible", "Water Vapor"), listOf(0, 5, 13, 17).map(::rowText))
        assertEquals("East - CONUS Band 7", rowText(9))
    }

    @Test
    fun tapOnLoopOpensItsPosition() {
        shadowOf(list).performItemClick(9)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MP4Activity::class.java.name, intent.component!!.className)
        assertEquals("9", intent.getStringExtra("position"))
    }

    @Test
    fun menuEntriesOpenTheirScreens() {
        assertEquals(WebActivity::class.java.name, startedBy(R.id.faq))
        assertEquals(PrivacyPolicy::class.java.name, startedBy(R.id.privacy))
        assertEquals(ContactActivity::class.java.name, startedBy(R.id.contact))
    }
}
