package com.google.android.material.button;

/**
 * The project's own listener type that the obfuscator left in Material's button package (Material
 * has no class of this name); TaggedWrapper is one. No caller names its members.
 */
public interface a_2 {
}
