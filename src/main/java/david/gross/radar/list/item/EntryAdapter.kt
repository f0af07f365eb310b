/*
 * Adapts the mixed Item list for a ListView and picks the row layout by item class. Numbering the
 * view types keeps recycled rows matched to their layout, so getView only has to reset the text.
 */
package david.gross.radar.list.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import david.gross.radar.R

/**
 * Shows each item in list order, a SectionItem as a header row and an EntryItem as a loop row, so
 * positions count the headers.
 */
class EntryAdapter(context: Context, private val items: ArrayList<Item>) :
    ArrayAdapter<Item>(context, 0, items) {

    // Headers are not enabled, so the list delivers no tap on them.
    override fun isEnabled(position: Int): Boolean = items[position] !is SectionItem

    override fun getViewTypeCount(): Int = 2

    /**
     * Headers are type 0 and loops are type 1, within the count of 2 from getViewTypeCount. The
     * list passes getView only a convertView of the same type, so reusing it keeps the right
     * layout.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is SectionItem) 0 else 1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]
        val layout = if (item is SectionItem) R.layout.list_item_section else android.R.layout.simple_list_item_1
        val view = (convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)) as TextView
        view.text = item.title
        return view
    }
}
