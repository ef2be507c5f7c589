/*
 * Bundles many unrelated callback interfaces in one class; most instance methods cast the single
 * wrapped object to the type they serve, such as a comment dialog, a fence controller, an upload
 * controller or an activity. The static pair validateUploadInput and reportUploadResult checks
 * upload input and builds a quality report when the token carries credentials. It then hands the
 * result to an ActionDispatcher through TaskRunner and blocks on a latch-mode holder until the
 * dispatched work counts it down. performUpload finishes an upload by posting either a mkfile
 * request with block contexts or a complete-parts JSON request, chosen by the task version. Which
 * methods an instance may use depends on what its constructor put into wrapped.
 */
package app.bridge;

import android.os.Build;
import codec.StringCodec;
import config.DensityUtil;
import map.util.MapUtils;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import app.dao.MultiBinder;
import app.callback.CallbackResult;
import app.channel.ChannelHandler;
import app.chip.LoginCallback;
import app.collect.ListHolder;
import app.collection.MapBuilder;
import command.CommandHandler;
import dispatch.ThreadListener;
import looper.LooperHolder;
import app.context.ContextUtils;
import app.comment.CommentListDialogFragment;
import app.common.BlockCollection;
import app.common.TaskRunner;
import com.google.android.material.resources.CancelableFontCallback;
import app.common2.AppHelper;
import app.convert.ResultConverter;
import app.core.RequestCollector;
import app.map.ResultHandler;
import app.core.TransactionCompleteHandler;
import app.map.TaggedWrapper;
import app.download.ActionDispatcher;
import app.download.UploadController;
import app.facecapture.OfflineMapBinding;
import app.flush.FlushState;
import app.kit.EntryOwner;
import app.kit.EntryType;
import app.kit.RequestInfo;
import app.kit.RequestInfoProvider;
import app.kit.ResultSlot;
import app.kit.EntryCursor;
import app.flow.TabStyleHelper;
import app.listener.OnItemClickListener;
import app.live.dialog.LiveMoreOptionsDialog;
import app.loader.DataSize;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import app.loader.ReportBuilder;
import location.system.SystemPhoneProvider;
import app.log.Logger;
import app.mapengine.MapEngineUtils;
import app.media.ResultCallback;
import app.pay.PayHost;
import app.moments.adapter.CommentReplyListener;
import app.response.ResponseHandler;
import app.result.Result;
import app.sink.ResponseSink;
import app.upload.BlockUpload;
import app.upload.UploadProgress;
import app.upload.UploadSource;
import app.upload.UploadTask;
import app.upload.Uploader;
import app.upload.adapter.UploadCallbackAdapter;
import app.upload.metrics.UploadCallback;
import app.upload.metrics.UploadRequestInfo;
import app.upload.metrics.UploadResponse;
import app.upload.parts.PartCompletionHandler;
import app.upload.query.QueryMetrics;
import region.UploadRegion;
import app.upload.report.UploadReporter;
import upload.RequestState;
import app.upload.zone.ZoneInfo;
import app.upload2.OssLogUploader;
import app.util2.CommonUtils;
import gnss.algo.AlgoCallback;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMResponse;
import com.amap.location.support.bean.location.AmapLocation;
import com.cynoria.common.widget.FaceVerifyMessageHandler;
import com.cynoria.live.entity.Game;
import com.cynoria.main.activity.MainActivity;
import com.cynoria.moments.activity.MomentPostActivity;
import com.cynoria.user.R;
import com.cynoria.user.activity.MyGoldCoinsPayCallback;
import com.cynoria.user.activity.MyGoldCoinsActivity;
import com.cynoria.user.activity.sign.SignFaceActivity;
import com.tencent.imsdk.v2.V2TIMCallback;

import geo.fence.GnssFenceController;

