package mapper

import com.oblalin.aurora.sfcore.home.mapper.BaseMapper

/** Runs [data] through this mapper (with no type key), as the home screen's models need it. */
fun <I, O> BaseMapper<I, O>.mapWith(data: I?): O? = mapToAnotherClass(data, "")
