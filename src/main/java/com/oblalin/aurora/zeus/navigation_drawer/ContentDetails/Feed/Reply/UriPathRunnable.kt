/*
 * Resolves a file descriptor for a picked Uri on the io scheduler and delivers the result to an
 * AttachmentObserver on the main thread. A type of 0 treats target as a ReplyFragment and any
 * other type treats it as a WritePostActivity, so a target of the wrong class throws. attachOption
 * and uploadOption are not read in run, but the runnable itself is handed to the observer.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply

import android.net.Uri

import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity

import app.core.session.AppHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UriPathRunnable(
	val type: Int,
	val uri: Uri,
	@JvmField val target: Any,
	val attachOption: Boolean,
	val uploadOption: Boolean
) : Runnable {

	override fun run() {
		if (type == 0) {
			val fragment = target as ReplyFragment
			val context = fragment.requireContext()
			// Observable.fromCallable defers the call, so the file descriptor is resolved on the
			// io scheduler once subscribeOn applies. Delivery moves to the main
			// thread.
			Observable.fromCallable { AppHelper.resolveUriFileDescriptor(context, uri) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(AttachmentObserver(0, this))
		} else {
			// Same pipeline with the activity as context, but the observer is built with 2 instead
			// of 0.
			val scatActivity = target as WritePostActivity
			Observable.fromCallable { AppHelper.resolveUriFileDescriptor(scatActivity, uri) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(AttachmentObserver(2, this))
		}
	}
}
