/*
 * Picks an EGLConfig for OpenGL ES 2 with exactly the requested red, green and blue sizes, no
 * alpha, and at least the requested depth and stencil. chooseConfig asks selectConfigSpec for an
 * attribute list and a match count, first with multisampling and then without. It then fetches
 * that many configs and scans them with findMatchingConfig. If none matches exactly, it sets the
 * colour fields to 8 and repeats the search once.
 */
package app.map;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public final class EglConfigChooser extends BaseConfigChooser {
    public int red;
    public int green;
    public int blue;
    public int depthSize;
    public int stencilSize;
    /**
     * Scratch buffer that every eglGetConfigAttrib call writes into; it must hold at least one
     * element before findMatchingConfig runs.
     */
    public int[] attribValue;

    /**
     * Returns the first passing config in array order, or null. An attribute the driver fails to
     * report counts as 0. Colour sizes must match exactly, while depth and stencil are minimums,
     * so depthSize 16 accepts a 24-bit depth config.
     */
    public EGLConfig findMatchingConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
        for (EGLConfig config : configs) {
            int d = 0;
            if (egl.eglGetConfigAttrib(display, config, EGL10.EGL_DEPTH_SIZE, this.attribValue)) {
                d = this.attribValue[0];
            }
            int paramDepth = d;
            int s = 0;
            if (egl.eglGetConfigAttrib(display, config, EGL10.EGL_STENCIL_SIZE, attribValue)) {
                s = attribValue[0];
            }
            int paramStencil = s;
            if (paramDepth >= depthSize && paramStencil >= stencilSize) {
                int r = 0;
                if (egl.eglGetConfigAttrib(display, config, EGL10.EGL_RED_SIZE, attribValue)) {
                    r = attribValue[0];
                }
                int paramRed = r;
                int g = 0;
                if (egl.eglGetConfigAttrib(display, config, EGL10.EGL_GREEN_SIZE, attribValue)) {
                    g = attribValue[0];
                }
                int paramGreen = g;
                int b = 0;
                if (egl.eglGetConfigAttrib(display, config, EGL10.EGL_BLUE_SIZE, attribValue)) {
                    b = attribValue[0];
                }
                int paramBlue = b;
                int a = 0;
                if (egl.eglGetConfigAttrib(display, config, EGL10.EGL_ALPHA_SIZE, attribValue)) {
                    a = attribValue[0];
                }
                int paramAlpha = a;
                if (paramRed == red && paramGreen == green && paramBlue == blue && paramAlpha == 0) {
                    return config;
                }
            }
        }
        return null;
    }

    /**
     * Only counts matches: a null config array of size 0 makes eglChooseConfig fill numConfig
     * alone. The binding carries the attribute list in first and the count array in second, or is
     * null when even the non-multisample list matches nothing.
     */
    public LocationPickerBinding selectConfigSpec(EGL10 egl10, EGLDisplay eglDisplay) {
        int[] configSpec;
        int[] numConfig = new int[1];
        configSpec = createAttribList(true);
        egl10.eglChooseConfig(eglDisplay, configSpec, null, 0, numConfig);
        if (numConfig[0] <= 0) {
            // 如果多重采样作为配置参数不被支持
            configSpec = createAttribList(false);
            egl10.eglChooseConfig(eglDisplay, configSpec, null, 0, numConfig);
            if (numConfig[0] <= 0) {
                return null;
            }
        }
        LocationPickerBinding binding = new LocationPickerBinding(29, false);
        binding.second = numConfig;
        binding.first = configSpec;
        return binding;
    }

    /**
     * Builds EGL's key/value list ending in EGL_NONE; the flag only switches EGL_SAMPLE_BUFFERS
     * between 1 and 0.
     */
    public int[] createAttribList(boolean shouldUseMultisample) {
        return new int[]{
                EGL10.EGL_RED_SIZE, red,
                EGL10.EGL_GREEN_SIZE, green,
                EGL10.EGL_BLUE_SIZE, blue,
                EGL10.EGL_ALPHA_SIZE, 0,
                EGL10.EGL_DEPTH_SIZE, depthSize,
                EGL10.EGL_STENCIL_SIZE, stencilSize,
                EGL10.EGL_SAMPLE_BUFFERS, shouldUseMultisample ? 1 : 0,
                EGL10.EGL_RENDERABLE_TYPE, 4 /* EGL_OPENGL_ES2_BIT */,
                EGL10.EGL_NONE
        };
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl10, EGLDisplay eglDisplay) {
        // 根据规格获取一个配置
        LocationPickerBinding binding = selectConfigSpec(egl10, eglDisplay);
        if (binding == null || binding.first == null) {
            return null;
        }
        int[] numConfig = (int[]) binding.second;
        // numConfig[0] is positive here, since selectConfigSpec returns null for a count of zero
        // or less.
        EGLConfig[] configs = new EGLConfig[numConfig[0]];
        egl10.eglChooseConfig(eglDisplay, (int[]) binding.first, configs, configs.length, numConfig);
        EGLConfig config = findMatchingConfig(egl10, eglDisplay, configs);
        if (config == null) {
            // The fallback changes the fields for good, so later calls search for 8/8/8. For
            // example, a 5/6/5 request with no exact match is retried as 8/8/8 and returns null if
            // that fails too.
            red = green = blue = 8;
            binding = selectConfigSpec(egl10, eglDisplay);
            if (binding == null || binding.first == null) {
                return null;
            }
            numConfig = (int[]) binding.second;
            configs = new EGLConfig[numConfig[0]];
            egl10.eglChooseConfig(eglDisplay, (int[]) binding.first, configs, configs.length, numConfig);
            config = findMatchingConfig(egl10, eglDisplay, configs);
        }
        return config;
    }
}
