package resourcetext

import android.content.Context

/** Feed sentences built from a name and a resource phrase ("Ann" + " promoted a blog post"). */
object HashCombiner {

    @JvmStatic
    fun combine(context: Context, resId: Int, builder: StringBuilder): String =
        builder.append(context.getString(resId)).toString()

    @JvmStatic
    fun getStringWithBuilder(context: Context, resId: Int, builder: StringBuilder): String =
        combine(context, resId, builder)
}
