package common

import android.content.Context
import android.widget.Toast

/**
 * Shows short toasts; a new one replaces the one still on screen.
 */
class ToastHelper private constructor() {
    private var current: Toast? = null

    fun showToast(context: Context?, message: String?) {
        if (context == null || message == null) return
        current?.cancel()
        current = Toast.makeText(context, message, Toast.LENGTH_SHORT).also { it.show() }
    }

    companion object {
        private val instance = ToastHelper()

        @JvmStatic
        fun getInstance(): ToastHelper = instance
    }
}
