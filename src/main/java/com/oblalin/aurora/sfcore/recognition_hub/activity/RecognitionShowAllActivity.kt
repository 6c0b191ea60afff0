/*
 * Opens one of several show-all lists, chosen by the int extra tile_type. Values 5, 8, 2 and 1
 * each set a title, read a parcelable list from the intent (an empty list if absent) and add the
 * matching fragment. Value 12 instead asks the shared view model to load data for the id extra and
 * lets result handlers show the list. A missing tile type finishes the activity at once, while
 * other unlisted values leave it open with no fragment. The screen also keeps the status bar
 * colour and a survey-alert snackbar in step with theme and survey events.
 */
package com.oblalin.aurora.sfcore.recognition_hub.activity

import survey.alert.SurveyAlertView as SurveyAlertController
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.p0
import androidx.lifecycle.ViewModelProvider
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all.ManageAwardListShowAllFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all.NominationColleagueShowAllFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all.RecognizeColleaguesShowAllFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all.RecognizeWithAwardShowAllFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment
import events.ThemeBus
import fonts.FontSettings
import app.core.state.AppPreferences
import app.databinding4.ManageAwardBinding as ActivityRecognitionShowAllBinding
import surveys.SurveyBus
import surveys.SurveyEvent
import app.callbacks.ViewModelInitializer
import app.recognition.hub2.RecognitionComposeViewModel as RecognitionShowAllViewModel
import viewutils.gone
import viewutils.show
import viewutils.visible

class RecognitionShowAllActivity : BaseActivity() {
    lateinit var binding: ActivityRecognitionShowAllBinding

    // Shared with the show-all fragments through the injected factory (ViewModelInitializer kind 4).
    private val viewModelDelegate = lazy(ViewModelInitializer(this, 4))

    // True only while onCreate runs on a restored instance, whose fragments the system brings back.
    private var skipRestoredFragment = false

    private val onBackPressedCallback =
        p0(this, 11)

