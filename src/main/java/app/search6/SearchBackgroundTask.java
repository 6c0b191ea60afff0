/*
 * Runs one small job chosen by the type given at construction, casting the single target to the
 * class that job expects. Type 0 turns a delayed search term into a query on the search view
 * model. Types 1 to 3 hide offline mode on campaign screens, 4 reloads a site dashboard, and 5
 * appends an entry to a page list. Any other type maintains a disk cache. A target of the wrong
 * class for its type makes the cast throw ClassCastException.
 */
package app.search6;

import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.InfoCampaignActivity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignEditTextActivity;
import com.oblalin.aurora.zeus.navigation_drawer.sites.SitesRequestApproveReject.SiteDashBoard_Request_Activity;

import java.io.IOException;
import java.util.logging.Logger;

import okio.Okio;
import okio.p_2;

import app.filters.adapters.SearchDelayTask;
import app.album.viewmodel.SearchViewModel;
import app.api.QueryParams;
import app.network6.RequestCache;
import sites.pages.PageListAdapter;
import app.crash.CrashReporter;
import app.diskcache.DiskCache;

public final class SearchBackgroundTask
    implements Runnable
{
    public final int type;
    public final Object target;

    public SearchBackgroundTask(Object obj, int i)
    {
        type = i;
        target = obj;
    }

    @Override
    public final void run()
    {
        switch (type)
        {
        case 0:
        {
            SearchDelayTask searchdelaytask = (SearchDelayTask) target;
            SearchViewModel searchViewModel = ((SearchFragment) searchdelaytask.fragment).searchViewModel;
            String query = searchdelaytask.term;
            // Creates the results LiveData on first use; later runs keep the existing instance.
            if (searchViewModel.searchResults == null)
            {
                searchViewModel.searchResults = new MutableLiveData();
            }
            QueryParams params = new QueryParams();
            params.setQ(query);
            // The view model's single request object is updated in place and posted again;
            // postValue allows this from a background thread.
            RequestCache request = searchViewModel.requestCache;
            request.source = params;
            searchViewModel.searchQuery.postValue(request);
            return;
        }

        case 1:
            ((InfoCampaignActivity) target).hideOfflinemode();
            return;

        case 2:
            ((ShareCampaignActivity) target).hideOfflinemode();
            return;

        case 3:
            ((ShareCampaignEditTextActivity) target).hideOfflinemode();
            return;

        case 4:
        {
            SiteDashBoard_Request_Activity activity = (SiteDashBoard_Request_Activity) target;
            if (activity.isAdded())
            {
                activity.loadSiteDashboard(activity.hostActivity, true);
            }
            return;
        }

        case 5:
        {
            try
            {
                ((PageListAdapter) target).items.add(null);
                ((PageListAdapter) target).notifyItemInserted(((PageListAdapter) target).items.size() - 1);
            }
            catch (Exception exception)
            {
                CrashReporter.report(exception);
            }
            return;
        }

        default:
            // Holds the cache's monitor for the whole maintenance pass, which only runs on a cache
            // that is initialized and not yet closed.
            synchronized ((DiskCache) target)
            {
                DiskCache cache = (DiskCache) target;
                if (cache.initialized && !cache.closed)
                {
                    try
                    {
                        cache.trim();
                    }
                    catch (IOException ioexception)
                    {
                        // A failed trim only sets a flag; the rebuild check below still runs.
                        cache.trimFailed = true;
                    }
                    try
                    {
                        if (cache.needsRebuild())
                        {
                            cache.rebuild();
                            cache.opCount = 0;
                        }
                    }
                    catch (IOException ioexception1)
                    {
                        cache.rebuildFailed = true;
                        Logger logger = p_2.a;
                        // After a failed rebuild the writer becomes a buffer over Okio's blackhole
                        // sink, so later writes through it are discarded.
                        cache.writer = Okio.buffer(Okio.blackhole());
                    }
                }
                return;
            }
        }
    }
}
