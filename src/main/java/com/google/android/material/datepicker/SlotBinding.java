package com.google.android.material.datepicker;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The project's own holder that the obfuscator left in Material's datepicker package (Material has
 * no class of this name). It serves two roles: the view binding of several screens (a root view
 * slot1 and seven child views slot2 to slot8, kind naming the layout: 1 close account, 2 settings,
 * 4 family list item, 5 login, 6 live room item), and, built empty, the location request options
 * (slot1 package, slot2 app name, slot3 version, slot4 channel, slot5 scan strategy, slot6 request
 * parameters, slot7 request flags, slot8 platform info). Callers cast each slot to what they
 * stored in it.
 */
public final class SlotBinding implements ViewBinding {
    public int kind;
    public Object slot1;
    public Object slot2;
    public Object slot3;
    public Object slot4;
    public Object slot5;
    public Object slot6;
    public Object slot7;
    public Object slot8;

    public SlotBinding() {
    }

    public SlotBinding(View root, View slot2, View slot3, View slot4, View slot5, View slot6, View slot7, View slot8, int layout) {
        this.kind = layout;
        this.slot1 = root;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot5 = slot5;
        this.slot6 = slot6;
        this.slot7 = slot7;
        this.slot8 = slot8;
    }

    @Override
    public View getRoot() {
        return (View) slot1;
    }
}
