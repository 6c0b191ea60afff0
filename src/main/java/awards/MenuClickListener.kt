/*
 * Forwards a click on one award item to its adapter's listener: mode 0 nominates, passing the
 * item's current index and status (null becomes empty), any other mode reports a menu-item click.
 */
package awards

import android.view.View
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem

class MenuClickListener(private val adapter: RecognitionAwardAdapter,
                        private val item: DelegateItem,
                        private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode){
            0 -> adapter.listener.onNominate(item,adapter.items.indexOf(item), item.status?:"")

            else -> adapter.listener.onClickOfMenuItem(item)
        }
    }
}
