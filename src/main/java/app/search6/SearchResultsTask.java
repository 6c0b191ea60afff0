/*
 * Turns a search request into rows of the fragment's shared items list off the main thread, then
 * restores the fragment's loading views on the main thread. With type 0, an auto-complete reply
 * passed to execute is mapped item by item into Recent_search rows when the network is up, and
 * cached people matching the query are used when it is down; any other type only runs the offline
 * people search. Rows are written straight into the fragment's items, so doInBackground must
 * finish before onPostExecute calls refreshSearchViews, which notifies the adapter of the change.
 */
package app.search6;

import android.os.AsyncTask;

import android.view.View;
import com.oblalin.aurora.commons.database.zeus.tables.People;
import com.oblalin.aurora.commons.database.zeus.tables.Recent_search;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment;

import java.util.ArrayList;
import java.util.List;

import app.autocomplete.AutoCompleteItem;
import app.autocomplete.AutoCompleteSearch;
import app.contentflow.ContentFlowSource;
import app.crash.CrashReporter;
import app.database.queries2.CacheRepository;
import util.AppUtils;

/**
 * Each instance runs once as an AsyncTask; type picks the branch in each method, and query is read
 * only by the offline people search.
 */
public final class SearchResultsTask extends AsyncTask {
    public final SearchFragment fragment;
    public final String query;
    /**
     * 0 selects handling of an auto-complete reply; every other value handles only the offline
     * case and leaves items untouched while the network is available.
     */
    public final int type;

    public SearchResultsTask(SearchFragment searchFragment, String str, int i3) {
        this.type = i3;
        this.fragment = searchFragment;
        this.query = str;
    }

    /**
     * Appends one row titled with the search box's text at the time of the call, not with query,
     * typed "nothing" and marked as a search result, for every type. doInBackground calls it after
     * filling the list, so for a successful reply this row ends the list; it is also the fallback
     * row when mapping fails with ContentFlowSource or IllegalStateException.
     */
    public final void addRecentSearch() {
        int i3 = this.type;
        SearchFragment searchFragment = this.fragment;
        switch (i3) {
            case 0:
                Recent_search recent_search = new Recent_search();
                recent_search.setTitle(searchFragment.searchEditText.getText().toString());
                recent_search.setType("nothing");
                recent_search.isSearchResult = true;
                searchFragment.items.add(recent_search);
                return;
            default:
                Recent_search recent_search2 = new Recent_search();
                recent_search2.setTitle(searchFragment.searchEditText.getText().toString());
                recent_search2.setType("nothing");
                recent_search2.isSearchResult = true;
                searchFragment.items.add(recent_search2);
                return;
        }
    }

