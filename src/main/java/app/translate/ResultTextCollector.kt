/*
 * Appends translated text from one reply to a shared list; the kind picks which reply type the
 * argument is cast to.
 */
package app.translate

import app.language.TranslationObject

class ResultTextCollector(
    private val list: ArrayList<String>,
    private val kind: Int   // 0 = app.language.TranslationObject, else = translation.TranslationObject
) : Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val value = obj as TranslationObject
                // Only the first translation is taken; an empty translationsList throws.
                list.add(value.data.translationsList[0].translatedText)
            }
            else -> {
                val value = obj as translation.TranslationObject
                // Adds title then body, skipping either when null, so one reply adds zero to two
                // entries.
                value!!.result.title?.let { list.add(it) }
                value!!.result.body?.let { list.add(it) }
            }
        }
    }
}
