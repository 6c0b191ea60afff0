package styling

import units.DimensionConverter

/** Shared pieces of the bordered section headers. */
object BorderStyles {

    /** Converts the borders' dp sizes to pixels. */
    @JvmField
    val converter: DimensionConverter = DimensionConverter()
}
