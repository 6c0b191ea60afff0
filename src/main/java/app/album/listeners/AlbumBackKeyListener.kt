/*
 * Handles the back key for one of four host types chosen by `type`. Types 0 and 2 cast `context`
 * to one of two `LanleTecActivity` classes. Those branches first close an open custom view through
 * the activity's `fullscreenChromeClient`, and otherwise call `onBackPressed`. Type 1 and any
 * other value cast `context` to one of two `SiteFragment` classes. Those branches finish the
 * fragment's activity with `RESULT_OK` and an Intent carrying the adapter items, the selected
 * index and a fixed flag. A `true` return marks the key as consumed.
 */
package app.album.listeners

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity
import com.oblalin.aurora.sfcore.show_all.fragment.SiteFragment

/**
 * `context` must match `type`: 0 and 2 need the matching `LanleTecActivity`, while 1 and any other
 * value need the matching `SiteFragment`. Otherwise the cast throws `ClassCastException` on the
 * first key event.
 */
class AlbumBackKeyListener(private val context : Any, private val type : Int) : View.OnKeyListener{

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return when(type){
            0 ->{
                val activity = context as LanleTecActivity
                when {
                    keyCode == KeyEvent.KEYCODE_BACK -> {
                        // A null event compares as not `ACTION_UP`, so nothing runs, yet the
                        // branch still returns `true`.
                        if (event?.action == KeyEvent.ACTION_UP) {
                            // A non-null `customView` is hidden first. If `fullscreenChromeClient`
                            // is null, the back press is consumed and nothing happens.
                            if (activity.customView != null) {
                                activity.fullscreenChromeClient?.onHideCustomView()
                            } else {
                                activity.onBackPressed()
                            }
                        }
                        // Back is consumed on both key down and key up, but handled only on key
                        // up.
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            1 -> {
                val fragment = context as SiteFragment
                when {
                    // Only back key up matches here, so back key down returns `false`, unlike type
                    // 0. `event!!` throws if a back key arrives with a null event.
                    keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_UP -> {
                        val activity = fragment.activity
                        // A detached fragment has no activity, so no result is set, but the key is
                        // still consumed.
                        if (activity != null) {
                            val result = Intent()
                            val bundle = Bundle()
                            // A null adapter puts a null list under "tile_items".
                            bundle.putParcelableArrayList("tile_items", (fragment.adapter?.items))
                            result.putExtra("data", bundle)
                            result.putExtra("tile_position", fragment.viewModel.selectedIndex)
                            result.putExtra("site_update_all_item", 1001)
                            // The result is set before `finish()` so it reaches the caller when
                            // this activity closes.
                            activity.setResult(Activity.RESULT_OK, result)
                            activity.finish()
                        }
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            2->{
                // Same flow as type 0, using the other `LanleTecActivity` class.
                val activity = context as com.oblalin.aurora.zeus.album.view.LanleTecActivity
                when {
                    keyCode == KeyEvent.KEYCODE_BACK -> {
                        if (event?.action == KeyEvent.ACTION_UP) {
                            if (activity.customView != null) {
                                activity.fullscreenChromeClient?.onHideCustomView()
                            } else {
                                activity.onBackPressed()
                            }
                        }
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            else->{
                // Same flow as type 1, using the other `SiteFragment` class.
                val fragment = context as com.oblalin.aurora.zeus.show_all.fragment.SiteFragment
                when {
                    keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_UP -> {
                        val activity = fragment.activity
                        if (activity != null) {
                            val result = Intent()
                            val bundle = Bundle()
                            bundle.putParcelableArrayList("tile_items", (fragment.adapter?.items))
                            result.putExtra("data", bundle)
                            result.putExtra("tile_position", fragment.viewModel.selectedIndex)
                            result.putExtra("site_update_all_item", 1001)
                            activity.setResult(Activity.RESULT_OK, result)
                            activity.finish()
                        }
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }
}
