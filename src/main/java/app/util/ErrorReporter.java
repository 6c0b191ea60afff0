package app.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;
import androidx.emoji2.text.flatbuffer.MetadataList;
import androidx.emoji2.text.flatbuffer.Table;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.internal.measurement.c9_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.l3;
import com.google.android.gms.internal.measurement.m2_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.database.connection.RequestResultCallback;
import com.google.gson.internal.ObjectConstructor;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.dao.HomeDao;
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.commons.database.zeus.AppDatabase;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.DialogUtil$CallBackDialogUtil;
import com.oblalin.aurora.sfcore.utils.KeyboardUtils$SoftKeyboardToggleListener;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;

import app.database.insert.MultiTableInsertAdapter;
import app.database.insert.SharedDeleteStatement;
import allocation.AvatarStackHelper;
import analytics.AnalyticsTracker;
import app.database.queries.DatabaseCache;
import app.database.queries.DatabaseTask;
import app.search.listeners.CallbackAdapter;
import common.SupportUtils;
import components.Tuple;
import concurrent.TaskHelper;
import com.oblalin.aurora.application.App;
import dao.HomeCarousalTransaction;
import app.database.dao.HomeCarouselUpdater;
import database.BaseDatabase;
import app.callbacks5.SqlQuery;
import errors.RequestError;
import app.events.GrantUriChecker;
import instantiation.ObjectInputStreamInstantiator;
import instantiation.ObjectStreamInstantiator;
import instantiation.UnsafeInstantiator;
import app.activity.BottomSheetShowListener;
import app.imageload.AlertDialogClickListener2;
import logging.ErrorLogger;
import model.DeviceInfo;
import model.EventKeys;
import network.services.AppModule;
import app.di.network.NetworkComponentImpl;
import session.SessionManager;
import app.net.AppPreferences;
import app.bottomsheet.AlertsBottomSheet;
import storage.PreferenceStore;
import app.common.CommonUtils;
import eventtracking.EventTracker;

import io.sentry.ISpan;
import io.sentry.SentryOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import kotlin.coroutines.Continuation;

/**
 * Each implemented interface is meaningful only on an instance from the matching constructor:
 * ActionMode.Callback with (Context, ActionMode.Callback), ObjectConstructor with the
 * CallbackAdapter constructor, HomeDao with the AppDatabase constructor, and RequestResultCallback
 * and the keyboard listener with the four-object constructor given the objects those methods cast.
 */
public final class ErrorReporter implements androidx.appcompat.view.ActionMode.Callback, RequestResultCallback, ObjectConstructor, HomeDao, KeyboardUtils$SoftKeyboardToggleListener {
    /**
     * Created on the first getInstance call with the no-argument constructor, so all four slots
     * start null; that suits the dialog helpers, which read only store and callback.
     */
    public static ErrorReporter instance;
    /**
     * Depending on the constructor, store holds the delete statement (DAO), the menu-wrapper cache
     * (action modes), the animator listener (kind 5), the i3_2 registry (other int kinds), the
     * ThreadLocal (task queue), the Typeface, the CallbackAdapter or the Sentry options; the
     * dialog helpers put the current progress Dialog here.
     */
    public Object store;
    /**
     * Depending on the constructor, primary holds the database (DAO), the framework
     * ActionMode.Callback, the Executor, the MetadataList, the chosen instantiator, the list of
     * animator tuples (kind 5), the l3 (other int kinds) or the File; build reads it as the
     * Integer platform and createClient as the retrofit a_2.
     */
    public Object primary;
    /**
     * Depending on the constructor, items holds the update statement (DAO), the list of mode and
     * wrapper pairs, the lock object of the task queue, the w_2 index, the target Type, the m2_2
     * (int kinds) or the input stream; build reads it as the buildVersion String.
     */
    public Object items;
    /**
     * Depending on the constructor, context holds the insert adapter (DAO), the Context for
     * wrappers, the tail Task of the queue, the char buffer of code points, the Class to create or
     * the span; build reads it as the version String.
     */
    public Object context;
    /** The screen that receives the attachment picks and feed events (set by the screen). */
    public Object callback;
    /** The screen's attachment-dialog callback, set by the attachment screens with the host. */
    public Object mode;

    /** The screen that receives the attachment picks: kept in callback, where the option rows read it. */
    public final Object getHost() {
        // Returns whatever setHost stored; showAttachmentPopup reads the same field and uses it
        // only when it implements DialogUtil$CallBackDialogUtil.
        return callback;
    }

    /**
     * No type check: a host of any other type is stored, but showAttachmentPopup then leaves the
     * holder's callback at its default.
     */
    public final void setHost(Object host) {
        this.callback = host;
    }

    /**
     * Leaves every slot null; createClient fills null slots with defaults, while build throws
     * unless all four slots were set first.
     */
    public ErrorReporter() {
    }

    /**
     * The argument is not stored, so the instance starts exactly like one from the no-argument
     * constructor.
     */
    public ErrorReporter(Object obj) {
    }

    // Kind 5 prepares an animator state list; kind 7 leaves the fields unset; any other kind sets up the evaluator.
    public ErrorReporter(int i) {
        if (i != 5) {
            if (i != 7) {
                // The same l3 goes into primary and into the new m2_2, so evaluate later hands
                // some results back to the object items was built with.
                l3 functionDispatcher = new l3(1);
                this.primary = functionDispatcher;
                m2_2 evaluationContext = new m2_2(null, functionDispatcher);
                this.items = evaluationContext;
                // The order matters: items must exist before context takes the value of its a()
                // call, and store's registry is created next so it can be bound under "require".
                this.context = evaluationContext.a();
                i3_2 moduleRegistry = new i3_2();
                this.store = moduleRegistry;
                ((m2_2) this.items).f("require", new c9_2(moduleRegistry));
                i3_2 moduleRegistry2 = (i3_2) this.store;
                // The method reference gives a Callable that builds a new h7_2 on each call; it is
                // put into the registry's map under "internal.platform".
                Callable callable = h7_2::new;
                ((Map) moduleRegistry2.s).put("internal.platform", callable);
                ((m2_2) this.items).f("runtime.counter", new com.google.android.gms.internal.measurement.g_2(0.0));
                return;
            }
            return;
        }
        // Kind 5: primary collects the tuples that trackAnimator adds, and store is a d_2 built
        // with this reporter and attached to every tracked animator; items and context stay null.
        this.primary = new ArrayList();
        this.context = null;
        this.items = null;
        this.store = new androidx.appcompat.widget.d_2(this, 5);
    }

    /**
     * Adapts a framework ActionMode.Callback. items holds the mode wrappers (each with its support mode) and store caches the
     * menu wrappers.
     */
    public ErrorReporter(Context context, ActionMode.Callback callback) {
        this.context = context;
        this.primary = callback;
        // One Pair per support ActionMode seen by getActionModeWrapper; entries are only added in
        // this class, so a mode keeps the same wrapper for all its callbacks.
        this.items = new ArrayList();
        // Keyed by the support Menu object, so create and prepare calls for the same menu get the
        // same MenuWrapperICS.
        this.store = new SimpleArrayMap();
    }

    public ErrorReporter(Object first, Object second, Object third, Object fourth) {
        // The argument order differs from the field order: first goes to store, second to primary,
        // third to context, fourth to items. For build that means (jailbroken, platform, version,
        // buildVersion); for onToggleSoftKeyboard the second is the Context, the third the layout
        // params and the fourth the RelativeLayout.
        this.store = first;
        this.primary = second;
        this.context = third;
        this.items = fourth;
    }

    public ErrorReporter(final File file, ISpan iSpan, FileInputStream fileInputStream, final SentryOptions sentryOptions) {
        this.primary = file;
        this.context = iSpan;
        this.items = fileInputStream;
        this.store = sentryOptions;
    }

    public ErrorReporter(Executor executor) {
        // The queue's tail starts as an already completed Task with a null result, so the first
        // submitted job can run as soon as the executor picks it; items is only the lock that
        // submitTask and submitTaskAsync hold while they swap the tail.
        this.context = TaskHelper.forResult(null);
        this.items = new Object();
        this.store = new ThreadLocal();
        this.primary = executor;
        // All four slots are set before execute, so the h_2 handed this reporter sees them filled
        // when the executor runs it.
        executor.execute(new com.google.firebase.crashlytics.internal.common.h_2(this));
    }

