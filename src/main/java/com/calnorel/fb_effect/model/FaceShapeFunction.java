/*
 * Adapts the static methods of FBFaceShapeReshapeMap to java.util.function.Function. The selector
 * fixed at construction picks which one of those methods apply passes its input to, so one class
 * can stand for twenty distinct functions.
 */
package com.calnorel.fb_effect.model;

import java.util.function.Function;

public final class FaceShapeFunction implements Function {
    /**
     * Values 0 to 18 each reach their own method; any other value, including negatives, falls to
     * the default branch.
     */
    public final int selector;

    public FaceShapeFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object input) {
        int index = this.selector;
        // The raw Function type makes input an Object, so anything that is not an FBFaceShapeValue
        // throws ClassCastException here, before dispatch.
        FBFaceShapeValue value = (FBFaceShapeValue) input;
        // The mapping is not alphabetical: 1 goes to l, 2 to b, 3 to 10 go to m to t, and 11 to 18
        // go to c to j.
        switch (index) {
            case 0:
                return FBFaceShapeReshapeMap.a(value);
            case 1:
                return FBFaceShapeReshapeMap.l(value);
            case 2:
                return FBFaceShapeReshapeMap.b(value);
            case 3:
                return FBFaceShapeReshapeMap.m(value);
            case 4:
                return FBFaceShapeReshapeMap.n(value);
            case 5:
                return FBFaceShapeReshapeMap.o(value);
            case 6:
                return FBFaceShapeReshapeMap.p(value);
            case 7:
                return FBFaceShapeReshapeMap.q(value);
            case 8:
                return FBFaceShapeReshapeMap.r(value);
            case 9:
                return FBFaceShapeReshapeMap.s(value);
            case 10:
                return FBFaceShapeReshapeMap.t(value);
            case 11:
                return FBFaceShapeReshapeMap.c(value);
            case 12:
                return FBFaceShapeReshapeMap.d(value);
            case 13:
                return FBFaceShapeReshapeMap.e(value);
            case 14:
                return FBFaceShapeReshapeMap.f(value);
            case 15:
                return FBFaceShapeReshapeMap.g(value);
            case 16:
                return FBFaceShapeReshapeMap.h(value);
            case 17:
                return FBFaceShapeReshapeMap.i(value);
            case 18:
                return FBFaceShapeReshapeMap.j(value);
            // For example, both selector 19 and selector -1 end here and call k.
            default:
                return FBFaceShapeReshapeMap.k(value);
        }
    }

}
