// Stand-in for the Pendo SDK's base of shown guides: records the commands a guide handled and whether guides may show.
package sdk.pendo.io.actions;

import java.util.ArrayList;
import java.util.List;

public class VisualGuideBase {

    private static volatile boolean guidesEnabled = true;
    private final List<PendoCommand> handled = new ArrayList<>();
    private volatile boolean visible;

    public static boolean isSet(Boolean value) {
        return value != null;
    }

    public static boolean isFalse(Boolean value) {
        return Boolean.FALSE.equals(value);
    }

    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    /** Turns the showing of guides on or off. */
    public static void onFlagChanged(Boolean enabled) {
        guidesEnabled = Boolean.TRUE.equals(enabled);
    }

    public static boolean guidesEnabled() {
        return guidesEnabled;
    }

    /** Sends the command on when the flag is true. */
    public static void g(PendoCommand command, Boolean send) {
        if (Boolean.TRUE.equals(send)) {
            PendoCommandDispatcher.handleCommand(command);
        }
    }

    public static void runCommand(VisualGuideBase guide, PendoCommand command) {
        guide.handle(command);
    }

    public static void onCommandReceived(VisualGuideBase guide, PendoCommand command) {
        guide.handle(command);
    }

    public static void onCommand(VisualGuideBase guide, PendoCommand command) {
        guide.handle(command);
    }

    public static void onFlagUpdate(VisualGuideBase guide, Boolean visible) {
        guide.visible = Boolean.TRUE.equals(visible) && guidesEnabled;
    }

    public synchronized void handle(PendoCommand command) {
        if (command != null) {
            handled.add(command);
        }
    }

    public synchronized List<PendoCommand> getHandledCommands() {
        return new ArrayList<>(handled);
    }

    public boolean isVisible() {
        return visible;
    }
}
