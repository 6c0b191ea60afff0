/*
 * RxJava Consumer for AllFiles_Fragment whose constructor int selects which events it handles.
 * Kind 0 takes VisibilityHolder events and hides the keyboard when the holder is visible, the
 * fragment is added and its search box exists. Any other kind takes StateHolder network events and
 * reloads the list on NETWORK_STATE_CONNECTED, ignoring other states.
 */
package app.feed.attachment;

import android.widget.EditText;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AllFiles_Fragment;

import app.feed.model2.VisibilityHolder;

import io.reactivex.functions.Consumer;

import app.core.ads.StateHolder;
import util.AppUtils;

public final class SearchResultConsumer implements Consumer {
    public final int kind;
    public final AllFiles_Fragment fragment;

    @Override
    public final void accept(Object event) {
        int kind = this.kind;
        AllFiles_Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    // Events must match the kind, since each branch casts without checking.
                    VisibilityHolder holder = (VisibilityHolder) event;
                    // isAdded() keeps the handler from touching views of a fragment that is not
                    // attached to an activity.
                    if (fragment.isAdded()) {
                        EditText searchEditText = fragment.searchEditText;
                        if (searchEditText != null && holder.visible) {
                            AppUtils.hideKeyboard(searchEditText);
                        }
                    }
                    return;
                }
            default:
                {
                    StateHolder stateHolder = (StateHolder) event;
                    // Reload once the connection comes back.
                    switch (stateHolder.state) {
                        case NETWORK_STATE_CONNECTED:
                            fragment.reloadList();
                            break;
                        default:
                            break;
                    }
                    return;
                }
        }
    }

    public SearchResultConsumer(AllFiles_Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
