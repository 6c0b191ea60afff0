/*
 * Builds the parameter map for a file-listing request and publishes it synchronously through
 * filesQuery, whose observer turns it into filesResult. loadSiteFiles takes one of three paths: a
 * site-file listing when context is "siteFile"; a keyword search when the provider is "intranet"
 * in any case and the query is valid; and otherwise a directory or drive browse. Every path asks
 * for 16 items sorted newest first, and the shared RequestCache's entries are replaced on each
 * call.
 */
package app.viewmodel7;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.WeakHashMap;

import app.feed.viewmodel.BaseViewModel;
import app.share.BaseShareHandler;
import app.repository.SearchRepository;
import util.AppUtils;
import app.network6.RequestCache;
import app.net.AppPreferences;

public final class FileListingLoader extends BaseViewModel {
    public final BaseShareHandler repository;
    public final RequestCache request;
    public final MutableLiveData state = new MutableLiveData();
    public MutableLiveData data;
    /** Each listing request (its entries) as it is made; the screen maps it to the repository's result. */
    public final MutableLiveData filesQuery = new MutableLiveData();
    /** The listing results the screen observes, set by the screen from filesQuery. */
    public LiveData filesResult;

    public FileListingLoader(SearchRepository repo) {
        super(repo);
        repository = repo;
        request = new RequestCache();
    }

    /**
     * In the first two paths dirId and query must be non-null because isEmpty is called on them,
     * and in the search path owner must be non-null.
     */
    public final void loadSiteFiles(String context, String siteId, String dirId, String owner, String nextPageToken, String query, String provider, boolean isDrive, boolean isFolder) {
        if (data == null) {
            data = new MutableLiveData();
        }
        WeakHashMap extra = new WeakHashMap();
        // Callers pass "siteFile", but the request sends context "tordaNix".
        if (context.equals("siteFile")) {
            extra.put("size", Integer.valueOf(16));
            extra.put("siteId", siteId);
            extra.put("provider", provider);
            extra.put("sortBy", "createdNewest");
            extra.put("context", "tordaNix");
            // A directory is sent only when dirId is non-empty and is not the site id itself,
            // compared without case, so listing the site root sends neither key. Intranet folders
            // go as directory, other providers' as id.
            if (!dirId.isEmpty() && !dirId.equalsIgnoreCase(siteId)) {
                if (provider.equalsIgnoreCase("intranet")) {
                    extra.put("directory", dirId);
                } else {
                    extra.put("id", dirId);
                }
            }
            if (AppUtils.isValidString(nextPageToken)) {
                extra.put("nextPageToken", nextPageToken);
            }
        } else if (!AppUtils.isValidString(provider) || !provider.equalsIgnoreCase("intranet") || !AppUtils.isValidString(query)) {
            extra.put("provider", provider);
            // The drive form is used only when the user's timezone name is valid and the provider
            // is gdrive. Otherwise the media-manager form is built, with site, directory and term
            // each added only when present.
            if (!AppUtils.isValidString(AppPreferences.getUserTimezoneName()) || !provider.equalsIgnoreCase("gdrive")) {
                if (AppUtils.isValidString(siteId)) {
                    extra.put("siteId", siteId);
                }
                if (!dirId.isEmpty() && !dirId.equalsIgnoreCase(siteId)) {
                    extra.put("directory", dirId);
                }
                if (!query.isEmpty()) {
                    extra.put("term", query);
                }
                extra.put("isMediaManager", Boolean.valueOf(true));
            } else {
                // Replaces the provider stored just above, so the request names googledrive rather
                // than gdrive.
                extra.put("provider", "googledrive");
                extra.put("fileManagerView", Boolean.valueOf(true));
                // id starts as null and is replaced by dirId when that is a valid string.
                extra.put("id", null);
                extra.put("isDrive", isDrive);
                extra.put("isFolder", isFolder);
                if (!query.isEmpty()) {
                    extra.put("term", query);
                }
                if (AppUtils.isValidString(dirId)) {
                    extra.put("id", dirId);
                }
            }
            extra.put("size", Integer.valueOf(16));
            extra.put("owner", owner);
            if (AppUtils.isValidString(nextPageToken)) {
                extra.put("nextPageToken", nextPageToken);
            }
            extra.put("sortBy", "createdNewest");
        } else {
            extra.put("provider", provider);
            extra.put("size", Integer.valueOf(16));
            extra.put("includeImages", Boolean.valueOf(true));
            extra.put("q", query);
            if (AppUtils.isValidString(nextPageToken)) {
                // Here the page token is a number and becomes an integer offset, so "32" gives
                // offset 32; a non-numeric token throws NumberFormatException.
                extra.put("offset", Integer.valueOf(Integer.parseInt(nextPageToken)));
            } else {
                extra.put("offset", Integer.valueOf(0));
            }
            extra.put("sortBy", "createdNewest");
            // An owner is sent only for "owned_by_me" in any case, replaced by the current user's
            // people id; other values send no owner.
            if (owner.equalsIgnoreCase("owned_by_me")) {
                extra.put("owner", AppPreferences.getPeopleId());
            }
        }
        request.entries = extra;
        // setValue delivers at once to active observers and, per LiveData, must run on the main
        // thread.
        filesQuery.setValue(request);
    }

    /**
     * The listing request of the paging screens (next page, search text): the same request as
     * loadSiteFiles with the same arguments.
     */
    public final void loadFiles(String context, String siteId, String dirId, String owner, String nextPageToken, String query, String provider, boolean isDrive, boolean isFolder) {
        loadSiteFiles(context, siteId, dirId, owner, nextPageToken, query, provider, isDrive, isFolder);
    }
}
