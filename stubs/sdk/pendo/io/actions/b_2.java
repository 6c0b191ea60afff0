// Stand-in for a Pendo SDK task on the capture progress dialog: kind 4 shows the success state, others close it.
package sdk.pendo.io.actions;

public final class b_2 implements Runnable {

    private final sdk.pendo.io.i8.b_2 dialog;
    private final int kind;

    public b_2(sdk.pendo.io.i8.b_2 dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            sdk.pendo.io.z8.a_2.c(dialog);
        } else if (dialog != null && dialog.getDialog() != null) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
