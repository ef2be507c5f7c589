package provider;

import android.os.Handler;
import android.os.Looper;

import api.ListenerApi;
import api.ListenerEvent;
import app.context.ContextUtils;
import looper.LooperHolder;
import location.system.SettingsObserver;
import location.system.SystemPhoneProvider;
import task.ObjectTask;

/**
 * Builds a SystemPhoneProvider on the first call to any method and forwards every ListenerApi call
 * to it.
 */
public final class ListenerProvider extends LazyProvider implements ListenerApi {

    public static final ListenerProvider instance = new ListenerProvider();

    @Override
    public Object createDelegate() {
        // Throws NullPointerException here if ContextUtils.scheduler is null.
        ContextUtils.scheduler.getClass();
        SystemPhoneProvider provider = new SystemPhoneProvider();
        // Both registration flags start false, and nothing is registered during construction.
        provider.receiverRegistered = false;
        provider.observerRegistered = false;
        // Settings changes are delivered on the writer's looper when ContextUtils.writer is set,
        // otherwise on the main looper.
        Handler handler = new Handler(
                ContextUtils.writer != null ? ContextUtils.writer.looper : Looper.getMainLooper());
        provider.settingsObserver = new SettingsObserver(provider, handler);
        provider.stateReceiver = new ObjectTask(4, provider);
        return provider;
    }

    @Override
    public boolean isSupported() {
        // Every forwarding method below can trigger construction, so even a status query may take
        // LazyProvider's lock once.
        return ((ListenerApi) getDelegate()).isSupported();
    }

    @Override
    public boolean isStarted() {
        return ((ListenerApi) getDelegate()).isStarted();
    }

    @Override
    public boolean isEnabledState() {
        return ((ListenerApi) getDelegate()).isEnabledState();
    }

    @Override
    public boolean isBusy() {
        return ((ListenerApi) getDelegate()).isBusy();
    }

    @Override
    public boolean subscribe(ListenerEvent event, LooperHolder holder) {
        return ((ListenerApi) getDelegate()).subscribe(event, holder);
    }

    @Override
    public boolean hasData() {
        return ((ListenerApi) getDelegate()).hasData();
    }

    @Override
    public boolean isPaused() {
        return ((ListenerApi) getDelegate()).isPaused();
    }

    @Override
    public boolean isConnected() {
        return ((ListenerApi) getDelegate()).isConnected();
    }

    @Override
    public boolean isReady() {
        return ((ListenerApi) getDelegate()).isReady();
    }

    @Override
    public boolean isValid() {
        return ((ListenerApi) getDelegate()).isValid();
    }

    @Override
    public int getState() {
        return ((ListenerApi) getDelegate()).getState();
    }

    @Override
    public boolean unsubscribe(ListenerEvent event) {
        return ((ListenerApi) getDelegate()).unsubscribe(event);
    }

    @Override
    public boolean isClosed() {
        return ((ListenerApi) getDelegate()).isClosed();
    }
}
