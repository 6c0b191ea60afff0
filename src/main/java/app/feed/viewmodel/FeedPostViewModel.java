/*
 * Turns the inputs of a new feed post into a request parameter map and publishes it through
 * resultLiveData. buildPostParams converts the message and mentions to TipTap JSON, adds
 * attachments and target ids when present, and copies the flags. It then stores the map in the
 * shared RequestCache and posts that cache.
 */
package app.feed.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.common.StringUtils;
import app.core.prefs.AppPrefs;
import app.editor.TipTapJsonConverter;
import app.imageload.AttachmentMapper;
import app.network6.RequestCache;
import app.share.BaseShareHandler;
import app.share.FeedCommentHandler;
import util.AppUtils;
import app.util2.FeedType2;

import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

public final class FeedPostViewModel extends BaseViewModel {

    public final RequestCache request;
    public final BaseShareHandler repository;
    public MutableLiveData postLiveData;
    public final MutableLiveData resultLiveData;

    public FeedPostViewModel(FeedCommentHandler repository) {
        super(repository);

        resultLiveData = new MutableLiveData();

        this.repository = repository;
        this.request = new RequestCache();
    }

    public final void buildPostParams(boolean isCommingFromShareExtension, FeedType2 feedListType, List listOfAttachedFileId,
                                List listOfMentions, String message, String contentId, String siteId, int requestNumber,boolean isExternalShare) {

        if (postLiveData == null) {
            postLiveData = new MutableLiveData();
        }

        WeakHashMap postParams = new WeakHashMap<>();
        postParams.put("data", TipTapJsonConverter.Companion.toTipTapJson(message, listOfMentions));
        postParams.put("requestNo", requestNumber);

        // A null or empty list leaves the attachment key out of the map entirely, rather than
        // sending it as null.
        if (listOfAttachedFileId != null && listOfAttachedFileId.size() > 0) {
            postParams.put("listOfAttachedFileId", AttachmentMapper.toPostAttachments(StringUtils.toList(listOfAttachedFileId)));
        }

        // A contentId of me in any letter case, such as Me, sends a null content_id, as does one
        // that AppUtils.isValidString rejects; any other id, such as 42, is sent as is.
        if (AppUtils.isValidString(contentId) && !contentId.toLowerCase(Locale.ROOT).equals("me")) {
            postParams.put("content_id", contentId);
        } else {
            postParams.put("content_id", null);
        }

        if (AppUtils.isValidString(siteId)) {
            postParams.put("site_id", siteId);
        } else {
            postParams.put("site_id", null);
        }

        postParams.put("isNewTiptap", AppPrefs.userPrefs.getBoolean("isNewTipTapEnabled", false));
        postParams.put("isComingFromShareExtension", isCommingFromShareExtension);
        postParams.put("feedlistingtype", feedListType);
        postParams.put("isExternalShare", isExternalShare);
        postParams.put("body_html", "");

        // The same RequestCache is reused on every call, so its entries are replaced. postValue
        // hands it to observers on the main thread, and several posts made before delivery reach
        // them only as the last one.
        request.entries = postParams;
        resultLiveData.postValue(request);

    }
}
