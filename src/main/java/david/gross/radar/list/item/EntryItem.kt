package david.gross.radar.list.item

/**
 * A loop row, opened in MP4Activity by its list position.
 */
class EntryItem(override val title: String) : Item
