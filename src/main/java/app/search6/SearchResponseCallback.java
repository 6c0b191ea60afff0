/*
 * Receives Retrofit results for the people, content and file searches of the search detail screen,
 * with type 0 for people, 1 for content and any other value for files. Each usable response
 * appends the returned items to the fragment's list for that section and records a next-page
 * offset. It also stores a 404 or 403 code when the message names one, and turns the section on if
 * its list is non-empty. Each branch that reaches its end with the fragment attached marks the
 * section done and calls showSearchResults.
 */
package app.search6;

import json.JsonUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment;

import java.util.ArrayList;

import util.AppUtils;

import app.autocomplete.AutoCompleteSearch;
import app.autocomplete.AutoCompleteListItem;

import apiresponse.ApiResponse;
import sitesearch.ListOfItems2;

import app.favorites2.FavoriteListing;
import app.files.model.FileEntry;

import app.net.AppPreferences;

import app.prefs.HashCombiner;

import base.AppContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchResponseCallback
    implements Callback
{
    /**
     * 0 selects people, 1 content, and every other value files, in both onFailure and onResponse.
     */
    public final int type;
    public final SearchDetailFragment fragment;

    public SearchResponseCallback(SearchDetailFragment fragment, int type)
    {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable)
    {
        SearchDetailFragment fragment = this.fragment;
        switch (type)
        {
        case 0:
            throwable.printStackTrace();
            // Failures only update an attached fragment with a host activity; the section is
            // marked done with whatever results it already holds.
            if (fragment.getHostActivity() != null && fragment.isAdded())
            {
                fragment.setPeopleLoadDone(true);
                SearchDetailFragment.showSearchResults(fragment);
            }
            return;

        case 1:
            throwable.printStackTrace();
            if (fragment.getHostActivity() != null && fragment.isAdded())
            {
                fragment.setContentLoadDone(true);
                SearchDetailFragment.showSearchResults(fragment);
            }
            return;

        default:
            // Any type other than 0 and 1 ends the file section on failure.
            throwable.printStackTrace();
            if (fragment.getHostActivity() != null && fragment.isAdded())
            {
                fragment.setFileLoadDone(true);
                SearchDetailFragment.showSearchResults(fragment);
            }
            return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response)
    {
        SearchDetailFragment fragment = this.fragment;
        switch (type)
        {
        case 0:
            // The people branch checks getActivity while the other branches check getHostActivity;
            // a detached fragment is left untouched.
            if (fragment.getActivity() != null && fragment.isAdded())
            {
                if (response != null && response.isSuccessful())
                {
                    Object body = response.body();
                    AutoCompleteSearch search = (AutoCompleteSearch) body;
                    // A message of error, in any letter case, skips parsing, but the section is
                    // still marked done below.
                    if (!search.getMessage().equalsIgnoreCase("error"))
                    {
                        // Items are appended to the fragment's existing list; nothing here clears
                        // it first.
                        ArrayList list = fragment.getPeopleResults();
                        if (body != null)
                        {
                            AutoCompleteSearch people = (AutoCompleteSearch) body;
                            if (people.getResult() != null && people.getResult().getListOfItems().size() > 0)
                            {
                                // Each list entry is unwrapped with getItem before it is added, so
                                // the list holds the inner items.
                                for (int i = 0; i <= people.getResult().getListOfItems().size() - 1; i++)
                                {
                                    list.add(people.getResult().getListOfItems().get(i).getItem());
                                }
                                // 16 is subtracted from the total record count: a total of 40
                                // gives an offset of 24, and a total of 16 or fewer gives -1.
                                if (people.getResult().getTotalRecords().intValue() > 16)
                                {
                                    fragment.setPeopleOffset(people.getResult().getTotalRecords().intValue() - 16);
                                } else
                                {
                                    fragment.setPeopleOffset(-1);
                                }
                            }
                        }
                        // Because && binds tighter than ||, the 403 test runs even when the
                        // message null checks fail. The code kept is 404 when the message names
                        // it, else 403.
                        if (body != null && ((AutoCompleteSearch) body).getMessage() != null
                                && ((AutoCompleteSearch) body).getMessage().contains(fragment.getResources().getString(R.string.error_404))
                                || search.getMessage().contains(fragment.getResources().getString(R.string.error_403)))
                        {
                            fragment.setPeopleNextOffset(search.getMessage().contains(fragment.getResources().getString(R.string.error_404)) ? 404 : 403);
                        }
                        // showPeople is only set to true here; an empty list leaves it as it was.
                        if (list != null && list.size() > 0)
                        {
                            fragment.setShowPeople(true);
                        }
                    }
                }
                // Also reached for unsuccessful responses, so a failed HTTP status ends the people
                // load the same way as a network failure.
                fragment.setPeopleLoadDone(true);
                SearchDetailFragment.showSearchResults(fragment);
            }
            return;

        case 1:
            if (fragment.getHostActivity() != null && fragment.isAdded())
            {
                // Also requires that there is no error body before the response is read.
                if (response != null && response.isSuccessful() && response.errorBody() == null)
                {
                    // The body is converted to ApiResponse through JsonUtils.asReply before its
                    // status is checked.
                    Object body = JsonUtils.asReply(response.body(), ApiResponse.class);
                    ApiResponse apiResponse = (ApiResponse) body;
                    if (!apiResponse.getStatus().equalsIgnoreCase("error"))
                    {
                        ArrayList list = fragment.getContentResults();
                        if (body != null)
                        {
                            ApiResponse content = (ApiResponse) body;
                            if (content.getResult() != null && content.getResult().getListOfItems() != null
                                    && content.getResult().getListOfItems().size() > 0)
                            {
                                if (content.getResult().getTotalrecords() > 0)
                                {
                                    AppPreferences.getInstance();
                                    // The content offset goes to preferences instead of the
                                    // fragment: a total of 40 saves 24 under the keys shown, and a
                                    // total of 0 saves -1.
                                    int nextPageToken = content.getResult().getTotalrecords() - 16;
                                    HashCombiner.savePreference(AppContext.appContext, "NextPageTokenPopular", 0, "getNextPageTokenSearchContent",
                                            nextPageToken);
                                } else
                                {
                                    AppPreferences.getInstance();
                                    HashCombiner.savePreference(AppContext.appContext, "NextPageTokenPopular", 0, "getNextPageTokenSearchContent",
                                            -1);
                                }
                                // As with people, each entry's inner item is appended to the
                                // existing content list.
                                for (int i = 0; i <= content.getResult().getListOfItems().size() - 1; i++)
                                {
                                    list.add(content.getResult().getListOfItems().get(i).getItem());
                                }
                            }
                        }
                        // Same precedence as in the people branch; the resulting code is stored
                        // with setPeopleNextOffset.
                        if (body != null && ((ApiResponse) body).getMessage() != null
                                && ((ApiResponse) body).getMessage().contains(fragment.getResources().getString(R.string.error_404))
                                || apiResponse.getMessage().contains(fragment.getResources().getString(R.string.error_403)))
                        {
                            fragment.setPeopleNextOffset(apiResponse.getMessage().contains(fragment.getResources().getString(R.string.error_404)) ? 404 : 403);
                        }
                        if (list != null && list.size() > 0)
                        {
                            // The whole response is kept on the fragment only when the content
                            // list is non-empty.
                            fragment.setContentSearchRequest(apiResponse);
                            fragment.setShowContent(true);
                        }
                    }
                }
                // The content load is marked done even when the status was error or the body was
                // unusable.
                fragment.setContentLoadDone(true);
                SearchDetailFragment.showSearchResults(fragment);
            }
            return;

        default:
            if (fragment.getHostActivity() != null && fragment.isAdded())
            {
                if (response != null && response.isSuccessful() && response.errorBody() == null)
                {
                    // File results are converted to FavoriteListing and read from its files list.
                    Object body = JsonUtils.asReply(response.body(), FavoriteListing.class);
                    FavoriteListing listing = (FavoriteListing) body;
                    if (!listing.getStatus().equalsIgnoreCase("error"))
                    {
                        ArrayList list = fragment.getFileResults();
                        if (body != null)
                        {
                            FavoriteListing files = (FavoriteListing) body;
                            if (files.getResult() != null && files.getResult() != null
                                    && files.getResult().getFiles().size() > 0)
                            {
                                // When the total passes this check but is 16 or less, the page
                                // index keeps its previous value; only a failed check stores -1.
                                if (AppUtils.isPositiveIntOrNonBlankString(files.getResult().getTotalrecords()))
                                {
                                    if (files.getResult().getTotalrecords() > 16)
                                    {
                                        // A total of 50 gives a page index of 34.
                                        fragment.setSearchPageIndex(files.getResult().getTotalrecords() - 16);
                                    }
                                } else
                                {
                                    fragment.setSearchPageIndex(-1);
                                }
                                // Files are appended from getFiles, unwrapped the same way as the
                                // other sections.
                                for (int i = 0; i <= files.getResult().getFiles().size() - 1; i++)
                                {
                                    list.add(files.getResult().getFiles().get(i).getItem());
                                }
                            }
                        }
                        if (body != null && ((FavoriteListing) body).getMessage() != null
                                && ((FavoriteListing) body).getMessage().contains(fragment.getResources().getString(R.string.error_404))
                                || listing.getMessage().contains(fragment.getResources().getString(R.string.error_403)))
                        {
                            fragment.setPeopleNextOffset(listing.getMessage().contains(fragment.getResources().getString(R.string.error_404)) ? 404 : 403);
                        }
                        if (list != null && list.size() > 0)
                        {
                            fragment.setShowFiles(true);
                        }
                    }
                }
                // As with the other sections, the file load ends here whether or not the response
                // was usable.
                fragment.setFileLoadDone(true);
                SearchDetailFragment.showSearchResults(fragment);
            }
            return;
        }
    }
}
