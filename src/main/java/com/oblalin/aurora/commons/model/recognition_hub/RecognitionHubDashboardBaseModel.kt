/*
 * Pairs a fixed integer data type with a changeable availability flag.
 */
package com.oblalin.aurora.commons.model.recognition_hub

class RecognitionHubDashboardBaseModel(
     var isDataAvailable: Boolean,
     val typeOfData: Int
)
