/*
 * Routes one object to one of many static callbacks, so a single class can stand in as a consumer,
 * a predicate or a mapper wherever those function interfaces are expected. The kind field is fixed
 * at construction and picks the target in test() and accept(). apply() ignores kind and always
 * maps a JSONObject. Each branch casts its argument to the type its target takes, so a caller must
 * pair a kind with a matching object type or get a ClassCastException. Any kind without a case
 * falls to the default branch rather than failing.
 */
package sdk.pendo.io.actions;

import java.util.List;

import org.json.JSONObject;

import sdk.pendo.io.actions.handlers.PendoGlobalCommandHandler;
import sdk.pendo.io.activities.PendoGuideVisualActivity;
import sdk.pendo.io.api.ApiResponseHandler;
import sdk.pendo.io.binder.LifecycleBinder;
import sdk.pendo.io.functions.Mapper;
import sdk.pendo.io.functions.Predicate;
import sdk.pendo.io.functions.ResultConsumer;
import sdk.pendo.io.screen.ViewListeners;
import sdk.pendo.io.state.FileStateCollector;
import sdk.pendo.io.utils.Author;

public final class ActionDispatcher implements ResultConsumer, Predicate, Mapper {
    // Selects which call accept() or test() forwards to.
    public final int kind;

    public ActionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        // The kinds that test() handles differ from those accept() handles, so an instance built
        // for one method, such as kind 26, takes the default branch if it is used as the other.
        final int kind = this.kind;
        switch (kind) {
            default:
                // Every kind not listed below, for example 0 or 26, lands here and casts obj to
                // Boolean, so a non-Boolean argument throws ClassCastException.
                return Author.isTrue((Boolean) obj);
            case 27:
                return ViewListeners.isValid(obj);
            case 25:
                return ViewListeners.shouldHandle(obj);
            case 23:
                return ViewListeners.isRelevant(obj);
            case 22:
                return LifecycleBinder.isBound(obj);
            case 20:
                // This casts to the nested ApiResponseHandler.Author type, not to the imported
                // sdk.pendo.io.utils.Author used in the default branch.
                return FileStateCollector.accepts((ApiResponseHandler.Author) obj);
            case 19:
                return FileStateCollector.hasItems((List) obj);
            case 18:
                return FileStateCollector.isValidJson((JSONObject) obj);
            case 16:
                return PendoGuideVisualActivity.isTrue((Boolean) obj);
            case 11:
                return PendoGlobalCommandHandler.isTrue((Boolean) obj);
            case 6:
                return VisualGuideBase.isSet((Boolean) obj);
            case 4:
                return VisualGuideBase.isFalse((Boolean) obj);
            case 3:
                return VisualGuideBase.isTrue((Boolean) obj);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Unlike test() and accept(), this does not read kind, so every instance maps the same
        // way, and obj must be a JSONObject.
        return FileStateCollector.mapJson((JSONObject) obj);
    }

    @Override
    public final void accept(Object obj) {
        final int kind = this.kind;
        // Unlisted kinds, such as 3 or 27, reach ViewListeners.onResult with obj uncast, so only
        // the listed cases can throw on a wrong argument type.
        switch (kind) {
            default:
                ViewListeners.onResult(obj);
                break;
            case 26:
                ViewListeners.onViewEvent(obj);
                break;
            case 24:
                ViewListeners.onEvent(obj);
                break;
            case 17:
                FileStateCollector.handleList((List) obj);
                break;
            case 15:
                PendoGlobalCommandHandler.forwardCommand((PendoCommand) obj);
                break;
            case 14:
                PendoGlobalCommandHandler.executeCommand((PendoCommand) obj);
                break;
            case 13:
                PendoGlobalCommandHandler.applyCommand((PendoCommand) obj);
                break;
            case 12:
                PendoGlobalCommandHandler.dispatchCommand((PendoCommand) obj);
                break;
            case 10:
                PendoGlobalCommandHandler.performCommand((PendoCommand) obj);
                break;
            case 9:
                PendoGlobalCommandHandler.runCommand((PendoCommand) obj);
                break;
            case 8:
                PendoGlobalCommandHandler.consumeCommand((PendoCommand) obj);
                break;
            case 7:
                PendoGlobalCommandHandler.processCommand((PendoCommand) obj);
                break;
            case 5:
                // Kinds 5 and 0 take a Boolean, while the other PendoCommand kinds take a command
                // object, so a value of the wrong type fails here at the cast.
                VisualGuideBase.onFlagChanged((Boolean) obj);
                break;
            case 2:
                PendoCommandDispatcher.handleCommand((PendoCommand) obj);
                break;
            case 1:
                PendoCommandDispatcher.dispatchCommand((PendoCommand) obj);
                break;
            case 0:
                GuidesManager.onStatusChanged((Boolean) obj);
                break;
        }
    }
}
