/*
 * Raw HashMap subclass adding nothing of its own, used to carry request parameters for FamilyApi
 * calls.
 */
package app.ui.dialogs;

import java.util.HashMap;

public final class ParamsMap extends HashMap {}
