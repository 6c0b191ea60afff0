/*
 * Collects video language entries into the fragment's language list. It is called once per
 * VideoFileLanguages item.
 */
package app.download;

import com.oblalin.aurora.zeus.model.ContentDetails.File.Language;
import com.oblalin.aurora.zeus.model.ContentDetails.File.VideoFileLanguages;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailDetailTabFragment;

import java.util.function.Consumer;

public final class LanguageAdder implements Consumer {
    public final FileDetailDetailTabFragment fragment;

    public LanguageAdder(FileDetailDetailTabFragment fileDetailDetailTabFragment) {
        this.fragment = fileDetailDetailTabFragment;
    }

    @Override
    public final void accept(Object obj) {
        FileDetailDetailTabFragment fileDetailDetailTabFragment = this.fragment;
        VideoFileLanguages videoFileLanguages = (VideoFileLanguages) obj;
        fileDetailDetailTabFragment.getClass();
        // Each item becomes a Language built from its id and its language name, and it is
        // appended, so the list follows the order in which items arrive. Duplicates are not
        // filtered.
        Language language = new Language(videoFileLanguages.getId(), videoFileLanguages.getVideoLanguage());
        fileDetailDetailTabFragment.languageList.add(language);
    }
}
