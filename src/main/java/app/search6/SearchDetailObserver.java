/*
 * Observes search LiveData for the search detail screen and copies each result into the fragment,
 * with the type fixed at construction choosing the source. onChanged sends type 1 straight to a
 * redraw, handles site lists for type 2, and passes every other type to handleResponse as a
 * ResponseHolder. handleResponse covers one file provider per type. It swaps the provider's
 * results LiveData, detaches the fragment's load observer and marks that provider done. It then
 * stores the provider's files and next-page marker, or the page token from a DataResponse, and
 * calls showSearchResults.
 */
package app.search6;

import androidx.lifecycle.Observer;

import com.oblalin.aurora.zeus.navigation_drawer.Feed.TaggedDispatcher;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.sfcore.network.HttpResponseInterface;

import java.util.ArrayList;

import okio.v;

import util.AppUtils;

import app.network6.ResponseHolder;
import app.network6.StatusDataResponse;
import app.network6.DataResponse;

import app.data.drive.ApiResponse;
import app.data.drive.ItemListResult;

import app.search3.PagedSearchViewModel;
import app.search3.BoxSearchViewModel;
import app.search3.SectionSearchViewModel;
import app.search3.GoogleDriveSearchViewModel;
import app.search3.OneDriveSearchViewModel;
import app.search3.PreviewViewModel;

import app.handlers.EventMapper;
import app.handlers.EncoderRegistry;
import app.handlers.DatabaseKeyHook;

import app.events.bus.SiteEventBus;
import app.events.bus.PollingEventBus;

public final class SearchDetailObserver implements Observer
{
    /**
     * 0 and 3 to 6 pick a named provider in handleResponse, 1 and 2 are handled only in onChanged,
     * and any other value is treated as SharePoint.
     */
    public final int type;
    public final SearchDetailFragment fragment;

