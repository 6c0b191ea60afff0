/*
 * Turns the list of onboarding models into pager pages. Each page request builds a new
 * OnboardingFragment whose arguments carry the model's title, subtitle, illustration id and
 * background id.
 */
package com.oblalin.aurora

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import app.onboarding.OnboardingModel

class OnboardingViewPagerAdapter(fragmentManager: FragmentManager, mContext: Context, onboardingScreenList: ArrayList<OnboardingModel>):
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    private val onboardingScreenList: ArrayList<OnboardingModel>

    init {
        this.onboardingScreenList = onboardingScreenList
    }

    override fun getCount(): Int {
        // The count is fixed at five pages, so the list must hold at least five models or getItem
        // throws for a missing position.
        return 5
    }

    override fun getItem(position: Int): Fragment {

        val onboardingScreen: OnboardingModel = onboardingScreenList.get(position)
        val arg = Bundle()

        // These keys must match the ones read in OnboardingFragment.onViewCreated.
        arg.putString("title", onboardingScreen.illustrationBodyTitle)
        arg.putInt("drawableID", onboardingScreen.drawableId)
        arg.putString("subtitle", onboardingScreen.illustrationBodySubTitle)
        arg.putInt("backgroundId", onboardingScreen.backgroundId)

        val onBoardingFragment = OnboardingFragment()
        onBoardingFragment.arguments = arg
        return onBoardingFragment
    }

}
