package com.google.android.material.bottomappbar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches BottomAppBar's private window-inset state (the padding flags, the stored insets, the two
 * animators and the two layout steps) for MultiListener's copy of its insets listener. The names
 * are Material's own; a name the running Material lacks reads as false, 0 or null.
 */
public final class BottomAppBarAccess {
    private BottomAppBarAccess() {
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = BottomAppBar.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    public static boolean getFlag(BottomAppBar bar, String name) {
        try {
            return field(name).getBoolean(bar);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    public static int getInt(BottomAppBar bar, String name) {
        try {
            return field(name).getInt(bar);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    public static void setInt(BottomAppBar bar, String name, int value) {
        try {
            field(name).setInt(bar, value);
        } catch (ReflectiveOperationException e) {
        }
    }

    public static Object get(BottomAppBar bar, String name) {
        try {
            return field(name).get(bar);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static void call(BottomAppBar bar, String name) {
        try {
            Method method = BottomAppBar.class.getDeclaredMethod(name);
            method.setAccessible(true);
            method.invoke(bar);
        } catch (ReflectiveOperationException e) {
        }
    }
}
