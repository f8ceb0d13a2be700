package com.gyf.immersionbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import map.mobile.number.caller.id.blocker.NavigationBarMetrics;

/**
 * The status-bar helper the screens call (ImmersionBar under its shrunk name); it delegates to
 * the real ImmersionBar of the given activity.
 */
public final class a_2 {
    /** The bar options d() applies: a = status bar colour, i / j = follow EMUI 3 / KitKat navigation-bar changes. */
    public static final class Flags {
        public int a;
        public boolean i;
        public boolean j;
    }

    public final Activity a;
    public final ImmersionBar b;
    public final ViewGroup c;
    public final View d;
    public a_2 e;
    public boolean f;
    public boolean g;
    public final Flags h = new Flags();
    public NavigationBarMetrics i;
    public int j;
    public int k;
    public boolean m;

    public a_2(Activity activity) {
        this.a = activity;
        this.b = ImmersionBar.with(activity);
        this.c = (ViewGroup) activity.getWindow().getDecorView();
        this.d = this.c.findViewById(android.R.id.content);
        BarParams params = this.b.getBarParams();
        this.h.a = params.statusBarColor;
        this.h.i = params.navigationBarWithEMUI3Enable;
        this.h.j = params.navigationBarWithKitkatEnable;
    }

    /** Whether the view (or a child of it) fits the system windows. */
    public static boolean a(View view) {
        return ImmersionBar.checkFitsSystemWindows(view);
    }

    /** Re-fits the content paddings to the bars. */
    public final void c() {
        this.b.fitsParentBarKeyboard();
    }

    /** Applies the bar settings to the window. */
    public final void d() {
        BarParams params = this.b.getBarParams();
        params.statusBarColor = this.h.a;
        params.navigationBarWithEMUI3Enable = this.h.i;
        params.navigationBarWithKitkatEnable = this.h.j;
        this.b.init();
        this.m = true;
    }

    /** Pads the content view clear of the bars. */
    public final void g(int top, int right, int bottom) {
        this.d.setPadding(0, top, right, bottom);
    }

    /** Dark (true) or light status-bar text. */
    public final a_2 h(boolean darkFont) {
        this.b.statusBarDarkFont(darkFont);
        return this;
    }

    /** Keeps the given title bar clear of the status bar. */
    public final a_2 i(View titleBar) {
        this.b.titleBar(titleBar);
        return this;
    }

    /** Measures the navigation bar again. */
    public final void j() {
        this.i = new NavigationBarMetrics(this.a);
    }
}
