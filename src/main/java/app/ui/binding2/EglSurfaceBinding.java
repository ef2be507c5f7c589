/*
 * Serves two unrelated roles, chosen by the constructor. Nine layout variants, 0 to 8, park their
 * views in the six Object fields. A tenth variant, 9, comes from the no-argument constructor and
 * uses the same fields for an EGL10 window-surface setup. In that role root must hold a
 * WeakReference to an f1_2 instance, and initialize then gets and initializes the default display
 * and obtains a config and a context through that instance's e and f. makeCurrent creates a window
 * surface on the instance's SurfaceTexture and binds it with the context, destroySurface unbinds
 * and destroys the surface, and release destroys the context and terminates the display.
 */
package app.ui.binding2;

import android.graphics.SurfaceTexture;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.dao.MultiBinder;

import com.amap.api.col._3sl.f1_2;
import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class EglSurfaceBinding implements ViewBinding {
    /**
     * 0 to 8 for the layout variants and 9 for the EGL role. getRoot switches on it.
     */
    public final int variant;
    // Root view of the layout variants; in the EGL variant a weak reference to the texture owner.
    public Object root;
    /**
     * In the EGL role these hold the EGL10 instance, the EGLDisplay, EGLConfig, current EGLSurface
     * and EGLContext. In the layout variants they hold whatever views each constructor puts in
     * them.
     */
    public Object egl;
    public Object display;
    public Object config;
    public Object surface;
    public Object context;

    /**
     * Every Object field starts null. root must be set to a WeakReference before initialize or
     * makeCurrent, which read it unchecked.
     */
    public EglSurfaceBinding() {
        this.variant = 9;
    }

    /**
     * Returns true only when a new window surface was created and made current, as both draw and
     * read surface, with the stored context. It throws if initialize has not set egl, display and
     * config. Any existing surface is destroyed first, so each call replaces the previous surface.
     */
    public boolean makeCurrent() {
        EGLSurface noSurface = EGL10.EGL_NO_SURFACE;
        if (((EGL10) this.egl) == null) {
            throw new RuntimeException("egl not initialized");
        } else if (((EGLDisplay) this.display) == null) {
            throw new RuntimeException("eglDisplay not initialized");
        } else if (((EGLConfig) this.config) != null) {
            destroySurface();
            // If the owner has been garbage-collected, no surface is created and the call ends up
            // returning false.
            f1_2 glTextureOwner = (f1_2) ((WeakReference) this.root).get();
            if (glTextureOwner != null) {
                SurfaceTexture surfaceTexture = glTextureOwner.getSurfaceTexture();
                EGLSurface createdSurface = null;
                try {
                    // The SurfaceTexture is passed as the native window. A null attribute list
                    // means the default attributes.
                    createdSurface = ((EGL10) this.egl).eglCreateWindowSurface((EGLDisplay) this.display, (EGLConfig) this.config, surfaceTexture, null);
                } catch (IllegalArgumentException e) {
                    // The texture cannot back a window surface; the surface stays unset.
                }
                this.surface = createdSurface;
            } else {
                this.surface = null;
            }
            EGLSurface currentSurface = (EGLSurface) this.surface;
            // A null or EGL_NO_SURFACE result, or a failed bind, returns false. eglGetError is
            // called first, which reads and clears the pending EGL error.
            if (currentSurface == null || currentSurface == noSurface) {
                ((EGL10) this.egl).eglGetError();
                return false;
            } else if (!((EGL10) this.egl).eglMakeCurrent((EGLDisplay) this.display, currentSurface, currentSurface, (EGLContext) this.context)) {
                ((EGL10) this.egl).eglGetError();
                return false;
            } else {
                return true;
            }
        } else {
            throw new RuntimeException("mEglConfig not initialized");
        }
    }

    /**
     * Does nothing when no surface is set. Otherwise it unbinds context and surfaces before
     * destroying, and it clears surface even when the owner is gone and eglDestroySurface is
     * skipped.
     */
    public void destroySurface() {
        EGLSurface currentSurface = (EGLSurface) this.surface;
        EGLSurface noSurface = EGL10.EGL_NO_SURFACE;
        if (currentSurface != null && currentSurface != noSurface) {
            ((EGL10) this.egl).eglMakeCurrent((EGLDisplay) this.display, noSurface, noSurface, EGL10.EGL_NO_CONTEXT);
            f1_2 glTextureOwner = (f1_2) ((WeakReference) this.root).get();
            if (glTextureOwner != null) {
                ((EGL10) this.egl).eglDestroySurface((EGLDisplay) this.display, (EGLSurface) this.surface);
            }
            this.surface = null;
        }
    }

    /**
     * The context is destroyed through the owner's f only while the owner still exists, but the
     * field is cleared either way. Both fields end up null, so a second call does nothing. surface
     * is not touched here.
     */
    public void release() {
        if (((EGLContext) this.context) != null) {
            f1_2 glTextureOwner = (f1_2) ((WeakReference) this.root).get();
            if (glTextureOwner != null) {
                glTextureOwner.f.destroyContext((EGL10) this.egl, (EGLDisplay) this.display, (EGLContext) this.context);
            }
            this.context = null;
        }
        if (((EGLDisplay) this.display) != null) {
            ((EGL10) this.egl).eglTerminate((EGLDisplay) this.display);
            this.display = null;
        }
    }

    /**
     * Throws a RuntimeException at the first stage that fails: no display, eglInitialize returning
     * false, or a null or EGL_NO_CONTEXT context. In the last case the message names the EGL error
     * code. On success, surface is reset to null so that makeCurrent builds a fresh one.
     */
    public void initialize() {
        this.egl = (EGL10) EGLContext.getEGL();
        EGL10 egl10 = (EGL10) this.egl;
        EGLDisplay eglDisplay = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        this.display = eglDisplay;
        if (eglDisplay != EGL10.EGL_NO_DISPLAY) {
            // eglInitialize writes the major and minor version into this two-element array.
            int[] version = new int[2];
            if (egl10.eglInitialize(eglDisplay, version)) {
                f1_2 glTextureOwner = (f1_2) ((WeakReference) this.root).get();
                // Without an owner, config and context stay null, and the context check below then
                // throws.
                if (glTextureOwner == null) {
                    this.config = null;
                    this.context = null;
                } else {
                    this.config = glTextureOwner.e.chooseConfig((EGL10) this.egl, (EGLDisplay) this.display);
                    this.context = glTextureOwner.f.createContext((EGL10) this.egl, (EGLDisplay) this.display, (EGLConfig) this.config);
                }
                EGLContext eGLContext = (EGLContext) this.context;
                if (eGLContext == null || eGLContext == EGL10.EGL_NO_CONTEXT) {
                    this.context = null;
                    StringBuilder message = new StringBuilder("createContext failed: ");
                    message.append(((EGL10) this.egl).eglGetError());
                    throw new RuntimeException(message.toString());
                }
                this.surface = null;
                return;
            }
            throw new RuntimeException("eglInitialize failed");
        }
        throw new RuntimeException("eglGetDisplay failed");
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Variants 0, 6 and 7 have ConstraintLayout roots, and 2, 3, 4, 5 and 8 have LinearLayout
        // roots.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                // Variant 1 keeps its LinearLayout root in display, because root holds
                // uploadIconLayout there.
                return (LinearLayout) this.display;
            case 2:
                return (LinearLayout) this.root;
            case 3:
                return (LinearLayout) this.root;
            case 4:
                return (LinearLayout) this.root;
            case 5:
                return (LinearLayout) this.root;
            case 6:
                return (ConstraintLayout) this.root;
            case 7:
                return (ConstraintLayout) this.root;
            default:
                return (LinearLayout) this.root;
        }
    }

    /**
     * Variant 8 keeps the list views: config holds the RecyclerView, context the
     * SwipeRefreshLayout and surface the ProgressBar.
     */
    public EglSurfaceBinding(LinearLayout rootLayout, LinearLayout contentLayout, MultiBinder multiBinder, LinearLayout noDataLayout, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.variant = 8;
        this.root = rootLayout;
        this.egl = contentLayout;
        this.display = noDataLayout;
        this.surface = progressBar;
        this.config = recyclerView;
        this.context = swipeRefreshLayout;
    }

    public EglSurfaceBinding(LinearLayout rootLayout, ImageView headImage, TextView idText, TextView nameText, TextView rechargeTimeText, TextView rewardAmountText) {
        this.variant = 5;
        this.root = rootLayout;
        this.egl = headImage;
        this.context = idText;
        this.display = nameText;
        this.surface = rechargeTimeText;
        this.config = rewardAmountText;
    }

    public EglSurfaceBinding(LinearLayout rootLayout, TextView nextStepText, EditText idCardInput, EditText realNameInput, TextView idCardText, TextView nameText) {
        this.variant = 3;
        this.root = rootLayout;
        this.context = nextStepText;
        this.egl = idCardInput;
        this.display = realNameInput;
        this.surface = idCardText;
        this.config = nameText;
    }

    /**
     * Variant 6 keeps a second ConstraintLayout, contentLayout, in display. getRoot still returns
     * root.
     */
    public EglSurfaceBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, ImageView coverView, ImageView deleteView, ImageView plusView, TextView auditStateView) {
        this.variant = 6;
        this.root = rootLayout;
        this.display = contentLayout;
        this.egl = coverView;
        this.surface = deleteView;
        this.config = plusView;
        this.context = auditStateView;
    }

    public EglSurfaceBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.variant = 7;
        this.root = constraintLayout;
        this.egl = imageView;
        this.display = imageView2;
        this.surface = linearLayout;
        this.context = textView;
        this.config = textView2;
    }

    public EglSurfaceBinding(LinearLayout rootLayout, EditText idCardNoEdit, EditText realNameEdit, ImageView agreeImage, TextView agreementText, TextView startAuthText) {
        this.variant = 2;
        this.root = rootLayout;
        this.display = idCardNoEdit;
        this.surface = realNameEdit;
        this.egl = agreeImage;
        this.context = agreementText;
        this.config = startAuthText;
    }

    public EglSurfaceBinding(ConstraintLayout rootLayout, ImageView backButton, Button sendButton, AppCompatEditText contentEdit, RecyclerView chatMessageList, TextView chatTitleText) {
        this.variant = 0;
        this.root = rootLayout;
        this.egl = backButton;
        this.display = sendButton;
        this.surface = contentEdit;
        this.config = chatMessageList;
        this.context = chatTitleText;
    }

    /**
     * Variant 4 puts the SVGAImageView in surface.
     */
    public EglSurfaceBinding(LinearLayout rootLayout, ImageView appearanceImage, ImageView playVideoImage, RecyclerView propComboList, SVGAImageView svgaPlayerView, TextView buyButtonText, TextView nameText, TextView priceText, TextView singlePriceText, TextView validUntilText) {
        // propComboList, buyButtonText, nameText and validUntilText are not stored.
        this.variant = 4;
        this.root = rootLayout;
        this.egl = appearanceImage;
        this.display = playVideoImage;
        this.surface = svgaPlayerView;
        this.context = priceText;
        this.config = singlePriceText;
    }

    /**
     * Variant 1 is the only layout variant whose root is not in root, which is why getRoot reads
     * display for it.
     */
    public EglSurfaceBinding(LinearLayout rootLayout, ConstraintLayout uploadIconLayout, EditText familyDescEdit, EditText familyNameEdit, ImageView familyIconImage, TextView commitText) {
        this.variant = 1;
        this.display = rootLayout;
        this.root = uploadIconLayout;
        this.surface = familyDescEdit;
        this.config = familyNameEdit;
        this.egl = familyIconImage;
        this.context = commitText;
    }
}
