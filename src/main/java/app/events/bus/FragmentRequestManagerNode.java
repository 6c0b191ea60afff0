package app.events.bus;

import androidx.arch.core.util.Function;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerFragment;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import app.feed.viewmodel.FileUploadViewModel;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

import app.network6.RequestCache;

/**
 * The kind value says what target holds. Kind 1 means a RequestManagerFragment, which
 * getDescendants and the detailed toString need. Kind 0 holds a PublishSubject.
 */
public final class FragmentRequestManagerNode implements RequestManagerTreeNode, Function {
	public static FragmentRequestManagerNode instance;
	public final int kind;
	public final Object target;

	public FragmentRequestManagerNode(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	public static FragmentRequestManagerNode getInstance() {
		if (FragmentRequestManagerNode.instance == null) {
			synchronized (FragmentRequestManagerNode.class) {
				if (FragmentRequestManagerNode.instance == null) {
					FragmentRequestManagerNode.instance = new FragmentRequestManagerNode();
				}
			}
		}
		return FragmentRequestManagerNode.instance;
	}

	@Override
	public final Object apply(Object input) {
		RequestCache request = (RequestCache) input;
		// Needs a target that is a FileUploadViewModel, or the cast throws.
		return ((FileUploadViewModel) target).repository.createRequest(request.tag, request.entries);
	}

	@Override
	public final Set getDescendants() {
		// Fragments whose request manager is still null are skipped, so the result can be smaller
		// than the fragment set. The HashSet also merges fragments that share a manager.
		// The fragment's own tree node collects the managers of its descendant fragments.
		return ((RequestManagerFragment) target).getRequestManagerTreeNode().getDescendants();
	}

	@Override
	public final String toString() {
		switch (kind) {
			case 1:
				return super.toString() + "{fragment=" + (RequestManagerFragment) target + "}";
			default:
				return super.toString();
		}
	}

	public FragmentRequestManagerNode() {
		kind = 0;
		target = PublishSubject.create();
	}
}
