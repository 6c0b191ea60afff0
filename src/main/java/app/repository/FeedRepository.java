/*
 * Singleton repository for the activity feed: it enqueues general, site and search feed requests,
 * sends like and unlike actions, and reshapes a fetched page of posts into its shared feed field.
 * processFeed builds a new FeedUpdate on each call, keeps only posts of known types, moves the
 * current user to the front of recognition recipients, and, outside the content filter, follows
 * each content post with up to three of its sub-posts by distinct authors, whose authors it
 * records on the content post. createRequest makes no request and returns null.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.commons.model.feed.AuthoredBy;
import com.oblalin.aurora.commons.model.recognition.RecognitionAwardedTo;
import com.oblalin.aurora.zeus.model.feed.campaign.Metadata;
import com.oblalin.aurora.zeus.model.feed.FeedComment;
import com.oblalin.aurora.zeus.model.feed.FeedPage;
import com.oblalin.aurora.zeus.model.feed.FeedPost;
import com.oblalin.aurora.zeus.model.feed.FeedUpdate;

import app.api.QueryParams;
import app.net.AppPreferences;
import app.share.BaseShareHandler;
import app.sync2.ApiCallback;
import util.AppUtils;
import app.util2.FeedType2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.WeakHashMap;

import retrofit2.Call;

public final class FeedRepository extends BaseShareHandler {

    public static FeedRepository instance;
    public FeedUpdate feed;

    /**
     * Double-checked locking creates the single instance on first call; later calls return the
     * same object and so share its feed field.
     */
    public static FeedRepository getInstance() {
        if (instance == null) {
            synchronized (FeedRepository.class) {
                if (instance == null) {
                    instance = new FeedRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Likes or unlikes a feed post through the feed interaction endpoint; the answer goes to
     * callback.
     */
    public final void updateLike(String id, boolean isLiked, retrofit2.Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", isLiked ? "like" : "unlike");
        params.put("type", "feedpost");
        params.put("id", id);
        restApi.interactWithFeed(params).enqueue(callback);
    }

    /**
     * Site id wins over search text: a valid siteId selects the site feed, else a valid q the
     * search feed, else the general feed; the caller gets a fresh LiveData that the ApiCallback
     * tagged 10 fills.
     */
    @Override
    public final MutableLiveData createResult(QueryParams queryParams) {
        MutableLiveData liveData = new MutableLiveData();

        Call call = null;

        if (AppUtils.isValidString(queryParams.getSiteId())) {
            call = restApi.feedListSite(queryParams);
        } else if (AppUtils.isValidString(queryParams.getQ())) {
            call = restApi.getSearchFeed(queryParams);
        } else {
            call = restApi.feedList(queryParams);
        }

        call.enqueue(new ApiCallback(10, this, queryParams, liveData));
        return liveData;

    }

    @Override
    public final LiveData createRequest(String action, WeakHashMap data) {


        return null;
    }

    /**
     * Replaces repository.feed with a fresh FeedUpdate before filling it, so posts from an earlier
     * call are dropped, and the returned object is that same field. An empty page returns the
     * fresh FeedUpdate with nothing added.
     */
    public static FeedUpdate processFeed(FeedRepository repository, FeedUpdate response, FeedType2 feedFilter) {
        repository.feed = new FeedUpdate();

        if (response.getListOfItems().size() > 0) {




            for (int i = 0; i < response.getListOfItems().size(); i++) {

                // Any exception while walking bodies and comments is printed and swallowed, and
                // the post still goes on to the type check below.
                try {
                    String body = response.getListOfItems().get(i).getBody();
                    if (body != null) {
                        response.getListOfItems().get(i).setBody(body);
                    }

                    List<FeedPost> mListOfPost = response.getListOfItems().get(i).getListOfPost();
                    if (mListOfPost != null) {
                        for (int k = 0; k < mListOfPost.size(); k++) {
                            String mBody = mListOfPost.get(k).getBody();
                            if (mBody != null) {
                                mListOfPost.get(k).setBody(mBody);
                            }

                            FeedPage mRecentComments = mListOfPost.get(k).getRecentComments();
                            if (mRecentComments != null) {
                                List<FeedComment> listOfRecentComments = mRecentComments.getListOfRecentComments();
                                if (listOfRecentComments != null) {
                                    for (int l = 0; l < listOfRecentComments.size(); l++) {
                                        String commentBody = listOfRecentComments.get(l).getBody();
                                        listOfRecentComments.get(l).setBody(commentBody);
                                    }
                                }
                            }
                        }
                    }

                    FeedPage mRecentComments = response.getListOfItems().get(i).getRecentComments();
                    if (mRecentComments != null) {
                        List<FeedComment> listOfRecentComments = mRecentComments.getListOfRecentComments();
                        if (listOfRecentComments != null) {
                            for (int l = 0; l < listOfRecentComments.size(); l++) {
                                String commentBody = listOfRecentComments.get(l).getBody();
                                listOfRecentComments.get(l).setBody(commentBody);
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                // The type must match one of ten names, ignoring case; a null or unknown type
                // means the post is left out of the result entirely.
                String postType = response.getListOfItems().get(i).getPostType();
                String[] validPostTypes = {"groupedtimelines", "post", "content", "timeline", "campaign", "link", "poll", "file",
                        "social_campaign", "recognition"};
                boolean isValidPostType = false;
                for (String validPostType : validPostTypes) {
                    if (postType != null && postType.equalsIgnoreCase(validPostType)) {
                        isValidPostType = true;
                        break;
                    }
                }
                if (isValidPostType) {
                    // Recognition posts get their recipient list reordered so the signed-in user,
                    // matched by people id, comes first while the others keep their order, e.g.
                    // [A, Me, B] becomes [Me, A, B].
                    if (response.getListOfItems().get(i).getPostType().equalsIgnoreCase("recognition")) {
                        Metadata metadata = response.getListOfItems().get(i).getMetadata();
                        List<RecognitionAwardedTo> recognitionAwardedToList = response.getListOfItems().get(i).getMetadata().getRecognitionAwardedTo();
                        List<RecognitionAwardedTo> reArrangedList = new ArrayList<>();

                        reArrange:
                        {
                            // A null recipient list skips the loop, and the empty reArrangedList
                            // is stored in its place.
                            if (recognitionAwardedToList != null) {
                                RecognitionAwardedTo currentUser = null;
                                for (int j = 0; j < recognitionAwardedToList.size(); j++) {

                                    // Only index 0 can end the block early, and the label break
                                    // also skips the assignment after the loop, so the list
                                    // fetched above is what gets written back.
                                    if (j == 0 && recognitionAwardedToList.get(j).getId().equals(AppPreferences.getPeopleId())) {
                                        // the current user is already first, the list stays as it is
                                        break reArrange;
                                    } else {
                                        if (recognitionAwardedToList.get(j).getId().equals(AppPreferences.getPeopleId())) {
                                            // If the user's id matches more than once after index
                                            // 0, each later match overwrites this, so only the
                                            // last one is kept and the others are dropped.
                                            currentUser = recognitionAwardedToList.get(j);
                                        } else {
                                            reArrangedList.add(recognitionAwardedToList.get(j));
                                        }
                                    }
                                }
                                if (currentUser != null) {
                                    reArrangedList.add(0, currentUser);
                                }
                            }
                            recognitionAwardedToList = reArrangedList;
                        }
                        metadata.setRecognitionAwardedTo(recognitionAwardedToList);
                    }

                    // Content posts are expanded only when the feed is not filtered to content;
                    // under the CONTENT filter they take the plain append below.
                    if(response.getListOfItems().get(i).getPostType().equalsIgnoreCase("content") && feedFilter != FeedType2.CONTENT){
                        int index = 0;
                        if (repository.feed.getListOfItems() != null) {
                            repository.feed.getListOfItems().add(response.getListOfItems().get(i));
                            // index is the list size right after the append, so index - 1 points
                            // at this content post when its authors are set below.
                            index = repository.feed.getListOfItems().size();
                        } else {
                            List<FeedPost> listOfItem = new ArrayList<>();
                            listOfItem.add(response.getListOfItems().get(i));
                            repository.feed.setListOfItems(listOfItem);
                            index = repository.feed.getListOfItems().size();
                        }

                        // A null getListOfPost is skipped here, as in the null-checked walk
                        // above.
                        if(response.getListOfItems().get(i).getListOfPost() != null && response.getListOfItems().get(i).getListOfPost().size() > 0) {
                            List<AuthoredBy> authors = new ArrayList<>();
                            // Sub-posts are appended right after their content post, one per
                            // distinct author id compared ignoring case, and each visited one is
                            // relabelled contentItem; e.g. authors U1, U1, U2, U3, U4 add the
                            // first, third and fourth sub-posts, and the loop stops once three
                            // authors are collected, so the U4 post is neither added nor
                            // relabelled.
                            for(int j = 0; j < response.getListOfItems().get(i).getListOfPost().size() ; j++){
                                FeedPost item = response.getListOfItems().get(i).getListOfPost().get(j);
                                item.setPostType("contentItem");
                                if(authors.size() >0) {
                                    boolean alreadyAdded = false;
                                    for (int k = 0; k < authors.size(); k++) {
                                        if (authors.get(k).getUserId().equalsIgnoreCase(item.getAuthoredBy().getUserId())) {
                                            alreadyAdded = true;
                                            break;
                                        }
                                    }
                                    if(!alreadyAdded){
                                        authors.add(item.getAuthoredBy());
                                        repository.feed.getListOfItems().add(item);
                                    }
                                }else {
                                    authors.add(item.getAuthoredBy());
                                    repository.feed.getListOfItems().add(item);
                                }
                                // Breaking once more than two authors are held caps the list at
                                // three.
                                if(authors.size() > 2){
                                    break;
                                }
                            }
                            // The content post's postedOn receives the collected authors, at most
                            // three, in first-seen order.
                            repository.feed.getListOfItems().get(index-1).getPostedOn().setListOfAutherCommented(authors);
                        } else if (response.getListOfItems().get(i).getPostedOn() != null && response.getListOfItems().get(i).getPostedOn().getListOfAutherCommented() == null) {
                            // Without sub-posts the content post lists no commenters (its row reads the list).
                            response.getListOfItems().get(i).getPostedOn().setListOfAutherCommented(new ArrayList<>());
                        }

                    }else {
                        // Every other accepted post is appended as is; the list is created on the
                        // first append when the fresh FeedUpdate holds none.
                        if (repository.feed.getListOfItems() != null) {
                            repository.feed.getListOfItems().add(response.getListOfItems().get(i));
                        } else {
                            List<FeedPost> listOfItem = new ArrayList<>();
                            listOfItem.add(response.getListOfItems().get(i));
                            repository.feed.setListOfItems(listOfItem);
                        }
                    }
                }
            }
        }
        return repository.feed;
    }

}
