package com.cynoria.common;

import android.app.Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import account.UserAccountManager;
import app.entity.AccountInfo;

/**
 * Base of the app's Application: opens the saved-account store at process start and holds what
 * the whole process shares.
 */
public class BaseApplication extends Application {

    /**
     * The accounts saved on this device and the signed-in one; set in onCreate.
     */
    public static UserAccountManager accountManager;

    /**
     * Display info (avatar, nickname) of the users met in conversations, by user id.
     */
    public static final Map<String, AccountInfo> users = new ConcurrentHashMap<>();

    public static final Companion Companion = new Companion();

    /**
     * Runs start-up work (such as loading the cached user names) off the main thread, one task at
     * a time.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate() {
        super.onCreate();
        accountManager = new UserAccountManager(this);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The signed-in user's id, or -1 when nobody is signed in.
         */
        public Long getUserId() {
            return accountManager.getCurrentAccount();
        }
    }
}
