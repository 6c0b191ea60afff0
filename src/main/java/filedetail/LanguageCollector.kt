package filedetail

import com.oblalin.aurora.zeus.model.ContentDetails.File.Language
import com.oblalin.aurora.zeus.model.ContentDetails.File.VideoFileLanguages
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailDetailTabFragment
import java.util.function.Consumer

/** Adds each video language of a file, as a [Language], to the detail tab's language list. */
class LanguageCollector(private val fragment: FileDetailDetailTabFragment) : Consumer<VideoFileLanguages> {
    override fun accept(videoLanguage: VideoFileLanguages) {
        fragment.languageList.add(Language(videoLanguage.id, videoLanguage.videoLanguage))
    }
}