    public ErrorReporter(Typeface typeface, MetadataList metadataList) {
        this.store = typeface;
        this.primary = metadataList;
        // Each metadata entry is added into this w_2 in the loop below, with the entry and the
        // character range 0 to b() - 1.
        this.items = new androidx.emoji2.text.w_2(1024);
        // In FlatBuffers an absent list vector counts as length 0 (listLength gives 0). The char
        // buffer gets two slots per entry, for example 3 entries give 6 chars.
        int __vector_len = ((MetadataList) this.primary).listLength();
        this.context = new char[__vector_len * 2];
        for (int i = 0; i < __vector_len; i++) {
            androidx.emoji2.text.p_2 emojiMetadata = new androidx.emoji2.text.p_2(this, i);
            // Each entry's code point (its id, 0 when absent) is written as UTF-16 starting at
            // index i * 2. A supplementary code point fills both slots with a surrogate pair,
            // while a BMP code point fills only the first.
            Character.toChars(emojiMetadata.c().id(), (char[]) this.context, i * 2);
            okio.v.i("invalid metadata codepoint length", emojiMetadata.b() > 0);
            ((androidx.emoji2.text.w_2) this.items).a(emojiMetadata, 0, emojiMetadata.b() - 1);
        }
    }

    /**
     * Each statement is built with this reporter and the same database: context inserts lists,
     * items updates one row and store deletes all rows, matching insertAllHomeCarousalData,
     * updateCarousalEntity and deleteHomeCarousalData.
     */
    public ErrorReporter(AppDatabase database) {
        this.primary = database;
        this.context = new MultiTableInsertAdapter(this, database, 8);
        this.items = new HomeCarouselUpdater(this, database, 1);
        this.store = new SharedDeleteStatement(this, database, 5);
    }

    // Picks the first available way to create instances without calling a constructor.
    public ErrorReporter(CallbackAdapter callbackAdapter, Class<?> cls, Type type) {
        AvatarStackHelper fallbackInstantiator;
        // construct uses all three: context is the Class to create, items the Type named in its
        // error message; store keeps the adapter.
        this.store = callbackAdapter;
        this.context = cls;
        this.items = type;
        try {
            // First choice: sun.misc.Unsafe. theUnsafe is a static field, hence get(null), and
            // allocateInstance creates an object without running any of its constructors.
            Class<?> cls2 = Class.forName("sun.misc.Unsafe");
            Field declaredField = cls2.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(null);
            fallbackInstantiator = new UnsafeInstantiator(cls2.getMethod("allocateInstance", Class.class), obj);
        } catch (Exception unused) {
            try {
                // Second choice, when Unsafe or one of its members is missing: the hidden
                // ObjectStreamClass pair. Asking for the constructor id of Object lets newInstance
                // later create the target class while running only the constructor of Object.
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                declaredMethod.setAccessible(true);
                int intValue = ((Integer) declaredMethod.invoke(null, Object.class)).intValue();
                Method declaredMethod2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                declaredMethod2.setAccessible(true);
                fallbackInstantiator = new ObjectStreamInstantiator(declaredMethod2, intValue);
            } catch (Exception unused2) {
                try {
                    // Third choice: the hidden static ObjectInputStream.newInstance(Class, Class).
                    Method declaredMethod3 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    declaredMethod3.setAccessible(true);
                    fallbackInstantiator = new ObjectInputStreamInstantiator(declaredMethod3);
                } catch (Exception unused3) {
                    // When every reflective lookup above throws, an h_2 is used; construct then
                    // relies on it like any other choice.
                    fallbackInstantiator = new androidx.databinding.h_2();
                }
            }
        }
        this.primary = fallbackInstantiator;
    }

