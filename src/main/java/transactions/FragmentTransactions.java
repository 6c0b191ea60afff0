package transactions;

import androidx.fragment.app.FragmentManager;

/** Starts fragment transactions on a screen's fragment manager. */
public final class FragmentTransactions {

    private FragmentTransactions() {
    }

    /**
     * A new transaction of [manager]; [owner] is the shared owner manager, the
     * same one on every screen that uses this.
     */
    public static androidx.fragment.app.a_2 beginTransaction(FragmentManager manager, FragmentManager owner) {
        return new androidx.fragment.app.a_2(manager);
    }
}
