/*
 * Acts as Glide's request-manager tree node for a support fragment, as an apply function over a
 * feed post view model, or as a lazily created shared PublishSubject, depending on what target
 * holds. Callers set target and kind through the two-argument constructor; methods cast target
 * without checking, so each works only when target has the matching type.
 */
package app.events.bus;

import androidx.arch.core.util.Function;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.manager.SupportRequestManagerFragment;

import app.feed.viewmodel.FeedPostViewModel;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

import app.network6.RequestCache;

public final class SupportFragmentRequestManagerNode implements RequestManagerTreeNode, Function {
	public static SupportFragmentRequestManagerNode instance;
	/**
	 * Only 1 adds the fragment to toString; any other value gives the plain object string.
	 */
	public final int kind;
	public final Object target;

	public SupportFragmentRequestManagerNode(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	public static SupportFragmentRequestManagerNode getInstance() {
		if (SupportFragmentRequestManagerNode.instance == null) {
			synchronized (SupportFragmentRequestManagerNode.class) {
				if (SupportFragmentRequestManagerNode.instance == null) {
					SupportFragmentRequestManagerNode.instance = new SupportFragmentRequestManagerNode();
				}
			}
		}
		return SupportFragmentRequestManagerNode.instance;
	}

	@Override
	public final Object apply(Object input) {
		RequestCache request = (RequestCache) input;
		// Builds a request from the cache's tag and entries through the view model's repository.
		return ((FeedPostViewModel) target).repository.createRequest(request.tag, request.entries);
	}

	@Override
	public final Set getDescendants() {
		// Descendant fragments with no request manager yet are left out. Shared managers appear
		// once because the output is a set.
		// The fragment's own tree node collects the managers of its descendant fragments.
		return ((SupportRequestManagerFragment) target).getRequestManagerTreeNode().getDescendants();
	}

	@Override
	public final String toString() {
		switch (kind) {
			case 1:
				return super.toString() + "{fragment=" + (SupportRequestManagerFragment) target + "}";
			default:
				return super.toString();
		}
	}

	public SupportFragmentRequestManagerNode() {
		kind = 0;
		target = PublishSubject.create();
	}
}
