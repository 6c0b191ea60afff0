/*
 * Casts the accepted value to Boolean and passes it, with the stored phases callback, to a_2.
 * Selector 0 calls a_2.c and any other selector calls a_2.n; a non-Boolean value throws
 * ClassCastException.
 */
package sdk.pendo.io;

import sdk.pendo.io.r5.e_2;

public final class c_2 implements e_2 {
    public final PendoPhasesCallbackInterface s;
    public final int f;

    public c_2(PendoPhasesCallbackInterface pendoPhasesCallbackInterface, int i) {
        this.f = i;
        this.s = pendoPhasesCallbackInterface;
    }

    @Override // sdk.pendo.io.r5.e_2
    public final void accept(Object obj) {
        switch (this.f) {
            case 0:
                a_2.c(this.s, (Boolean) obj);
                break;
            default:
                a_2.n(this.s, (Boolean) obj);
                break;
        }
    }
}
