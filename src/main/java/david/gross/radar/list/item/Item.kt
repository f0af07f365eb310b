/*
 * Gives both row kinds the one title EntryAdapter displays.
 */
package david.gross.radar.list.item

/**
 * A row of MainActivity's list: a SectionItem header or an EntryItem loop.
 */
interface Item {
    val title: String
}
