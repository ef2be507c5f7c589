/*
 * One class serves several callback roles by keeping three untyped slots (listener, payload,
 * delegate) and a kind code, then casting the slots differently in each interface method. parse
 * turns a three-part, colon-separated upload token into a kind 13 instance that holds the token,
 * its first part and the bucket taken from the decoded scope. hasCredentials and toString read
 * those slots back, and onResult expects such an instance in its delegate slot. It then builds a
 * region query for that bucket and sends it through the binding's transport. handleResult,
 * transformDrawable, resolve, getRoot and onConfirmClick each forward work to the collaborators
 * stored in the slots.
 */
package app.map;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.alipay.face.api.ZIMFacade;
import com.cynoria.common.R;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.activity.UserInfoCallback;
import com.cynoria.user.activity.secure.RealNameAuthActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import account.UserAccountManager;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import dialog.DialogCallback;
import app.common.MultiTypeHandler;
import app.config.UploadConfig;
import app.dao.MultiBinder;
import core.UploadSource;
import http.ResponseInfo;
import listener.CancelChecker;
import upload.ServerInfo;
import metrics.RegionMetrics;
import options.UploadOptions;
import region.UploadRegion;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import app.errors.UnmatchedNodeException;
import app.facecapture.OfflineMapBinding;
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder;
import parser.JsonEmptyNode;
import parser.JsonGroupNode;
import parser.JsonName;
import parser.JsonNode;
import parser.JsonValueNode;
import app.media.ConfirmListener;
import app.offline.OfflineTask;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import app.query.QueryServers;
import app.query.ResponseCache;
import app.request.RequestCallback;
import app.request.RequestInfo;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import app.resolver.GroupNodeResolver;
import app.resolver.NodeResolver;
import com.bumptech.glide.load.engine.Resource;
import app.response.Result;
import app.support.ResultListener;
import app.upload.UploadTask;
import app.tracking.RequestTracker;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;
import app.transcode.Transcoder;
import app.transfer.UploadResponse;
import api.UserApiService;

public final class ResultHandler implements ConfirmListener, Transcoder, ViewBinding, ResultListener, NodeResolver, RequestCallback {
   public static ResultHandler instance;
   /**
    * Only getRoot and toString branch on kind; 13 marks a parsed token and 10 the transcoder form.
    */
   public final int kind;
   /**
    * Each method casts these slots to its own expected type, so calling a method that does not
    * match the constructor used throws ClassCastException.
    */
   public final Object listener;
   public final Object payload;
   public final Object delegate;

   /**
    * Arguments arrive as listener, payload, delegate; the five-argument overload takes payload,
    * delegate, listener, so mixing the two up puts values in the wrong slots.
    */
   public ResultHandler(Object listener, Object payload, Object delegate, int kind){
        this.kind=kind;
        this.listener=listener;
        this.payload=payload;
        this.delegate=delegate;
   }
    /**
     * Returns null for malformed input: a null token, a part count other than three, a third part
     * that is not a JSON object, an empty scope, or a zero or missing deadline.
     */
    public static ResultHandler parse(String token) {
        if (token == null) {
            return null;
        } else {
            String[] parts;
            try {
                parts = token.split(":");
            } catch (Exception exception) {
                return null;
            }

            if (parts.length != 3) {
                return null;
            } else {
                byte[] decoded = null;

                // If decoding fails, decoded stays null and building the String below throws, so
                // the catch there returns null.
                try {
                    // 10 = URL_SAFE | NO_WRAP
                    decoded = Base64.decode(parts[2], 10);
                } catch (RuntimeException runtimeException) {
                }

                JSONObject jsonObject;
                try {
                    String json = new String(decoded);
                    jsonObject = new JSONObject(json);
                } catch (Exception exception) {
                    return null;
                }

                String scope = jsonObject.optString("scope");
                if (scope.equals("")) {
                    return null;
                } else {
                    String[] scopeParts = new String[2];
                    try {
                        scopeParts = scope.split(":");
                    } catch (Exception exception) {
                    }

                    // Bucket is the text before the first colon, so scope photos:key gives photos;
                    // a scope of just ":" splits to an empty array and gives an empty bucket.
                    String bucket = scopeParts.length > 0?scopeParts[0]: "";
                    // optInt yields 0 when deadline is absent or not numeric, so such tokens are
                    // rejected.
                    long deadline = jsonObject.optInt("deadline");
                    if (deadline == 0L) {
                        return null;
                    } else {
                        jsonObject.optString("returnUrl");
                        // For a token whose first part is AK and whose scope is photos:key, this
                        // stores the token as payload, AK as delegate and photos as listener.
                        return new ResultHandler(token, parts[0], bucket, 13,false);
                    }
                }
            }
        }
    }

