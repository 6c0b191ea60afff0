package androidx.appcompat.view.menu;

/** A menu item's link to the menu it belongs to ({@code n}). */
public class p_2 {
    public final MenuBuilder n;

    public p_2(MenuBuilder menu) {
        this.n = menu;
    }
}
