package translation

/** One translatable field of a page ("pageTitle", "pageBody") with its texts by language code. */
class TranslationField(val name: String, val translations: Map<*, *>?)
