/*
 * Forwards the accepted value, with the stored SessionData, to a_2. Selector 0 casts it to String
 * for a_2.j, and any other selector casts it to Boolean for a_2.l, so a value of the wrong type
 * throws ClassCastException.
 */
package sdk.pendo.io;

import sdk.pendo.io.models.SessionData;
import sdk.pendo.io.r5.e_2;

public final class d_2 implements e_2 {
    public final SessionData s;
    public final int f;

    public d_2(SessionData sessionData, int i) {
        this.f = i;
        this.s = sessionData;
    }

    @Override // sdk.pendo.io.r5.e_2
    public final void accept(Object obj) {
        switch (this.f) {
            case 0:
                a_2.j(this.s, (String) obj);
                break;
            default:
                a_2.l(this.s, (Boolean) obj);
                break;
        }
    }
}
