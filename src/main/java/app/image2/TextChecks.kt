package app.image2

/** True for text that is neither empty nor the literal "null". */
fun isNotEmptyNorNull(text: String?): Boolean = !text.isNullOrEmpty() && text != "null"
