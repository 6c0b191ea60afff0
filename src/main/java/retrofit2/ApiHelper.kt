package retrofit2

import com.oblalin.aurora.commons.model.question.FileItem
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Scheduler provider of the launchpad feed, and the file item helpers of its bindings. */
class ApiHelper : com.oblalin.aurora.zeus.helper.BaseSchedulerProvider, com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider {

    override fun computation(): Scheduler = Schedulers.computation()

    override fun io(): Scheduler = Schedulers.io()

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()

    companion object {

        /** True for a file that lives in a connected storage (it carries a storage context). */
        @JvmStatic
        fun isDriveFileItem(fileItem: FileItem?): Boolean = fileItem != null && !fileItem.context.isNullOrEmpty()

        /** The thumbnail address of the file, if it has one. */
        @JvmStatic
        fun getThumbnailUrl(fileItem: FileItem?): String? = fileItem?.thumbnail
    }
}
