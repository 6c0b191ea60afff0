/*
 * ViewModel base whose shared CompositeDisposable collects Rx subscriptions; the final onCleared
 * clears it, disposing all of them when the ViewModel is cleared.
 */
package app.errorstate;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel extends ViewModel {
	public final CompositeDisposable disposables = new CompositeDisposable();

	public BaseViewModel() {
		this(0);
	}

	public BaseViewModel(int unused) {
	}

	@Override
	public final void onCleared() {
		disposables.clear();
	}
}
