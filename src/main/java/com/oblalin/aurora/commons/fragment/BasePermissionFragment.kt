package com.oblalin.aurora.commons.fragment

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.oblalin.aurora.commons.activity.BasePermissionActivity
import com.oblalin.aurora.commons.callback.IAttachmentDialogCallback

/**
 * Base of the app's fragments: asks for the runtime permissions an attachment option needs, with
 * the same request codes as BasePermissionActivity, and reports the outcome to the callback.
 */
open class BasePermissionFragment : Fragment() {
    private var permissionCallback: IAttachmentDialogCallback? = null
    private var pendingRequestCode = 0

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val callback = permissionCallback ?: return@registerForActivityResult
            permissionCallback = null
            if (results.isNotEmpty() && results.values.all { it }) {
                callback.afterPermissionGrantedStartIntent(pendingRequestCode)
            } else {
                callback.afterPermissionDenied(pendingRequestCode)
            }
        }

    /**
     * Returns true when the option's permissions are already held, so the caller runs it at once;
     * otherwise requests them and returns false, and the callback hears the outcome later.
     */
    fun checkOrRequestPermission(requestCode: Int, callback: IAttachmentDialogCallback): Boolean {
        val missing = BasePermissionActivity.permissionsFor(requestCode).filter {
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            return true
        }
        permissionCallback = callback
        pendingRequestCode = requestCode
        permissionLauncher.launch(missing.toTypedArray())
        return false
    }

    fun checkOrRequestPermissionToCallEvent(requestCode: Int, callback: IAttachmentDialogCallback): Boolean =
        checkOrRequestPermission(requestCode, callback)

    /**
     * Drops whatever the fragment holds for its current view; subclasses clear their caches here.
     */
    open fun clearPendingRequests() {
        permissionCallback = null
    }
}
