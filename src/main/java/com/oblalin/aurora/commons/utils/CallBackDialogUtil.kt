/*
 * Dialog callbacks: confirm or cancel with a nullable dialog type, plus camera, photo, video, file
 * and post actions.
 */
package com.oblalin.aurora.commons.utils

interface CallBackDialogUtil {

    fun ok(dialogType: String?)

    fun canceled(dialogType: String?)

    fun startCameraIntent()

    fun startCameraVideoIntent()

    fun selectFromPhotos()

    fun selectPhotosVideo()

    fun attachFiles()

    fun postFromDialogCallback()

}
