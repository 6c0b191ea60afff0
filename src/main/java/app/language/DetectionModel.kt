/*
 * Wraps the nested lists of language entries found by a detection.
 */
package app.language

data class DetectionModel(
    val detections: List<List<LanguageModel>>
)
