/*
 * When a tab is selected, matches its title against a list of enterprise search providers and, for
 * a match, opens that provider's URL with the current search term in an external activity.
 * Provider tabs are taken to be the last pages of the pager, so earlier tabs are skipped. The
 * fragment's resetToFirstTab flag is set true after a launch and false when the page does not
 * match a provider.
 */
package app.search.listeners2;

import app.util.AppUtils;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Patterns;

import androidx.viewpager.widget.ViewPager;

import app.core.session.AppLogger;

import com.oblalin.aurora.commons.model.EnterpriseSearch;
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchDetailFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.Charsets;

public final class SearchPageChangeListener implements ViewPager.OnPageChangeListener {
    public final SearchDetailFragment fragment;
    public final ArrayList searchProviders;

    @Override
    public final void onPageSelected(int pos) {
        ArrayList providers = searchProviders;

        // Provider tabs fill the last providers.size() pages; with 5 pages and 2 providers,
        // positions 0 to 2 return here and only 3 and 4 go on.
        if ((providers == null) || (providers.size() <= 0)
                || (pos < (fragment.viewPager.getAdapter().getCount() - providers.size()))) return;

        SearchDetailFragment thisFragment = fragment;
        CharSequence pageTitle = thisFragment.viewPagerAdapter.getPageTitle(pos);

        // The loop keeps the last provider whose name equals the title ignoring case; if none
        // matches, index stays 0 and the first provider is checked below.
        int index = 0;
        for (Object obj : providers) {
            EnterpriseSearch eSearch = (EnterpriseSearch) obj;

            AppLogger.logInfo("SearchLog", "provider : " + eSearch.getProvider() + " screenTitle " + pageTitle.toString());
            if (AppUtils.isValidText(eSearch.getProvider()) && AppUtils.isValidText(pageTitle.toString())
                    && eSearch.getProvider().equalsIgnoreCase(pageTitle.toString()))
                index = providers.indexOf(obj);
        }

        EnterpriseSearch enterpriseSearch = (EnterpriseSearch) providers.get(index);

        // This second check is case-sensitive and uses the trimmed provider name, so a title that
        // matched only when ignoring case, or the fallback first provider, clears resetToFirstTab
        // instead of launching.
        if ((enterpriseSearch.getProvider() == null) || !pageTitle.equals(enterpriseSearch.getProvider().trim())) {
            thisFragment.resetToFirstTab = false;
        } else {
            String interFaceUrl = enterpriseSearch.getUrl();
            String query = SearchDetailFragment.searchString;

            try {
                // If encoding throws, query keeps the raw search string.
                query = URLEncoder.encode(query, Charsets.UTF_8.displayName());
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }

            // Every "{{term}}" placeholder is replaced with the encoded query; a URL ending in
            // q={{term}} with search text "a b" ends in q=a+b.
            if ((interFaceUrl != null)
                    && (interFaceUrl.contains("q={{term}}") || interFaceUrl.contains("{{term}}")))
                interFaceUrl = interFaceUrl.replace("{{term}}", query);

            if ((interFaceUrl != null)
                    && !interFaceUrl.startsWith("https://") && !interFaceUrl.startsWith("http://")) {
                interFaceUrl = "http://" + interFaceUrl;
            }

            if (interFaceUrl == null) return;

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(interFaceUrl));

            Pattern urlPattern = Patterns.WEB_URL;

            Matcher matcher = urlPattern.matcher(interFaceUrl);
            boolean urlNeededForActionValid = matcher.matches();

            boolean animation = AppUtils.isAnimationEnabled;
            // Lists the activities that can view the URI. The launch happens only when the URL
            // matches Patterns.WEB_URL and at least one handler exists; otherwise nothing runs and
            // resetToFirstTab keeps its value.
            List<ResolveInfo> invalidList = thisFragment.requireContext().getPackageManager().queryIntentActivities(
                    intent, 0);

            if (urlNeededForActionValid && invalidList.size() > 0) {
                thisFragment.startActivity(intent);
                thisFragment.resetToFirstTab = true;
            }
        }
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) { }

    @Override
    public final void onPageScrollStateChanged(int arg0) { }

    public SearchPageChangeListener(SearchDetailFragment fragment, ArrayList searchProviders) {
        this.fragment = fragment;
        this.searchProviders = searchProviders;
    }
}
