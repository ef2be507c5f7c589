package com.google.android.material.internal;

/**
 * The project's own interface in Material's package (an R8-merged name, not part of Material):
 * a step with no argument.
 */
public interface Step {
    void perform();
}
