/*
 * Records per-call network timings for OkHttp, writing timestamps and byte counts into the timing
 * object of a CallRecorder as OkHttp fires each event. OkHttp calls these hooks in call order:
 * DNS, connect, TLS, request headers and body, then response headers and body. callEnd or
 * callFailed closes the record through timing.finish(). Each hook overwrites its field, so when a
 * call makes more than one connect attempt, the last attempt's values remain.
 */
package net.zallario;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public final class MetricsEventListener extends EventListener {
    public final CallRecorder recorder;

    public MetricsEventListener(CallRecorder callRecorder) {
        this.recorder = callRecorder;
    }

    /**
     * callStart, connection acquire and release, and the body start events record nothing.
     */
    @Override
    public final void callStart(Call call) {
    }

    /**
     * Both the success path and the failure path end with finish(), so the record is closed
     * whichever way the call ends.
     */
    @Override
    public final void callEnd(Call call) {
        recorder.timing.finish();
    }

    @Override
    public final void callFailed(Call call, IOException e) {
        recorder.timing.finish();
    }

    @Override
    public final void dnsStart(Call call, String domainName) {
        recorder.timing.dnsStartTime = new Date();
    }

    @Override
    public final void dnsEnd(Call call, String domainName, List<InetAddress> list) {
        recorder.timing.dnsEndTime = new Date();
    }

    @Override
    public final void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        CallRecorder recorder = this.recorder;
        recorder.timing.connectStartTime = new Date();
        // Host and port are stored only when the address is resolved; an unresolved address leaves
        // the earlier values in place.
        if (!(inetSocketAddress == null || inetSocketAddress.getAddress() == null)) {
            recorder.timing.remoteHost = inetSocketAddress.getAddress().getHostAddress();
            recorder.timing.remotePort = inetSocketAddress.getPort();
        }
    }

    @Override
    public final void secureConnectStart(Call call) {
        recorder.timing.secureConnectStartTime = new Date();
    }

    @Override
    public final void secureConnectEnd(Call call, Handshake handshake) {
        recorder.timing.secureConnectEndTime = new Date();
    }

    @Override
    public final void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        recorder.timing.connectEndTime = new Date();
    }

    @Override
    public final void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException e) {
        // A failed attempt stores only its failure time; connectEndTime stays unset unless a later
        // attempt succeeds.
        recorder.timing.failureTime = new Date();
    }

    @Override
    public final void connectionAcquired(Call call, Connection connection) {
    }

    @Override
    public final void connectionReleased(Call call, Connection connection) {
    }

    @Override
    public final void requestHeadersStart(Call call) {
        recorder.timing.requestHeadersStartTime = new Date();
    }

    @Override
    public final void requestHeadersEnd(Call call, Request request) {
        // Counts characters of the headers' text form, one name: value line each, not bytes on the
        // wire.
        recorder.timing.requestHeaderBytes =  request.headers().toString().length();
    }

    @Override
    public final void requestBodyStart(Call call) {
    }

    @Override
    public final void requestBodyEnd(Call call, long byteCount) {
        CallRecorder recorder = this.recorder;
        recorder.timing.requestBodyEndTime = new Date();
        recorder.timing.requestBodyBytes = byteCount;
    }

    @Override
    public final void requestFailed(Call call, IOException e) {
        // A failed request resets the body byte count to 0 rather than keeping a partial figure.
        recorder.timing.requestBodyBytes = 0;
    }

    @Override
    public final void responseHeadersStart(Call call) {
        recorder.timing.responseHeadersStartTime = new Date();
    }

    @Override
    public final void responseHeadersEnd(Call call, Response response) {
        Headers headers = response.headers();
        // An empty header block leaves responseHeaderBytes unchanged.
        if (headers != null && headers.byteCount() > 0) {
            recorder.timing.responseHeaderBytes = headers.byteCount();
        }
    }

    @Override
    public final void responseBodyStart(Call call) {
    }

    @Override
    public final void responseBodyEnd(Call call, long byteCount) {
        CallRecorder recorder = this.recorder;
        recorder.timing.responseEndTime = new Date();
        recorder.timing.responseBodyBytes = byteCount;
    }

    @Override
    public final void responseFailed(Call call, IOException e) {
        // A failed response still stamps responseEndTime but leaves responseBodyBytes as it was.
        recorder.timing.responseEndTime = new Date();
    }
}
