package surveys

/** A change of the survey alerts: whether one is selected and whether the alert stays enabled. */
class SurveyEvent {
    var isSelected: Boolean = false
    var isEnabled: Boolean = true
    /** The detail screens load the survey alert when an alert is selected. */
    val showAlert: Boolean get() = isSelected
}
