/*
 * Lets implementing models report an integer type through getType.
 */
package com.oblalin.aurora.commons.model.recognition_hub

interface RecognitionHubBaseModel{
    fun getType(): Int
}
