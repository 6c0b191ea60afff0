/*
 * Reacts to two RxJava event streams for AllFiles_Fragment, with the action code deciding the
 * stream type. Code 0 expects a ToggleState and hides the keyboard when its flag is enabled. Any
 * other code expects a StateHolder and asks the fragment's scroll listener to retry once the
 * network is connected.
 */
package feed.attachment;

import app.core.ads.StateHolder;
import app.models.ToggleState;
import app.util.AppUtils;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AllFiles_Fragment;

import io.reactivex.functions.Consumer;

public final class FragmentEventConsumer implements Consumer {
    public final int action;
    public final AllFiles_Fragment fragment;

    public FragmentEventConsumer(AllFiles_Fragment allFiles_Fragment, int i) {
        this.action = i;
        this.fragment = allFiles_Fragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object event) {
        int action = this.action;
        AllFiles_Fragment fragment = this.fragment;
        switch (action) {
            case 0:
                ToggleState state = (ToggleState) event;
                // Does nothing if the fragment is detached, the search box is null or the flag is
                // false.
                if (fragment.isAdded() && fragment.searchEditText != null && state.enabled) {
                    AppUtils.hideKeyboard(fragment.searchEditText);
                    return;
                }
                return;
            default:
                StateHolder accept = (StateHolder) event;
                // Only NETWORK_STATE_CONNECTED triggers a retry. Every other state, not connected
                // included, is ignored.
                switch (accept.state) {
                    default:
                        return;
                    case NETWORK_STATE_CONNECTED:
                        fragment.scrollListener.retry();
                        return;
                }
        }
    }
}
