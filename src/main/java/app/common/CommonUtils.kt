package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.a_2
import app.core.state.AppPreferences
import app.util.EventDateFormatter
import com.oblalin.aurora.sfcore.NetworkActivity

object CommonUtils {

    @JvmStatic
    fun elementAtOffset(list: ArrayList<*>, i: Int): Any? = list[list.size + i]

    @JvmStatic
    fun concatTwo(first: String, second: String): String {
        return StringBuilder(first).append(second).toString()
    }

    @JvmStatic
    fun concatThree(first: String, second: String, third: String): String {
        return StringBuilder(first).append(second).append(third).toString()
    }

    @JvmStatic
    fun regexReplace(pattern: String, input: String, replacement: String): String =
        pattern.toRegex().replace(input, replacement)

    @JvmStatic
    fun getTextLength(text: EditText): Int {
        return text.text.toString().length
    }

    @JvmStatic
    fun newIntentWithExtra(context: Context, target: Class<*>, key: String, value: String): Intent {
        return Intent(context, target).putExtra(key, value)
    }

    @JvmStatic
    fun beginTransaction(checkedManager: FragmentManager, manager: FragmentManager): a_2 {
        return a_2(manager)
    }

    @JvmStatic
    fun beginTransactionChecked(checkedManager: FragmentManager, manager: FragmentManager, label: String): a_2 {
        return a_2(manager)
    }

    @JvmStatic
    fun elementFromEnd(list: ArrayList<*>, i: Int): Any? = list[list.size - i]

    @JvmStatic
    fun buildLocalizedMessage(context: Context, resId: Int, builder: StringBuilder, formatter: EventDateFormatter, value: String): String {
        builder.append(context.getString(resId))
        builder.append(formatter.formatAtTime(value))
        return builder.toString()
    }

    @JvmStatic
    fun appendInteger(integer: Int?, builder: StringBuilder): String {
        return builder.append(integer!!).toString()
    }

    @JvmStatic
    fun concatInt(first: String, value: Int): String {
        return StringBuilder(first).append(value).toString()
    }

    @JvmStatic
    fun concatIntString(first: String, value: Int, second: String): String {
        return StringBuilder(first).append(value).append(second).toString()
    }

    @JvmStatic
    fun concatLong(first: String, value: Long): String {
        return StringBuilder(first).append(value).toString()
    }

    @JvmStatic
    fun concatUri(first: String, uri: Uri): String {
        return StringBuilder(first).append(uri).toString()
    }

    @JvmStatic
    fun joinTwo(first: String, second: String): String {
        return first + second
    }

    @JvmStatic
    fun joinThree(first: String, second: String, third: String): String {
        return first + second + third
    }

    @JvmStatic
    fun joinFive(first: String, second: String, third: String, fourth: String, fifth: String): String {
        return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
    }

    @JvmStatic
    fun appendIntChar(builder: StringBuilder, value: Int, c: Char): String {
        builder.append(value)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    fun appendLongString(builder: StringBuilder, value: Long, second: String): String {
        builder.append(value)
        builder.append(second)
        return builder.toString()
    }

    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    @JvmStatic
    fun newBuilderFrom(first: String): StringBuilder {
        return StringBuilder().append(first)
    }

    @JvmStatic
    fun newBuilderIntString(first: String, value: Int, second: String): StringBuilder {
        return StringBuilder(first).append(value).append(second)
    }

    @JvmStatic
    fun newBuilderTwo(first: String, second: String): StringBuilder {
        return StringBuilder().append(first).append(second)
    }

    @JvmStatic
    fun newBuilderThree(first: String, second: String, third: String): StringBuilder {
        return StringBuilder(first).append(second).append(third)
    }

    @JvmStatic
    fun ensureContext(context: Context, s: String) {
        val formatted = LinkedHashMap<Any, Any>()
    }

    @JvmStatic
    fun rejectNonNull(o: Any?) {
        if (o != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun showNetworkError(s: String, activity: NetworkActivity) {
        activity.showNetworkFailError(Throwable(s))
    }

    @JvmStatic
    fun showZeusNetworkError(s: String, activity: com.oblalin.aurora.zeus.NetworkActivity) {
        activity.showNetworkFailError(Throwable(s))
    }

    @JvmStatic
    fun storeFlag(flag: Boolean) {
        AppPreferences.setNetworkAvailable(flag)
    }
}
