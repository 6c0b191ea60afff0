/*
 * Collects BaseModel values from a flow, and for each one launches a coroutine on the main
 * dispatcher in the scope of the source view model. Kind 0 launches a SentimentCheckHandler and
 * any other kind launches a SentimentConfigurationHandler.
 */
package app.album2;

import app.base2.BaseModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import util.DrawableUtils;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

public final class KindedCollector implements FlowCollector {

    public final ContentDetailViewModel source;
    public final int kind;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Both branches cast and delegate the same way, so a value that is not a BaseModel fails
        // with ClassCastException here.
        switch (kind) {
            case 0:
                return this.launchCollect((BaseModel) value, continuation);
            default:
                return this.launchCollect((BaseModel) value, continuation);
        }
    }

    public final Object launchCollect(BaseModel model, Continuation continuation) {
        switch (kind) {
            case 0:
                CoroutineLauncher.launch(DrawableUtils.getViewModelScope(this.source), Dispatchers.getMain(), null, new SentimentCheckHandler(model, this.source, null), 2);
                break;
            default:
                CoroutineLauncher.launch(DrawableUtils.getViewModelScope(this.source), Dispatchers.getMain(), null, new SentimentConfigurationHandler(model, this.source, null), 2);
                break;
        }
        // Returning Unit right after launching completes emit at once, so the flow does not wait
        // for the handler's work.
        return Unit.INSTANCE;
    }

    public KindedCollector(ContentDetailViewModel contentDetailViewModel, int i) {
        this.kind = i;
        this.source = contentDetailViewModel;
    }
}
