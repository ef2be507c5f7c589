package com.calnorel.fb_effect.model;

/**
 * Reads one reshape value of a face shape preset; each method stands for one reshape type, in the
 * order FaceShapeFunction's selector gives them (a: 0, l: 1, b: 2, m-t: 3-10, c-j: 11-18, k: 19).
 */
final class FBFaceShapeReshapeMap {
    private FBFaceShapeReshapeMap() {
    }

    static Integer a(FBFaceShapeValue v) { return v.getReshape(0); }
    static Integer l(FBFaceShapeValue v) { return v.getReshape(1); }
    static Integer b(FBFaceShapeValue v) { return v.getReshape(2); }
    static Integer m(FBFaceShapeValue v) { return v.getReshape(3); }
    static Integer n(FBFaceShapeValue v) { return v.getReshape(4); }
    static Integer o(FBFaceShapeValue v) { return v.getReshape(5); }
    static Integer p(FBFaceShapeValue v) { return v.getReshape(6); }
    static Integer q(FBFaceShapeValue v) { return v.getReshape(7); }
    static Integer r(FBFaceShapeValue v) { return v.getReshape(8); }
    static Integer s(FBFaceShapeValue v) { return v.getReshape(9); }
    static Integer t(FBFaceShapeValue v) { return v.getReshape(10); }
    static Integer c(FBFaceShapeValue v) { return v.getReshape(11); }
    static Integer d(FBFaceShapeValue v) { return v.getReshape(12); }
    static Integer e(FBFaceShapeValue v) { return v.getReshape(13); }
    static Integer f(FBFaceShapeValue v) { return v.getReshape(14); }
    static Integer g(FBFaceShapeValue v) { return v.getReshape(15); }
    static Integer h(FBFaceShapeValue v) { return v.getReshape(16); }
    static Integer i(FBFaceShapeValue v) { return v.getReshape(17); }
    static Integer j(FBFaceShapeValue v) { return v.getReshape(18); }
    static Integer k(FBFaceShapeValue v) { return v.getReshape(19); }
}
