package navigation

import android.os.Bundle
import com.oblalin.aurora.sfcore.questions.createQuestion.fragment.QuesSelectSiteFragment

/** Builds the screens of the ask-a-question flow with the arguments each one reads. */
object QuestionFragmentFactory {

    /**
     * The site picker of the flow. A null site id or name is left out of the arguments, so the
     * picker starts with no site chosen.
     */
    @JvmStatic
    fun newSelectSiteFragment(siteId: String?, siteName: String?, isRecognitionFlow: Boolean): QuesSelectSiteFragment {
        val args = Bundle()
        if (siteId != null) args.putString("siteId", siteId)
        if (siteName != null) args.putString("sitename", siteName)
        args.putBoolean("isRecognitionFlow", isRecognitionFlow)
        val fragment = QuesSelectSiteFragment()
        fragment.arguments = args
        return fragment
    }
}
