package menu

/** Which navigation entry is highlighted: selected, and whether it is enabled. */
class MenuHoverEvent {
    var isSelected: Boolean = false
    var isEnabled: Boolean = false
}
