// Stand-in for the view accessors the retired kotlin-android-extensions plugin generated for layout/activity_locale_changed.xml.
package kotlinx.android.synthetic.main.activity_locale_changed

import com.simpplr.cb.arcfield.R

val android.app.Activity.btn_restart: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btn_restart)!!

val android.app.Activity.tv_skip: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_skip)!!

val android.app.Activity.tv_locale_changed_body: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_locale_changed_body)!!
