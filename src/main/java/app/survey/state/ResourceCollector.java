/*
 * Collects Resource values from a flow for SurveyViewModel and hands each one to a coroutine
 * launched on the main dispatcher in the view model's scope. kind 0 launches SurveyResultUpdater;
 * any other kind launches SurveyResultPublisher.
 */
package app.survey.state;

import app.coroutines.CoroutineLauncher;
import app.image3.DrawableUtils;

import com.oblalin.aurora.commons.model.Resource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Dispatchers;

public final class ResourceCollector implements FlowCollector {
    public final int kind;
    public final SurveyViewModel viewModel;

    public ResourceCollector(SurveyViewModel surveyViewModel, int kind) {
        this.kind = kind;
        viewModel = surveyViewModel;
    }

    /**
     * Returns Unit as soon as the coroutine is launched, so the flow does not wait for the result
     * to be applied.
     */
    public final Object handleResource(Resource resource, Continuation continuation) {
        switch (kind) {
            case 0: {
                CoroutineScope scope = DrawableUtils.getViewModelScope(viewModel);
                CoroutineLauncher.launch(scope, Dispatchers.getMain(), null, new SurveyResultUpdater(viewModel, resource, null), 2);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope scope = DrawableUtils.getViewModelScope(viewModel);
                CoroutineLauncher.launch(scope, Dispatchers.getMain(), null, new SurveyResultPublisher(viewModel, resource, null), 2);
                return Unit.INSTANCE;
            }
        }
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                return handleResource((Resource) obj, continuation);
            default:
                return handleResource((Resource) obj, continuation);
        }
    }
}
