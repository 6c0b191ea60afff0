package numbers

/** True for a non-empty text of digits only. */
fun String?.isNumber(): Boolean = NumberStringUtils.isNumeric(this)
