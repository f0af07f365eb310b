package david.gross.radar.list.item

/**
 * A section header row. It takes a list position but is not a loop, so it can't be tapped.
 */
class SectionItem(override val title: String) : Item
