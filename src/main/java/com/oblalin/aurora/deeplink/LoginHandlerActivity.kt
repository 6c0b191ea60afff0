/*
 * Picks the login screen by AppContext.instance.appType, opening LoginActivity for type 1 and
 * ZeusLoginActivity for any other value. It copies the launch URI into the new intent and finishes
 * after the inherited splash onCreate has run.
 */
package com.oblalin.aurora.deeplink

import android.content.Intent
import android.os.Bundle

import base.AppContext

import com.oblalin.aurora.sfcore.loginflow.LoginActivity
import com.oblalin.aurora.splash.SplashActivity
import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity

class LoginHandlerActivity : SplashActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when {
        AppContext.instance.appType == 1 -> {
            val intent = Intent(this@LoginHandlerActivity, LoginActivity::class.java)
            intent.data = getIntent().data
            startActivity(intent)
        }
        else -> {
            val intent = Intent(this@LoginHandlerActivity, ZeusLoginActivity::class.java)
            intent.data = getIntent().data
            startActivity(intent)
        }
    }
        finish()
}
}
