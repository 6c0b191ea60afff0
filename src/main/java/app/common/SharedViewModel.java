package app.common;

import androidx.lifecycle.ViewModel;

/**
 * The view model the screens of one activity share, bound in the network component's view-model
 * map; the screens keep their shared state on it for as long as the activity lives.
 */
public final class SharedViewModel extends ViewModel {
}
