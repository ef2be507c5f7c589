package app.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

/**
 * A counting log node: it counts the error and info records its module reports (held by its
 * resolver, made on first use) and keeps the latest count of each kind in its preferences; its
 * handler runs the periodic reports.
 */
public class TypeNode {
    public final Context context;
    public final String name;
    public Handler handler;
    public TypeResolver typeResolver;

    public TypeNode(Context context, String name, Handler handler) {
        this.context = context;
        this.name = name;
        this.handler = handler;
    }

    public static Handler getHandler(TypeNode node) {
        return node.handler;
    }

    /** Makes the resolver with its two counters if there is none yet. */
    public synchronized void ensureStats() {
        if (typeResolver == null) {
            typeResolver = new TypeResolver(context, name);
        }
    }

    /** Keeps value under key in the node's preferences. */
    public static void report(TypeNode node, String key, String value) {
        if (node.context == null) {
            return;
        }
        SharedPreferences prefs = node.context.getSharedPreferences("log_node_" + node.name, Context.MODE_PRIVATE);
        prefs.edit().putString(key, value).apply();
    }
}