    /**
     * Resets the loading state: it hides and clears "see more", lets the swipe layout be pulled
     * again and stops its spinner, and hides the top progress bar. The list is shown only when
     * items is non-empty, so an empty result leaves the list visibility as it was. The list is
     * redrawn either way.
     */
    public final void refreshSearchViews() {
        int i3 = this.type;
        SearchFragment searchFragment = this.fragment;
        switch (i3) {
            case 0:
                // A task that finishes after the fragment is detached leaves every view alone.
                if (searchFragment.isAdded()) {
                    searchFragment.seeMoreResults.setVisibility(View.GONE);
                    searchFragment.seeMoreResults.setText("");
                    if (searchFragment.swipeRefreshLayout != null) {
                        searchFragment.swipeRefreshLayout.setEnabled(true);
                        searchFragment.swipeRefreshLayout.setRefreshing(false);
                    }
                    searchFragment.progressBarTop.setVisibility(View.GONE);
                    if (searchFragment.items.size() > 0) {
                        searchFragment.resultsRecyclerView.setVisibility(View.VISIBLE);
                        searchFragment.resultsAdapter.notifyDataSetChanged();
                        return;
                    }
                    searchFragment.resultsAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                if (searchFragment.isAdded()) {
                    searchFragment.seeMoreResults.setVisibility(View.GONE);
                    searchFragment.seeMoreResults.setText("");
                    if (searchFragment.swipeRefreshLayout != null) {
                        searchFragment.swipeRefreshLayout.setEnabled(true);
                        searchFragment.swipeRefreshLayout.setRefreshing(false);
                    }
                    searchFragment.progressBarTop.setVisibility(View.GONE);
                    if (searchFragment.items.size() > 0) {
                        searchFragment.resultsRecyclerView.setVisibility(View.VISIBLE);
                        searchFragment.resultsAdapter.notifyDataSetChanged();
                        return;
                    }
                    searchFragment.resultsAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        int i3 = this.type;
        String str = this.query;
        SearchFragment searchFragment = this.fragment;
        int i10 = 0;
        switch (i3) {
            case 0:
                // execute(result) hands the reply over in an Object array, which is no AutoCompleteSearch[]
                AutoCompleteSearch[] autoCompleteSearchArr = java.util.Arrays.copyOf(objArr, objArr.length, AutoCompleteSearch[].class);
                // Connectivity is checked once per run; the online branch works only from the
                // reply handed over and never reads query.
                if (AppUtils.isNetworkAvailable()) {
                    try {
                        try {
                            // Only the first execute argument is read; an empty argument array
                            // throws ArrayIndexOutOfBoundsException here, which the generic catch
                            // reports without adding a row.
                            AutoCompleteSearch autoCompleteSearch = autoCompleteSearchArr[0];
                            // A null reply, a null message or any message other than "success"
                            // (case ignored) leaves items and the typed-text row untouched.
                            if (autoCompleteSearch != null && autoCompleteSearch.getMessage() != null) {
                                if (autoCompleteSearch.getMessage().equalsIgnoreCase("success")) {
                                    // Old rows are dropped so the list holds only this reply; with
                                    // null items the mapping loop is skipped.
                                    if (searchFragment.items != null) {
                                        if (searchFragment.items.size() > 0) {
                                            searchFragment.items.clear();
                                        }
                                        ArrayList<AutoCompleteItem> arrayList = new ArrayList<>();
                                        int i11 = 0;
                                        // Each reply item becomes one row in reply order. For
                                        // example, a reply of a "Site" item and a "people" item
                                        // yields a site row, a people row and then the typed-text
                                        // row from addRecentSearch, three rows in all.
                                        while (i11 < autoCompleteSearch.getResult().getListOfItems().size()) {
                                            new Recent_search();
                                            // arrayList grows by one item per pass, so index i11
                                            // points at the item taken in this pass.
                                            arrayList.add(autoCompleteSearch.getResult().getListOfItems().get(i11).getItem());
                                            Recent_search recent_search = new Recent_search();
                                            recent_search.setTitle(arrayList.get(i11).getTitle());
                                            String itemType = autoCompleteSearch.getResult().getListOfItems().get(i11).getItemType();
                                            recent_search.isSearchResult = true;
                                            // With a null item type the row keeps only the title
                                            // from getTitle and the search-result flag; no type,
                                            // id or image is set.
                                            if (itemType != null) {
                                                recent_search.setType(itemType);
                                                // Site rows use the item's own id as site id and
                                                // replace the title only when isValidString accepts
                                                // it, so an invalid title keeps the one set above.
                                                if (itemType.equalsIgnoreCase("site")) {
                                                    recent_search.setType(itemType);
                                                    recent_search.imageUrl = arrayList.get(i11).getImg();
                                                    recent_search.access = arrayList.get(i11).getAccess();
                                                    recent_search.setSiteId(arrayList.get(i11).getId());
                                                    if (AppUtils.isValidString(arrayList.get(i11).getTitle())) {
                                                        recent_search.setTitle(arrayList.get(i11).getTitle());
                                                    }
                                                } else if (itemType.equalsIgnoreCase("people")) {
                                                    recent_search.setType("people");
                                                    recent_search.setPeopleId(arrayList.get(i11).getId());
                                                    if (AppUtils.isValidString(arrayList.get(i11).getName())) {
                                                        recent_search.setTitle(arrayList.get(i11).getName());
                                                    }
                                                    recent_search.imageUrl = arrayList.get(i11).getProfileImageUrlOriginal();
                                                } else {
                                                    // Other rows take their type from the item itself,
                                                    // overwriting the reply's item type set above; a
                                                    // null id and a null landscape image become empty
                                                    // strings, so contentId and imageUrl are not null
                                                    // for these rows.
                                                    recent_search.setType(arrayList.get(i11).getType());
                                                    String id2 = arrayList.get(i11).getId();
                                                    if (id2 == null) {
                                                        id2 = "";
                                                    }
                                                    recent_search.contentId = id2;
                                                    if (arrayList.get(i11).getImgLandscape() != null) {
                                                        recent_search.imageUrl = arrayList.get(i11).getImgLandscape();
                                                    } else {
                                                        recent_search.imageUrl = "";
                                                    }
                                                    // startsAt is left at its default when the item has
                                                    // none.
                                                    if (arrayList.get(i11).getStartsAt() != null) {
                                                        String startsAt = arrayList.get(i11).getStartsAt();
                                                        if (startsAt == null) {
                                                            startsAt = "";
                                                        }
                                                        recent_search.startsAt = startsAt;
                                                    }
                                                    // A content item without a site leaves the site
                                                    // id unset.
                                                    if (arrayList.get(i11).getSite() != null) {
                                                        recent_search.setSiteId(arrayList.get(i11).getSite().getSiteId());
                                                    }
                                                }
                                            }
                                            searchFragment.items.add(recent_search);
                                            i11++;
                                        }
                                    }
                                    // On success the typed-text row follows the mapped rows.
                                    addRecentSearch();
                                }
                            }
                        } catch (ContentFlowSource e10) {
                            CrashReporter.report(e10);
                            e10.printStackTrace();
                            addRecentSearch();
                        } catch (IllegalStateException e11) {
                            e11.printStackTrace();
                            CrashReporter.report(e11);
                            addRecentSearch();
                        } catch (Exception e12) {
                            e12.printStackTrace();
                            CrashReporter.report(e12);
                        }
                    } catch (Exception e) {
                        // Failures inside the handlers above are reported as well.
                        e.printStackTrace();
                        CrashReporter.report(e);
                    }
                } else {
                    CacheRepository.getInstance().getClass();
                    // The offline search matches the query only against cached people. An empty
                    // result clears the previous items; a null result leaves them in place.
                    List searchPeopleOffline = CacheRepository.searchPeopleOffline(str);
                    if (searchPeopleOffline != null) {
                        try {
                            // A missing items list is created only when there are matches, so an
                            // empty result with null items adds nothing.
                            if (searchPeopleOffline.size() == 0 && searchFragment.items != null) {
                                searchFragment.items.clear();
                            }
                            if (searchPeopleOffline.size() > 0) {
                                if (searchFragment.items != null) {
                                    if (searchFragment.items.size() > 0) {
                                        searchFragment.items.clear();
                                    }
                                } else {
                                    searchFragment.items = new ArrayList();
                                }
                                // Each cached person becomes a people row titled with the full
                                // name, with peopleId and the medium photo as image; no typed-text
                                // row is appended on success.
                                while (i10 < searchPeopleOffline.size()) {
                                    new Recent_search();
                                    Recent_search recent_search2 = new Recent_search();
                                    recent_search2.setTitle(((People) searchPeopleOffline.get(i10)).getFullName());
                                    recent_search2.isSearchResult = true;
                                    recent_search2.setType("people");
                                    recent_search2.setPeopleId(((People) searchPeopleOffline.get(i10)).getPeopleId());
                                    recent_search2.imageUrl = ((People) searchPeopleOffline.get(i10)).getMediumPhotoUrl();
                                    searchFragment.items.add(recent_search2);
                                    i10++;
                                }
                            }
                        } catch (ContentFlowSource e13) {
                            CrashReporter.report(e13);
                            e13.printStackTrace();
                            addRecentSearch();
                        } catch (IllegalStateException e14) {
                            e14.printStackTrace();
                            addRecentSearch();
                        } catch (Exception e15) {
                            e15.printStackTrace();
                            CrashReporter.report(e15);
                        }
                    }
                }
                // The return value carries no data; onPostExecute casts it to String and ignores
                // it, since results travel through the fragment's items.
                return "";
            default:
                // execute() with no arguments hands over an Object array, which is no String[]
                String[] strArr = java.util.Arrays.copyOf(objArr, objArr.length, String[].class);
                // With the network up, other types change nothing and return at once.
                if (!AppUtils.isNetworkAvailable()) {
                    CacheRepository.getInstance().getClass();
                    // Unlike type 0, a null offline result here throws when size() is called. The
                    // generic catch reports it, and nothing is added. An empty result clears the
                    // previous items.
                    List searchPeopleOffline2 = CacheRepository.searchPeopleOffline(str);
                    try {
                        searchPeopleOffline2.size();
                        if (searchPeopleOffline2.size() == 0 && searchFragment.items != null) {
                            searchFragment.items.clear();
                        }
                        if (searchPeopleOffline2.size() > 0) {
                            if (searchFragment.items != null) {
                                if (searchFragment.items.size() > 0) {
                                    searchFragment.items.clear();
                                }
                            } else {
                                searchFragment.items = new ArrayList();
                            }
                            // Same mapping as the type 0 offline branch: one people row per cached
                            // person.
                            while (i10 < searchPeopleOffline2.size()) {
                                new Recent_search();
                                Recent_search recent_search3 = new Recent_search();
                                recent_search3.setTitle(((People) searchPeopleOffline2.get(i10)).getFullName());
                                recent_search3.isSearchResult = true;
                                recent_search3.setType("people");
                                recent_search3.setPeopleId(((People) searchPeopleOffline2.get(i10)).getPeopleId());
                                recent_search3.imageUrl = ((People) searchPeopleOffline2.get(i10)).getMediumPhotoUrl();
                                searchFragment.items.add(recent_search3);
                                i10++;
                            }
                        }
                    } catch (ContentFlowSource e16) {
                        CrashReporter.report(e16);
                        e16.printStackTrace();
                        addRecentSearch();
                    } catch (IllegalStateException e17) {
                        e17.printStackTrace();
                        addRecentSearch();
                    } catch (Exception e18) {
                        e18.printStackTrace();
                        CrashReporter.report(e18);
                    }
                }
                return "";
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Runs on the main thread after doInBackground, so refreshSearchViews can touch views and
        // redraw the list built in the background; every type takes the same path.
        int i3 = this.type;
        String str = (String) obj;
        switch (i3) {
            case 0:
                refreshSearchViews();
                return;
            default:
                refreshSearchViews();
                return;
        }
    }
}
