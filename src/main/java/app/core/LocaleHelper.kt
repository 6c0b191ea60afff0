/*
 * Reads the app's saved locale from private shared preferences named locale_helper and turns it
 * into a tag such as fr-rFR. The read path runs getLocaleTag, then getSavedLocale, then
 * getPreferences. The last of these casts the held object to a Context, so the path only reads
 * real values when the helper wraps a Context. With id 1 the same holder instead formats a held
 * Throwable's stack trace in toString.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.r_2
import app.common.CommonUtils
import io.reactivex.subjects.PublishSubject
import java.io.PrintWriter
import java.io.StringWriter
import okio.v

/**
 * any is cast to whatever each method needs: a Context in getPreferences, or a Throwable in
 * toString when id is 1; the no-arg constructor and getInstance store a PublishSubject.
 */
class LocaleHelper(val any: Any,val id:Int) {

    constructor() : this(PublishSubject.create<Any>(), 0)

    companion object {
        @JvmField
        var instance: LocaleHelper? = null

        @JvmStatic
        fun getInstance(): LocaleHelper {
            // The outer check skips the lock once the instance exists; the inner check stops two
            // threads that both passed the outer check from each creating one.
            if (instance == null) {
                synchronized(LocaleHelper::class.java) {
                    if (instance == null) {
                        instance =  LocaleHelper(PublishSubject.create<Any>(),0)
                    }
                }
            }
            return instance!!
        }

        /** The locale of the app language [language] (e.g. "fr" or "pt-BR"). */
        @JvmStatic
        fun getLocale(language: String?): java.util.Locale =
            if (language.isNullOrEmpty()) java.util.Locale.getDefault() else java.util.Locale.forLanguageTag(language)
    }

    /** The shared instance's locale-change bus. */
    val subject: Any
        get() = any

    /**
     * Any exception, including the cast failing when any is not a Context, is reported and turned
     * into null.
     */
    fun getPreferences(): SharedPreferences? {
        try {
            return (any as Context).getSharedPreferences("locale_helper", Context.MODE_PRIVATE)
        } catch (e: Exception) {
            // The error goes out as a two-element array, the tag AppError and then a message, only
            // when the shared bus exists; null is returned either way.
            if (null != CommonUtils.getSharedBus()) {
                val appErr = arrayOfNulls<String>(2)
                appErr[0] = "AppError"
                appErr[1] = r_2.g(e, StringBuilder("get shareprefrence context is null : "))

                CommonUtils.getSharedBus().post(appErr)
            }
            return null
        }
    }

    /**
     * Null when preferences can't be read; otherwise a fresh editor from a second getPreferences
     * call.
     */
    fun getEditor(): SharedPreferences.Editor? {
        if (getPreferences() == null) {
            return null
        }
        return getPreferences()!!.edit()
    }

    fun getSavedLocale(): String? {
        // Missing preferences and a missing locale_key both give an empty string, so callers can't
        // tell the two apart.
        val preferences = getPreferences() ?: return ""
        return preferences.getString("locale_key", "")
    }

    /**
     * Maps the saved underscore form to the tag form, e.g. pt_BR becomes pt-rBR. Any value not
     * listed, including the empty string from getSavedLocale, falls back to en-rUS, the same
     * result as en_US.
     */
    fun getLocaleTag(): String {
        val savedLocale = getSavedLocale()
        if (savedLocale == "en_US") {
            return "en-rUS"
        } else if (savedLocale == "fr_FR") {
            return "fr-rFR"
        } else if (savedLocale == "en_GB") {
            return "en-rGB"
        } else if (savedLocale == "es_ES") {
            return "es-rES"
        } else if (savedLocale == "ja_JP") {
            return "ja-rJP"
        } else if (savedLocale == "bg_BG") {
            return "bg-rBG"
        } else if (savedLocale == "da_DA") {
            return "da-rDK"
        } else if (savedLocale == "de_DE") {
            return "de-rDE"
        } else if (savedLocale == "el_GR") {
            return "el-GR"
        } else if (savedLocale == "hy_AM") {
            return "hy-rAM"
        } else if (savedLocale == "it_IT") {
            return "it-rIT"
        } else if (savedLocale == "ms_MY") {
            return "ms-rMY"
        } else if (savedLocale == "nl_NL") {
            return "nl-rNL"
        } else if (savedLocale == "pt_BR") {
            return "pt-rBR"
        } else if (savedLocale == "fr_CA") {
            return "fr-rCA"
        } else if (savedLocale == "ro_RO") {
            return "ro-rRO"
        } else if (savedLocale == "th_TH") {
            return "th-rTH"
        } else if (savedLocale == "zh_CN") {
            return "zh-rCN"
        } else {
            return "en-rUS"
        }
    }

    /**
     * With id 1 the full stack trace is printed into a string writer, passed through v.g only when
     * v.e holds for it, and returned between ``` lines. Any other id gives the default object
     * text.
     */
    override fun toString(): String {
        when(id){
            1->{
                val sw = StringWriter()
                (any as Throwable).printStackTrace(PrintWriter(sw))
                val stacktrace = sw.toString()
                return "``` \n "+(if (v.e(stacktrace)) v.g(
                    stacktrace
                ) else stacktrace)+" \n ```"
            }
        }
        return super.toString()
    }
}