    companion object {
        // Used when the intent or the extra is missing, which makes the switch in onCreate call
        // finish().
        const val DEFAULT_TILE_TYPE = -1

        @JvmStatic
        fun showNoDataLayout(activity: RecognitionShowAllActivity) {
            activity.binding.noDataLayout.setIsVisible(false)
            activity.binding.noDataLayout.rLayoutNodataAvailable.gone()
        }

        @JvmStatic
        fun updateSnackbar(activity: RecognitionShowAllActivity) {
            if (AppPreferences.getInstance().getAlertCount() > 0) {
                activity.binding.snackbarTextView.show()
                activity.binding.snackbarTextView.setOnClickListener {
                    updateSnackbar(activity)
                    activity.observeViewModel()
                }
            } else activity.binding.snackbarTextView.gone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_recognition_show_all
        )
        binding.setFontScale(FontSettings.getFontScale())

        // A non-null savedInstanceState means the fragment manager brings back the earlier
        // fragments, so showFragment must not add them again during the switch below.
        skipRestoredFragment = savedInstanceState != null
        // For example, tile_type 2 sets the nominate-colleagues title, reads the nested list and
        // adds NominationColleagueShowAllFragment with the view model's selectedIndex.
        when (intent?.getIntExtra("tile_type", DEFAULT_TILE_TYPE) ?: DEFAULT_TILE_TYPE) {
            5 -> {
                binding.title = getString(R.string.recognition_hub_recognize_with_an_award)
                // API 33 and later use the typed lookup, and older versions the untyped one. A
                // missing extra gives an empty list, so the fragment always gets a non-null list.
                val recognizeWithAwardListBundle =
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        intent?.getParcelableArrayListExtra(
                            "recognizeWithAwardListBundle",
                            TalteVan::class.java
                        )
                    else
                        intent?.getParcelableArrayListExtra<TalteVan>("recognizeWithAwardListBundle"))
                        ?: arrayListOf()
                showFragment(
                    RecognizeWithAwardShowAllFragment.newInstance(recognizeWithAwardListBundle),
                    NominationColleagueShowAllFragment::class.java.simpleName
                )
            }
            8 -> {
                binding.title = getString(R.string.recognition_hub_recognize_your_teammates)
                val recognizeWithColleaguesListBundle =
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        intent?.getParcelableArrayListExtra(
                            "recognizeWithColleaguesListBundle",
                            PeopleItem::class.java
                        )
                    else
                        intent?.getParcelableArrayListExtra<PeopleItem>("recognizeWithColleaguesListBundle"))
                        ?: arrayListOf()
                showFragment(
                    utils.AppUtils.newRecognizeColleaguesFragment(recognizeWithColleaguesListBundle),
                    NominationColleagueShowAllFragment::class.java.simpleName
                )
            }
            2 -> {
                binding.title = getString(R.string.navigation_recognition_hub_nominate_colleagues)
                // Unlike the other tiles, this list sits in a nested Bundle under
                // nominationColleagueItems.
                val nominationListBundle =
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        intent?.getBundleExtra("nominationListBundle")
                            ?.getParcelableArrayList(
                                "nominationColleagueItems",
                                DelegateItem::class.java
                            )
                    else
                        intent?.getBundleExtra("nominationListBundle")
                            ?.getParcelableArrayList<DelegateItem>(
                                "nominationColleagueItems"
                            ))
                        ?: arrayListOf()
                // selectedIndex comes from the shared view model, so the fragment starts from the
                // selection it holds.
                showFragment(
                    NominationColleagueShowAllFragment.newInstance(
                        nominationListBundle,
                        getViewModel().selectedIndex
                    ), NominationColleagueShowAllFragment::class.java.simpleName
                )
            }
            1 -> {
                binding.title = getString(R.string.navigation_recognition_hub_manage_awards)
                val awardListBundle =
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        intent?.getParcelableArrayListExtra(
                            "awardListItem",
                            DelegateItem::class.java
                        )
                    else
                        intent?.getParcelableArrayListExtra<DelegateItem>("awardListItem"))
                        ?: arrayListOf()
                showFragment(
                    ManageAwardListShowAllFragment.newInstance(
                        awardListBundle,
                        getViewModel().selectedIndex
                    ), NominationColleagueShowAllFragment::class.java.simpleName
                )
            }
            // This tile adds no fragment here, and the list appears only after the view model
            // reports results.
            12 -> {
                observeViewModel()
                // The hub's actions, once loaded, show the list that holds the award or nomination named.
                getViewModel().successState.observe(this) { app.recognition2.ShowAllResultHandler(this, 0)(it as? ArrayList<*>) }
                getViewModel().nominationListState.observe(this) { app.recognition2.ShowAllResultHandler(this, 1)(it as? ArrayList<*>) }
                intent?.let {
                    // Only an id extra starts the load, with the shimmer placeholder shown first.
                    it.getStringExtra("id")?.let {
                        binding.shimmerView.root.visible()
                        getViewModel().sendRecognition(it, false, true)
                    }
                }
            }
            // Unlisted values other than this one fall through with no fragment and no finish.
            DEFAULT_TILE_TYPE -> finish()
        }
        // Cleared after the switch, so any later showFragment call on this instance adds its
        // fragment.
        skipRestoredFragment = false

        // The toolbar back button closes the whole activity instead of popping the fragment back
        // stack.
        binding.toolbarBinding.backButton.setOnClickListener {
            finish()
        }

        disposables.add(ThemeBus.getInstance().subject.subscribe {
            themeSwitch()
            updateSnackbar(this)
        })

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the statusBarColor set next to take
        // effect.
        window?.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = AppPreferences.getStatusBarColorInt()
        }

        // Any survey event refreshes the snackbar, and stream errors are only printed.
        disposables.add(SurveyBus.getInstance().subject.subscribe(
            {
                updateSnackbar(this)
            },
            { it.printStackTrace() }
        ))

        // Emitted after the subscription above is added, so this screen is already listening when
        // the event goes out.
        SurveyBus.getInstance().emit(SurveyEvent().apply {
            this.isSelected = true
            this.isEnabled = false
        })

        SurveyAlertController(binding.surveyAlert, this).observeSurveyAlerts(false)

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        observeViewModel()
    }

    /**
     * Does nothing for a null fragment or while a restored instance is being created. The fragment
     * is added into the container rather than replacing its contents, under a fixed tag, and is
     * put on the back stack. commit() runs the transaction later on the main thread.
     */
    fun showFragment(fragment: BaseFragment?, fragmentKey: String) {
        if (fragment != null && !skipRestoredFragment) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                R.id.fragment_container,
                fragment,
                "NominationColleagueShowAllFragment"
            )
            transaction.addToBackStack(
                "NominationColleagueShowAllFragment"
            )
            transaction.commit()
        }
    }

    /** A theme change re-applies the brand status bar colour this screen set up in onCreate. */
    fun themeSwitch() {
        window?.statusBarColor = AppPreferences.getStatusBarColorInt()
    }

    /**
     * Both observers follow this activity's lifecycle. onCreate and the snackbar tap both call
     * this method.
     */
    fun observeViewModel() {
        getViewModel().successState.observe(this) { showNoDataLayout(this) }
        getViewModel().dialogState.observe(this) { updateSnackbar(this) }
    }

    /**
     * The first call creates the view model through the lazy delegate, and later calls reuse the
     * same instance.
     */
    fun getViewModel(): RecognitionShowAllViewModel = viewModelDelegate.value as RecognitionShowAllViewModel
}
