/*
 * Declares a single callback for being told that file details were edited.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail

interface FileDetailsEditInterface {
    fun editedFileDetails()
}
