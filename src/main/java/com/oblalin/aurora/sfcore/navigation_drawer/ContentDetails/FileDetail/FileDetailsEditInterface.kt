/*
 * Callback through which the edit screen tells a file's detail view to redraw.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail

interface FileDetailsEditInterface {
    fun  editedFileDetails()
}
