package app.recognition2

import com.oblalin.aurora.sfcore.navigation_drawer.feed.SwitchedRunnable
import com.oblalin.aurora.sfcore.recognition_hub.activity.GiveRecognitionAwardActivity

// Index 0 sets the screen title; any other index posts the runnable on the UI thread.
class GiveRecognitionActivityCallback (
    private val activity: GiveRecognitionAwardActivity,
    private val index:Int
): Function1<Any?,Unit>{
    override fun invoke(it: Any?) {
        when(index){
            0 ->{
                // The argument must be a non-null String; anything else throws on the cast.
                activity.setTitle( it as String)

            }else ->{
                // The argument is ignored here; SwitchedRunnable is posted with selector 8.
                activity.runOnUiThread (SwitchedRunnable(8, null, activity))
            }
        }
    }
}
