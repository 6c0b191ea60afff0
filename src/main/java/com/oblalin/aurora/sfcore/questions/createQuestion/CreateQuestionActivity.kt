/*
 * Hosts the question-creation flow in a single container, choosing its first fragment from the
 * "coming_form" extra: the site picker (tag "TeltaVan") or the write screen (tag
 * "CreateQuestion"). Fragments call back through IFragmentToActivityCallback to open either
 * fragment, set the toolbar title, or hand over a posted question via sendActivityResult.
 * sendActivityResult builds a follow-up intent from the returned bundle and launches it through
 * resultLauncher, whose result is relayed to this activity's caller before it closes. Each
 * fragment is added on top of the back stack rather than replacing, so onBackPressed unwinds them
 * in reverse order.
 */
package com.oblalin.aurora.sfcore.questions.createQuestion

import analytics2.AnalyticsEvent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import bus.AppEventBus as ScreenEventBus
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.callback.IFragmentToActivityCallback
import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.questions.createQuestion.writeQuestion.WriteQuestionFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment
import app.databinding2.TopBarBinding as ActivityCreateQuestionBinding
import settings.AppSettings

class CreateQuestionActivity : BaseActivity(), IFragmentToActivityCallback {
    private lateinit var binding: ActivityCreateQuestionBinding
    /**
     * Registered as a field so it is set up before the activity starts; whatever result the
     * launched screen returns, this activity hands it on to its caller (a question list reloads on
     * RESULT_OK) and closes.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setResult(it.resultCode, it.data)
            finish()
        }

    /**
     * Pops one fragment while more than one is stacked; when the only entry is the write screen
     * or otherwise, closes, so the back stack is never left empty.
     */
    override fun onBackPressed() {
        when {
            supportFragmentManager.backStackEntryCount > 1 -> {
                super.onBackPressed()
            }
            supportFragmentManager.backStackEntryCount > 0 &&
                    supportFragmentManager.getBackStackEntryAt(0).name?.contains("CreateQuestion") == true -> {
                finish()
            }
            else -> {
                finish()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_question)
        binding.themeColor = AppSettings.getThemeColor()
        // The subscription is held in disposables so onDestroy releases it.
        disposables.add(ScreenEventBus.getInstance().subject.subscribe({}))
        // Each tap adds another site-picker entry on top of the back stack.
        binding.actionView.setOnClickListener {
            openTeltaVanFragment()
        }
        if (intent != null) {
            // The key is spelled "coming_form", so callers must use exactly that spelling. A
            // missing or unlisted source shows no fragment at all.
            val comingFrom = intent.getStringExtra("coming_form")
            comingFrom?.let {
                when (it) {
                    "contentDetail" -> {
                        // "contentDetail", "siteDetailFeedWritePost" and "siteQuestionList" pass
                        // their "data" bundle straight to the write screen. "writePost" and
                        // "globalQuestionList" start at the site picker instead.
                        openWriteQuesFragment(intent.getBundleExtra("data"))
                    }
                    "writePost" -> {
                        openTeltaVanFragment()
                    }
                    "siteDetailFeedWritePost" -> {
                        openWriteQuesFragment(intent.getBundleExtra("data"))
                    }
                    "siteQuestionList" -> {
                        openWriteQuesFragment(intent.getBundleExtra("data"))
                    }
                    "globalQuestionList" -> {
                        openTeltaVanFragment()
                    }
                }
            }
            // Runs for every non-null intent, even when comingFrom is null.
            retrofit2.a_2.P(
                AnalyticsEvent.askQuestion, comingFrom
            )
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Done in onResume so the status-bar colour is re-applied each time the screen returns to
        // the foreground.
        window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = AppSettings.getStatusBarColor()
        }
    }

    override fun openTeltaVanFragment() {
        val quesSelectSiteFragment = utils.AppUtils.newSelectSiteFragment(null, null, false)
        showFragment(quesSelectSiteFragment, "TeltaVan")
    }

    override fun openWriteQuesFragment(bundle: Bundle?) {
        val writeQuestionFragment = WriteQuestionFragment()
        writeQuestionFragment.arguments = bundle
        showFragment(writeQuestionFragment, "CreateQuestion")
    }

    /**
     * Uses add, not replace, so earlier fragments stay in the container underneath. The back-stack
     * name equals the tag, which is what onBackPressed reads.
     */
    private fun showFragment(baseFragment: BaseFragment, fragmentName: String) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, baseFragment, fragmentName)
        transaction.addToBackStack(fragmentName)
        // The commit is asynchronous, so backStackEntryCount only reflects this fragment after the
        // transaction runs.
        transaction.commit()
    }

    /**
     * A null bundle leaves every value null and ignoreToast false. The intent is still built and
     * launched.
     */
    override fun sendActivityResult(bundle: Bundle?) {
        var questionId: String? = null
        bundle?.let {
            questionId = it.getString("questionId")
        }
        val comingFrom = intent?.getStringExtra("coming_form")
        var siteId: String? = null
        var ignoreToast = false
        bundle?.let {
            siteId = it.getString("siteId")
            ignoreToast = it.getBoolean("ignore_toast")
        }

        var questionItem: QuestionItem? = null
        bundle?.let {
            // From API 33 the typed getter is used. Older versions use the deprecated untyped
            // getter with a safe cast, so a value of another type yields null instead of throwing.
            questionItem = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("questionItem", QuestionItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("questionItem") as? QuestionItem
            }
        }

        val intent = retrofit2.a_2.r(
            this@CreateQuestionActivity,
            questionId,
            comingFrom,
            siteId,
            ignoreToast,
            questionItem
        )
        // Marks the follow-up screen as opened straight from question writing.
        intent.putExtra("isFromWriteQuestion",true)
        intent.let {
            retrofit2.a_2.P(
                AnalyticsEvent.questionCreatedSuccessfully,
                comingFrom,
                questionId,
                siteSharedTo = siteId
            )
            // The launched screen's result comes back to resultLauncher, which forwards it to the
            // caller and finishes this activity.
            resultLauncher.launch(it)
        }

    }

    /**
     * The title is bound to the layout, and fragments set it from their onResume.
     */
    override fun setActivityTitle(title: String) {
        binding.title = title
    }

    companion object{
        const val DEFAULT_VALUE4 = 0
    }
}
