/*
 * Base activity that fills its REST and factory fields by injection and guards every resume with a
 * device-credential check. The check runs only when the "mobileAppAdditionalSecurityEnabled" pref
 * is on and AppUtils.hasError is false. Without a secure lock screen, it opens
 * PassCodeDisabledActivity. With one, and when AppUtils.enabled is set, it covers the screen with
 * passCodeFragment and launches the system credential prompt. credentialLauncher dismisses the
 * fragment only when the prompt returns RESULT_OK.
 */
package com.oblalin.aurora.zeus

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.clicks2.ViewModelFactory
import base.AppContext
import com.google.firebase.concurrent.k_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.application.PassCodeDisabledActivity
import com.oblalin.aurora.zeus.application.PassCodeFragment
import com.oblalin.aurora.zeus.base.ObserverActivity
import com.oblalin.aurora.zeus.network.RestAPIInterface
import injection.AppInjector
import retrofit2.a_2
import utils.AppUtils
import app.net.AppPreferences

/**
 * Base activity that injects the network services
 * and enforces the device passcode check
 */
open class NetworkActivity : ObserverActivity() {
    /**
     * These three fields are set by inject() in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var restApi: RestAPIInterface
    lateinit var restApiAlt: RestAPIInterface
    lateinit var appComponent: ViewModelFactory

    /**
     * One fragment per activity; it stays shown until a credential confirmation succeeds.
     */
    val passCodeFragment = PassCodeFragment()

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    val credentialLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) passCodeFragment.dismiss()
    }

    /**
     * Injects the dependencies into this activity
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields are already set when the parent's
        // onCreate runs.
        val builder = AppInjector.builder()
        builder.apiModule = a_2()
        builder.build().inject(this)
        super.onCreate(savedInstanceState)
        val fragmentManager = supportFragmentManager
        // keeps fragments that are not visible out of accessibility focus
        fragmentManager.addOnBackStackChangedListener {
            fragmentManager.fragments.forEach { fragment ->
                fragment.view?.importantForAccessibility =
                    if (fragment.isVisible) View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                    else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
        }
    }

    override fun onResume() {
         super.onResume()
        // With the pref off or an error flagged, the activity resumes with no check.
        if (AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("mobileAppAdditionalSecurityEnabled", false) && !AppUtils.hasError) {
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            val passcodeDisabled = PassCodeDisabledActivity::class.java

            if (!keyguardManager.isKeyguardSecure()) {
                try {
                    // A NoSuchMethodError from this call is only printed, so the passcode-disabled
                    // screen still opens.
                    k_2.u(keyguardManager, this)
                } catch (e: NoSuchMethodError) {
                    e.printStackTrace()
                }
                startActivity(Intent(this, passcodeDisabled))
            } else if (keyguardManager.isKeyguardSecure
                && AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("mobileAppAdditionalSecurityEnabled", false)) {
                // When AppUtils.enabled is false, a secure device shows no prompt on resume.
                if (AppUtils.enabled) {
                    AppPreferences.setCurrentTime(0L)
                    val keyguardManagerSecondCondition = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    // Re-checks the lock; if it was removed in the meantime, the passcode-disabled
                    // screen opens instead.
                    if (keyguardManagerSecondCondition.isKeyguardSecure) {
                        // The isAdded guard stops a later resume from adding the dialog a second
                        // time.
                        if (!passCodeFragment.isAdded()) {
                            passCodeFragment.initialize()
                            passCodeFragment.show(supportFragmentManager, "dialog")
                        }
                        val message = resources.getString(R.string.security_ensure_description, resources.getString(R.string.app_name))
                        val authIntent = keyguardManagerSecondCondition.createConfirmDeviceCredentialIntent(getString(R.string.authentication_required_title), message)
                        // Any result other than RESULT_OK leaves passCodeFragment on screen.
                        credentialLauncher.launch(authIntent)
                    } else {
                        startActivity(Intent(this, passcodeDisabled))
                    }
                }
            }
        }
    }
}
