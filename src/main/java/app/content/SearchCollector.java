/*
 * Receives results from a Kotlin flow and stores each one in a UI state of the view model, with
 * the mode fixed at construction choosing the state and whether items are enriched first. In mode
 * 0, a successful result whose response carries a content list gets an author item set on every
 * item before the whole model is stored; error and other results are stored unchanged. emit casts
 * the value to BaseModel and hands it to collect in every mode, and collect never suspends, always
 * returning Unit.INSTANCE.
 */
package app.content;

import app.base2.BaseModel;
import app.base2.ErrorResult;
import app.base2.SuccessResult;
import app.content.model.AuthorItem;
import app.content3.ContentItem;
import app.content.model.ContentListData;

import com.oblalin.aurora.zeus.model.base.BaseResponse;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SearchCollector implements FlowCollector {
    // 0 and 1 update the content state, any other value the authors state
    public final int mode;
    public final SiteContentFilterViewModel viewModel;

    public SearchCollector(final SiteContentFilterViewModel siteContentFilterViewModel, final int mode) {
        this.mode = mode;
        this.viewModel = siteContentFilterViewModel;
    }

    /**
     * Every branch casts the model to UiState, so any emitted BaseModel must also be a UiState or
     * a ClassCastException is thrown.
     */
    public final Object collect(final BaseModel baseModel, final Continuation continuation) {
        final int mode = this.mode;
        final SiteContentFilterViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0: {
                if (baseModel instanceof SuccessResult) {
                    // Each step down to the item list is null-checked, so a success with no
                    // response, result or list skips enrichment but is still stored below.
                    final BaseResponse baseResponse = (BaseResponse) ((SuccessResult)baseModel).getData();
                    if (baseResponse != null) {
                        final ContentListData contentListData = (ContentListData)baseResponse.getResult();
                        if (contentListData != null) {
                            final List listOfItems = contentListData.getListOfItems();
                            if (listOfItems != null) {
                                final Iterator<ContentItem> iterator = listOfItems.iterator();
                                while (iterator.hasNext()) {
                                    final ContentItem contentItem = iterator.next();
                                    // The display name joins first and last name with one space,
                                    // e.g. "x" and "y" give "x y"; a null part appears as "null"
                                    // through Java string concatenation.
                                    contentItem.setItem(new AuthorItem(contentItem.getPeopleId(), contentItem.getFirstName() + " " + contentItem.getLastName()));
                                }
                            }
                        }
                    }
                }
                else {
                    final boolean isError = baseModel instanceof ErrorResult;
                }
                // Reached after the success branch and for any other result as well, so error
                // results also land in the content state.
                viewModel.getContentState().setValue((app.base2.UiState) baseModel);
                return Unit.INSTANCE;
            }
            case 1: {
                viewModel.getContentState().setValue((app.base2.UiState) baseModel);
                return Unit.INSTANCE;
            }
            default: {
                viewModel.getAuthorsState().setValue((app.base2.UiState) baseModel);
                return Unit.INSTANCE;
            }
        }
    }
    
    @Override
    public final Object emit(Object o, final Continuation continuation) {
        switch (this.mode) {
            default: {
                return this.collect((BaseModel)o, continuation);
            }
            case 1: {
                final BaseModel baseModel = (BaseModel)o;
                return this.collect(baseModel, continuation);
            }
            case 0: {
                final BaseModel baseModel2 = (BaseModel)o;
                return this.collect(baseModel2, continuation);
            }
        }
    }
}
