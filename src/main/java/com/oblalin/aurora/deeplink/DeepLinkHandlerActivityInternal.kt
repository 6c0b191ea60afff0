/*
 * Relays its launch URI to DeepLinkHandlerActivity with internal_link set to true, which makes
 * startApp hand the link to CrashReporter rather than the view model, then finishes at once.
 */
package com.oblalin.aurora.deeplink

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class DeepLinkHandlerActivityInternal : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentDeeplink = Intent(this@DeepLinkHandlerActivityInternal, DeepLinkHandlerActivity::class.java)
        intentDeeplink.data = intent.data
        intentDeeplink.putExtra("internal_link", true)
        startActivity(intentDeeplink)
        finish()
    }
}
