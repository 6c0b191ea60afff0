/*
 * Wraps one target object and acts as a menu-item hover listener, a tree visitor and an emitter,
 * casting the target to whatever each role reads. The no-argument constructor, behind getInstance,
 * makes the target a PublishSubject and shareBus aliases every bus field to it; other targets
 * leave those fields null. On hover enter, earlier pending callbacks are dropped and a runnable
 * for the hovered item is posted 200 ms ahead with the menu as token, which hover exit cancels.
 */
package app.core.ads;

import android.os.SystemClock;
import android.view.MenuItem;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.h_2;
import androidx.appcompat.view.menu.i_2;
import androidx.appcompat.view.menu.j_2;
import androidx.appcompat.widget.MenuItemHoverListener;

import com.google.firebase.database.core.m_2;
import com.google.firebase.database.core.utilities.Tree;

import io.reactivex.subjects.PublishSubject;

public final class MenuHoverHandler implements MenuItemHoverListener, Tree.TreeVisitor {

    public static volatile MenuHoverHandler instance = null;
    public final Object target;

    public MenuHoverHandler(Object target) {
        this.target = target;
        shareBus(target);
    }

    public MenuHoverHandler() {
        this.target = PublishSubject.create();
        shareBus(this.target);
    }

    public static MenuHoverHandler getInstance() {
        if (instance == null) {
            synchronized (MenuHoverHandler.class) {
                if (instance == null) {
                    instance = new MenuHoverHandler();
                }
            }
        }
        return instance;
    }

    /**
     * The six values pass straight to CollectionItemInfo.obtain as row index, row span, column
     * index, column span, heading and selected; the result has no bus.
     */
    public static MenuHoverHandler obtain(int i, int i2, int i3, int i4, boolean z, boolean z2) {
        return new MenuHoverHandler(
            AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i2, i3, i4, z, z2));
    }

    /**
     * Only valid on a subject-backed instance; subscribers present now receive the flag set, later
     * ones do not.
     */
    public void emit(FlagSet state) {
        ((PublishSubject<FlagSet>) target).onNext(state);
    }

    @Override
    public void visitTree(Tree byteRange) {
        ((m_2) target).j(byteRange);
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        j_2 menuPopupHelper = (j_2) target;
        // A null token removes every pending callback, so only the newest hover can fire.
        menuPopupHelper.f0.removeCallbacksAndMessages(null);
        int menuIndex = -1;
        for (int i = 0; i < menuPopupHelper.x0.size(); i++) {
            if (menu == menuPopupHelper.x0.get(i).b) {
                menuIndex = i;
                break;
            }
        }
        if (menuIndex != -1) {
            int nextIndex = menuIndex + 1;
            // The entry after the hovered menu, or null when it is last; e.g. with three entries
            // and menuIndex 2, nextIndex 3 gives null.
            i_2 nextMenu = nextIndex < menuPopupHelper.x0.size() ? menuPopupHelper.x0.get(nextIndex) : null;
            h_2
                hoverRunnable = new h_2(0, this,
                nextMenu,
                item, menu);
            // Using the menu as token lets onItemHoverExit cancel only this menu's runnable before
            // its 200 ms elapse.
            menuPopupHelper.f0.postAtTime(hoverRunnable, menu, SystemClock.uptimeMillis() + ((long) 200));
        }
    }

    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        ((j_2) target).f0.removeCallbacksAndMessages(menu);
    }

    /** The shared instance's bus, under each name its publishers and subscribers use. */
    public PublishSubject<Object> subject;
    public PublishSubject<Object> observable;
    public PublishSubject<Object> features;
    public PublishSubject<Object> events;

    @SuppressWarnings("unchecked")
    private void shareBus(Object bus) {
        PublishSubject<Object> subject = bus instanceof PublishSubject ? (PublishSubject<Object>) bus : null;
        this.subject = subject;
        this.observable = subject;
        this.features = subject;
        this.events = subject;
    }
}
