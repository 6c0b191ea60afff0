package dao

import java.io.File

/**
 * Deletes cache files and folders, folders with everything in them.
 */
object FileCleaner {
    @JvmStatic
    fun deleteAll(files: List<File>?) {
        files?.forEach { it.deleteRecursively() }
    }
}
