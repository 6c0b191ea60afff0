package lists

/** True when the list exists and holds at least one item. */
fun Collection<*>?.hasItems(): Boolean = this != null && this.isNotEmpty()

/** True when the list holds at least one item. */
fun Collection<*>.hasContent(): Boolean = isNotEmpty()

/** The number of items already listed (none for a missing list), as the error reporter takes it. */
fun Collection<*>?.toItemList(): Int = this?.size ?: 0

/** True when the list exists and holds at least one item. */
fun Collection<*>?.isNotNullOrEmpty(): Boolean = this != null && this.isNotEmpty()
