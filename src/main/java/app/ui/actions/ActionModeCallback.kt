/*
 * Supplies an ActionMode.Callback that acts the same for every kind. Create and prepare return
 * false, which stops the action mode from starting; item clicks report unhandled; and destroy does
 * nothing.
 */
package app.ui.actions

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class ActionModeCallback(val kind: Int) : ActionMode.Callback {

   override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
      when (kind) {
         0 -> return false
         else -> return false
      }
   }

   override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
      when (kind) {
         0 -> return false
         else -> return false
      }
   }

   override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
      when (kind) {
         0 -> return false
         else -> return false
      }
   }

   override fun onDestroyActionMode(mode: ActionMode) {
      when (kind) {
         0 -> return
         else -> return
      }
   }
}