    public static ErrorReporter getInstance() {
        // The check is repeated inside the class lock so two threads arriving together do not each
        // create an instance.
        if (instance == null) {
            synchronized (ErrorReporter.class) {
                if (instance == null) {
                    instance = new ErrorReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Evaluates the expressions in order and returns only the last value. With an empty array the
     * initial zzap.zzf (undefined) is returned unchanged.
     */
    public final zzap evaluate(m2_2 evaluationContext, e3_2... expressionArr) {
        zzap value = zzap.zzf;
        for (e3_2 expression : expressionArr) {
            // The value is replaced on every pass, so only the last expression's result is
            // returned; results of earlier expressions are dropped.
            value = m3_2.e(expression);
            m3_2.s((m2_2) this.items);
            // Only results that are m_2 or l instances are passed, with the caller's
            // evaluationContext, to the l3 kept in primary; any other result is kept as it is. The
            // method needs an instance from the int constructor with a kind other than 5 and 7.
            if (value instanceof com.google.android.gms.internal.measurement.m_2
                    || value instanceof com.google.android.gms.internal.measurement.l) {
                value = ((l3) this.primary).a(evaluationContext, value);
            }
        }
        return value;
    }

    public final void trackAnimator(int[] iArr, ValueAnimator valueAnimator) {
        // Needs the kind-5 constructor: store must be the listener and primary the list. Tuples
        // are kept in call order, and the same animator added twice gives two tuples.
        Tuple tuple = new Tuple(iArr, valueAnimator);
        valueAnimator.addListener((Animator.AnimatorListener) this.store);
        ((ArrayList) this.primary).add(tuple);
    }

    public final void showAttachmentDialog(final FragmentActivity fragmentActivity, PostMentionTopicEditText postMentionTopicEditText, Boolean bool, boolean z) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragmentActivity);
        View inflate = fragmentActivity.getLayoutInflater().inflate(R.layout.sf_feed_attachement_dialog, (ViewGroup) null);
        alertDialogBuilder.setView(inflate);
        final AlertDialog create = alertDialogBuilder.create();
        // The dialog is shown before its rows are set up; the changes below still take effect
        // because they act on the inflated views that are now inside the dialog.
        create.show();
        TextView textView = (TextView) inflate.findViewById(R.id.takepictureid);
        if (z) {
            textView.setText(fragmentActivity.getString(R.string.common_attached_from_camera));
        } else {
            textView.setText(fragmentActivity.getString(R.string.common_attached_from_camera));
        }
        // The camera row gets kind 0 and the video row kind 1 of the same listener class, with the
        // editor, the activity and the dialog it closes.
        textView.setOnClickListener(new MentionPermissionClickListener(this, postMentionTopicEditText, fragmentActivity, create, 0));
        final TextView textView2 = (TextView) inflate.findViewById(R.id.takeVideo);
        // z is the caller's video flag: only with z is the video row visible.
        if (z) {
            textView2.setVisibility(View.VISIBLE);
        } else {
            textView2.setVisibility(View.GONE);
        }
        textView2.setOnClickListener(new MentionPermissionClickListener(this, postMentionTopicEditText, fragmentActivity, create, 1));
        TextView textView4 = (TextView) inflate.findViewById(R.id.selectphotosid);
        // A true bool skips the upload policy, so every row keeps the state set above. Otherwise a
        // policy of "none" (compared ignoring case) hides the camera, photo and video rows, and
        // "images" hides the video row; app managers and system admins are exempt from both. The
        // attach-file and cancel rows are not hidden here.
        if (!(bool != null && bool.booleanValue())) {
            Objects.requireNonNull(AnalyticsTracker.getSharedInstance());
            if (AnalyticsTracker.getFileUploadAllowed().equalsIgnoreCase("none") && !AppPreferences.isAppManager() && !AppPreferences.isSystemAdmin()) {
                textView.setVisibility(View.GONE);
                textView4.setVisibility(View.GONE);
                textView2.setVisibility(View.GONE);
            } else {
                Objects.requireNonNull(AnalyticsTracker.getSharedInstance());
                if (AnalyticsTracker.getFileUploadAllowed().equalsIgnoreCase("images") && !AppPreferences.isAppManager() && !AppPreferences.isSystemAdmin()) {
                    textView2.setVisibility(View.GONE);
                    // Clearing z makes the photo row below use the photos-only text and passes
                    // false to its listener, as if the caller had not allowed video.
                    z = false;
                }
            }
        }
        if (z) {
            textView4.setText(fragmentActivity.getString(R.string.feed_compose_attach_photo_video_from_photos));
        } else {
            textView4.setText(fragmentActivity.getString(R.string.feed_composed_attach_from_photos));
        }
        // z here reflects the policy check, not only the caller's argument; the attach-file row
        // and the cancel row get kinds 1 and 0 of AttachFilesClickListener.
        textView4.setOnClickListener(new PermissionClickListener(this, z, fragmentActivity, create, 0));
        ((TextView) inflate.findViewById(R.id.attachfileid)).setOnClickListener(new AttachFilesClickListener(this, create, 1));
        ((TextView) inflate.findViewById(sdk.pendo.io.R.id.cancel_action)).setOnClickListener(new AttachFilesClickListener(this, create, 0));
    }

    /** The attachment options as a dialog; the phone form of showAttachmentPopup. */
    public final void showAttachmentOptions(FragmentActivity fragmentActivity, PostMentionTopicEditText postMentionTopicEditText, Boolean bool, boolean z) {
        showAttachmentDialog(fragmentActivity, postMentionTopicEditText, bool, z);
    }

    /**
     * The attachment options as a balloon anchored to anchorView (tablets); the picks go to the
     * callback set on this reporter.
     */
    public final void showAttachmentPopup(FragmentActivity fragmentActivity, PostMentionTopicEditText postMentionTopicEditText, LifecycleOwner lifecycleOwner, ImageView anchorView, View transparentView, Boolean isRestricted, boolean fileUploadAllowed, boolean isFileUploadsAllowed) {
        // A new holder for each call; the balloon and its picks belong to this holder, not to this
        // reporter.
        AdapterHolder holder = new AdapterHolder();
        if (this.callback instanceof DialogUtil$CallBackDialogUtil) {
            holder.callBackDialogUtil = (DialogUtil$CallBackDialogUtil) this.callback;
        }
        holder.showAttachmentBalloon(fragmentActivity, postMentionTopicEditText, lifecycleOwner, anchorView, transparentView, isRestricted, fileUploadAllowed, isFileUploadsAllowed);
    }

    /** Tells that no more files can be attached (see showAttachmentLimitDialog). */
    public final void showAttachedWarning(Activity activity) {
        showAttachmentLimitDialog(activity);
    }

    /** The limit dialog under the name the zeus write-post buttons call (see showAttachmentLimitDialog). */
    public final void showPostAttachmentLimitDialog(Activity activity) {
        showAttachmentLimitDialog(activity);
    }

    public final void showAttachmentLimitDialog(Activity activity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        // A WritePostActivity gets the post wording, any other activity the reply wording; the
        // title is the same for both.
        String str = activity instanceof WritePostActivity ? activity.getString(R.string.feed_composed_post_attachment_limit_reached_subtitle) : activity.getString(R.string.feed_composed_reply_attachment_limit_reached_subtitle);
        alertDialogBuilder.setTitle(activity.getString(R.string.feed_composed_attachment_limit_reached_title));
        alertDialogBuilder.setMessage(str);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton(activity.getString(R.string.common_ok), new DialogButtonClickListener(this, 13));
        AlertDialog create = alertDialogBuilder.create();
        create.show();
        // Button -1 is DialogInterface.BUTTON_POSITIVE; an AlertDialog creates its buttons only
        // when shown, so the tint has to come after show.
        create.getButton(-1).setTextColor(activity.getColor(R.color.bluecolor));
    }

    @Override
    public final Object construct() {
        // Needs the CallbackAdapter constructor. Any failure, including a reflective error from
        // the instantiator, is wrapped in a RuntimeException that names the target type.
        try {
            return ((AvatarStackHelper) this.primary).newInstance((Class) this.context);
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + ((Type) this.items) + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }

    public final NetworkComponentImpl createClient() {
        // Each null slot gets a default that is stored, so later calls reuse it and every call
        // builds a new NetworkComponentImpl from the same four parts; a slot holding some other
        // type fails its cast. The two AppUtils slots get separate instances.
        if (((retrofit2.a_2) this.primary) == null) {
            this.primary = new retrofit2.a_2();
        }
        if (((utils.AppUtils) this.context) == null) {
            this.context = new utils.AppUtils();
        }
        if (((utils.AppUtils) this.items) == null) {
            this.items = new utils.AppUtils();
        }
        if (((AppModule) this.store) == null) {
            this.store = new AppModule(0);
        }
        return new NetworkComponentImpl((retrofit2.a_2) this.primary, (utils.AppUtils) this.context, (utils.AppUtils) this.items, (AppModule) this.store);
    }

    @Override
    public final void deleteHomeCarousalData() {
        ((BaseDatabase) this.primary).assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins; the finally block ends
        // the transaction and then releases the statement, so a failing delete skips
        // setTransactionSuccessful, is rolled back, and the statement is still returned for reuse.
        SupportSQLiteStatement acquire = ((androidx.room.SharedSQLiteStatement) this.store).acquire();
        ((BaseDatabase) this.primary).beginTransaction();
        try {
            acquire.executeUpdateDelete();
            ((BaseDatabase) this.primary).setTransactionSuccessful();
        } finally {
            ((BaseDatabase) this.primary).endTransaction();
            ((androidx.room.SharedSQLiteStatement) this.store).release(acquire);
        }
    }

    public final DeviceInfo build() {
        // Every missing field adds its name with a leading space before anything is decided, so
        // one exception lists them all. Example: a null platform and a null version give "
        // platform version" and the message "Missing required properties: platform version".
        String str = (Integer) this.primary == null ? " platform" : "";
        if (((String) this.context) == null) {
            str = str.concat(" version");
        }
        if (((String) this.items) == null) {
            str = CommonUtils.joinTwo(str, " buildVersion");
        }
        if (((Boolean) this.store) == null) {
            str = CommonUtils.joinTwo(str, " jailbroken");
        }
        // Only when no name was added are all four values passed to DeviceInfo.
        if (str.isEmpty()) {
            return new DeviceInfo((Integer) this.primary, (String) this.context, (String) this.items, (Boolean) this.store);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    public final void showDiscardDialog(Activity activity, boolean z, boolean z2) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        String string = activity.getString(R.string.feed_composed_discard_post);
        String string2 = activity.getString(R.string.unsaved_changes);
        // z wins over z2: z gives the question wording, z2 applies only when z is false, and with
        // both false the feed-post label and unsaved-changes message stay. Example: z false and z2
        // true gives the recognition label with the unsaved-changes message.
        if (z) {
            string = activity.getString(R.string.discard_question);
            string2 = activity.getString(R.string.leave_page_description);
        } else if (z2) {
            string = activity.getString(R.string.recognition_discard);
            string2 = activity.getString(R.string.unsaved_changes);
        }
        // The discard action sits on the negative button and Cancel on the positive; the tints
        // below follow that placement, warning colour on -2 and blue on -1.
        alertDialogBuilder.setNegativeButton(string, new DialogButtonClickListener(this, 5));
        alertDialogBuilder.setMessage(string2);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton(activity.getString(R.string.common_cancel), new DialogButtonClickListener(this, 4));
        AlertDialog create = alertDialogBuilder.create();
        create.show();
        create.getButton(-2).setTextColor(activity.getColor(R.color.warning3));
        create.getButton(-1).setTextColor(activity.getColor(R.color.bluecolor));
    }

    /**
     * Asks before leaving the question being written for an existing one. Discard opens that
     * question's detail screen (bundle carries siteId and questionId) and closes the writing
     * screen; cancel keeps the draft. Buttons are placed and tinted as in showDiscardDialog.
     */
    public final void showLeaveQuestionDraftDialog(final Activity activity, final Bundle bundle) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setNegativeButton(activity.getString(R.string.discard_question), (dialog, which) -> {
            android.content.Intent intent = new android.content.Intent(activity,
                    com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            // finish comes after startActivity, so the writing screen is removed and Back from the
            // detail screen does not return to it.
            activity.finish();
        });
        alertDialogBuilder.setMessage(activity.getString(R.string.leave_page_description));
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton(activity.getString(R.string.common_cancel), null);
        AlertDialog create = alertDialogBuilder.create();
        create.show();
        create.getButton(-2).setTextColor(activity.getColor(R.color.warning3));
        create.getButton(-1).setTextColor(activity.getColor(R.color.bluecolor));
    }

    public final void showCampaignActionDialog(Activity activity, boolean z, String str) {
        String str2;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        // z picks the expire wording and button, otherwise the delete ones; either way the confirm
        // listener gets the campaign id str, z and the activity.
        if (z) {
            alertDialogBuilder.setTitle(activity.getString(R.string.action_expire_social_campaign_title));
            String string = activity.getString(R.string.action_expire_social_campaign_message);
            // Both messages are parsed as HTML; from API 24 the flags overload is used with 0, the
            // legacy mode, and older versions use the single-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                alertDialogBuilder.setMessage(Html.fromHtml(string, 0));
            } else {
                alertDialogBuilder.setMessage(Html.fromHtml(string));
            }
            str2 = activity.getString(R.string.action_expire);
        } else {
            alertDialogBuilder.setTitle(activity.getString(R.string.action_delete_social_campaign_title));
            String string2 = activity.getString(R.string.action_delete_social_campaign_message);
            if (Build.VERSION.SDK_INT >= 24) {
                alertDialogBuilder.setMessage(Html.fromHtml(string2, 0));
            } else {
                alertDialogBuilder.setMessage(Html.fromHtml(string2));
            }
            str2 = activity.getString(R.string.action_delete);
        }
        // Not cancelable, so the user has to choose confirm or cancel.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("" + str2, new ConfirmClickListener(this, str, z, activity, 0));
        alertDialogBuilder.setNegativeButton("" + activity.getResources().getString(R.string.common_cancel), new DialogButtonClickListener(this, 10));
        AlertDialog create = alertDialogBuilder.create();
        create.show();
        // SupportMenu.CATEGORY_MASK is the int 0xffff0000, which read as an ARGB colour is opaque
        // red; it marks the destructive confirm button, while Cancel is blue.
        create.getButton(-1).setTextColor(SupportMenu.CATEGORY_MASK);
        create.getButton(-2).setTextColor(activity.getColor(R.color.bluecolor));
    }

    @Override
    public final List getAllHomeCarousalData() {
        SqlQuery acquire = SqlQuery.acquire(0, "SELECT * FROM home_carousal");
        ((BaseDatabase) this.primary).assertNotSuspendingTransaction();
        // The assert above refuses calls from inside a suspending transaction; the cursor and the
        // query are both released in the finally block, even when reading fails.
        Cursor query = SupportUtils.query((BaseDatabase) this.primary, acquire);
        ArrayList arrayList;
        try {
            int columnIndexOrThrow = okio.v.s(query, "_id");
            int columnIndexOrThrow2 = okio.v.s(query, "id");
            int columnIndexOrThrow3 = okio.v.s(query, "layout");
            int columnIndexOrThrow4 = okio.v.s(query, "title");
            int columnIndexOrThrow5 = okio.v.s(query, "type");
            int columnIndexOrThrow6 = okio.v.s(query, "contentType");
            int columnIndexOrThrow7 = okio.v.s(query, "contentId");
            int columnIndexOrThrow8 = okio.v.s(query, "contentUrl");
            int columnIndexOrThrow9 = okio.v.s(query, "isVideo");
            int columnIndexOrThrow10 = okio.v.s(query, "oembedExit");
            int columnIndexOrThrow11 = okio.v.s(query, "isFaceBookCampaignShared");
            int columnIndexOrThrow12 = okio.v.s(query, "isLinkedinCampaignShared");
            int columnIndexOrThrow13 = okio.v.s(query, "isTwitterCampaignShared");
            int columnIndexOrThrow14 = okio.v.s(query, "startDate");
            int columnIndexOrThrow15 = okio.v.s(query, "endDate");
            int columnIndexOrThrow16 = okio.v.s(query, "monthDate");
            int columnIndexOrThrow17 = okio.v.s(query, "isAllDay");
            int columnIndexOrThrow18 = okio.v.s(query, "startsAt");
            int columnIndexOrThrow19 = okio.v.s(query, "hasRead");
            int columnIndexOrThrow20 = okio.v.s(query, "endsAt");
            int columnIndexOrThrow21 = okio.v.s(query, "isNorneTo");
            int columnIndexOrThrow22 = okio.v.s(query, "publishedAt");
            int columnIndexOrThrow23 = okio.v.s(query, "modifiedAt");
            int columnIndexOrThrow24 = okio.v.s(query, "timezoneName");
            int columnIndexOrThrow25 = okio.v.s(query, "isMultiDay");
            int columnIndexOrThrow26 = okio.v.s(query, "imgUrl");
            int columnIndexOrThrow27 = okio.v.s(query, "campaignUrl");
            int columnIndexOrThrow28 = okio.v.s(query, "peopleId");
            int columnIndexOrThrow29 = okio.v.s(query, "siteId");
            int columnIndexOrThrow30 = okio.v.s(query, "siteName");
            int columnIndexOrThrow31 = okio.v.s(query, "providerName");
            int columnIndexOrThrow32 = okio.v.s(query, "isPrivateSite");
            int columnIndexOrThrow33 = okio.v.s(query, "campaignId");
            int columnIndexOrThrow34 = okio.v.s(query, "html");
            int columnIndexOrThrow35 = okio.v.s(query, "authorName");
            int columnIndexOrThrow36 = okio.v.s(query, "userId");
            int columnIndexOrThrow37 = okio.v.s(query, "isFacebookEnabled");
            int columnIndexOrThrow38 = okio.v.s(query, "isTwitterEnabled");
            int columnIndexOrThrow39 = okio.v.s(query, "isLinkedinEnabled");
            int columnIndexOrThrow40 = okio.v.s(query, "description");
            int columnIndexOrThrow41 = okio.v.s(query, "createddate");
            int columnIndexOrThrow42 = okio.v.s(query, "campaignDefaultDescription");
            // The list is sized to the row count, so an empty table returns an empty list, not
            // null; rows keep cursor order.
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                HomeCarousalEntity homeCarousalEntity = new HomeCarousalEntity();
                // Text columns map SQL NULL to null. isVideo, oembedExit, the three shared flags,
                // isPrivateSite and the three enabled flags use getInt directly, so NULL reads as
                // 0 and becomes false, and any non-zero value is true.
                homeCarousalEntity.localId = query.getInt(columnIndexOrThrow);
                homeCarousalEntity.id = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                homeCarousalEntity.layout = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                homeCarousalEntity.title = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                homeCarousalEntity.type = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                homeCarousalEntity.contentType = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                homeCarousalEntity.contentId = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                homeCarousalEntity.contentUrl = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                homeCarousalEntity.isVideo = query.getInt(columnIndexOrThrow9) != 0;
                homeCarousalEntity.oembedExit = query.getInt(columnIndexOrThrow10) != 0;
                homeCarousalEntity.isFaceBookCampaignShared = query.getInt(columnIndexOrThrow11) != 0;
                homeCarousalEntity.isLinkedinCampaignShared = query.getInt(columnIndexOrThrow12) != 0;
                homeCarousalEntity.isTwitterCampaignShared = query.getInt(columnIndexOrThrow13) != 0;
                homeCarousalEntity.startDate = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                homeCarousalEntity.endDate = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                homeCarousalEntity.monthDate = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                // isAllDay, hasRead, isNorneTo and isMultiDay are nullable Booleans: NULL stays
                // null, 0 is false and any other number true; for example 2 reads as true.
                Integer allDayValue = query.isNull(columnIndexOrThrow17) ? null : query.getInt(columnIndexOrThrow17);
                homeCarousalEntity.isAllDay = allDayValue == null ? null : allDayValue.intValue() != 0;
                homeCarousalEntity.startsAt = query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18);
                Integer hasReadValue = query.isNull(columnIndexOrThrow19) ? null : query.getInt(columnIndexOrThrow19);
                homeCarousalEntity.hasRead = hasReadValue == null ? null : hasReadValue.intValue() != 0;
                homeCarousalEntity.endsAt = query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20);
                Integer norneToValue = query.isNull(columnIndexOrThrow21) ? null : query.getInt(columnIndexOrThrow21);
                homeCarousalEntity.isNorneTo = norneToValue == null ? null : norneToValue.intValue() != 0;
                homeCarousalEntity.publishedAt = query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22);
                homeCarousalEntity.modifiedAt = query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23);
                homeCarousalEntity.timezoneName = query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24);
                Integer multiDayValue = query.isNull(columnIndexOrThrow25) ? null : query.getInt(columnIndexOrThrow25);
                homeCarousalEntity.isMultiDay = multiDayValue == null ? null : multiDayValue.intValue() != 0;
                homeCarousalEntity.imgUrl = query.isNull(columnIndexOrThrow26) ? null : query.getString(columnIndexOrThrow26);
                homeCarousalEntity.campaignUrl = query.isNull(columnIndexOrThrow27) ? null : query.getString(columnIndexOrThrow27);
                homeCarousalEntity.peopleId = query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28);
                homeCarousalEntity.siteId = query.isNull(columnIndexOrThrow29) ? null : query.getString(columnIndexOrThrow29);
                homeCarousalEntity.siteName = query.isNull(columnIndexOrThrow30) ? null : query.getString(columnIndexOrThrow30);
                homeCarousalEntity.providerName = query.isNull(columnIndexOrThrow31) ? null : query.getString(columnIndexOrThrow31);
                homeCarousalEntity.isPrivateSite = query.getInt(columnIndexOrThrow32) != 0;
                homeCarousalEntity.campaignId = query.isNull(columnIndexOrThrow33) ? null : query.getString(columnIndexOrThrow33);
                homeCarousalEntity.html = query.isNull(columnIndexOrThrow34) ? null : query.getString(columnIndexOrThrow34);
                homeCarousalEntity.authorName = query.isNull(columnIndexOrThrow35) ? null : query.getString(columnIndexOrThrow35);
                homeCarousalEntity.userId = query.isNull(columnIndexOrThrow36) ? null : query.getString(columnIndexOrThrow36);
                homeCarousalEntity.isFacebookEnabled = query.getInt(columnIndexOrThrow37) != 0;
                homeCarousalEntity.isTwitterEnabled = query.getInt(columnIndexOrThrow38) != 0;
                homeCarousalEntity.isLinkedinEnabled = query.getInt(columnIndexOrThrow39) != 0;
                homeCarousalEntity.description = query.isNull(columnIndexOrThrow40) ? null : query.getString(columnIndexOrThrow40);
                homeCarousalEntity.createdDate = query.isNull(columnIndexOrThrow41) ? null : query.getString(columnIndexOrThrow41);
                homeCarousalEntity.campaignDefaultDescription = query.isNull(columnIndexOrThrow42) ? null : query.getString(columnIndexOrThrow42);
                arrayList.add(homeCarousalEntity);
            }
        } finally {
            query.close();
            acquire.release();
        }
        return arrayList;
    }

    /** Shows the feed-disabled notice, whose OK leaves the screen (see showFeedDisabledDialog). */
    public final void show(FragmentActivity fragmentActivity, PostMentionTopicEditText postMentionTopicEditText, BaseFragment baseFragment) {
        showFeedDisabledDialog(fragmentActivity, postMentionTopicEditText, baseFragment);
    }

    public final void showFeedDisabledDialog(FragmentActivity fragmentActivity, PostMentionTopicEditText postMentionTopicEditText, BaseFragment baseFragment) {
        try {
            // The flag is set before the dialog is built, so it stays set even if showing the
            // dialog throws.
            AppUtils.isPendingRefresh = true;
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragmentActivity);
            // Not cancelable: OK is the only way out, and its BackNavigationListener receives the
            // activity, editor and fragment to leave the screen.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setTitle(fragmentActivity.getResources().getString(R.string.error_feed_disabled_title));
            alertDialogBuilder.setMessage(fragmentActivity.getResources().getString(R.string.error_feed_disabled_message));
            alertDialogBuilder.setPositiveButton(R.string.common_ok, new BackNavigationListener(this, fragmentActivity, postMentionTopicEditText, baseFragment, 0));
            alertDialogBuilder.show().getButton(-1).setTextColor(fragmentActivity.getColor(R.color.bluecolor));
        } catch (Exception e) {
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    public final void showAlert(Activity activity, String str, String str2, String str3, String str4, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener paramOnClickListener, DialogInterface.OnDismissListener paramOnDismissListener) {
        showAlertDialog(activity, str, str2, str3, str4, onClickListener, paramOnClickListener, paramOnDismissListener);
    }

    public final void showAlertDialog(Activity activity, String str, String str2, String str3, String str4, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener paramOnClickListener, DialogInterface.OnDismissListener paramOnDismissListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        // Each part is added only when its text is non-null and non-empty; with every text empty
        // the dialog has no title, message or buttons and, being not cancelable, cannot be closed
        // by the user.
        alertDialogBuilder.setCancelable(false);
        if (str != null && !str.isEmpty()) {
            alertDialogBuilder.setTitle(str);
        }
        if (str2 != null && !str2.isEmpty()) {
            alertDialogBuilder.setMessage(str2);
        }
        if (str3 != null && !str3.isEmpty()) {
            // A null positive listener falls back to a DialogButtonClickListener built with this
            // reporter.
            alertDialogBuilder.setPositiveButton(str3, onClickListener == null ? new DialogButtonClickListener(this, 9) : onClickListener);
        }
        if (str4 != null && !str4.isEmpty()) {
            alertDialogBuilder.setNegativeButton(str4, new DialogButtonClickListener(this, 11));
        }
        AlertDialog showDialog = alertDialogBuilder.show();
        // With only a positive label (str4 null or empty), that button is tinted blue. When str4 is
        // non-empty, the negative button is blue and the positive button takes the warning color.
        if (str3 != null && !str3.isEmpty() && (str4 == null || str4.isEmpty())) {
            showDialog.getButton(-1).setTextColor(activity.getColor(R.color.bluecolor));
        } else if (str3 != null && !str3.isEmpty() && str4 != null && !str4.isEmpty()) {
            showDialog.getButton(-2).setTextColor(activity.getColor(R.color.bluecolor));
            showDialog.getButton(-1).setTextColor(activity.getColor(R.color.warning3));
        }
    }

    @Override
    public final void insertAllHomeCarousalData(List list) {
        ((BaseDatabase) this.primary).assertNotSuspendingTransaction();
        ((BaseDatabase) this.primary).beginTransaction();
        try {
            ((MultiTableInsertAdapter) this.context).insert(list);
            ((BaseDatabase) this.primary).setTransactionSuccessful();
        } finally {
            ((BaseDatabase) this.primary).endTransaction();
        }
    }

    public final SupportActionModeWrapper getActionModeWrapper(androidx.appcompat.view.ActionMode actionModeCompat) {
        // Search by identity (==), not equals; a mode not found gets a new wrapper appended to
        // items, so later callbacks for the same mode reuse it. Null entries are skipped.
        int size = ((ArrayList) this.items).size();
        for (int i = 0; i < size; i++) {
            // Each entry pairs the support mode with its wrapper (the wrapper keeps the mode private).
            android.util.Pair<?, ?> entry = (android.util.Pair<?, ?>) ((ArrayList) this.items).get(i);
            if (entry != null && entry.first == actionModeCompat) {
                return (SupportActionModeWrapper) entry.second;
            }
        }
        SupportActionModeWrapper actionModeWrapper2 = new SupportActionModeWrapper((Context) this.context, actionModeCompat);
        ((ArrayList) this.items).add(new android.util.Pair<>(actionModeCompat, actionModeWrapper2));
        return actionModeWrapper2;
    }

    @Override
    public final boolean onActionItemClicked(androidx.appcompat.view.ActionMode actionModeCompat, MenuItem menuItem) {
        // Menu items are wrapped anew on each click, unlike menus, which getMenuWrapper caches;
        // the item must be a SupportMenuItem or the cast fails.
        return ((ActionMode.Callback) this.primary).onActionItemClicked(getActionModeWrapper(actionModeCompat), new MenuItemWrapperICS((Context) this.context, (SupportMenuItem) menuItem));
    }

    public final Menu getMenuWrapper(Menu menu) {
        // A menu that is not a SupportMenu fails the cast when it is first wrapped, so it is never
        // stored in the cache.
        Menu menu2 = (Menu) ((SimpleArrayMap) this.store).get(menu);
        if (menu2 == null) {
            menu2 = new MenuWrapperICS((Context) this.context, (SupportMenu) menu);
            ((SimpleArrayMap) this.store).put(menu, menu2);
        }
        return menu2;
    }

    @Override
    public final boolean onCreateActionMode(androidx.appcompat.view.ActionMode actionModeCompat, Menu menu) {
        // The framework callback receives the wrapped mode and menu, so it handles a support
        // action mode as if it were a framework ActionMode.
        return ((ActionMode.Callback) this.primary).onCreateActionMode(getActionModeWrapper(actionModeCompat), getMenuWrapper(menu));
    }

    @Override
    public final void onDestroyActionMode(androidx.appcompat.view.ActionMode actionModeCompat) {
        ((ActionMode.Callback) this.primary).onDestroyActionMode(getActionModeWrapper(actionModeCompat));
    }

    @Override
    public final boolean onPrepareActionMode(androidx.appcompat.view.ActionMode actionModeCompat, Menu menu) {
        return ((ActionMode.Callback) this.primary).onPrepareActionMode(getActionModeWrapper(actionModeCompat), getMenuWrapper(menu));
    }

    public final void dismissDialog() {
        // store must be a Dialog or null here; it is not cleared after dismiss, so a later call
        // dismisses the same dialog again.
        Dialog dialog = (Dialog) this.store;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void logout(Activity activity, boolean z) {
        // The cached splash image is deleted if present; the result of delete is not checked, so a
        // failed delete leaves the file.
        File file = new File(App.getInstance().getCacheDir(), "splash.png");
        if (file.exists()) {
            file.delete();
        }
        Objects.requireNonNull(AppPreferences.getInstance());
        SharedPreferences.Editor editor = App.getInstance().getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit();
        // The brand colour is written to the NextPageTokenPopular file both before and after
        // resetSession. apply writes in the background but later reads in this process already see
        // the value.
        editor.putString("brandcolor", AppPreferences.getBrandColorHex());
        editor.apply();
        // The session is reset before the LogoutPressed flag is set and the onboarding tutorials
        // flag is cleared, and the analytics event is logged after those writes.
        SessionManager.getInstance().resetSession(activity, false);
        Objects.requireNonNull(AppPreferences.getInstance());
        SharedPreferences.Editor editor2 = App.getInstance().getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit();
        editor2.putBoolean("LogoutPressed", true);
        editor2.apply();
        PreferenceStore.getInstance().getPrefs().edit().putBoolean("isOnboardingTutorialsShown", false).apply();
        Objects.requireNonNull(AppPreferences.getInstance());
        SharedPreferences.Editor editor4 = App.getInstance().getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit();
        editor4.putString("brandcolor", AppPreferences.getBrandColorHex());
        editor4.apply();
        Objects.requireNonNull(EventTracker.getInstance());
        Bundle bundle = new Bundle();
        androidx.fragment.app.r_2.s(bundle, "user_id", "logoutAction", "manual");
        App.getInstance().analytics.logEvent(EventKeys.of("EVENT_LOGOUT"), bundle);
        SupportUtils.onLogout(z);
        ErrorLogger.log("Logout", "logging out from dialogutil");
        PreferenceStore preferenceStore = new PreferenceStore(activity, 2);
        // The store opened with this activity and 2 is cleared only when it provides an editor.
        if (preferenceStore.getEditor() != null) {
            preferenceStore.getEditor().clear().apply();
        }
        // The activity is finished last, after the session, preferences and analytics steps above.
        activity.finish();
    }

    /** Shows the alert with the given title and message resources (see showAlert). */
    public final void show(Context context, int titleRes, int messageRes) {
        showAlert(context, titleRes, messageRes);
    }

    /** Shows message (the generic error text when empty) in a dialog (see showMessage). */
    public final void show(Activity activity, String message) {
        showMessage(activity, message);
    }

    /** The same as showInfoDialog: a title and a message from resources, with an OK button. */
    public final void showAlert(Context context, int titleRes, int messageRes) {
        showInfoDialog(context, titleRes, messageRes);
    }

    public final void showInfoDialog(Context context, int titleRes, int messageRes) {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setCancelable(true);
            // A title resource of 0 means no title; messageRes has no such check, so 0 there makes
            // getString throw, and the catch logs that instead of passing it to the caller.
            if (titleRes != 0) {
                alertDialogBuilder.setTitle(context.getString(titleRes));
            }
            alertDialogBuilder.setMessage(context.getString(messageRes));
            alertDialogBuilder.setPositiveButton(R.string.common_ok, new DialogButtonClickListener(this, 12));
            alertDialogBuilder.show().getButton(-1).setTextColor(context.getColor(R.color.bluecolor));
        } catch (Exception e) {
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    @Override
    public final void onRequestResult(String str, String str2) {
        RequestError requestError;
        // A null status leaves requestError null and takes the success branch; any status is
        // turned into a RequestError with its reason.
        if (str != null) {
            requestError = RequestError.fromStatus(str, str2);
        } else {
            requestError = null;
        }
        com.google.firebase.database.core.m_2.c((com.google.firebase.database.core.m_2) this.store, "Transaction",
                (com.google.firebase.database.core.h_2) this.primary, requestError);
        ArrayList arrayList = new ArrayList<>();
        if (requestError == null) {
            ArrayList arrayList2 = new ArrayList<>();
            Iterator it = ((List) this.context).iterator();
            if (it.hasNext()) {
                CommonUtils.cast(it.next());
                throw null;
            }
            com.google.firebase.database.core.m_2 repo = (com.google.firebase.database.core.m_2) this.store;
            repo.j(repo.f.c((com.google.firebase.database.core.h_2) this.primary));
            com.google.firebase.database.core.m_2 repo2 = (com.google.firebase.database.core.m_2) this.store;
            com.google.firebase.database.core.utilities.i_2 node = repo2.f;
            repo2.j(node);
            repo2.l(node);
            ((com.google.firebase.database.core.m_2) this.items).i(arrayList);
            // After the repo calls, each runnable collected in arrayList2 is posted to the repo's
            // event queue in list order, with f() called on the queue before each post.
            for (int i = 0; i < arrayList2.size(); i++) {
                com.google.firebase.database.core.m_2 repo3 = (com.google.firebase.database.core.m_2) this.store;
                Runnable runnable = (Runnable) arrayList2.get(i);
                com.google.firebase.database.core.e_2 eventQueue = repo3.h;
                eventQueue.f();
                eventQueue.b.postEvent(runnable);
            }
        } else {
            // Code -1 (a stale-data reply, status "datastale") is handled apart from every other error. In both cases the transaction
            // on primary is passed to k() afterwards.
            if ("datastale".equals(requestError.getStatus())) {
                Iterator it = ((List) this.context).iterator();
                if (it.hasNext()) {
                    CommonUtils.cast(it.next());
                    throw null;
                }
            } else {
                Iterator it2 = ((List) this.context).iterator();
                if (it2.hasNext()) {
                    CommonUtils.cast(it2.next());
                    throw null;
                }
            }
            ((com.google.firebase.database.core.m_2) this.store).k((com.google.firebase.database.core.h_2) this.primary);
        }
    }

    @Override
    public final void onToggleSoftKeyboard(boolean z) {
        // Needs the four-object constructor with a Context in primary, the layout params in
        // context and the RelativeLayout in items. Only a shown keyboard on a tablet in landscape
        // gives 60 dp; a hidden keyboard or any other device gives 200 dp.
        if (z && AppUtils.isTabletLandscape((Context) this.primary)) {
            ((ViewGroup.LayoutParams) this.context).height = AppUtils.densityScaleDp(60.0f);
            ((RelativeLayout) this.items).setLayoutParams((ViewGroup.LayoutParams) this.context);
            return;
        }
        ((ViewGroup.LayoutParams) this.context).height = AppUtils.densityScaleDp(200.0f);
        ((RelativeLayout) this.items).setLayoutParams((ViewGroup.LayoutParams) this.context);
    }

    public final void showMessageDialog(Context context, int i, String str) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(str);
        alertDialogBuilder.setCancelable(true);
        // The int i goes to the OK button's MentionLimitClickListener together with this reporter.
        alertDialogBuilder.setPositiveButton(context.getString(R.string.common_ok), new MentionLimitClickListener(this, i, 0));
        AlertDialog create = alertDialogBuilder.create();
        create.show();
        create.getButton(-1).setTextColor(context.getColor(R.color.bluecolor));
    }

    public final void showOfflineUploadDialog(FragmentActivity fragmentActivity) {
        // Uses the framework android.app.AlertDialog, not the AppCompat one used elsewhere, and
        // puts OK on the negative slot, which is why button -2 is the one tinted.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(fragmentActivity);
        String string = fragmentActivity.getString(R.string.profile_offline_uploadphoto);
        String string2 = fragmentActivity.getString(R.string.profile_offline_uploadphoto_message);
        builder.setTitle(string).setNegativeButton(fragmentActivity.getString(R.string.common_ok), new DialogButtonClickListener(this, 3))
                .setMessage(string2).setCancelable(true);
        android.app.AlertDialog create = builder.create();
        create.show();
        create.getButton(-2).setTextColor(fragmentActivity.getColor(R.color.bluecolor));
    }

    /** The private-site dialog under the name the zeus write-post buttons call (see showPrivateSiteDialog). */
    public final void showPrivateSiteAlert(Activity activity, boolean z, boolean z2) {
        showPrivateSiteDialog(activity, z, z2);
    }

    public final void showPrivateSiteDialog(Activity activity, boolean z, boolean z2) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        String string = activity.getString(R.string.feed_composed_alert_private_site_message);
        // Same precedence as showDiscardDialog: z gives the question text, else z2 the recognition
        // text, else the feed text stays; the title never changes.
        if (z) {
            string = activity.getString(R.string.question_create_private_site_description);
        } else if (z2) {
            string = activity.getString(R.string.recognition_composed_alert_private_site_message);
        }
        builder.setTitle(activity.getString(R.string.feed_composed_alert_private_site_title))
                .setNegativeButton(activity.getString(R.string.common_ok), new DialogButtonClickListener(this, 2)).setMessage(string)
                .setCancelable(true);
        android.app.AlertDialog create = builder.create();
        create.show();
        // OK sits on the negative slot of this framework dialog, so button -2 is tinted.
        create.getButton(-2).setTextColor(activity.getColor(R.color.bluecolor));
    }

    public final void showContactActions(FragmentActivity fragmentActivity, String str, String str2) {
        AlertsBottomSheet alertsBottomSheet = new AlertsBottomSheet(fragmentActivity);
        View inflate = LayoutInflater.from(fragmentActivity).inflate(R.layout.sf_profile_call_skype_zoom_actions_layout, (ViewGroup) null);
        TextView textView = (TextView) inflate.findViewById(R.id.type);
        TextView textView2 = (TextView) inflate.findViewById(R.id.value);
        TextView textView3 = (TextView) inflate.findViewById(R.id.clickAction);
        textView3.setTextColor(fragmentActivity.getColor(R.color.bluecolor));
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.sendActionLayout);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.addtoContactLayout);
        TextView textView4 = (TextView) inflate.findViewById(R.id.addToContactAction);
        textView4.setTextColor(fragmentActivity.getColor(R.color.bluecolor));
        TextView textView5 = (TextView) inflate.findViewById(R.id.sendAction);
        textView5.setTextColor(fragmentActivity.getColor(R.color.bluecolor));
        TextView textView6 = (TextView) inflate.findViewById(R.id.copyAction);
        textView6.setTextColor(fragmentActivity.getColor(R.color.bluecolor));
        TextView textView7 = (TextView) inflate.findViewById(R.id.cancelAction);
        alertsBottomSheet.setContentView(inflate);
        // The copy row and the cancel row are wired for every type; everything else depends on
        // str.
        textView6.setOnClickListener(new ContactActionClickListener(this, fragmentActivity, str2, 0));
        textView7.setOnClickListener(new NoThanksClickListener(alertsBottomSheet, 0));
        String str3 = "Mobile";
        // str must not be null, as equals is called on it; matching is exact and case-sensitive.
        // An unmatched type shows the sheet with only copy and cancel wired and the type and value
        // labels as inflated.
        if (str.equals(str3)) {
            textView.setText(fragmentActivity.getString(R.string.profile_mobile));
            textView2.setText(str2);
            textView3.setOnClickListener(new ContactActionClickListener(this, str2, fragmentActivity, 1));
            textView3.setText(fragmentActivity.getString(R.string.profile_call_mobile));
            textView4.setOnClickListener(new ContactActionClickListener(this, str2, fragmentActivity, 2));
            textView5.setOnClickListener(new ContactActionClickListener(this, fragmentActivity, str2, 3));
        } else {
            String str4 = "Landline";
            // Landline, like Mobile, keeps the send and add-to-contact rows; each gets its own
            // listener kind, 4 to 6 here against 1 to 3 for Mobile.
            if (str.equals(str4)) {
                textView.setText(fragmentActivity.getString(R.string.profile_phone));
                textView2.setText(str2);
                textView3.setOnClickListener(new ContactActionClickListener(this, str2, fragmentActivity, 4));
                textView3.setText(fragmentActivity.getString(R.string.profile_call_phone));
                textView4.setOnClickListener(new ContactActionClickListener(this, str2, fragmentActivity, 5));
                textView5.setOnClickListener(new ContactActionClickListener(this, fragmentActivity, str2, 6));
            } else {
                String str5 = "Email";
                // Email and the two remaining types hide the send and add-to-contact layouts and
                // wire only the main action row.
                if (str.equals(str5)) {
                    textView.setText(fragmentActivity.getString(R.string.profile_email));
                    textView2.setText(str2);
                    linearLayout.setVisibility(View.GONE);
                    textView3.setOnClickListener(new ContactActionClickListener(this, str2, fragmentActivity, 7));
                    linearLayout2.setVisibility(View.GONE);
                    textView3.setText(fragmentActivity.getString(R.string.profile_email));
                } else {
                    String str6 = "Zoom";
                    if (str.equals(str6)) {
                        textView.setText(fragmentActivity.getString(R.string.profile_zoom_personal_meeting_id));
                        textView2.setText(str2);
                        linearLayout.setVisibility(View.GONE);
                        textView3.setOnClickListener(new ContactActionClickListener(this, str2, fragmentActivity, 8));
                        linearLayout2.setVisibility(View.GONE);
                        textView3.setText(fragmentActivity.getString(R.string.profile_call_zoom));
                    } else {
                        String str7 = "Skype";
                        if (str.equals(str7)) {
                            textView.setText(fragmentActivity.getString(R.string.profile_skype_id));
                            textView2.setText(str2);
                            linearLayout.setVisibility(View.GONE);
                            textView3.setOnClickListener(new ContactActionClickListener(this, fragmentActivity, str2, 9));
                            linearLayout2.setVisibility(View.GONE);
                            textView3.setText(fragmentActivity.getString(R.string.profile_call_skype));
                        }
                    }
                }
            }
        }
        alertsBottomSheet.show();
    }

    public final void showRateExperienceSheet(Context context) {
        DatabaseCache databaseCache = DatabaseCache.getInstance();
        Objects.requireNonNull(databaseCache);
        DatabaseTask databaseTask = new DatabaseTask(databaseCache, 22, 0);
        try {
            // get() blocks the calling thread until DatabaseTask kind 22 finishes on the thread
            // pool; failures and interrupts are only printed, and the sheet is shown anyway.
            databaseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
        AlertsBottomSheet alertsBottomSheet = new AlertsBottomSheet(context, R.style.AppBottomSheetDialogTheme);
        View inflate = LayoutInflater.from(context).inflate(R.layout.sf_rate_experience_thumb, (ViewGroup) null);
        TextView textView = (TextView) inflate.findViewById(R.id.no_thanks_button);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.thumbsUpImageView);
        textView.setTextColor(AppPreferences.getBrandColorInt());
        textView.setOnClickListener(new NoThanksClickListener(alertsBottomSheet, 2));
        // context must be a FragmentActivity; the cast throws for any other Context.
        FragmentActivity fragmentActivity = (FragmentActivity) context;
        ((ImageView) inflate.findViewById(R.id.thumbsDown)).setOnClickListener(new RatingClickListener(this, alertsBottomSheet, fragmentActivity));
        imageView.setOnClickListener(new RatingClickListener(this, fragmentActivity, alertsBottomSheet));
        ((TextView) inflate.findViewById(R.id.rate_your_experience_description)).setText(context.getResources().getString(R.string.rate_review_experience_title, context.getResources().getString(R.string.app_name), AppPreferences.getAppName()));
        alertsBottomSheet.setContentView(inflate);
        // setContentView runs first because the inflated view gets its parent only then, and
        // BottomSheetBehavior.from needs that parent; on a tablet in landscape the behavior is
        // adjusted when the sheet shows.
        if (AppUtils.isTabletLandscape(context)) {
            BottomSheetBehavior from = BottomSheetBehavior.from((View) inflate.getParent());
            alertsBottomSheet.setOnShowListener(new BottomSheetShowListener(this, from, inflate, 1));
        }
        alertsBottomSheet.show();
    }

    /** A request of the screen in context failed: shows the network error dialog (see handleError). */
    public final void report(Context context, Throwable th) {
        handleError(context, th);
    }

    /**
     * Forwards to handleError, so a null throwable shows nothing.
     */
    public final void showError(Context context, Throwable th) {
        handleError(context, th);
    }

    /** Shows message (the generic error text when empty) in an error dialog. */
    public final void showError(Activity activity, String message) {
        showErrorMessage(activity, message);
    }

    /** Logs a failure the screen in context does not show. */
    public final void logError(Context context, Throwable th) {
        ErrorLogger.logException(th);
    }

    /** Shows the network error dialog for a failed request; a null error shows nothing. */
    public final void handleError(Context context, Throwable th) {
        if (th != null) {
            showNetworkErrorDialog(context, th);
        }
    }

    public final void showNetworkErrorDialog(Context context, Throwable th) {
        String str = context.getString(R.string.internet_fail);
        String str2;
        // Only the exact message "ERROR_SERVICE_NOT_AVAILABLE" gets the connection-failed title
        // and message; any other error, including one with a null message, gets an empty title and
        // the internet-fail text. th must not be null; handleError checks that.
        if ("ERROR_SERVICE_NOT_AVAILABLE".equals(th.getMessage())) {
            str2 = context.getString(R.string.connection_failed);
            str = context.getString(R.string.connection_failed_unable_to_connect);
        } else {
            str2 = "";
        }
        AlertDialog create = new AlertDialog.Builder(context).create();
        create.setTitle(str2);
        if (!str.isEmpty()) {
            create.setMessage(str);
        }
        // Touches outside do not close the dialog, but it stays cancelable, so Back still does.
        create.setCanceledOnTouchOutside(false);
        create.setButton(-1, context.getString(R.string.common_ok), new AlertDialogClickListener2(create, 1));
        create.show();
        create.getButton(-1).setTextColor(context.getColor(R.color.bluecolor));
    }

    @Override
    public final void updateCarousalEntity(HomeCarousalEntity homeCarousalEntity) {
        ((BaseDatabase) this.primary).assertNotSuspendingTransaction();
        ((BaseDatabase) this.primary).beginTransaction();
        try {
            HomeCarouselUpdater homeCarouselUpdater = (HomeCarouselUpdater) this.items;
            // The statement is released in the inner finally before the transaction ends; a
            // failing update skips setTransactionSuccessful, so endTransaction rolls it back.
            SupportSQLiteStatement acquire = homeCarouselUpdater.acquire();
            try {
                homeCarouselUpdater.bind(acquire, homeCarousalEntity);
                acquire.executeUpdateDelete();
            } finally {
                homeCarouselUpdater.release(acquire);
            }
            ((BaseDatabase) this.primary).setTransactionSuccessful();
        } finally {
            ((BaseDatabase) this.primary).endTransaction();
        }
    }

    /** Shows the progress dialog; hideLoader closes it. */
    public final void showLoader(Activity activity) {
        showProgressDialog(activity);
    }

    /**
     * Closes the dialog showLoader opened; store still refers to it afterwards.
     */
    public final void hideLoader() {
        dismissDialog();
    }

    /**
     * The dialog is kept in store so dismissDialog can close it. A second call first closes the
     * one still on screen.
     */
    public final void showProgressDialog(Activity activity) {
        if (this.store instanceof Dialog && ((Dialog) this.store).isShowing()) {
            ((Dialog) this.store).dismiss();
        }
        // The new Dialog replaces the old one in store, so dismissDialog always closes the one
        // shown last.
        this.store = new Dialog(activity, android.R.style.Theme_Black);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.sf_remove_border, (ViewGroup) null);
        ((Dialog) this.store).requestWindowFeature(1);
        ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar1);
        // One brand-colour ColorStateList tints the progress, background and indeterminate
        // drawables, covering both determinate and spinning styles.
        ColorStateList valueOf = ColorStateList.valueOf(AppPreferences.getBrandColorInt());
        progressBar.setProgressTintList(valueOf);
        progressBar.setBackgroundTintList(valueOf);
        progressBar.setIndeterminateTintList(valueOf);
        ((Dialog) this.store).getWindow().setBackgroundDrawableResource(R.color.semi_transparent);
        ((Dialog) this.store).setContentView(inflate);
        ((Dialog) this.store).show();
    }

    /** Shows str in a dialog with an OK button (see showErrorMessage). */
    /** Status notice (e.g. content approved): success dialog, or the error dialog when isError. */
    public final void showStatusMessage(int messageId, Context context, boolean isError) {
        new app.util2.FeedDialogHelper().showSocialCampaignSharedDialog(messageId, context, isError);
    }

    public final void showMessage(Activity activity, String str) {
        showErrorMessage(activity, str);
    }

    public final void showErrorMessage(Activity activity, String str) {
        try {
            // Null or empty text falls back to the generic error; the dialog is not cancelable, so
            // OK is the only way to close it, and any exception is logged, not thrown.
            if (str == null || str.isEmpty()) {
                str = activity.getString(R.string.error_something_went_wrong_try_later);
            }
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setMessage(str);
            alertDialogBuilder.setPositiveButton(R.string.common_ok, new DialogButtonClickListener(this, 8));
            alertDialogBuilder.show().getButton(-1).setTextColor(activity.getColor(R.color.bluecolor));
        } catch (Exception e) {
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    public final com.google.android.gms.tasks.Task submitTask(Callable callable) {
        com.google.android.gms.tasks.Task continueWith;
        // Holding the items lock makes reading the tail, chaining the job and storing the new tail
        // one step, so two threads cannot chain after the same tail.
        synchronized (this.items) {
            // The lambda ignores the previous task, and continueWith runs even after a failure, so
            // one failed job does not stop later ones; an exception thrown by call() fails only
            // the returned Task. Jobs run one at a time in submission order on the executor in
            // primary.
            continueWith = ((com.google.android.gms.tasks.Task) this.context).continueWith((Executor) this.primary, task -> callable.call());
            // The queue keeps the GrantUriChecker continuation as its tail, while the caller gets
            // the job's own Task.
            this.context = continueWith.continueWith((Executor) this.primary, new GrantUriChecker(this));
        }
        return continueWith;
    }

    public final com.google.android.gms.tasks.Task submitTaskAsync(Callable callable) {
        com.google.android.gms.tasks.Task continueWithTask;
        synchronized (this.items) {
            // Unlike submitTask, the callable returns a Task, and the next job waits until that
            // returned Task completes, not only until call() returns.
            continueWithTask = ((com.google.android.gms.tasks.Task) this.context).continueWithTask((Executor) this.primary, task -> (com.google.android.gms.tasks.Task) callable.call());
            this.context = continueWithTask.continueWith((Executor) this.primary, new GrantUriChecker(this));
        }
        return continueWithTask;
    }

    public final void showMessage(int i, Context context, boolean z) {
        // z false shows the success dialog for message resource i with a brand-tinted check; z
        // true ignores i and shows the generic error text through showErrorMessage, which requires
        // context to be an Activity.
        if (!z) {
            Dialog dialog = new Dialog(context);
            View inflate = LayoutInflater.from(context).inflate(R.layout.sf_social_campaign_shared_dialog, (ViewGroup) null);
            AppUtils.tintDrawableSystemGrey1(R.drawable.close_all, context);
            ((TextView) inflate.findViewById(R.id.message_title)).setText(context.getString(i));
            ImageView imageView = (ImageView) inflate.findViewById(R.id.successImage);
            if (!z) {
                Drawable drawable = SupportUtils.getDrawable(context, R.drawable.big_check);
                drawable.setColorFilter(AppPreferences.getBrandColorInt(), PorterDuff.Mode.SRC_ATOP);
                imageView.setBackground(drawable);
            }
            ((ImageView) inflate.findViewById(R.id.close_shared_dialog)).setOnClickListener(new androidx.appcompat.widget.c_2(14, this, dialog));
            // FEATURE_NO_TITLE is requested before setContentView, as the window requires.
            dialog.requestWindowFeature(1);
            dialog.setContentView(inflate);
            dialog.setCancelable(true);
            dialog.show();
            return;
        }
        showErrorMessage((Activity) context, "");
    }

    @Override
    public final Object insertAndDeleteHomeCarousalData(List list, Continuation continuation) {
        // The list goes to a HomeCarousalTransaction built with this reporter, run by b0_2.c0 with
        // the database and the caller's continuation; as with any Kotlin suspend function called
        // from Java, the returned Object is either the result or the marker that the call
        // suspended.
        return kotlinx.coroutines.b0_2.c0((BaseDatabase) this.primary, new HomeCarousalTransaction(this, list, 1), continuation);
    }

    /** Records a handled exception with the crash reports. */
    public static void report(Throwable e) {
        app.crash.CrashReporter.report(e);
    }

    /**
     * Requests the first page of the feed screen [fragment] (its view model loads it, and the
     * screen's observer shows it); [cursor] is the page cursor, null for the first page.
     */
    public final void requestFeed(Activity activity, String cursor, com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment fragment) {
        fragment.reloadFeed();
    }

    /** Logout status on the shared bus (NavigationObserver): closes the progress dialog shown last. */
    public final void clear() {
        dismissDialog();
    }

    /** Logout status 1 to 3: the session is reset and the screen closes (see logout). */
    public final void refresh(Activity activity, boolean z) {
        logout(activity, z);
    }

    /** Logout status 4: the progress dialog while the token is revoked. */
    public final void show(Activity activity) {
        showProgressDialog(activity);
    }

    /** After a post was created: the rate-your-experience sheet (callers check the prompt rules). */
    public final void onPostCreated(Context context) {
        showRateExperienceSheet(context);
    }
}
