package shimmer

import com.facebook.shimmer.Shimmer

/** Builds the shimmer of the loading skeletons: [kind] 0 fades the highlight in alpha, else in colour. */
class ShimmerBuilder(kind: Int) {

    private val builder: Shimmer.Builder<*> =
        if (kind == 0) Shimmer.AlphaHighlightBuilder() else Shimmer.ColorHighlightBuilder()

    fun setDuration(millis: Long): ShimmerBuilder {
        builder.setDuration(millis)
        return this
    }

    fun build(): Shimmer = builder.build()
}
