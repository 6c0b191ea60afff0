// Stand-in for the Pendo SDK's command bus: hands each command to the registered handlers, locally.
package sdk.pendo.io.actions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sdk.pendo.io.functions.ResultConsumer;
import sdk.pendo.io.logging.PendoLogger;

public final class PendoCommandDispatcher {

    private static final List<ResultConsumer<PendoCommand>> handlers = new CopyOnWriteArrayList<>();

    private PendoCommandDispatcher() {
    }

    public static void register(ResultConsumer<PendoCommand> handler) {
        handlers.add(handler);
    }

    public static void unregister(ResultConsumer<PendoCommand> handler) {
        handlers.remove(handler);
    }

    /** Hands the command to every handler. */
    public static void dispatchCommand(PendoCommand command) {
        if (command == null) {
            return;
        }
        for (ResultConsumer<PendoCommand> handler : handlers) {
            handler.accept(command);
        }
    }

    /** Dispatches the command, logging a failure instead of passing it on. */
    public static void handleCommand(PendoCommand command) {
        try {
            dispatchCommand(command);
        } catch (RuntimeException e) {
            PendoLogger.w(e, "Command failed:", String.valueOf(command));
        }
    }
}
