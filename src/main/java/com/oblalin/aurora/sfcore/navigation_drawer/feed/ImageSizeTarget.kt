/*
 * Receives a drawable from a Glide load and shows it in one of two bound image views, chosen by
 * mode: 0 for the feed item's reaction bar icon, any other value for the feed card's avatar image.
 * When the resource is ready, the drawable's minimum width and height are read and an
 * ImageSizeRunnable carrying them is posted to the target view. The drawable is then set and the
 * view's max height is capped. Because the runnable is posted, the resize runs later on the view's
 * thread, after this method has already set the drawable and the max height.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed

import android.graphics.drawable.Drawable
import androidx.databinding.ViewDataBinding
import app.databinding2.FeedItemBinding
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.CustomTarget as ResourceTarget
import util.AppUtils
import app.databinding3.FeedCardBinding
import zeusutil.ZeusAppUtils

class ImageSizeTarget<T : ViewDataBinding>(
    val binding: T,
    val maxHeight: Int, val maxWidth: Float, val mode: Int
) : ResourceTarget<Drawable>() {

    /**
     * The binding is cast according to mode, so passing a binding of the wrong type throws
     * ClassCastException here.
     */
    fun applyDrawable(drawable: Drawable) {
        when (mode) {
            FEED_ITEM -> {
                val width = drawable.minimumWidth
                val height = drawable.minimumHeight
                val b: FeedItemBinding = binding as FeedItemBinding
                b.reactionBar.iconImage.post(ImageSizeRunnable<FeedItemBinding>(
                    width,
                    maxWidth,
                    b,
                    height,
                    FEED_ITEM
                ))
                // The two branches set the drawable with different helpers:
                // AppUtils.loadDrawableIntoView here, ZeusAppUtils.setScaledDrawable for cards.
                AppUtils.loadDrawableIntoView(drawable, b.reactionBar.iconImage)
                b.reactionBar.iconImage.maxHeight = maxHeight
            }
            else -> {
                val width = drawable.minimumWidth
                val height = drawable.minimumHeight
                val b: FeedCardBinding = binding as FeedCardBinding
                b.avatarView.imageView.post(ImageSizeRunnable<FeedCardBinding>(
                    width,
                    maxWidth,
                    b,
                    height,
                    FEED_CARD
                ))
                ZeusAppUtils.setScaledDrawable(drawable, b.avatarView.imageView)
                b.avatarView.imageView.maxHeight = maxHeight
            }
        }
    }

    /**
     * Both branches make the same call; mode is only acted on inside applyDrawable.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        when (mode) {
            FEED_ITEM -> {
                applyDrawable(resource as Drawable)
            }
            else -> {
                applyDrawable(resource as Drawable)
            }
        }
    }

    /**
     * When the load is cleared, the view drops the drawable and shows the placeholder.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // As in applyDrawable, the binding is cast by mode, so a mismatched binding throws here as
        // well.
        when (mode) {
            FEED_ITEM -> (binding as FeedItemBinding).reactionBar.iconImage.setImageDrawable(placeholder)
            else -> (binding as FeedCardBinding).avatarView.imageView.setImageDrawable(placeholder)
        }
    }

    companion object {
        private const val FEED_ITEM = 0
        /**
         * FEED_CARD is passed to the runnable, which only tests for 0, so any non-zero value would
         * select the same card branch.
         */
        private const val FEED_CARD = 1
    }
}
