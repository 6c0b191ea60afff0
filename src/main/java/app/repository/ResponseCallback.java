/*
 * Retrofit callback for SearchRepository that turns a search reply into a ResponseHolder posted to
 * a LiveData. Failures in both modes are mapped by NetworkErrorMapper into an ErrorResponse. In
 * the default mode the body is converted to ApiResponse by JsonUtils; in mode 0 a FavoriteListing
 * body is rebuilt into an ApiResponse whose result is an ItemPage of BoxItems. A null response or
 * body, or a null conversion, ends in an ErrorResponse built from the response.
 */
package app.repository;

import json.JsonUtils;

import androidx.lifecycle.MutableLiveData;

import app.api.response3.ApiResponse;
import app.api.response3.BoxItem;
import app.api.response3.ItemPage;
import app.favorites2.FavoriteListing;
import app.files.model.FileEntry;
import app.network6.ErrorResponse;
import app.network6.ResponseHolder;
import app.network6.StatusDataResponse;
import app.share.NetworkErrorMapper;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseCallback implements Callback {
    // 0 converts an intranet file listing, any other value passes the response through
    public final int mode;
    public final SearchRepository repository;
    public final MutableLiveData liveData;

    public ResponseCallback(final SearchRepository repository, final MutableLiveData liveData, final int mode) {
        this.mode = mode;
        this.repository = repository;
        this.liveData = liveData;
    }

    /**
     * The error is posted before the stack trace is printed, and both modes do the same.
     */
    @Override
    public final void onFailure(final Call call, final Throwable t) {
        final int mode = this.mode;
        final MutableLiveData liveData = this.liveData;
        switch (mode) {
            default: {
                final ErrorResponse errorResponse = new ErrorResponse(NetworkErrorMapper.mapThrowable(t));
                liveData.postValue(new ResponseHolder(errorResponse));
                t.printStackTrace();
                return;
            }
            case 0: {
                final ErrorResponse errorResponse2 = new ErrorResponse(NetworkErrorMapper.mapThrowable(t));
                liveData.postValue(new ResponseHolder(errorResponse2));
                t.printStackTrace();
                return;
            }
        }
    }
    
    @Override
    public final void onResponse(final Call call, final Response response) {
        final int mode = this.mode;
        final MutableLiveData liveData = this.liveData;
        switch (mode) {
            default: {
                if (response != null) {
                    // When asReply returns null, control falls through to the error path below,
                    // just as it does for a null response.
                    final Object body = JsonUtils.asReply(response.body(), ApiResponse.class);
                    if (body != null) {
                        final StatusDataResponse statusDataResponse = new StatusDataResponse();
                        statusDataResponse.data = (ApiResponse)body;
                        liveData.postValue(new ResponseHolder(statusDataResponse));
                        return;
                    }
                }
                final ErrorResponse errorResponse = new ErrorResponse(NetworkErrorMapper.mapResponseError(response));
                liveData.postValue(new ResponseHolder(errorResponse));
                return;
            }
            case 0: {
                if (response != null) {
                    // The body is cast to FavoriteListing, so in this mode the call must deliver
                    // that type or the cast throws.
                    final Object body2 = response.body();
                    if (body2 != null) {
                        final ApiResponse apiResponse = new ApiResponse();
                        // Status, message and timestamp are copied even when result is null; the
                        // ApiResponse then has no result set.
                        apiResponse.setStatus(((FavoriteListing)body2).getStatus());
                        apiResponse.setMessage(((FavoriteListing)body2).getMessage());
                        apiResponse.setResponseTimeStamp(((FavoriteListing)body2).getResponseTimeStamp());
                        if (((FavoriteListing)body2).getResult() != null) {
                            final ItemPage itemPage = new ItemPage();
                            // totalRecords is taken from the server and not recounted, so it can
                            // differ from the list size; e.g. three files with one null item give
                            // two BoxItems and whatever total the server sent.
                            itemPage.setTotalRecords(((FavoriteListing)body2).getResult().getTotalrecords());
                            final ArrayList<BoxItem> listOfItems = new ArrayList<BoxItem>();
                            // A null or empty file list still leaves an empty, non-null item list
                            // on the page.
                            if (((FavoriteListing)body2).getResult().getFiles() != null && ((FavoriteListing)body2).getResult().getFiles().size() > 0) {
                                final Iterator<FileEntry> iterator = ((FavoriteListing)body2).getResult().getFiles().iterator();
                                while (iterator.hasNext()) {
                                    final FileEntry fileEntry = iterator.next();
                                    // Entries without an item are skipped; each kept one has
                                    // fourteen fields copied one by one, so a new BoxItem field
                                    // must be copied here to survive the conversion.
                                    if (fileEntry.getItem() != null) {
                                        final BoxItem boxItem = new BoxItem();
                                        boxItem.setId(fileEntry.getItem().getId());
                                        boxItem.setTitle(fileEntry.getItem().getTitle());
                                        boxItem.setSize(fileEntry.getItem().getSize());
                                        boxItem.setType(fileEntry.getItem().getType());
                                        boxItem.setDownloadUrl(fileEntry.getItem().getDownloadUrl());
                                        boxItem.setModifiedAt(fileEntry.getItem().getModifiedAt());
                                        boxItem.setOwner(fileEntry.getItem().getOwner());
                                        boxItem.setListOfSite(fileEntry.getItem().getListOfSite());
                                        boxItem.setProvider(fileEntry.getItem().getProvider());
                                        boxItem.setIsLiked(fileEntry.getItem().getIsLiked());
                                        boxItem.setIsFavorited(fileEntry.getItem().getIsFavorited());
                                        boxItem.setCanDelete(fileEntry.getItem().getCanDelete());
                                        boxItem.setCanCreateNewVersion(fileEntry.getItem().getCanCreateNewVersion());
                                        boxItem.setThumbnailImg(fileEntry.getItem().getThumbnailImg());
                                        listOfItems.add(boxItem);
                                    }
                                }
                            }
                            itemPage.setListOfItems(listOfItems);
                            apiResponse.setResult(itemPage);
                        }
                        final StatusDataResponse statusDataResponse2 = new StatusDataResponse();
                        statusDataResponse2.data = apiResponse;
                        liveData.postValue(new ResponseHolder(statusDataResponse2));
                        return;
                    }
                }
                // Reached for a null response or a null body; the mapper builds the error from the
                // response as given.
                final ErrorResponse errorResponse2 = new ErrorResponse(NetworkErrorMapper.mapResponseError(response));
                liveData.postValue(new ResponseHolder(errorResponse2));
                return;
            }
        }
    }
}
