/*
 * Handles RxJava errors, with the kind, fixed at construction, deciding what happens to the
 * Throwable received. Kinds 0, 1, 5, 6, 10, 12, 13 and 14, and any kind outside 0 to 14, print the
 * stack trace. Kinds 2, 3, 4, 7, 8, 9 and 11 only read a default constant, some also building the
 * error's string, and return without printing. Every case casts the argument to Throwable, so any
 * other type throws ClassCastException. A null argument throws NullPointerException in the
 * printing cases.
 */
package app.activity;

import app.util.AppUtils;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class ErrorLogConsumer implements Consumer {
    /**
     * Selects the case in accept; values above 14 and negative values take the default printing
     * branch.
     */
    public final int kind;
    public ErrorLogConsumer(int kind){
        this.kind = kind;
    }
    @Override
    public final void accept(Object o) {
        switch(kind) {
            case 0:
                ((Throwable)o).printStackTrace();
                break;
            case 1:
                Throwable error = (Throwable) o;
                int i=NavigationDrawerActivity.DEFAULT_VALUE;
                error.printStackTrace();
                break;
            case 2:
                // error was declared in case 1 and is reassigned here, because all cases of a Java
                // switch share one scope.
                error = (Throwable) o;
                int status = SearchDetailBase_Activity.defaultStatus;
                // Objects.toString gives "null" for a null error instead of throwing, so this case
                // completes for any argument that passes the cast.
                String msg = Objects.toString(error);
                boolean isAnimation = AppUtils.isAnimationEnabled;
                break;
            case 3:
                error = (Throwable) o;
                int requestCode = ReplyFragment.DEFAULT_ZERO;
                break;
            case 4:
                error = (Throwable) o;
                // requestCode is reused from case 3 in the same way, and flag later reuses the
                // declaration from case 9.
                requestCode = com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment.DEFAULT_ZERO;
                String msg2 = Objects.toString(error);
                boolean isAnimationEnabled = AppUtils.isAnimationEnabled;
                break;
            case 5:
                error = (Throwable) o;
                requestCode = ReplyFragment.DEFAULT_ZERO;
                error.printStackTrace();
                break;
            case 6:
                error = (Throwable) o;
                requestCode = ShareCampaignActivity.DEFAULT_VALUE;
                error.printStackTrace();
                break;
            case 7:
                error = (Throwable) o;
                int index = FeedFragment.DEFAULT_INDEX;
                break;
            case 8:
                error = (Throwable) o;
                int defaultIndex = FeedFragment.DEFAULT_INDEX;
                break;
            case 9:
                error = (Throwable) o;
                int flag = FolderFragment.DEFAULT_FLAG;
                String msg1 = Objects.toString(error);
                boolean isAnimationEnabled1 = AppUtils.isAnimationEnabled;
                break;
            case 10:
                error = (Throwable) o;
                flag = FolderFragment.DEFAULT_FLAG;
                error.printStackTrace();
                break;
            case 11:
                error = (Throwable) o;
                flag = WritePostActivity.defaultCode;
                break;
            case 12:
                ((Throwable)o).printStackTrace();
                break;
            case 13:
                ((Throwable)o).printStackTrace();
                break;
            case 14:
                error = (Throwable) o;
                int code = com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment.DEFAULT_ZERO;
                error.printStackTrace();
                break;
            default:
                ((Throwable)o).printStackTrace();
                break;
        }
    }
}
