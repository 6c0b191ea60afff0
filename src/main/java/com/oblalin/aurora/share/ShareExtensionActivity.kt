/*
 * Handles content shared from other apps through ACTION_SEND or ACTION_SEND_MULTIPLE with a MIME
 * type. For a logged-in user, the incoming intent is wrapped under "shareKey" and passed, with the
 * same action and type, to one of two home activities chosen by App.currentVariant(). Otherwise
 * the intent is posted on the shared VerifyEventBus as a "WritePost"/"shareflow" model, the
 * activity finishes, and a toast asks the user to log in. Intents that do not match are not acted
 * on here.
 */
package com.oblalin.aurora.share

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.settings.EndpointConfig
import app.core.ads.VerifyEventBus
import app.core.ads.VerifyEventBusModel
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.application.App
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity

class ShareExtensionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = getIntent();
        val actionType = intent?.action
        if (intent != null && intent.action != null && (actionType == Intent.ACTION_SEND || actionType == Intent.ACTION_SEND_MULTIPLE)
            && intent.type != null
        ) {
            if (EndpointConfig.isUserLoggedIn()) {
                val bundle = Bundle()
                // The whole original intent is nested as a Parcelable, so the receiving activity
                // can read its extras.
                bundle.putParcelable("shareKey", intent)

                // A variant value of 2 selects the zeus Home_BaseActivity, and any other value
                // selects the sfcore one.
                val destinationIntent = if (App.currentVariant() == 2) {
                    Intent(this, Home_BaseActivity::class.java)
                } else {
                    Intent(this, com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity::class.java)
                }
                destinationIntent.action = intent.action
                destinationIntent.type = intent.type
                destinationIntent.putExtras(bundle)

                startActivity(destinationIntent)
                // Finishing after the start keeps this activity out of the back stack.
                finish()
            } else {
                // Lazily create the shared event bus before posting the pending share
                if (VerifyEventBus.getInstance() == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating an instance.
                    synchronized(VerifyEventBus::class.java) {
                        if (VerifyEventBus.getInstance() == null) {
                            VerifyEventBus.setInstance(VerifyEventBus())
                        }
                    }
                }
                if (VerifyEventBus.getInstance() != null) {
                    // The model holds an empty first value, the share intent, "WritePost" and
                    // "shareflow".
                    val verifyEventBusModel = VerifyEventBusModel("", intent, "WritePost", "shareflow")
                    if (VerifyEventBus.getInstance() == null) {
                        synchronized(VerifyEventBus::class.java) {
                            if (VerifyEventBus.getInstance() == null) {
                                VerifyEventBus.setInstance(VerifyEventBus())
                            }
                        }
                    }
                    VerifyEventBus.getInstance()!!.post(verifyEventBusModel)
                    finish()
                    // finish() only schedules the activity's end, so a toast shown after it still
                    // appears.
                    Toast.makeText(this, resources.getString(R.string.please_login), Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
