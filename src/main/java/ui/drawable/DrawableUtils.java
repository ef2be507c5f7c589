/*
 * Static Android drawable helpers for combining two drawables into a centered layer, tinting,
 * adding the checked state to a state set, reading a drawable's color list and setting an outline
 * path by API level.
 */
package ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Arrays;

public abstract class DrawableUtils {

	public static Drawable combineLayers(Drawable foreground, Drawable background, int foregroundWidth, int foregroundHeight) {
		if (foreground == null) {
			return background;
		}
		if (background == null) {
			return foreground;
		}
		// -1 means unset: the background's intrinsic size is used, and if that is also -1, the
		// foreground's.
		int width = foregroundWidth == -1 ? background.getIntrinsicWidth() : foregroundWidth;
		if (width == -1) {
			width = foreground.getIntrinsicWidth();
		}
		int height = foregroundHeight == -1 ? background.getIntrinsicHeight() : foregroundHeight;
		if (height == -1) {
			height = foreground.getIntrinsicHeight();
		}
		// If the requested size exceeds the foreground's intrinsic size, it is shrunk to fit while
		// keeping the requested ratio. For 200x100 against a 100x100 foreground, the ratios are
		// 2.0 and 1.0, so width becomes 100 and height 50.
		boolean isFgTooBig = width > foreground.getIntrinsicWidth() || height > foreground.getIntrinsicHeight();
		if (isFgTooBig) {
			float foregroundRatio = (float) width / height;
			float backgroundRatio = (float) foreground.getIntrinsicWidth() / foreground.getIntrinsicHeight();
			if (foregroundRatio >= backgroundRatio) {
				width = foreground.getIntrinsicWidth();
				height = (int) (width / foregroundRatio);
			} else {
				height = foreground.getIntrinsicHeight();
				width = (int) (height * foregroundRatio);
			}
		}
		LayerDrawable combinedDrawable = new LayerDrawable(new Drawable[]{foreground, background});
		// Index 1 is the background, the second array entry, so the background layer gets the
		// computed size and is centered.
		combinedDrawable.setLayerSize(1, width, height);
		combinedDrawable.setLayerGravity(1, Gravity.CENTER);
		return combinedDrawable;
	}

	@Nullable
	public static Drawable tintDrawable(@Nullable Drawable drawable, @Nullable ColorStateList tint,
										@Nullable PorterDuff.Mode mode) {
		if (drawable == null) {
			return null;
		}
		if (tint != null) {
			// mutate stops the tint from reaching other drawables that share this one's constant
			// state. Without a tint, the drawable is returned untouched and mode is ignored.
			drawable = DrawableCompat.wrap(drawable).mutate();
			DrawableCompat.setTintList(drawable, tint);
			if (mode != null) {
				DrawableCompat.setTintMode(drawable, mode);
			}
		}
		return drawable;
	}

	public static int[] addCheckedState(int[] stateSet) {
		// The scan stops at the first state_checked, returning the input array, or at the first 0
		// slot, which is filled in a copy. For {a, 0, 0} the result is {a, checked, 0}. With no
		// match, a copy one longer gets the checked state appended.
		for (int i = 0; i < stateSet.length; i++) {
			int state = stateSet[i];
			if (state == android.R.attr.state_checked) {
				return stateSet;
			}
			if (state == 0) {
				int[] newSet = stateSet.clone();
				newSet[i] = android.R.attr.state_checked;
				return newSet;
			}
		}
		int[] newSet = Arrays.copyOf(stateSet, stateSet.length + 1);
		newSet[stateSet.length] = android.R.attr.state_checked;
		return newSet;
	}

	@Nullable
	public static ColorStateList getColorStateList2(@NonNull Drawable drawable) {
		if (drawable instanceof ColorDrawable) {
			return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
		}
		// ColorStateListDrawable exists only from API 29, so the type check runs behind the
		// version test. Other drawables give null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && drawable instanceof ColorStateListDrawable) {
			return ((ColorStateListDrawable) drawable).getColorStateList();
		}
		return null;
	}

	public static void setOutlinePath(@NonNull Outline outline, @NonNull Path path) {
		// From R any path is accepted. On Q, setConvexPath's IllegalArgumentException is caught
		// and ignored. Below Q, only paths that report themselves convex are applied.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			outline.setPath(path);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			try {
				outline.setConvexPath(path);
			} catch (IllegalArgumentException e) {
			} 
		} else if (path.isConvex()) {
			outline.setConvexPath(path);
		}
	}
}
