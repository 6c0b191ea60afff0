package mapping

import com.oblalin.aurora.zeus.home.mapper.BaseMapper

/** Runs [data] through [mapper] (with no type key), as the tile models need it. */
fun <I, O> mapWith(mapper: BaseMapper<I, O>, data: I?): O? = mapper.mapToAnotherClass(data, "")
