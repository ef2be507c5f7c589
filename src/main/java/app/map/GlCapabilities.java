/*
 * Records whether the GL renderer is supported, sets defaults lazily under the object's monitor,
 * and tracks the current render target. Waiting threads are woken through notifyAll when support
 * is re-evaluated or a target is released.
 */
package app.map;

import javax.microedition.khronos.opengles.GL10;

public final class GlCapabilities {
   public int maxSize;
   public boolean initialized;
   public boolean checked;
   public boolean supported;
   public RenderTarget current;

   public final synchronized void checkGlSupport(GL10 gl) {
      if (!this.checked && gl != null) {
         if (!this.initialized) {
            this.maxSize = 131072;
            this.supported = true;
            this.initialized = true;
         }

         // 7937 = GL_RENDERER
         String renderer = gl.glGetString(7937);
         // The renderer string decides support only when maxSize has been set below 131072, since
         // lazy initialization sets exactly that value.
         if (this.maxSize < 131072) {
            this.supported = !renderer.startsWith("Q3Dimension MSM7500 ");
            this.notifyAll();
         }

         // Marking checked makes later calls return at once, so the renderer is queried at most
         // once per instance.
         this.checked = true;
      }
   }

   /**
    * Clears current only if it is this target, so releasing an older target leaves a newer one in
    * place.
    */
   public final synchronized void release(RenderTarget target) {
      target.released = true;
      if (this.current == target) {
         this.current = null;
      }

      this.notifyAll();
   }

   public final synchronized boolean isSupported() {
      if (!this.initialized) {
         this.maxSize = 131072;
         this.supported = true;
         this.initialized = true;
      }

      return this.supported;
   }
}
