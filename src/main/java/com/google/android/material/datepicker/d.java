package com.google.android.material.datepicker;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The project's own holder that the obfuscator left in Material's datepicker package (Material has
 * no class of this name). It serves two roles: the view binding of several screens (a root view b
 * and seven child views c to i, a naming the layout: 1 close account, 2 settings, 4 family list
 * item, 5 login, 6 live room item), and, built empty, the location request options (b package,
 * c app name, d_3 version, e channel, f scan strategy, g request parameters, h request flags,
 * i platform info). Callers cast each slot to what they stored in it.
 */
public final class d implements ViewBinding {
    public int a;
    public Object b;
    public Object c;
    public Object d_3;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;

    public d() {
    }

    public d(View root, View c, View d, View e, View f, View g, View h, View i, int layout) {
        this.a = layout;
        this.b = root;
        this.c = c;
        this.d_3 = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    @Override
    public View getRoot() {
        return (View) b;
    }
}
