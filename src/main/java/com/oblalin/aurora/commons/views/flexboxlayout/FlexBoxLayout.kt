/*
 * Fills a flex-wrapping layout with one label per company value or expertise item, plus an
 * optional square more button. setItems is the entry point: it stores the list and brand colour,
 * clears the old children, adds a label for each item, and registers a FlexLineLimiter with the
 * same list. Labels get a FlexClickListener with index 0 and the more button gets one with index
 * 1. The callback must be assigned through setFlexLabelClickCallback before anything reads it.
 */
package com.oblalin.aurora.commons.views.flexboxlayout

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.core.content.ContextCompat

import app.flexbox.FlexClickListener
import app.flexbox.FlexLineLimiter
import app.image2.ViewUtils

import com.google.android.flexbox.FlexboxLayout
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.model.company_values.ICompanyValueAndExpertise
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem

import drawables.DrawableUtils

class FlexBoxLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        FlexboxLayout(context, attrs, defStyle) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Tint for the more button. It is assigned in setItems, so addMoreButton picks up the brand
     * colour only after setItems has run; before that the tint is 0.
     */
    var brandColor = 0

    interface FlexLabelClickCallback {
        fun flexItemClicked(isItem: Boolean, list: ArrayList<ICompanyValueAndExpertise>)
    }

    /**
     * Because this is lateinit, reading it before setFlexLabelClickCallback runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flexClickCallback: FlexLabelClickCallback

    fun addExpertiseLabel(expertise: ICompanyValueAndExpertise?) {
        val customLabelTextView: CustomLabelTextView? = context?.let { CustomLabelTextView(it) }
        // A typeOfObject of 1 marks a company value; any other value, and null, takes the
        // expertise branch.
        val isItem = if (expertise != null) {
            expertise.typeOfObject == 1
        }else{
            false
        }
        val itemText :String = if (isItem) {
            customLabelTextView?.setLeftDrawableIcon(R.drawable.company_values)
            ((expertise as CompanyValueItem).name ?: "")
        } else {
            ((expertise as ExpertiseItem).name ?: "").also {
                customLabelTextView?.setLeftDrawableIcon(R.drawable.expertise)
            }
        }

        customLabelTextView?.setText(itemText)
        // Names longer than 32 characters are cut to their first 32 plus an ellipsis, so a
        // 40-character name shows as 35 characters.
        if (itemText.length > 32 && customLabelTextView != null) {
            val truncatedString: String = itemText.substring(0, 32)
            customLabelTextView.text = "$truncatedString..."
        }

        customLabelTextView?.setOnClickListener(FlexClickListener(this, 0))
        addView(customLabelTextView)

        // addView gave the child default FlexboxLayout.LayoutParams, so this cast holds; the
        // margins are raw pixels, 10 on the left and top.
        val lp = customLabelTextView?.layoutParams as FlexboxLayout.LayoutParams
        lp.setMargins(10, 10, 0, 0)
        customLabelTextView.layoutParams = lp
    }

    fun addMoreButton() {
        val moreButton = context?.let { ImageView(it) }
        moreButton?.layoutParams =
                FlexboxLayout.LayoutParams(ViewUtils.toPixels(38), ViewUtils.toPixels(38))
        moreButton?.background =
                (ContextCompat.getDrawable(context, R.drawable.labels_background))
        moreButton?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.more))
        moreButton?.setPadding(
                ViewUtils.toPixels(10),
                ViewUtils.toPixels(10),
                ViewUtils.toPixels(10),
                ViewUtils.toPixels(10)
        )
        moreButton?.setOnClickListener(FlexClickListener(this, 1))
        moreButton?.let { DrawableUtils.applyTintFilter(it, brandColor) }
        addView(moreButton)
        val lp = moreButton?.layoutParams as FlexboxLayout.LayoutParams
        lp.setMargins(10, 10, 0, 0)
        moreButton.layoutParams = lp
    }

    /**
     * Set only by setItems; reading it before the first call throws.
     */
    lateinit var list: ArrayList<ICompanyValueAndExpertise>

    fun setItems(list: ArrayList<ICompanyValueAndExpertise>, brandColor: Int) {
        this.list = list
        this.brandColor = brandColor
        // A value of -1 lifts any line limit left from an earlier call before the children are
        // rebuilt.
        maxLine = -1
        removeAllViews()
        for (item: ICompanyValueAndExpertise in list) {
            addExpertiseLabel(item)
        }

        // Each setItems call adds another listener, and that listener receives this list.
        viewTreeObserver.addOnGlobalLayoutListener(
                FlexLineLimiter(
                0, this, list
            )
        )
    }

    fun setFlexLabelClickCallback(flexClickCallback: FlexLabelClickCallback) {
        this.flexClickCallback = flexClickCallback
    }


}
