/*
 * Binds a ConfluenceItem to three text views. titleText gets a "last updated" line built from the
 * item's modification timestamp, subtitleText gets the item's space, and dateText gets its title.
 * Setters raise dirty bits (0x1 item, 0x2 context, 0x4 full rebind through j), and b takes and
 * clears them under the lock. Space and title are redone for bits in 0x5, while the date line is
 * redone for any bit in 0x7, so a context change alone refreshes only titleText. Null strings
 * become empty strings before they reach a view.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import base.AppContext;
import app.crash.CrashReporter;
import locale.LocaleUtils;
import app.util.AppUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ConfluenceItem;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class ConfluenceItemBinding2 extends ConfluenceItemBinding  {

    /**
     * Pairs separatorView with index 4, the slot the private constructor reads it from; slots 0 to
     * 3 hold the bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.separatorView, 4);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public ConfluenceItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ConfluenceItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (CustomTextView_Regular) bindings[3],
                (CustomTextView_Regular) bindings[1], (CustomTextView_Semibold) bindings[2]);
        // separatorView is only cast into a local and takes no part in binding.
        View separatorView = (View) bindings[4];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves mDirtyFlags at 0x4, which lies in both masks, so the first b fills all three
        // texts.
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ConfluenceItem confluenceItem = this.confluenceItem;
        String lastUpdatedText = null;
        String confluenceItemSpace;
        String confluenceItemTitle;
        boolean confluenceItemSpaceIsNull;
        boolean confluenceItemTitleIsNull;
        String confluenceItemModifiedAt;
        boolean confluenceItemModifiedAtIsNull;

        // Any of the three bits enters here: space and title are read only for 0x1 or 0x4, but the
        // modification timestamp is read for all three.
        if ((dirtyFlags & 0x7L) != 0L) {
            long itemFlags = dirtyFlags & 0x5L;
            if (itemFlags != 0L) {
                // A null item is handled like an item whose space and title are null, so both end
                // up as empty strings below.
                if (confluenceItem != null) {
                    confluenceItemSpace = confluenceItem.getSpace();
                    confluenceItemTitle = confluenceItem.getTitle();
                } else {
                    confluenceItemSpace = null;
                    confluenceItemTitle = null;
                }
                confluenceItemSpaceIsNull = confluenceItemSpace == null;
                confluenceItemTitleIsNull = confluenceItemTitle == null;
                if (itemFlags != 0L) {
                    dirtyFlags |= confluenceItemSpaceIsNull ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x5L) != 0L) {
                    dirtyFlags |= confluenceItemTitleIsNull ? 0x10L : 0x8L;
                }
            } else {
                confluenceItemSpace = null;
                confluenceItemTitle = null;
                confluenceItemSpaceIsNull = false;
                confluenceItemTitleIsNull = false;
            }
            // Read even on a context-only pass, because bit 0x2 also rebuilds the date line.
            if (confluenceItem != null) {
                confluenceItemModifiedAt = confluenceItem.getModifiedAt();
            } else {
                confluenceItemModifiedAt = null;
            }
            confluenceItemModifiedAtIsNull = confluenceItemModifiedAt == null;
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= confluenceItemModifiedAtIsNull ? 0x100L : 0x80L;
            }
        } else {
            confluenceItemModifiedAt = null;
            confluenceItemSpace = null;
            confluenceItemTitle = null;
            confluenceItemModifiedAtIsNull = false;
            confluenceItemSpaceIsNull = false;
            confluenceItemTitleIsNull = false;
        }

        long textFlags = dirtyFlags & 0x5L;
        // Only here are null space and title replaced by empty strings, so the views never receive
        // null from this block.
        if (textFlags != 0L) {
            if (confluenceItemTitleIsNull) {
                confluenceItemTitle = "";
            }
            if (confluenceItemSpaceIsNull) {
                confluenceItemSpace = "";
            }
        } else {
            // These nulls only mark the values as not rewritten, since the guard at the end skips
            // both views.
            confluenceItemSpace = null;
            confluenceItemTitle = null;
        }

        long dateFlags = dirtyFlags & 0x7L;
        if (dateFlags != 0L) {
            // A null timestamp is turned into an empty string before the AppUtils.isNonEmpty test.
            if (confluenceItemModifiedAtIsNull) {
                confluenceItemModifiedAt = "";
            }
            String formattedDate;
            if (AppUtils.isNonEmpty(confluenceItemModifiedAt)) {
                // parse reads from the start of the string against yyyy-MM-dd'T'HH:mm:ss, so
                // trailing text such as fractional seconds or a zone suffix is ignored, while a
                // string that does not match from the start throws ParseException.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LocaleUtils.getLocale(AppContext.getLanguage()));
                try {
                    Date date = format.parse(confluenceItemModifiedAt);
                    Date modifiedDate = new Date(date.getTime());
                    // Gives an abbreviated month, a two-digit day and a four-digit year in the
                    // app's locale, in the device's default time zone, followed by a trailing
                    // space.
                    formattedDate = new SimpleDateFormat("MMM dd, yyyy", LocaleUtils.getLocale(AppContext.getLanguage())).format(modifiedDate) + " ";
                } catch (ParseException e) {
                    // On a parse failure the error is reported and the date part stays empty, so
                    // titleText shows the last_updated label followed by a space.
                    e.printStackTrace();
                    CrashReporter.report(e);
                    formattedDate = "";
                }
            } else {
                // no usable timestamp: show today's date in UTC
                DateFormat format = new SimpleDateFormat("MMM dd, yyyy", LocaleUtils.getLocale(AppContext.getLanguage()));
                // Unlike the parsed branch, this fallback formats in UTC, so near midnight it can
                // show a different day from the device's local date.
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                formattedDate = format.format(new Date());
            }
            // The label and the date are joined by one space, and on the parsed path the line also
            // ends with the space added to formattedDate.
            lastUpdatedText = String.format("%s %s", this.titleText.getResources().getString(R.string.last_updated), formattedDate);
        }

        if (dateFlags != 0L) {
            // titleText carries the last-updated line, not the item's title.
            kotlinx.coroutines.b0_2.T(this.titleText, lastUpdatedText);
        }
        if (textFlags != 0L) {
            // subtitleText gets the space name and dateText gets the item's title.
            kotlinx.coroutines.b0_2.T(this.subtitleText, confluenceItemSpace);
            kotlinx.coroutines.b0_2.T(this.dateText, confluenceItemTitle);
        }
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            // True while any bit is pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 or 0x2 is replaced by 0x4, which
                // covers both masks anyway.
                mDirtyFlags = 0x4L;
        }
        o();
    }

    @Override
    public final void setContext(Context context) {
        // The context argument is not stored; the call only raises 0x2, so the next b rebuilds the
        // last-updated line.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        a(34);
        o();
    }

    @Override
    public final void setConfluenceItem(ConfluenceItem confluenceItem) {
        this.confluenceItem = confluenceItem;
        synchronized(this) {
            // 0x1 is the item bit of the 0x5 and 0x7 masks.
            mDirtyFlags |= 0x1L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so change notifications never mark this binding dirty.
        return false;
    }
}
