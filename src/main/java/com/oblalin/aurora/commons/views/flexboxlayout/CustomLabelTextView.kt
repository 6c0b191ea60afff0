/*
 * Styles a single-line label with a shared medium font, fixed padding, colour and background.
 * Depending on its tag, the label can report a button role and like or unlike click actions to
 * accessibility services. Every constructor runs setPropertise, which fills the shared typeface on
 * first use. Two helpers set a left compound icon: one tinted grey with extra spacing, and one
 * untinted.
 */
package com.oblalin.aurora.commons.views.flexboxlayout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.image2.ViewUtils

import com.simpplr.cb.arcfield.R

import fonts.FontCache

class CustomLabelTextView : AppCompatTextView {
	companion object {
		// Loaded once and shared by all labels
		@JvmField
		var typeface: Typeface? = null
	}

	@SuppressLint("ClickableViewAccessibility", "UseCompatLoadingForDrawables")
	constructor(context: Context) : super(context) {
		setPropertise(context)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		setPropertise(context)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
		setPropertise(context)
	}

	@SuppressLint("UseCompatLoadingForDrawables")
	private fun setPropertise(context: Context) {

		// While the shared field is still null, the font is fetched from FontCache; once it is
		// set, later labels skip the lookup.
		if(CustomLabelTextView.typeface == null) {
			CustomLabelTextView.typeface = FontCache.getInstance(context).getFont("Roboto-Medium.ttf")
		}

		// Here typeface is the view's own property, not the companion field, so this line applies
		// the cached font to this label.
		typeface = CustomLabelTextView.typeface
		setPadding(
				ViewUtils.dpToPx(12f),
				ViewUtils.dpToPx(10f),
				ViewUtils.dpToPx(12f),
				ViewUtils.dpToPx(10f)
		)

		// With single-line mode on, text that does not fit is cut with an ellipsis at the end.
		ellipsize = TextUtils.TruncateAt.END
		isSingleLine = true
		setTextColor(context.getColor(R.color.black_90))
		background = ContextCompat.getDrawable(context, R.drawable.labels_background)
		textSize = (13f)
		letterSpacing = (0.05f)
	}

	override fun getAccessibilityClassName(): CharSequence {
		// Tags compare by equality against strings, so a tag equal to the accessibility string,
		// "likedAdded" or "likedempty" makes the label announce itself as a Button; any other tag,
		// or none, keeps the default class.
		if (tag == null) {
			return super.getAccessibilityClassName()
		} else if (tag == context.getString(R.string.accessibility)){
			return Button::class.java.name
		} else if ( tag == "likedAdded"){
			return Button::class.java.name
		} else if ( tag == "likedempty"){
			return Button::class.java.name
		}
		return super.getAccessibilityClassName()
	}

	final override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
		super.onInitializeAccessibilityNodeInfo(info)
		// Only the two like tags get an extra click action; its spoken label is the unlike text
		// for likedAdded and the like text for likedempty.
		if(tag != null){
			if(tag == "likedAdded"){
				info.addAction(
						AccessibilityNodeInfo.AccessibilityAction(
								AccessibilityNodeInfo.ACTION_CLICK,
								context.getString(R.string.accessibility_unlike)
						)
				)
			} else if (tag == "likedempty"){
				info.addAction(
						AccessibilityNodeInfo.AccessibilityAction(
								AccessibilityNodeInfo.ACTION_CLICK,
								context.getString(R.string.accessibility_like)
						)
				)
			}
		}
	}

	/**
	 * Places the drawable, untinted and at its intrinsic size, in the left compound slot and
	 * clears the other three slots.
	 */
	fun setCenterDrawableIcon(drawable: Int) {
		setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, drawable), null, null, null)
	}

	fun setLeftDrawableIcon(drawable: Int) {
		val drawableImage = ContextCompat.getDrawable(context, drawable)
		// SRC_IN keeps the icon's alpha shape and paints every visible pixel in system grey.
		drawableImage?.let { d ->
			d.colorFilter = PorterDuffColorFilter(
					context.getColor(R.color.systemgrey1),
					PorterDuff.Mode.SRC_IN
			)
		}

		setCompoundDrawablesWithIntrinsicBounds(drawableImage, null, null, null)
		compoundDrawablePadding = ViewUtils.dpToPx(5f)
	}
}
