/*
 * Opens an external enterprise search when the user selects one of its tabs in the search pager.
 * Those tabs are the last pages, one for each entry in the list given at construction.
 * onPageSelected matches the tab title to an enabled provider and fills the search term into that
 * provider's URL template. It starts a view intent when the URL is valid and some app can handle
 * it, then sets the fragment's reset-to-first-tab flag.
 */
package app.search6;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Patterns;

import androidx.viewpager.widget.ViewPager;

import com.oblalin.aurora.commons.model.EnterpriseSearch;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.Charsets;

import util.AppUtils;
import logging.LogUtils;

public final class SearchPageChangeListener
    implements ViewPager.OnPageChangeListener
{
    public final SearchDetailFragment fragment;
    public final List enterpriseSearches;

    public SearchPageChangeListener(SearchDetailFragment searchdetailfragment, ArrayList arraylist)
    {
        fragment = searchdetailfragment;
        enterpriseSearches = arraylist;
    }

    @Override
    public final void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public final void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public final void onPageSelected(int i)
    {
        List enterpriseSearches = this.enterpriseSearches;
        if (enterpriseSearches != null && enterpriseSearches.size() > 0)
        {
            SearchDetailFragment fragment = this.fragment;
            // Enterprise search tabs are the last pages of the pager
            if (i >= Integer.valueOf(fragment.getViewPager().getAdapter().getCount() - enterpriseSearches.size()).intValue())
            {
                CharSequence pageTitle = fragment.getViewPagerAdapter().getPageTitle(i);
                // Defaults to the first entry; the loop keeps the last enabled provider whose name
                // equals the title, ignoring case.
                Integer index = 0;
                for (EnterpriseSearch search : (List<EnterpriseSearch>) enterpriseSearches)
                {
                    LogUtils.logInfo("SearchLog",
                            "provider : " + search.getProvider() + " screenTitle " + pageTitle.toString());
                    if (AppUtils.isValidString(search.getProvider()) && AppUtils.isValidString(pageTitle.toString())
                            && search.getProvider().equalsIgnoreCase(pageTitle.toString())
                            && Boolean.TRUE.equals(search.isEnabled()))
                    {
                        index = enterpriseSearches.indexOf(search);
                    }
                }

                EnterpriseSearch enterprisesearch = (EnterpriseSearch) enterpriseSearches.get(index);
                // This second check compares the title with the trimmed provider name using
                // equals, so unlike the loop it is case-sensitive.
                if (enterprisesearch.getProvider() != null && pageTitle.equals(enterprisesearch.getProvider().trim()))
                {
                    String url = enterprisesearch.getUrl();
                    if (url == null)
                    {
                        return;
                    }
                    String s = SearchDetailFragment.searchString;
                    try
                    {
                        // Encodes the static search string as UTF-8 form data, so a space becomes
                        // a plus sign; if encoding fails the raw string is used.
                        s = URLEncoder.encode(s, Charsets.UTF_8.displayName());
                    }
                    catch (UnsupportedEncodingException e)
                    {
                        e.printStackTrace();
                    }
                    if (url != null && (url.contains("q={{term}}") || url.contains("{{term}}")))
                    {
                        // Every {{term}} is replaced; for the template host/search?q={{term}} and
                        // the term a b, the URL becomes host/search?q=a+b.
                        url = url.replace("{{term}}", s);
                    }
                    if (!url.startsWith("https://") && !url.startsWith("http://"))
                    {
                        url = "http://".concat(url);
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    boolean matches = Patterns.WEB_URL.matcher(url).matches();
                    Context activity = fragment.getActivity();
                    String cachedValue = AppUtils.cachedValue;
                    List<ResolveInfo> activities = activity.getPackageManager().queryIntentActivities(intent, 0);
                    // The intent only starts when the URL matches Patterns.WEB_URL and at least
                    // one activity resolves it; otherwise the reset flag is left unchanged.
                    if (matches && activities.size() > 0)
                    {
                        fragment.startActivity(intent);
                        fragment.setResetToFirstTab(true);
                    }
                } else
                {
                    fragment.setResetToFirstTab(false);
                }
            }
        }
    }
}
