/*
 * Sends each ValueAnimator frame to one of several UI targets, choosing the action by the integer
 * mode given at construction. The mode fixes the type target must have and the type of the
 * animated value: Float for modes 0, 1, 2, 6 and 7, Int for 4 and 5, and LatLng for any other
 * mode. Mode 3 passes the animator itself on, and mode 8 ignores the value. Callers must pair mode
 * and target consistently, because target is cast on every frame.
 */
package com.google.android.material.internal

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

import map.LocationCircleMarker

import com.amap.api.maps.model.LatLng
import com.dtf.face.ui.toyger.NearFarFaceShowFragment
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.CollapsingToolbarLayoutAccess
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehaviorAccess
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.TextInputLayoutAccess
import com.cynoria.live.utils.GradientBorderDrawable
import com.opensource.svgaplayer.SVGAImageView

import java.lang.ref.WeakReference

/**
 * 用于AnimatorUpdateListener 属性更新时的动作
 */
class AnimatorUpdateDispatcher(@JvmField val mode: Int, @JvmField val target: Any) :
    ValueAnimator.AnimatorUpdateListener {

    /**
     * Pairs mode 3 with a weak reference, so this listener does not keep the view alive.
     */
    constructor(view: SVGAImageView) : this(3, WeakReference(view))

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // A target or value of the wrong type throws ClassCastException; only the last branch
        // catches a bad animated value.
        when (mode) {
            0 -> {
                // One fraction scales both axes, so 0.5 halves the text evenly.
                val progress = animation.animatedValue as Float
                val view = target as TextView
                view.scaleX = progress
                view.scaleY = progress
            }
            1 -> {
                TextInputLayoutAccess.collapsingTextHelper(target as TextInputLayout).setExpansionFraction(
                    animation.animatedValue as Float
                )
            }
            2 -> {
                val value = animation.animatedValue as Float
                (target as GradientBorderDrawable).run {
                    progress = value
                    invalidateSelf()
                }
            }
            // When the view has been collected, get() returns null and the frame is skipped.
            3 -> (target as WeakReference<*>).get()?.let {
                SVGAImageView.c(it as SVGAImageView, animation)
            }
            4 -> {
                val alpha = animation.animatedValue as Int
                CollapsingToolbarLayoutAccess.setScrimAlpha(target as CollapsingToolbarLayout, alpha)
            }
            5 -> {
                // The animated value becomes the horizontal scroll offset in pixels, and the
                // vertical offset stays at 0.
                val value = animation.animatedValue as Int
                (target as TabLayout).scrollTo(value, 0)
            }
            6 -> {
                // The fraction scales the fragment's maxHoleWidth, e.g. 0.5 with 400 gives 200.
                val widthTemp = animation.animatedValue as Float
                (target as NearFarFaceShowFragment).setCircleWidth(widthTemp * (target as NearFarFaceShowFragment).maxHoleWidth)
            }
            7 -> {
                val value = animation.animatedValue as Float
                // The ?. call skips the frame when no shape drawable is returned.
                BottomSheetBehaviorAccess.getMaterialShapeDrawable(target as BottomSheetBehavior<*>)?.setInterpolation(value)
            }
            // Reads no value and only requests a redraw.
            8 -> {
                (target as View).invalidate()
            }
            else -> {
                (target as LocationCircleMarker).run {
                    // The outer catch logs any failure, such as a value that is not a LatLng,
                    // instead of letting it escape the animation callback.
                    try {
                        // Nothing moves until circle is set; after that the animated LatLng drives
                        // both the circle and the marker.
                        if (circle != null) {
                            val value = animation.animatedValue as LatLng
                            circle?.let {
                                // The inner catch logs failures while updating the circle, so
                                // marker.moveTo below still runs.
                                try {
                                    it.options?.run {
                                        c = value
                                        P()
                                        it.refresh()
                                    }
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            }
                            marker.moveTo(value)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
