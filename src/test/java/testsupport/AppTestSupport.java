package testsupport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.BackendServer;

import com.cynoria.common.network.RetrofitClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import prefs.SpUtils;

/**
 * What the Robolectric tests share: the server stand-in on a free port with the app pointed at it
 * through its own setting, a signed-in user as the app stores one, waiting for answers that
 * arrive on network threads, and reading screens laid out at a phone's size (rows, tabs, dialogs).
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the server stand-in and saves its and its storage's addresses as the app's settings, which the app applies as when they are saved. */
    public static BackendServer startServer() throws IOException {
        BackendServer server = BackendServer.start(0);
        Context ctx = RuntimeEnvironment.getApplication();
        SpUtils.put(ctx, "localServerURL", server.url());
        SpUtils.put(ctx, "localStorageURL", server.storage().url());
        RetrofitClient.applySavedServerUrl(ctx);
        RetrofitClient.initialize(ctx, 23, "1.0.23");
        answersOnMainThread();
        return server;
    }

    /** Waits for the app's requests under way to answer on the main thread, so that none answers into the next test. */
    public static void finishRequests() throws InterruptedException {
        okhttp3.Dispatcher requests = ((okhttp3.OkHttpClient) RetrofitClient.getClient(RuntimeEnvironment.getApplication()).callFactory()).dispatcher();
        idleUntil(() -> requests.runningCallsCount() == 0);
    }

    /**
     * Retrofit posts answers to the main looper on a device (Dalvik) but not on the JVM: give the app's client that executor
     * (again after the app built a new client).
     */
    public static void answersOnMainThread() {
        try {
            Field f = RetrofitClient.class.getDeclaredField("retrofit");
            f.setAccessible(true);
            Handler main = new Handler(Looper.getMainLooper());
            f.set(null, RetrofitClient.getClient(RuntimeEnvironment.getApplication()).newBuilder().callbackExecutor(main::post).build());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs a seeded user in on the server (SMS code) and stores token and profile as the app does after login. */
    public static String signIn(BackendServer server, String mobile) throws IOException {
        String body = "{\"mobile\":\"" + mobile + "\",\"sceneType\":1}";
        call(server, "POST", "/api/common/sms/app/v1/send/verify/pass", null, body);
        String login = "{\"mobile\":\"" + mobile + "\",\"smsCode\":\"" + server.state().smsCodes.get(mobile) + "\"}";
        JsonObject result = call(server, "POST", "/api/user/app/v1/login/pass", null, login);
        String token = result.getAsJsonObject("result").get("accessToken").getAsString();
        Context ctx = RuntimeEnvironment.getApplication();
        SpUtils.saveAccessToken(ctx, token);
        SpUtils.saveUserInfo(ctx, call(server, "GET", "/api/user/app/v1/info", token, null).get("result").toString());
        return token;
    }

    /** The token of a seeded user's app on another device (password sign-in): this app's stored sign-in stays. */
    public static String tokenOf(BackendServer server, String mobile) throws IOException {
        return call(server, "POST", "/api/user/app/v1/login/password/pass", null, "{\"mobile\":\"" + mobile + "\",\"password\":\"123456\"}")
                .getAsJsonObject("result").get("accessToken").getAsString();
    }

    /** One JSON call to the server stand-in. */
    public static JsonObject call(BackendServer server, String method, String path, String token, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("X-Access-Token", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The bytes served at a URL (a file the storage stand-in keeps). */
    public static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Signs the user in to IM, as MainActivity does after login. */
    public static void imLogin(String userId, String sig) {
        V2TIMManager.getInstance().login(userId, sig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** Runs the main looper until the condition holds (answers come from OkHttp threads); false after 10 s. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }

    /** Whether a row of a live room's chat list shows the text (the list laid out at a phone's width). */
    public static boolean chatShows(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView line = list.getChildAt(i).findViewById(com.cynoria.live.R.id.tv_chat_content);
            if (line != null && line.getText().toString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Lays the view out at a phone's size (pages above a list may leave it no height here). */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Pulls the list down to refresh: runs the listener the screen set on its layout. */
    public static void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Lays the list out short and swipes it from its top down to its end. */
    public static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
    }

    /** Takes the user's step while the server cannot be reached (the app pointed at a closed port); once the app has the failed requests' answers, points it back at the server. */
    public static void offline(BackendServer server, Runnable step) throws InterruptedException {
        serverAt("http://127.0.0.1:1");
        step.run();
        finishRequests();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        serverAt(server.url());
    }

    /** Points the app at the address as its saved server setting, answers on the main thread. */
    public static void serverAt(String url) {
        Context ctx = RuntimeEnvironment.getApplication();
        SpUtils.put(ctx, "localServerURL", url);
        RetrofitClient.applySavedServerUrl(ctx);
        answersOnMainThread();
    }

    /**
     * The list shows its first page; the next page fails once while the server cannot be reached,
     * then comes on the next swipe, so the list holds all its rows.
     */
    public static void failedPageComesOnTheNextSwipe(BackendServer server, RecyclerView list, int firstPage, int all) throws InterruptedException {
        Assert.assertTrue(idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == firstPage));
        offline(server, () -> scrollToEnd(list));
        scrollToEnd(list);
        Assert.assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == all));
    }

    /** The list's row at position, the list laid out at a phone's size. */
    public static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first row of a list once its data has arrived, laid out as on a phone screen. */
    public static View firstRow(RecyclerView list) throws InterruptedException {
        Assert.assertTrue(idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        return row(list, 0);
    }

    /** The pager tab fragment at position once the pager has built it. */
    public static Fragment tab(FragmentActivity activity, int position) throws InterruptedException {
        Fragment[] tab = new Fragment[1];
        Assert.assertTrue(idleUntil(() -> {
            layout(activity.getWindow().getDecorView());
            return (tab[0] = activity.getSupportFragmentManager().findFragmentByTag("f" + position)) != null && tab[0].getView() != null;
        }));
        return tab[0];
    }

    /** The dialog fragment shown under the tag, once its view is up. */
    public static DialogFragment dialog(FragmentActivity activity, String tag) throws InterruptedException {
        DialogFragment[] d = new DialogFragment[1];
        Assert.assertTrue(tag, idleUntil(() -> (d[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && d[0].getView() != null));
        return d[0];
    }

    /** A view of the dialog fragment shown under the tag, once it is up. */
    public static View dialogView(FragmentActivity activity, String tag, int id) throws InterruptedException {
        return dialog(activity, tag).getDialog().findViewById(id);
    }

    /** Clicks the first view under root whose click listener is of the given class. */
    public static boolean clickWith(View root, Class<?> listener) {
        View.OnClickListener l = Shadows.shadowOf(root).getOnClickListener();
        if (listener.isInstance(l)) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (clickWith(g.getChildAt(i), listener)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Text of the latest toast (the app shows its own toast layout); null when none was shown. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(com.cynoria.common.R.id.toast_text)).getText().toString();
    }

    /** The next screen the activity starts, waiting for network answers; null if none within 10 s. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A GPS fix once the location service listens to the GPS provider. */
    public static void gpsFix(double lat, double lng) throws InterruptedException {
        LocationManager system = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Assert.assertTrue(idleUntil(() -> !Shadows.shadowOf(system).getLocationUpdateListeners().isEmpty()));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Shadows.shadowOf(system).simulateLocation(fix);
    }
}
