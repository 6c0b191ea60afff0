/*
 * Forwards a received value to one of three VisualGuideBase callbacks, passing the stored guide as
 * the first argument. Kind 0 expects a Boolean flag. Kind 1 and every other kind expect a
 * PendoCommand and differ only in which handler receives it.
 */
package sdk.pendo.io.actions;

import sdk.pendo.io.functions.ResultConsumer;

public final class VisualGuideBaseConsumer implements ResultConsumer {
    // Selects which guide callback accept() forwards to.
    public final int kind;
    public final VisualGuideBase base;

    public VisualGuideBaseConsumer(VisualGuideBase basePublic, int kind) {
        this.kind = kind;
        this.base = basePublic;
    }

    @Override
    public final void accept(Object obj) {
        final int kind = this.kind;
        final VisualGuideBase base = this.base;
        switch (kind) {
            // Reached by any kind other than 0 or 1, for example 2.
            default:
                VisualGuideBase.onCommandReceived(base, (PendoCommand) obj);
                break;
            case 1:
                VisualGuideBase.onCommand(base, (PendoCommand) obj);
                break;
            case 0:
                VisualGuideBase.onFlagUpdate(base, (Boolean) obj);
                break;
        }
    }
}
