package androidx.fragment.app;

/** A fragment transaction of {@code manager} under the short member names its callers use. */
public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    /**
     * Adds {@code fragment} into the content container (container_layout): its callers, the feed
     * screens' reply routes, show the reply screen there.
     */
    public a_2 a(Fragment fragment) {
        transaction.add(com.simpplr.cb.arcfield.R.id.container_layout, fragment);
        return this;
    }

    public a_2 c(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** Adds an operation of kind {@code opcmd} (1 add, 2 replace) for {@code fragment}. */
    public void d(int containerViewId, Fragment fragment, String tag, int opcmd) {
        transaction.doAddOp(containerViewId, fragment, tag, opcmd);
    }

    /** Adds {@code fragment} into the container view {@code containerViewId}. */
    public a_2 add(int containerViewId, Fragment fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    public int g() {
        return transaction.commit();
    }

    public int commit() {
        return g();
    }

    public int h() {
        return transaction.commitAllowingStateLoss();
    }

    public int i(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }

    public a_2 m(Fragment fragment) {
        transaction.hide(fragment);
        return this;
    }

    public a_2 n(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    public a_2 p(Fragment fragment) {
        transaction.show(fragment);
        return this;
    }
}
