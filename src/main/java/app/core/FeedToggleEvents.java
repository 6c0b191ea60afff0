/*
 * Holds one `target`: a subject for the shared instance, a `QuestionResultHelper`, or a
 * `WritePostActivity`. As an activity result callback, it closes the write-post activity when a
 * result with code 300 arrives, forwarding the result intent in most cases.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity;

import io.reactivex.subjects.PublishSubject;

import app.core.session.QuestionResultHelper;

public final class FeedToggleEvents
        implements ActivityResultCallback<ActivityResult> {

    public final Object target;
    public static FeedToggleEvents instance;

    /**
     * Lazily builds the shared instance with the no-argument constructor, so its target is a
     * subject.
     */
    public static FeedToggleEvents getInstance() {
        if (instance == null) {
            synchronized (FeedToggleEvents.class) {
                if (instance == null) {
                    instance = new FeedToggleEvents();
                }
            }
        }
        return instance;
    }

    public FeedToggleEvents() {
        target = PublishSubject.create();
        // Only this constructor fills `subject`.
        subject = target;
    }

    /** The shared instance's toggle bus (null on the other instances). */
    public Object subject;

    public FeedToggleEvents(
            Context context) {
        target = new QuestionResultHelper(context);
    }

    public FeedToggleEvents(
            WritePostActivity activity
    ) {
        target = activity;
    }

    @Override
    public void onActivityResult(
            ActivityResult result) {
        // Any other result code is ignored and the activity stays open.
        if (result.getResultCode() == 300) {
            Intent intent = result.getData();
            // A missing extra defaults to 1, so it takes the non-zero branch.
            int QuestionResponse = intent.getIntExtra("QuestionResponse", 1);
            if (QuestionResponse != 0) {
                // Example: a response of 1 with `is_content_flow` false finishes without setting a
                // result, while a response of 0 always passes the intent back with code 300.
                if (((WritePostActivity) target).getIntent()
                        .getBooleanExtra("is_content_flow", false)) {
                    ((WritePostActivity) target).setResult(300, intent);
                    ((WritePostActivity) target).finish();
                } else {
                    ((WritePostActivity) target).finish();
                }
            } else {
                ((WritePostActivity) target).setResult(300, intent);
                ((WritePostActivity) target).finish();
            }
        }
    }

}
