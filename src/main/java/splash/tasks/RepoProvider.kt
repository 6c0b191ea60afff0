/*
 * Builds a view model for the splash activity through DrawableUtils.obtainViewModel, using kind to
 * choose both the class and the second argument given to RepositoryViewModelFactory.
 */
package splash.tasks

import com.oblalin.aurora.splash.SplashActivity
import app.devicetoken.MobileContentViewModel
import drawables.DrawableUtils
import app.data.MobileContentModel
import app.album.viewmodel.RepositoryViewModelFactory

/** 0 → MobileContentModel, else → MobileContentViewModel. */
class RepoProvider(
    private val activity: SplashActivity,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        KIND_CONTENT_REPO -> DrawableUtils.obtainViewModel(activity, RepositoryViewModelFactory("syncDataRepo", 0), MobileContentModel::class)
        else -> DrawableUtils.obtainViewModel(activity, RepositoryViewModelFactory("syncDataRepo", 2), MobileContentViewModel::class)
    }

    companion object {
        /**
         * Any kind other than this one, not just 2, yields MobileContentViewModel with factory
         * argument 2.
         */
        const val KIND_CONTENT_REPO = 0
    }
}
