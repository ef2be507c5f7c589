/*
 * Runnable that carries one of five jobs, chosen by the constructor that built it, and runs that
 * job on whatever thread executes it. Mode 0 fetches a remote resource through the shared context
 * instance and streams it to a local file, reporting one numeric result code to a file-download
 * callback or an error reporter. Mode 1 opens a bundled asset and hands it to the SVGA downloader.
 * Mode 2 resolves a cached or freshly fetched file and notifies every callback queued for its key.
 * Mode 3 forwards strings and arguments to an overlay layer. Mode 4 turns an upload response into
 * a URL and releases a waiting latch.
 */
package app.download;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Pair;

import app.bridge.MultiTypeHolder;
import app.cache.DownloadRegistry;
import app.common2.AppHelper;
import app.context.ContextUtils;
import app.dao.Dispatcher;
import app.estimate.CacheEditor;
import app.faceverify.FaceVerifyBridge;
import app.kickout.SvgaDownloader;
import app.kickout.SvgaSourceType;
import app.kickout.SvgaUrls;
import util.LocationUtil;
import app.map.ResultHandler;
import app.map.TaggedWrapper;
import app.media.ImageUploader;
import app.media.ResultCallback;
import app.result.Result;
import app.util2.ErrorReporter;

import com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer;
import com.dtf.face.network.APICallback;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class DownloadTask implements Runnable {

   /**
    * Set only by the constructor used, and selects the branch in run. The other four fields change
    * type per mode: in mode 0, location is the target file path, payload the CacheEditor request,
    * source the reporter and holder the object whose lock guards file writes.
    */
   public final int mode;
   public final Object payload;
   public final Object location;
   public final Object source;
   public final Object holder;

   public DownloadTask(SvgaDownloader source, String location, Dispatcher payload, FaceVerifyBridge holder) {
      this.mode = 1;
      this.source = source;
      this.location = location;
      this.payload = payload;
      this.holder = holder;
   }

   public DownloadTask(TaggedWrapper source, String value, Result payload, JSONObject location, MultiTypeHolder holder) {
      this.mode = 4;
      this.source = source;
      this.payload = payload;
      this.location = location;
      this.holder = holder;
   }

   public DownloadTask(String location, String source, String payload, String holder) {
      this.mode = 2;
      this.location = location;
      this.source = source;
      this.payload = payload;
      this.holder = holder;
   }

   public DownloadTask(AMapNativeGlOverlayLayer holder, String location, String source, Object[] payload) {
      this.mode = 3;
      this.holder = holder;
      this.location = location;
      this.source = source;
      this.payload = payload;
   }

   public DownloadTask(BackPressCallback holder, ErrorReporter source, CacheEditor payload, String location) {
      this.mode = 0;
      this.holder = holder;
      this.source = source;
      this.payload = payload;
      this.location = location;
   }

   /**
    * Mode 2 uses the file at location/source if it already exists, otherwise it asks
    * DownloadRegistry to fetch it. A non-null fetch result supplies the file, and when that file
    * is null it also supplies the error message. Every callback queued under the payload key is
    * then told of success, with the pair, or of DOWNLOAD-ERROR.
    */
   private final void finishDownload() {
      File file = new File((String)this.location + File.separator + (String)this.source);
      String message = "UNKNOWN";
      Pair pair;
      if(file.exists()) {
         pair = new Pair(file, file.getAbsolutePath());
      } else {
         pair = DownloadRegistry.fetch((String)this.payload, (String)this.location, (String)this.source, (String)this.holder, 0);
         if(pair != null) {
            message = (String)pair.second;
            file = (File)pair.first;
         } else {
            file = null;
         }
      }

      synchronized(DownloadRegistry.class) {
         // The key's callback list is taken out of the pending map while the registry's class lock
         // is held, so only this task notifies that list.
         CopyOnWriteArrayList callbacks = (CopyOnWriteArrayList)DownloadRegistry.pending.remove((String)this.payload);
         if(file != null) {
            for(Object callback : callbacks) {
               ((APICallback)callback).onSuccess(pair);
            }
         } else {
            for(Object callback : callbacks) {
               ((APICallback)callback).onError("DOWNLOAD-ERROR", message, null);
            }
         }

      }
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0: {
         // Mode 0 download. Each exit reports exactly one code: 4 for no response, 6 for status
         // 400 or above, 1 for success or 304, 5 for no body stream, 8 for any other non-200
         // status, 2 when the old file could not be deleted, 3 for a length mismatch, and 7 for a
         // thrown exception.
         String eTag = "";
         ErrorReporter reporter = (ErrorReporter)this.source;
         FileDownloadCallback callback;
         // Only a FileDownloadCallback receives the ETag and gets the 304 and length checks. A
         // plain reporter gets the code and status alone.
         if(reporter instanceof FileDownloadCallback) {
            callback = (FileDownloadCallback)reporter;
         } else {
            callback = null;
         }

         int status = 0;
         BufferedOutputStream output = null;
         InputStream input = null;
         Throwable failure;
         // Any exception inside this labelled block breaks out to the shared failure path below,
         // which closes both streams and reports code 7 with the cause.
         failed: {
            ByteArrayPool response;
            try {
               ((CacheEditor)this.payload).enabled = false;
               response = ContextUtils.getSharedInstance().loadRemote((CacheEditor)this.payload);
            } catch (Throwable e) {
               failure = e;
               break failed;
            }

            if(response == null) {
               // Entering and leaving the holder's lock makes this thread wait for any thread
               // currently inside it before the result is reported.
               synchronized(((BackPressCallback)this.holder).lock) {
               }

               if(callback != null) {
                  callback.onDownloadResult("", 4, 0, null);
               } else {
                  reporter.report(4, 0, null);
               }

               return;
            }

            status = response.code;
            if(status >= 400) {
               synchronized(((BackPressCallback)this.holder).lock) {
               }

               if(callback != null) {
                  callback.onDownloadResult("", 6, status, null);
               } else {
                  reporter.report(6, status, null);
               }

               return;
            }

            long expectedLength = 0L;
            try {
               if(callback != null) {
                  eTag = response.header("ETag");
               }
            } catch (Throwable e) {
               failure = e;
               break failed;
            }

            // Without a callback, a 304 is not handled here; it ends later as code 8 because it is
            // not 200.
            if(callback != null && status == 304) {
               synchronized(((BackPressCallback)this.holder).lock) {
               }

               callback.onDownloadResult(eTag, 1, status, null);
               return;
            }

            try {
               if(callback != null) {
                  try {
                     // A missing or non-numeric header, or one beyond int range, leaves the
                     // expected length at 0. That turns off the size check below.
                     expectedLength = (long)Integer.parseInt(response.header("Content-Length"));
                  } catch (Exception e) {
                     expectedLength = 0L;
                  }
               }

               input = (ByteArrayInputStream)response.stream;
            } catch (Throwable e) {
               failure = e;
               break failed;
            }

            if(input == null) {
               synchronized(((BackPressCallback)this.holder).lock) {
               }

               LocationUtil.closeQuietly(input);
               if(callback != null) {
                  callback.onDownloadResult("", 5, status, null);
               } else {
                  reporter.report(5, status, null);
               }

               return;
            }

            if(status != 200) {
               synchronized(((BackPressCallback)this.holder).lock) {
               }

               LocationUtil.closeQuietly(input);
               if(callback != null) {
                  callback.onDownloadResult("", 8, status, null);
               } else {
                  reporter.report(8, status, null);
               }

               return;
            }

            int result;
            try {
               // The file is written while the holder's lock is held, so no other thread holding
               // that lock runs at the same time as the write.
               synchronized(((BackPressCallback)this.holder).lock) {
                  File file = new File((String)this.location);
                  // Any old file is deleted first, so the append-mode stream below starts from an
                  // empty file. If deletion fails, nothing is written and the code is 2.
                  if(file.exists() && !file.delete()) {
                     result = 2;
                  } else {
                     output = new BufferedOutputStream(new FileOutputStream(file, true));
                     byte[] buffer = new byte[4096];

                     while(true) {
                        int read = input.read(buffer);
                        if(read == -1) {
                           break;
                        }

                        output.write(buffer, 0, read);
                     }

                     output.flush();
                     long length = file.length();
                     // For example, a Content-Length of 1024 with 1000 bytes on disk gives 3. With
                     // no expected length, any size counts as success.
                     if(expectedLength > 0L && length != expectedLength) {
                        result = 3;
                     } else {
                        result = 1;
                     }
                  }
               }
            } catch (Throwable e) {
               failure = e;
               break failed;
            }

            if(result == 2) {
               synchronized(((BackPressCallback)this.holder).lock) {
               }

               LocationUtil.closeQuietly(input);
               if(callback != null) {
                  callback.onDownloadResult("", 2, status, null);
               } else {
                  reporter.report(2, status, null);
               }

               return;
            }

            synchronized(((BackPressCallback)this.holder).lock) {
               // The output stream is closed under the same lock that guarded the writes.
               LocationUtil.closeQuietly(output);
            }

            LocationUtil.closeQuietly(input);
            if(result == 3) {
               if(callback != null) {
                  callback.onDownloadResult("", 3, status, null);
               } else {
                  reporter.report(3, status, null);
               }
            } else if(callback != null) {
               callback.onDownloadResult(eTag, 1, status, null);
            } else {
               reporter.report(1, status, null);
            }

            return;
         }

         // Shared failure path: output is closed under the lock and input outside it, then code 7
         // carries the status reached so far and the exception.
         synchronized(((BackPressCallback)this.holder).lock) {
            LocationUtil.closeQuietly(output);
         }

         LocationUtil.closeQuietly(input);
         if(callback != null) {
            callback.onDownloadResult("", 7, status, failure);
         } else {
            reporter.report(7, status, failure);
         }

         return;
      }
      case 1: {
         Dispatcher dispatcher = (Dispatcher)this.payload;
         SvgaDownloader downloader = (SvgaDownloader)this.source;
         String assetName = (String)this.location;

         try {
            Context context = downloader.context;
            if(context != null) {
               AssetManager assets = context.getAssets();
               if(assets != null) {
                  InputStream stream = assets.open(assetName);
                  if(stream != null) {
                     SvgaSourceType sourceType = SvgaUrls.defaultSource;
                     downloader.load(stream, SvgaUrls.toUrl("file:///assets/".concat(assetName)), dispatcher, true, (FaceVerifyBridge)this.holder, assetName);
                  }
               }
            }
         } catch (Exception e) {
            SvgaDownloader.reportError(e, dispatcher, assetName);
         }
         break;
      }
      case 2:
         this.finishDownload();
         break;
      case 3: {
         // Mode 3 passes location, source and the argument array straight to the overlay layer.
         String sourceText = (String)this.source;
         ((AMapNativeGlOverlayLayer)this.holder).b((String)this.location, sourceText, (Object[])this.payload);
         break;
      }
      case 4: {
         // Mode 4: on success, the response's key is appended to the upload base URL, so key abc
         // gives uploadUrl/abc. A missing key or a failed result goes to onError instead. The
         // latch in holder is then counted down after either outcome, releasing the thread waiting
         // on it.
         JSONObject response = (JSONObject)this.location;
         TaggedWrapper wrapper = (TaggedWrapper)this.source;
         Result result = (Result)this.payload;
         boolean success = result.isSuccess();
         ResultCallback resultCallback = (ResultCallback)((ResultHandler)wrapper.target).delegate;
         if(success) {
            try {
               String key = response.getString("key");
               String url = ImageUploader.uploadUrl + "/" + key;
               AppHelper.logInfo("Uploaded file URL:" + url);
               resultCallback.onSuccess(url);
            } catch (Exception e) {
               resultCallback.onError("Failed to parse response: " + e.getMessage());
            }
         } else {
            resultCallback.onError(result.message);
         }

         ((CountDownLatch)((MultiTypeHolder)this.holder).wrapped).countDown();
      }
      }

   }
}