import java.io.File;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeHolder extends sync.LatchHolder implements ModelLoaderFactory, CommentReplyListener, ResponseHandler, PayHost, Option.CacheKeyUpdater, OnItemClickListener, ZIMCallback, V2TIMCallback, LoginCallback, CancelableFontCallback.ApplyFont, RequestInfoProvider, AlgoCallback, ThreadListener, ResponseSink, CommandHandler, ResultCallback, network.CheckCallback {

    public static MultiTypeHolder sharedInstance;
    /**
     * Methods that use wrapped cast it to the one type they need, so a holder serves only the
     * methods that match what it was built with; a mismatched call throws ClassCastException.
     */
    public Object wrapped;

    /**
     * Returns true when the input was rejected and already reported, so the caller must not start
     * the upload; false means every check passed. Data checks run before the token check, so an
     * empty byte array with a null token reports -6 "no input data", not -5. Data of any other
     * non-null type passes the data checks.
     */
    public static boolean validateUploadInput(String targetKey, String uploadToken, Object uploadData, TaggedWrapper uploadDeployData) {
        Result error = null;
        if (uploadData == null) {
            error = Result.create(-6, "no input data");
        } else if ((uploadData instanceof byte[]) && ((byte[]) uploadData).length == 0) {
            error = Result.create(-6, "no input data");
        } else if ((uploadData instanceof File) && ((File) uploadData).length() == 0) {
            error = Result.create(-6, "file is empty");
        } else if ((uploadData instanceof UploadSource) && ((UploadSource) uploadData).file.length() == 0) {
            error = Result.create(-6, "file is empty");
        } else if (uploadToken == null || uploadToken.length() == 0) {
            error = Result.create(-5, "no token");
        }
        // The rejection goes through reportUploadResult with no data and no upload state, so
        // file_size is reported as 0 and the result is still dispatched and awaited.
        if (error != null) {
            reportUploadResult(uploadToken, targetKey, null, error, error.body, null, uploadDeployData);
            return true;
        }
        return false;
    }

    /**
     * Builds and sends a quality report only when the token parses and has credentials; the
     * dispatch and wait at the end happen in every case. ReportBuilder.put takes the value first
     * and the field name second.
     */
    public static void reportUploadResult(String uploadToken, String key, Object data, Result response, JSONObject responseBody, UploadCallback uploadState, TaggedWrapper uploadDeployData) {
        ResultHandler tokenInfo = ResultHandler.parse(uploadToken);
        if (tokenInfo != null && tokenInfo.hasCredentials()) {
            // A missing state is replaced by a fresh UploadCallback so uploadState can be
            // dereferenced throughout the report.
            if (uploadState == null) {
                uploadState = new UploadCallback(null);
            }
            ReportBuilder report = new ReportBuilder(1);
            report.put("quality", "log_type");
            report.put(uploadState.type, "up_type");
            // Upload time is in whole seconds, e.g. 12345 ms becomes 12.
            report.put(MapUtils.currentTimeMillis() / 1000, "up_time");
            String result = null;
            if (response == null) {
                result = "unknown_error";
            } else {
                int statusCode = response.code;
                // Checked in order: 2xx is ok; 400 to 499 and the listed codes above 499 are
                // bad_request; -6, -3, -5 and -4 map to local input errors; anything else falls to
                // errorTypeOf. For example 404 and 614 give bad_request, while 503 goes to
                // errorTypeOf.
                if (statusCode > 199 && statusCode < 300) {
                    result = "ok";
                } else if (statusCode > 399 && ((statusCode < 500 || statusCode == 573 || statusCode == 579 || statusCode == 608 || statusCode == 612 || statusCode == 614 || statusCode == 630 || statusCode == 631 || statusCode == 701))) {
                    result = "bad_request";
                } else if (statusCode == -6) {
                    result = "zero_size_file";
                } else if (statusCode == -3) {
                    result = "invalid_file";
                } else if (statusCode == -5 || statusCode == -4) {
                    result = "invalid_args";
                }
                if (result == null) {
                    result = ReportBuilder.errorTypeOf(response);
                }
            }
            report.put(result, "result");
            report.put(key, "target_key");
            report.put((String) tokenInfo.listener, "target_bucket");
            report.put(uploadState.elapsedTime(), "total_elapsed_time");
            QueryMetrics queryMetrics = uploadState.codec;
            if (queryMetrics != null) {
                report.put(queryMetrics.elapsedTime(), "uc_query_elapsed_time");
            }
            // Three passes over segments sum the request counts, count segments whose region id is
            // known and not "unknown", and sum the bytes sent; null entries are skipped in each
            // pass.
            ConcurrentHashMap segments = uploadState.segments;
            long requestsCount = 0;
            Iterator it = segments.keySet().iterator();
            while (it.hasNext()) {
                UploadResponse uploadResponse = (UploadResponse) segments.get((String) it.next());
                if (uploadResponse != null) {
                    requestsCount += uploadResponse.requests.size();
                }
            }
            report.put(requestsCount, "requests_count");
            Iterator regionIt = segments.keySet().iterator();
            long regionsCount = 0;
            while (regionIt.hasNext()) {
                UploadResponse regionResponse = (UploadResponse) segments.get((String) regionIt.next());
                if (regionResponse != null) {
                    UploadRegion regionInfo = regionResponse.region;
                    if (regionInfo != null) {
                        zone.RegionInfo zone = regionInfo.info;
                        if (zone != null && !zone.regionId.equals("unknown")) {
                            regionsCount += 1;
                        }
                    }
                }
            }
            report.put(regionsCount, "regions_count");
            long bytesSent = 0;
            Iterator bytesIt = segments.keySet().iterator();
            while (bytesIt.hasNext()) {
                UploadResponse bytesResponse = (UploadResponse) segments.get((String) bytesIt.next());
                if (bytesResponse != null) {
                    bytesSent += bytesResponse.bytesSent();
                }
            }
            report.put(bytesSent, "bytes_sent");
            report.put(DensityUtil.os, "os_name");
            report.put(Build.VERSION.RELEASE, "os_version");
            report.put("Android", "sdk_name");
            report.put("8.8.0", "sdk_version");
            // hijacking comes from the last request of the segment named last in order; with no
            // ordered segment or no request, the field is left out.
            CopyOnWriteArrayList order = uploadState.order;
            int orderSize = order.size();
            UploadResponse lastResponse = orderSize < 1 ? null : (UploadResponse) segments.get((String) order.get(orderSize - 1));
            if (lastResponse != null) {
                CopyOnWriteArrayList list = lastResponse.requests;
                int requestsSize = list.size();
                UploadRequestInfo lastRequest = requestsSize < 1 ? null : (UploadRequestInfo) list.get(requestsSize - 1);
                if (lastRequest != null) {
                    report.put(lastRequest.hijacking, "hijacking");
                }
            }
            // error_type is written even on success; error_description is added only when
            // errorType is non-null, preferring response.error and falling back to
            // response.message.
            String errorType = ReportBuilder.errorTypeOf(response);
            report.put(errorType, "error_type");
            if (!(response == null || errorType == null)) {
                String description = response.error;
                if (description == null) {
                    description = response.message;
                }
                report.put(description, "error_description");
            }
            // Only UploadSource files and byte arrays give a size; any other data leaves 0, which
            // also keeps perceptive_speed out.
            long fileSize = 0;
            if (data instanceof UploadSource) {
                fileSize = ((UploadSource) data).file.length();
            } else if (data instanceof byte[]) {
                fileSize = ((byte[]) data).length;
            }
            report.put(fileSize, "file_size");
            // Speed is reported only for a successful upload with data, a non-zero size and
            // positive elapsed time.
            if (!(data == null || response == null || !response.isOK() || uploadState.elapsedTime() <= 0 || fileSize <= 0)) {
                report.put(MapUtils.computeRate(fileSize, uploadState.elapsedTime()), "perceptive_speed");
            }
            UploadReporter.instance.report(report, uploadToken);
        }
        // Deliver the result and block until the dispatched callback releases the latch
        MultiTypeHolder multiTypeHolder = new MultiTypeHolder(3);
        // Kind 3 hits the constructor's default case, so this holder wraps its own latch;
        // awaitLatch then holds the calling thread until the ActionDispatcher's work counts it
        // down.
        TaskRunner.run(new ActionDispatcher(uploadDeployData, key, response, responseBody, multiTypeHolder));
        multiTypeHolder.awaitLatch();
    }

    /**
     * wrapped stays null, so only members that never read it, such as teardown, the no-argument
     * onSuccess and the static methods, can be used.
     */
    public MultiTypeHolder() {
    }

    /**
     * Wraps any object as is; the caller must pair it with the methods that cast it to that type.
     */
    public MultiTypeHolder(Object wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * The code chooses what wrapped holds: 7 a 4-byte buffer for update, 9 a new Object, 11 an
     * ActivityClickListener on a main-looper Handler, 12 an empty list. Every other value gives a
     * one-count latch for awaitLatch: the holder's own latch, which callbacks given the holder as
     * a LatchHolder count down.
     */
    public MultiTypeHolder(int kind) {
        switch (kind) {
            default:
                this.wrapped = this.latch;
                return;
            case 7:
                // The buffer is reused across update calls, which is why update locks and rewinds
                // it.
                this.wrapped = ByteBuffer.allocate(4);
                return;
            case 9:
                this.wrapped = new Object();
                new Handler(Looper.getMainLooper(), new FaceVerifyMessageHandler(2, this));
                return;
            case 11:
                Handler handler = new Handler(Looper.getMainLooper());
                this.wrapped = new ActivityClickListener(11, handler);
                return;
            case 12:
                this.wrapped = new ArrayList();
                return;
        }
    }

    /**
     * String.valueOf turns a null id into the text "null" rather than throwing.
     */
    @Override
    public void onReplyPosted(Long momentId, String content, String momentCommentId, String parentId) {
        CommentListDialogFragment commentListDialogFragment = (CommentListDialogFragment) this.wrapped;
        CommentListDialogFragment.publishReply(commentListDialogFragment, commentListDialogFragment.getContext(), String.valueOf(momentId), content, String.valueOf(momentCommentId), String.valueOf(parentId));
    }

    /**
     * Identical to onReplyPosted, so posted and updated replies take the same publishReply path.
     */
    @Override
    public void onReplyUpdated(Long momentId, String content, String momentCommentId, String parentId) {
        CommentListDialogFragment commentListDialogFragment = (CommentListDialogFragment) this.wrapped;
        CommentListDialogFragment.publishReply(commentListDialogFragment, commentListDialogFragment.getContext(), String.valueOf(momentId), content, String.valueOf(momentCommentId), String.valueOf(parentId));
    }

    /**
     * Adds the key bytes, then the option as 4 big-endian bytes (ByteBuffer's default order):
     * value 1 adds 00 00 00 01. A null value leaves the digest untouched, key bytes included.
     */
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Integer option = (Integer) value;
        if (option != null) {
            messageDigest.update(keyBytes);
            // The shared buffer is locked and rewound so putInt always fills bytes 0 to 3 and
            // array() returns exactly those four.
            synchronized ((ByteBuffer) this.wrapped) {
                ((ByteBuffer) this.wrapped).position(0);
                messageDigest.update(((ByteBuffer) this.wrapped).putInt(option.intValue()).array());
            }
        }
    }

    /**
     * Each request info passed in is added to the wrapped collector.
     */
    @Override
    public void accept(Object info) {
        UploadRequestInfo uploadRequestInfo = (UploadRequestInfo) info;
        ((RequestCollector) this.wrapped).addRequest(uploadRequestInfo);
    }

    /**
     * Does nothing once the state is closed; otherwise, while holding the read lock, asks the
     * current handler to flush and then to sync, both with argument 2. With no handler nothing is
     * sent.
     */
    public void flushPending() {
        FlushState state = (FlushState) this.wrapped;

        if (state.closed) {
            return;
        }
        state.lock.readLock().lock();
        try {
            ChannelHandler handler = state.handler;
            if (handler != null) {
                handler.requestFlush(2);
                state.handler.requestSync(2);
            }
        } finally {
            state.lock.readLock().unlock();
        }
    }

    /**
     * Code 2 marks the fence active; 1 clears it and stamps lastActiveTime only if it had been
     * active; 3 flags the algorithm engine as triggered before stopping; 4 stops without that
     * flag; other codes and the location are ignored.
     */
    @Override
    public void onResult(int code, AmapLocation amapLocation) {
        switch (code) {
            case 1:
                GnssFenceController fenceController = (GnssFenceController) this.wrapped;
                if (fenceController.fenceActive) {
                    fenceController.lastActiveTime = System.currentTimeMillis();
                }
                ((GnssFenceController) this.wrapped).fenceActive = false;
                return;

            case 2:
                ((GnssFenceController) this.wrapped).fenceActive = true;
                return;

            case 3:
                GnssFenceController gnssFenceController = (GnssFenceController) this.wrapped;
                gnssFenceController.algoEngine.triggered = true;
                gnssFenceController.stop();
                return;

            case 4:
                ((GnssFenceController) this.wrapped).stop();
                return;

            default:
                return;
        }
    }

    /**
     * The loaded typeface becomes the helper's expanded typeface only.
     */
    @Override
    public void apply(Typeface typeface) {
        com.google.android.material.internal.CollapsingTextHelper helper = (com.google.android.material.internal.CollapsingTextHelper) this.wrapped;

        helper.setExpandedTypeface(typeface);
    }

    /**
     * Returns false, meaning no retry, only when the response is OK and the body holds both ctx
     * and a crc32 whose decimal text equals the wrapped string. Example: body
     * {"ctx":"c","crc32":42}, wrapped "42" and an OK response give false; a null body, a missing
     * field or wrapped "43" give true.
     */
    @Override
    public boolean shouldRetry(Result response, JSONObject body) {
        boolean matched = true;
        if (body == null) {
            return true;
        }
        String ctx = null;
        String crc32 = null;
        // A missing ctx skips the crc32 read, and a missing crc32 still keeps ctx; either way one
        // null field leads to a retry.
        try {
            String ctxValue = body.getString("ctx");
            try {
                // crc32 is read as a long and compared as text, so a wrapped value such as "042"
                // never equals the read "42".
                crc32 = String.valueOf(body.getLong("crc32"));
                ctx = ctxValue;
            } catch (JSONException e) {
                ctx = ctxValue;
            }
        } catch (JSONException ignored) {
        }
        if (!response.isOK() || ctx == null || crc32 == null || !((String) this.wrapped).equals(crc32)) {
            matched = false;
        }
        return matched ? false : true;
    }

    /**
     * Describes the cursor's position as its owner's name and offset, tagged as an array entry.
     */
    @Override
    public RequestInfo buildRequestInfo() {
        EntryCursor mapper = (EntryCursor) this.wrapped;

        return new RequestInfo(mapper.owner.name, mapper.offset, EntryType.ARRAY_ENTRY, null);
    }

    /**
     * Resource models are served by a ResourceLoader over the wrapped Resources, which delegates
     * to the registry's loader from Uri to ParcelFileDescriptor.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory modelLoaderRegistry) {
        return new ResourceLoader((Resources) this.wrapped, modelLoaderRegistry.build(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
    }

    /**
     * The sensor thread's looper is ready: the collector gets its handler on it.
     */
    @Override
    public void onReady(LooperHolder looper) {
        ((app.flow.ViewInflater) this.wrapped).handler = ContextUtils.cache.createDispatcher(looper, null);
    }

    /**
     * Finishes an upload after its data stage: without ready data the uploader may recover from
     * the last response, otherwise it completes with it; empty data completes with -6; otherwise
     * the closing request is posted. Task version 0 uses the block format (mkfile), any other
     * version the multipart format (complete_part).
     */
    public void performUpload() {
        UploadController controller = (UploadController) this.wrapped;

        DataSize size = ((Uploader) controller.uploader).task.data;
        boolean hasData = false;
        // hasData is true only for non-null data whose isReady returns true.
        if (size == null) {
            hasData = false;
        } else if (size.isReady()) {
            hasData = true;
        }
        Uploader uploader = (Uploader) controller.uploader;
        if (!hasData) {
            // A true tryRecover means the uploader has taken the response over, so nothing more is
            // done here.
            if (uploader.tryRecover(uploader.lastResponse)) {
                return;
            }
            uploader.complete(uploader.lastResponse, uploader.lastBody);
        } else if (uploader.task.data.size() == 0) {
            uploader.complete(Result.create(-6, "file is empty"), null);
        } else {
            TabStyleHelper.prepare(uploader.source);
            // The callback wraps this holder, and the adapter joining it to the uploader is shared
            // by both formats below.
            ActivityClickListener callback = new ActivityClickListener(28, this);
            UploadTask task = uploader.task;

            UploadCallbackAdapter adapter = new UploadCallbackAdapter(uploader, callback);
            if (task.version == 0) {
                BlockUpload blockUpload = (BlockUpload) task.data;
                ArrayList contextList = null;

                AbstractCollection contexts = blockUpload.contexts;
                // Block contexts are collected only when present. With none, contextArray stays null and
                // the upload completes with -4 instead of posting.
                if (contexts != null && contexts.size() != 0) {
                    contextList = new ArrayList();
                    BlockCollection blockContexts = blockUpload.contexts;
                    ListHolder holder = new ListHolder();
                    holder.list = contextList;
                    // forEachBlock is given the holder whose list is contextList, which is how the
                    // contexts are gathered.
                    blockContexts.forEachBlock(holder);
                }
                String[] contextArray = null;
                if (contextList != null && contextList.size() > 0) {
                    contextArray = (String[]) contextList.toArray(new String[contextList.size()]);
                }
                OfflineMapBinding transaction = task.newTransaction();

                long fileSize = blockUpload.size();
                // The handler is built and the request tagged mkfile before the contexts check, so
                // the -4 failure also completes through this handler.
                ResultHandler handler = new ResultHandler(task, transaction, adapter, 12);
                ((RequestState) transaction.request).requestType = "mkfile";
                if (contextArray == null) {
                    transaction.complete(Result.create(-4, "invalid blockContexts"), null, null, handler);
                    return;
                }
                // A null token still yields the header "UpToken " with nothing after it.
                String token = (String) ((ResultHandler) transaction.session).payload;
                HashMap headers = MapBuilder.of("Authorization", "UpToken " + (token == null ? "" : token), "Content-Type", "application/octet-stream");
                headers.put("User-Agent", (String) transaction.handler);
                MultiBinder options = (MultiBinder) transaction.target;

                // Path segment order is fixed: size, mimeType, optional key, every non-null entry
                // of options.context and then options.file, and finally fname. Each value passes
                // through StringCodec.encode. Entries within a map follow HashMap iteration
                // order, which is unspecified.
                String path = "/mkfile/" + fileSize + "/mimeType/" + StringCodec.encode((String) options.data);
                String objectKey = (String) transaction.root;
                if (objectKey != null) {
                    path = path + "/key/" + StringCodec.encode(objectKey);
                }
                HashMap customVars = (HashMap) options.context;
                if (customVars != null) {
                    for (String name : (Set<String>) customVars.keySet()) {
                        String value = (String) customVars.get(name);
                        if (value != null) {
                            path = path + "/" + name + "/" + StringCodec.encode(value);
                        }
                    }
                }
                HashMap metaData = (HashMap) options.file;
                if (metaData != null) {
                    for (String name : (Set<String>) metaData.keySet()) {
                        String value = (String) metaData.get(name);
                        if (value != null) {
                            path = path + "/" + name + "/" + StringCodec.encode(value);
                        }
                    }
                }
                String fullPath = path + "/fname/" + StringCodec.encode(task.fileName);
                // The body is the block contexts joined by commas, e.g. c1 and c2 give "c1,c2",
                // turned into bytes with the platform default charset.
                byte[] bytes = TabStyleHelper.join(contextArray, ",").getBytes();
                // Completion is routed through a TransactionCompleteHandler that holds the
                // transaction and the mkfile handler.
                OssLogUploader logUploader = new OssLogUploader(8);
                ((OfflineMapBinding) transaction.response).postRequest(fullPath, true, bytes, headers, logUploader, null, new TransactionCompleteHandler(21, transaction, handler, false));
                return;
            }
            UploadProgress partUpload = (UploadProgress) task.data;

            String uploadId = partUpload.uploadId;
            ArrayList partInfos = null;
            // Part infos are gathered only with a non-empty uploadId; without one, or with no
            // parts, nothing is posted and the handler completes with -4.
            if (!(uploadId == null || uploadId.length() == 0)) {
                partInfos = new ArrayList();
                partUpload.parts.forEachBlock(new UploadCallbackAdapter(partUpload, partInfos));
            }
            OfflineMapBinding transaction = task.newTransaction();

            String currentUploadId = partUpload.uploadId;
            PartCompletionHandler partHandler = new PartCompletionHandler(task, transaction, adapter, 11);
            ((RequestState) transaction.request).requestType = "complete_part";
            if (partInfos == null || partInfos.size() == 0) {
                partHandler.complete(Result.create(-4, "partInfoArray"), null, null);
                return;
            }
            ResultHandler tokenInfo = (ResultHandler) transaction.session;

            String token = (String) tokenInfo.payload;
            HashMap headers = MapBuilder.of("Authorization", "UpToken " + (token == null ? "" : token), "Content-Type", "application/octet-stream");
            headers.put("User-Agent", (String) transaction.handler);
            // Only the object key is encoded here; bucket and uploadId go in as they are. Example:
            // bucket b, key k and uploadId u give /buckets/b/objects/(encoded k)/uploads/u.
            String partsPath = "/buckets/" + ((String) tokenInfo.listener)
                    + "/objects/" + OfflineMapBinding.encodeValue((String) transaction.root)
                    + "/uploads/" + currentUploadId;
            // The JSON body always has parts and fname; mimeType, customVars and metaData are
            // added only when set, whereas mkfile always puts a mimeType segment in its path.
            HashMap body = new HashMap();
            JSONArray partsArray = new JSONArray();
            int i = 0;
            // Each part info is a Map turned into one JSON object, keeping the order in partInfos.
            while (i < partInfos.size()) {
                partsArray.put(new JSONObject((Map) partInfos.get(i)));
                i++;
            }
            body.put("parts", partsArray);
            body.put("fname", task.fileName);
            MultiBinder options = (MultiBinder) transaction.target;

            String mimeType = (String) options.data;
            if (mimeType != null) {
                body.put("mimeType", mimeType);
            }
            HashMap customVars = (HashMap) options.context;
            if (customVars != null) {
                body.put("customVars", new JSONObject(customVars));
            }
            HashMap metaData = (HashMap) options.file;
            if (metaData != null) {
                body.put("metaData", new JSONObject(metaData));
            }
            byte[] bytes = new JSONObject(body).toString().getBytes();
            OssLogUploader logUploader = new OssLogUploader(5);
            ((OfflineMapBinding) transaction.response).postRequest(partsPath, true, bytes, headers, logUploader, null, new ActivityClickListener(21, partHandler));
        }
    }

    /**
     * Shows a toast such as "code:4000 desc:failed" on the activity reached through the pay
     * callback's listener target.
     */
    public void showDebugInfo(String code, String desc) {
        MapEngineUtils.showToast((MyGoldCoinsActivity) ((MyGoldCoinsPayCallback) this.wrapped).listener.target, "code:" + code + " desc:" + desc);
    }

    /** The network executor's check has ended: the wrapped result setter takes its record. */
    @Override
    public void onCheckResult(metrics.CheckRecord record) {
        ((app.map.MultiHolder) this.wrapped).setResult(record);
    }

    /**
     * Works only on a holder that wraps a CountDownLatch. An interrupt is swallowed and the wait
     * resumes, so only a countdown to zero ends it, and the thread's interrupt status stays
     * cleared.
     */
    public void awaitLatch() {
        while (((CountDownLatch) this.wrapped).getCount() > 0) {
            try {
                ((CountDownLatch) this.wrapped).await();
            } catch (InterruptedException ignored) {
            }
        }
    }

    /**
     * The toast shows desc after a fixed prefix on the wrapped activity, and the same desc is
     * logged.
     */
    @Override
    public void onError(int code, String desc) {
        final String msg = "IM登录失败: " + desc;
        MapEngineUtils.showToast((MainActivity) this.wrapped, msg);
        AppHelper.logInfo("IM Login Error: " + desc);
    }

    /**
     * Only the position reaches the listener; the dialog is dismissed whether or not a listener is
     * set.
     */
    @Override
    public void onItemClick(Object item, int position) {
        Game game = (Game) item;
        LiveMoreOptionsDialog dialog = (LiveMoreOptionsDialog) this.wrapped;
        if (dialog.listener != null) {
            dialog.listener.onGameClick(position);
        }
        dialog.dismiss();
    }

    @Override
    public void onSuccess() {
        AppHelper.logInfo("IM Login Success");
    }

    /**
     * States 1 to 6 map to flags 1, 2, 4, 8, 16 and 32, states 7 and 8 to 128 and 256; any other
     * state is only logged. A value that is not a JSONObject is passed as null.
     */
    @Override
    public void execute(int state, int externalStatus, int battery, Object value) {
        Logger.log("systemphnprd", "phone state changed:" + state);
        SystemPhoneProvider provider = (SystemPhoneProvider) this.wrapped;
        // Each state is forwarded as its own bit flag
        switch (state) {
            case 1:
                provider.callback.dispatchEvent(value instanceof JSONObject ? (JSONObject) value : null, 1L);
                break;
            case 2:
                provider.callback.dispatchEvent(value instanceof JSONObject ? (JSONObject) value : null, 2L);
                break;
            case 3:
                provider.callback.dispatchEvent(value instanceof JSONObject ? (JSONObject) value : null, 4L);
                break;
            case 4:
                provider.callback.dispatchEvent(value instanceof JSONObject ? (JSONObject) value : null, 8L);
                break;
            case 5:
                provider.callback.dispatchEvent(value instanceof JSONObject ? (JSONObject) value : null, 16L);
                break;
            case 6:
                provider.callback.dispatchEvent(value instanceof JSONObject ? (JSONObject) value : null, 32L);
                break;
            case 7:
                provider.callback.dispatchEvent(value instanceof JSONObject ? (JSONObject) value : null, 128L);
                break;
            case 8:
                provider.callback.dispatchEvent(value instanceof JSONObject ? (JSONObject) value : null, 256L);
                break;
        }
    }

    /**
     * Code 1000 counts as success; a null response or any other code shows the failure text.
     * Returns true in every case.
     */
    @Override
    public boolean response(ZIMResponse zIMResponse) {
        Context context = (SignFaceActivity) this.wrapped;

        if (zIMResponse != null && 1000 == zIMResponse.code) {
            MapEngineUtils.showToast(context.getApplicationContext(), context.getString(R.string.real_name_authentication_success));
        } else {
            MapEngineUtils.showToast(context.getApplicationContext(), context.getString(R.string.real_name_authentication_failed));
        }
        return true;
    }

    /**
     * value is stored first and done set after it, so a slot marked done already holds its
     * converted result.
     */
    @Override
    public void onCallbackResult(CallbackResult result) {
        ((ResultSlot) this.wrapped).value = ResultConverter.instance.convert(result, null);
        ((ResultSlot) this.wrapped).done = true;
    }

    /**
     * Only a String result, stored as the post's video link, continues the submission; any other
     * result is ignored.
     */
    @Override
    public void onSuccess(Object result) {
        if (result instanceof String) {
            String url = (String) result;
            MomentPostActivity postActivity = (MomentPostActivity) this.wrapped;
            postActivity.postData.setVideoLink(url);
            postActivity.submitPost();
        }
    }

    /**
     * Hides the progress dialog before the failure toast, which shows the error text after a fixed
     * prefix.
     */
    @Override
    public void onError(String error) {
        MomentPostActivity postActivity = (MomentPostActivity) this.wrapped;
        postActivity.hideProgressDialog();
        MapEngineUtils.showToast(postActivity, "Upload failed: " + error);
    }
}
