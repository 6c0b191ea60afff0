package util

/** Whether the list exists and holds at least one item. */
fun Collection<*>?.hasItems(): Boolean = !this.isNullOrEmpty()
