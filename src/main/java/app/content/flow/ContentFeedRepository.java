/*
 * Reads and writes cached home content through the app database's content DAO and wraps it for the
 * UI. The three static readers each load rows stored under one fixed key. Each returns a
 * NoDataState when nothing is stored, or otherwise a SuccessState holding a HomeContentModel.
 * saveContentData hands a list and a key to the DAO's combined insert-and-delete call, using the
 * Kotlin suspend convention. contentFlow$default fills in defaulted arguments from a bit mask,
 * then pairs the flow built by NorneToFlow with a ContentFlowHandler inside a d_2.
 */
package app.content.flow;

import base.AppContext;

import app.base.BaseRestRepository;

import com.oblalin.aurora.commons.database.core.AppDatabase;
import com.oblalin.aurora.commons.database.core.tables.ContentEntity;

import app.home.model.HomeContentModel;

import app.core.base.AbstractRecord;
import app.core.base.NoDataState;
import app.core.base.SuccessState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ContentFeedRepository extends BaseRestRepository {
    public static ContentFeedRepository instance;

    /**
     * Kotlin suspend convention: if the DAO call suspends, it returns the COROUTINE_SUSPENDED
     * marker, and that marker must be passed straight back so the caller's coroutine can resume
     * later. Any other result means the insert-and-delete has finished, so Unit is returned
     * instead.
     */
    public final Object saveContentData(ArrayList arrayList, String str, Continuation continuation) {
        Object contentData = AppDatabase.getInstance(AppContext.context).contentDao().insertAndDeleteContentData(arrayList, str, continuation);
        return contentData == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? contentData : Unit.INSTANCE;
    }

    public static AbstractRecord popular() {
        // A null list and an empty list both count as no data, so the UI gets a NoDataState rather
        // than a model with nothing in it.
        List<ContentEntity> contentData = AppDatabase.getInstance(AppContext.context).contentDao().getAllContentData("popular");
        if (contentData == null || contentData.isEmpty()) {
            return new NoDataState();
        } else {
            // Wraps the rows with the values 1 and 15. The two sibling readers build the same
            // shape and differ only in the key and in this third argument (5 and 4).
            return new SuccessState(new HomeContentModel(contentData, 1, 15, null), null);
        }
    }

    public static AbstractRecord upcomingEvents() {
        List<ContentEntity> contentData = AppDatabase.getInstance(AppContext.context).contentDao().getAllContentData("upcoming_events");
        if (contentData == null || contentData.isEmpty()) {
            return new NoDataState();
        } else {
            return new SuccessState(new HomeContentModel(contentData, 1, 5, null), null);
        }
    }

    public static AbstractRecord recentlyPublished() {
        List<ContentEntity> contentData = AppDatabase.getInstance(AppContext.context).contentDao().getAllContentData("recently_published");
        if (contentData == null || contentData.isEmpty()) {
            return new NoDataState();
        } else {
            return new SuccessState(new HomeContentModel(contentData, 1, 4, null), null);
        }
    }

    /**
     * Default-argument bridge. Bit 1 of i clears str, bit 8 clears str2, and bit 16 sets bool to
     * FALSE; other bits are ignored. For example, i = 9 nulls both strings but keeps the caller's
     * bool, while i = 16 keeps both strings and forces bool to FALSE.
     */
    public static kotlinx.coroutines.flow.d_2 contentFlow$default(ContentFeedRepository contentFeedRepository, String str, String str2, Boolean bool, int i) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 8) != 0) {
            str2 = null;
        }
        if ((i & 16) != 0) {
            bool = Boolean.FALSE;
        }

        // Note that str2 is passed to NorneToFlow before str.
        return new kotlinx.coroutines.flow.d_2(
                new NorneToFlow(false, contentFeedRepository, str2, str, bool, false).build(),
                new ContentFlowHandler(contentFeedRepository, null, 2));
    }
}
