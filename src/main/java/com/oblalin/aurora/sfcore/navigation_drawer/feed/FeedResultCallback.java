/*
 * Handles activity results for the feed's question screens, with the type fixed at construction
 * choosing the branch. Type 0 removes a deleted question's items from the feed. Any other type
 * adds a new question and bumps the counters in the fragment's FeedCountViewModel. Both branches
 * act only on result code 300.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.commons.model.question.QuestionDetailResponse;
import com.oblalin.aurora.commons.model.question.QuestionItem;

import java.util.ArrayList;

public final class FeedResultCallback
implements ActivityResultCallback<ActivityResult> {
    /**
     * 0 selects the delete handler; any other value selects the add handler.
     */
    public final int type;
    public final FeedFragment fragment;

    public FeedResultCallback(FeedFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult object) {
        FeedFragment feedFragment = this.fragment;
        switch (this.type) {
            case 0: {
                ActivityResult result = object;
                // Results with any other code, including a cancelled screen, are ignored.
                if (result.getResultCode() == 300) {
                    Intent data = result.getData();
                    // Removal needs both the isFromDeleteQuestion flag and a questionItem extra;
                    // the duplicate list is passed as read, possibly null.
                    if (data != null && data.getBooleanExtra("isFromDeleteQuestion", false)) {
                        QuestionDetailResponse questionDetail = (QuestionDetailResponse) data.getParcelableExtra("questionItem");
                        if (questionDetail != null) {
                            ArrayList duplicateItems = data.getParcelableArrayListExtra("questionDuplicateItems");
                            feedFragment.removeItemsForQuestion(questionDetail.getQuestionId(), duplicateItems, true);
                        }
                    }
                }
                return;
            }
            default: {
                ActivityResult result = object;
                if (result.getResultCode() == 300) {
                    Intent data = result.getData();
                    if (data != null) {
                        QuestionDetailResponse questionDetail = (QuestionDetailResponse) data.getParcelableExtra("questionItem");
                        QuestionItem item;
                        // The questionItem extra is preferred when present; otherwise the
                        // questionItemFeed extra is used directly.
                        if (questionDetail != null) {
                            item = retrofit2.a_2.e(questionDetail);
                        } else {
                            item = (QuestionItem) data.getParcelableExtra("questionItemFeed");
                        }
                        // Only the All tab inserts the question itself; other tabs publish it
                        // through emptyData instead.
                        if (feedFragment.isAllTab) {
                            feedFragment.addQuestionToFeed(item);
                        } else {
                            feedFragment.getFeedCountViewModel().emptyData.setValue(item);
                        }
                        // Each counter is incremented only if it already holds a value, so 4
                        // becomes 5, while an unset counter stays null.
                        if (feedFragment.getFeedCountViewModel().questionCount.getValue() != null) {
                            MutableLiveData liveData = feedFragment.getFeedCountViewModel().questionCount;
                            liveData.setValue(((Integer) liveData.getValue()).intValue() + 1);
                        }
                        if (feedFragment.getFeedCountViewModel().allCount.getValue() != null) {
                            MutableLiveData liveData = feedFragment.getFeedCountViewModel().allCount;
                            liveData.setValue(((Integer) liveData.getValue()).intValue() + 1);
                        }
                        // refreshQuestions is set only after both counters have been updated.
                        feedFragment.getFeedCountViewModel().refreshQuestions.setValue(Boolean.TRUE);
                    }
                }
                return;
            }
        }
    }
}
