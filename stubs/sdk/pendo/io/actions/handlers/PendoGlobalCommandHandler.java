// Stand-in for the Pendo SDK's global command handler: every entry point puts the command on the local command bus.
package sdk.pendo.io.actions.handlers;

import sdk.pendo.io.actions.PendoCommand;
import sdk.pendo.io.actions.PendoCommandDispatcher;

public final class PendoGlobalCommandHandler {

    private PendoGlobalCommandHandler() {
    }

    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    public static void forwardCommand(PendoCommand command) {
        PendoCommandDispatcher.handleCommand(command);
    }

    public static void executeCommand(PendoCommand command) {
        PendoCommandDispatcher.handleCommand(command);
    }

    public static void applyCommand(PendoCommand command) {
        PendoCommandDispatcher.handleCommand(command);
    }

    public static void dispatchCommand(PendoCommand command) {
        PendoCommandDispatcher.dispatchCommand(command);
    }

    public static void performCommand(PendoCommand command) {
        PendoCommandDispatcher.handleCommand(command);
    }

    public static void runCommand(PendoCommand command) {
        PendoCommandDispatcher.handleCommand(command);
    }

    public static void consumeCommand(PendoCommand command) {
        PendoCommandDispatcher.handleCommand(command);
    }

    public static void processCommand(PendoCommand command) {
        PendoCommandDispatcher.handleCommand(command);
    }
}