    /**
     * True only when the first token part and the bucket are both non-empty.
     */
    public boolean hasCredentials() {
        String value = (String)(this.delegate);
        if (value != null && !value.isEmpty()) {
            value = (String)(this.listener);
            if (value != null && !value.isEmpty()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void handleResult(Result result, UploadResponse response, JSONObject json) {
        // The success flag is set before attaching and forwarding, so the delegate sees it;
        // failures are forwarded as well, just without the flag.
        if (result.isOK()) {
            ((UploadTask)(this.listener)).setSucceeded(Boolean.TRUE);
        }

        ((UploadTask)(this.listener)).attach((OfflineMapBinding)(this.payload));
        ((RequestCallback)(this.delegate)).handleResult(result, response, json);
    }

    /**
     * Builds an uc_query GET for the parsed token in delegate, registers its binding in the cache
     * held in listener, and chains the incoming task after the response.
     */
    @Override
    public void onResult(OfflineTask task) {
        ResponseCache cache = (ResponseCache)(this.listener);
        List servers = Arrays.asList(QueryServers.PRIMARY, QueryServers.SECONDARY, QueryServers.FALLBACK);
        com.google.android.flexbox.UploadClientConfig client = (com.google.android.flexbox.UploadClientConfig)(this.payload);
        // With no client config in payload, a default one is built from a fresh UploadSource.
        if (client == null) {
            UploadSource options = new UploadSource();
            client = new com.google.android.flexbox.UploadClientConfig(options);
        }

       ResultHandler token;
       // The binding tries the three query servers in list order.
       OfflineMapBinding binding = new OfflineMapBinding(client, new UploadOptions(16), servers, "unknown", token = (ResultHandler)(this.delegate));
       cache.queries.add(binding);
       OfflineTask nextTask = new OfflineTask(this, binding, task, 5);
       ((ServerInfo)binding.request).requestType = "uc_query";
       DialogCallback callback = new DialogCallback(6);
       HashMap headers = new HashMap();
       headers.put("User-Agent", (String)binding.handler);
        // For ak AK and bucket photos this yields
        // /v4/query?ak=AK&bucket=photos&sdk_version=8.8.0&sdk_name=Android.
        String path = "/v4/query?ak=" + (String)token.delegate + "&bucket=" + (String)token.listener + "&sdk_version=8.8.0&sdk_name=Android";
       OfflineMapBinding transport = (OfflineMapBinding)(binding.response);
        MultiTypeHandler handler = new MultiTypeHandler(23, binding, nextTask);
       RegionMetrics tracker = new RegionMetrics((UploadRegion)(transport.owner));
       // The metrics tracker replaces the transport's response and is started before endpoint
       // selection, so selection and the request fall within its measurement.
       transport.response = tracker;
       tracker.start();
       ServerInfo endpoint = transport.selectEndpoint((ResponseInfo)null);
       // The third argument is true, and no body or cancel checker is passed; handler receives the
       // result together with the binding and nextTask.
       transport.startRequest(endpoint, path, true, (byte[])null, headers, "GET", callback, (CancelChecker)null, handler);
    }

    @Override
    public Resource transformDrawable(Resource resource, Options options) {
        Drawable drawable = (Drawable)resource.get();
        if (drawable instanceof BitmapDrawable) {
            Resource bitmap = BitmapResource.obtain(((BitmapDrawable)drawable).getBitmap(), (BitmapPool)(this.payload));
            return ((BitmapBytesTranscoder)(this.delegate)).transcode(bitmap, options);
        }
        if (drawable instanceof GifDrawable) {
            // GIFs go to the listener transcoder using the original resource, not a re-wrapped
            // bitmap.
            return ((GifDrawableBytesTranscoder)(this.listener)).transcode(resource, options);
        }

        // Any other drawable type yields null rather than an exception.
        return null;
    }
    @Override
    public final View getRoot() {
        switch (this.kind){
            case 4:{return (LinearLayout)this.payload;}
            case 5:{return (LinearLayout)this.payload;}
            default:{return (LinearLayout)this.payload;}
        }

    }

    @Override
    public final Sequence resolve(JsonNode jsonNode) {
       if(jsonNode instanceof JsonValueNode){
           return ((DeviceVerifier)this.payload).transformNode(jsonNode);
        } else if(jsonNode instanceof JsonName){
           return ((ActionCallback)this.delegate).resolve(jsonNode);
        } else if(jsonNode instanceof JsonGroupNode){
           return ((GroupNodeResolver)this.listener).resolve(jsonNode);
        } else if(jsonNode instanceof JsonEmptyNode){
           return SequencesKt.emptySequence();
        }else{
           throw new UnmatchedNodeException();
        }
    }

    /**
     * Shows a progress dialog on the activity in listener, gathers face-verification meta info,
     * then requests certification for the key in delegate with type 1.
     */
    public void onConfirmClick(Dialog dialog, String text) {
        RealNameAuthActivity activity = (RealNameAuthActivity) this.listener;
        activity.showProgressDialog(activity, activity.getString(R.string.processing));
        String metaInfos = ZIMFacade.getMetaInfos(activity);
        UserApiService apiService = ApiManager.getApiService(activity, UserApiService.class);
        String certifyKey = (String) this.delegate;
        // The callback receives the payload string, the key and the meta info.
        apiService.requestCertify(certifyKey, 1).enqueue(new UserInfoCallback(activity, activity, (String) this.payload, certifyKey, metaInfos, 1));
    }
    @Override
    public final String toString(){
        switch(this.kind){
            case 13:{return (String) this.payload;}
        }
        return super.toString();
    }

    // Stores its arguments as payload, delegate and listener; the flag only selects this overload.
    public ResultHandler(Object payload, Object delegate, Object listener, int kind, boolean marker) {
        this.kind = kind;
        this.payload = payload;
        this.delegate = delegate;
        this.listener = listener;
    }

    /**
     * Starts with two empty maps and an empty list, so casting these slots works without null
     * checks.
     */
    public ResultHandler() {
        this.kind = 0;
        this.payload = new HashMap<>();
        this.delegate = new HashMap<>();
        this.listener = new ArrayList<>();
    }

    /**
     * Used for drawable transcoding: the GIF transcoder goes to listener, the bitmap transcoder to
     * delegate and the pool to payload.
     */
    public ResultHandler(GifDrawableBytesTranscoder provider, BitmapBytesTranscoder processor, BitmapPool factory) {
        this.kind = 10;
        this.listener = provider;
        this.delegate = processor;
        this.payload = factory;
    }
}
