/*
 * Builds objects on demand for code that takes a no-argument function: each ServiceFactory is such
 * a function, and each invoke runs the branch that its factoryId picks. The result is typed Any,
 * so callers cast it to what they expect. The companion holds one shared provider for each id from
 * 0 to 13.
 */
package app.glide

import base.AppContext
import app.util2.ActivityAttachmentActions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import app.flow3.InstanceHolder
import app.imageload.DialogHolder
import io.reactivex.disposables.CompositeDisposable
import app.network9.PushTokenRepository
import app.network9.RecognitionBadgeView
import app.network9.RecognitionCardView
import app.network9.RecognitionListItemView
import app.network9.RecognitionTagView
import app.util.AdapterHolder

// Each instance creates one kind of object, chosen by factoryId
class ServiceFactory(val factoryId: Int) : () -> Any {
    /**
     * Nothing is cached, so each call on a constructor branch gives a new object.
     */
    override fun invoke(): Any = nestedService()

    private fun nestedService(): Any = when(factoryId){

         0 -> {DialogHolder()}
         1 -> {createDisposables()}
         2 -> {RecognitionBadgeView()}
         3 -> {RecognitionCardView()}
         4 -> { PushTokenRepository()}
         5 -> { RecognitionListItemView() }
         6 -> { RecognitionTagView() }
        7 -> {InstanceHolder()}
        // Ids 8 and 11 both go through Glide.with on the application-wide context rather than a
        // constructor.
        8 -> {createGlideRequests()}
         9 -> { AdapterHolder() }
         10 -> { createDisposables() }
        11 ->{createGlideDefault()}
        12 -> { ActivityAttachmentActions() }
        // Ids 1, 10 and 13, and any unknown id such as -1 or 14, all fall to a new
        // CompositeDisposable, so a bad id never throws.
        13 ->{ createDisposables()}
                else -> {createDisposables()}

    }
    private fun createGlideRequests(): RequestManager = Glide.with(AppContext.instance)
    /**
     * Public, unlike its siblings, so a CompositeDisposable can be had without going through
     * invoke.
     */
    fun createDisposables(): CompositeDisposable = CompositeDisposable()
    private fun createGlideDefault(): RequestManager = Glide.with(AppContext.instance);

    /**
     * The provider names do not follow the type built, so go by the id: for example
     * subjectProvider, id 2, builds a RecognitionBadgeView.
     */
    companion object {
        val nestedServiceProvider = ServiceFactory(0)
        val disposablesProvider = ServiceFactory(1)
        val subjectProvider = ServiceFactory(2)
        val fileProvider = ServiceFactory(3)
        val holderProvider = ServiceFactory(4)
        val sourceProvider = ServiceFactory(5)
        val listProvider = ServiceFactory(6)
        val networkProvider = ServiceFactory(7)
        val glideRequestProvider = ServiceFactory(8)
        val adapterProvider = ServiceFactory(9)
        val compositeProvider = ServiceFactory(10)
        val glideDefaultProvider = ServiceFactory(11)
        val viewHolderProvider = ServiceFactory(12)
        val fallbackProvider = ServiceFactory(13)
    }
}
