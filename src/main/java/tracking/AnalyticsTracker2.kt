package tracking

/** The analytics tracker of the first app variant's reply screens. */
object AnalyticsTracker2 {

    @JvmStatic
    fun getInstance(): analytics2.AnalyticsTracker = analytics2.AnalyticsTracker
}