    public SearchDetailObserver(SearchDetailFragment fragment, int type)
    {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Expects a ResponseHolder whose response is either a StatusDataResponse carrying an
     * ApiResponse or a DataResponse; any other response kind only marks the provider done and
     * redraws.
     */
    public final void handleResponse(ResponseHolder holder)
    {
        SearchDetailFragment fragment = this.fragment;
        // One branch per provider; each repeats the same steps with its own view model, setters
        // and next-page marker.
        switch (type)
        {
        case 0:
        {
            PagedSearchViewModel crmViewModel = fragment.getCrmFileViewModel();
            (crmViewModel.resultsLiveData = v.T(crmViewModel.statusLiveData, new SiteEventBus(crmViewModel))).removeObserver(fragment.getCrmLoadObserver());
            // Marks this provider finished before parsing, so the redraw at the end counts it even
            // when the response carries no items.
            fragment.setCrmDone(true);
            HttpResponseInterface response = holder.response;
            if (response instanceof StatusDataResponse)
            {
                // Files come from the result list; the same result carries the next-page token
                // checked below.
                ItemListResult result = ((ApiResponse) response.getResponseData()).getResult();
                fragment.setCrmFiles(result.getListOfItems());
                Integer nextPageToken = result.getNextPageToken();
                String cachedValue = AppUtils.cachedValue;
                // A null or non-positive token becomes -1; for example a token of 0 stores -1 and
                // a token of 2 stores 2.
                if (nextPageToken != null && nextPageToken.intValue() > 0)
                {
                    fragment.setCrmNextPage(result.getNextPageToken());
                } else
                {
                    fragment.setCrmNextPage(-1);
                }
            } else if (response instanceof DataResponse)
            {
                String message = ((DataResponse) response).message;
                if (message != null)
                {
                    // For a DataResponse the message must hold a number; Integer.parseInt throws
                    // NumberFormatException on non-numeric text, and that exception leaves the
                    // observer.
                    fragment.setCrmPageToken(Integer.parseInt(message));
                }
            }
            // The redraw runs after the provider is marked done, so the fragment sees the updated
            // flag and files together.
            SearchDetailFragment.showSearchResults(fragment);
            return;
        }

        case 3:
        {
            BoxSearchViewModel boxViewModel = fragment.getBoxFileViewModel();
            (boxViewModel.resultsLiveData = v.T(boxViewModel.statusLiveData, new PollingEventBus(boxViewModel))).removeObserver(fragment.getBoxLoadObserver());
            fragment.setBoxDone(true);
            HttpResponseInterface response = holder.response;
            if (response instanceof StatusDataResponse)
            {
                ItemListResult result = ((ApiResponse) response.getResponseData()).getResult();
                fragment.setBoxFiles((java.util.List) result.getListOfItems());
                // Box keeps string tokens: a value that fails isValidString is stored as an empty
                // string.
                if (AppUtils.isValidString(result.getNextPageTokenString()))
                {
                    fragment.setBoxNextPage(result.getNextPageTokenString());
                } else
                {
                    fragment.setBoxNextPage("");
                }
            } else if (response instanceof DataResponse)
            {
                String message = ((DataResponse) response).message;
                if (message != null)
                {
                    fragment.setBoxPageToken(Integer.parseInt(message));
                }
            }
            SearchDetailFragment.showSearchResults(fragment);
            return;
        }

        case 4:
        {
            SectionSearchViewModel dropboxViewModel = fragment.getDropboxFileViewModel();
            (dropboxViewModel.resultsLiveData = v.T(dropboxViewModel.statusLiveData, new EventMapper(dropboxViewModel))).removeObserver(fragment.getDropboxLoadObserver());
            fragment.setDropboxDone(true);
            HttpResponseInterface response = holder.response;
            if (response instanceof StatusDataResponse)
            {
                ItemListResult result = ((ApiResponse) response.getResponseData()).getResult();
                fragment.setDropboxFiles(result.getListOfItems());
                // Dropbox uses integer tokens with the same -1 marker as the first branch.
                Integer nextPageToken = result.getNextPageToken();
                String cachedValue = AppUtils.cachedValue;
                if (nextPageToken != null && nextPageToken.intValue() > 0)
                {
                    fragment.setDropboxNextPage(result.getNextPageToken());
                } else
                {
                    fragment.setDropboxNextPage(-1);
                }
            } else if (response instanceof DataResponse)
            {
                String message = ((DataResponse) response).message;
                if (message != null)
                {
                    fragment.setDropboxPageToken(Integer.parseInt(message));
                }
            }
            SearchDetailFragment.showSearchResults(fragment);
            return;
        }

        case 5:
        {
            GoogleDriveSearchViewModel googleDriveViewModel = fragment.getGoogleDriveFileViewModel();
            (googleDriveViewModel.resultsLiveData = v.T(googleDriveViewModel.statusLiveData, new EncoderRegistry(googleDriveViewModel))).removeObserver(fragment.getGoogleDriveLoadObserver());
            fragment.setGoogleDriveDone(true);
            HttpResponseInterface response = holder.response;
            if (response instanceof StatusDataResponse)
            {
                ItemListResult result = ((ApiResponse) response.getResponseData()).getResult();
                fragment.setGoogleDriveFiles(result.getListOfItems());
                // Google Drive differs from Box and OneDrive here: a missing token is stored as
                // null rather than an empty string.
                if (AppUtils.isValidString(result.getNextPageTokenString()))
                {
                    fragment.setGoogleDriveNextPage(result.getNextPageTokenString());
                } else
                {
                    fragment.setGoogleDriveNextPage(null);
                }
            } else if (response instanceof DataResponse)
            {
                String message = ((DataResponse) response).message;
                if (message != null)
                {
                    fragment.setGoogleDrivePageToken(Integer.parseInt(message));
                }
            }
            SearchDetailFragment.showSearchResults(fragment);
            return;
        }

        case 6:
        {
            OneDriveSearchViewModel oneDriveViewModel = fragment.getOneDriveFileViewModel();
            (oneDriveViewModel.resultsLiveData = v.T(oneDriveViewModel.statusLiveData, new DatabaseKeyHook(oneDriveViewModel))).removeObserver(fragment.getOneDriveLoadObserver());
            fragment.setOneDriveDone(true);
            HttpResponseInterface response = holder.response;
            if (response instanceof StatusDataResponse)
            {
                ItemListResult result = ((ApiResponse) response.getResponseData()).getResult();
                fragment.setOneDriveFiles(result.getListOfItems());
                if (AppUtils.isValidString(result.getNextPageTokenString()))
                {
                    fragment.setOneDriveNextPage(result.getNextPageTokenString());
                } else
                {
                    fragment.setOneDriveNextPage("");
                }
            } else if (response instanceof DataResponse)
            {
                String message = ((DataResponse) response).message;
                if (message != null)
                {
                    fragment.setOneDrivePageToken(Integer.parseInt(message));
                }
            }
            SearchDetailFragment.showSearchResults(fragment);
            return;
        }

        // Any type not listed above lands here and is treated as SharePoint. Unlike the other
        // branches, the new mapped data is not stored back into the view model's resultsLiveData.
        default:
        {
            PreviewViewModel sharePointViewModel = fragment.getSharePointFileViewModel();
            v.T(sharePointViewModel.statusLiveData, new TaggedDispatcher(sharePointViewModel, 15)).removeObserver(fragment.getSharePointLoadObserver());
            fragment.setSharePointDone(true);
            HttpResponseInterface response = holder.response;
            if (response instanceof StatusDataResponse)
            {
                ItemListResult result = ((ApiResponse) response.getResponseData()).getResult();
                fragment.setSharePointFiles(result.getListOfItems());
                // SharePoint checks its token with isPositiveIntOrNonBlankString instead of
                // isValidString, and falls back to an empty string.
                if (AppUtils.isPositiveIntOrNonBlankString(result.getNextPageTokenString()))
                {
                    fragment.setSharePointNextPage(result.getNextPageTokenString());
                } else
                {
                    fragment.setSharePointNextPage("");
                }
            } else if (response instanceof DataResponse)
            {
                String message = ((DataResponse) response).message;
                if (message != null)
                {
                    fragment.setSharePointPageToken(Integer.parseInt(message));
                }
            }
            SearchDetailFragment.showSearchResults(fragment);
            return;
        }
        }
    }

    @Override
    public final void onChanged(Object obj)
    {
        SearchDetailFragment fragment = this.fragment;
        switch (type)
        {
        // Type 1 ignores the emitted value and only redraws with what the fragment already holds.
        case 1:
            SearchDetailFragment.showSearchResults(fragment);
            return;

        case 2:
        {
            ArrayList list = (ArrayList) obj;
            // The loading flag is cleared first, whether or not the list is null.
            fragment.teltaVanViewModel.isLoading.postValue(Boolean.FALSE);
            if (list != null)
            {
                ArrayList siteResults = fragment.getSiteResults();
                if (siteResults != null)
                {
                    // Existing site results are cleared so that the new list replaces them rather
                    // than adding to them.
                    siteResults.clear();
                }
                // addAll reads the list again from the fragment, so the items go into the same
                // collection that was just cleared.
                fragment.getSiteResults().addAll(list);
                ArrayList results = fragment.getSiteResults();
                // showSites is only switched on here, for a non-empty list; an empty list leaves
                // it as it was.
                if (results != null && results.size() > 0)
                {
                    fragment.setShowSites(true);
                }
                // The next page offset is read from the view model, not from the emitted list.
                fragment.setSiteNextPage(fragment.teltaVanViewModel.getNextPageOffset());
            } else
            {
                // A null emission hides the sites section but still counts as a finished load
                // below.
                fragment.setShowSites(false);
            }
            // Site loading is marked done on both paths before the redraw.
            fragment.setSiteLoadDone(true);
            SearchDetailFragment.showSearchResults(fragment);
            return;
        }

        // Cases 0 and 3 to 6 fall through with default, so every type other than 1 and 2 is cast
        // to ResponseHolder; emitting any other kind of value throws ClassCastException.
        case 0:
        case 3:
        case 4:
        case 5:
        case 6:
        default:
            handleResponse((ResponseHolder) obj);
            return;
        }
    }
}
