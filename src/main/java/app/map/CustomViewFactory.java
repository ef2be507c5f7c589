/*
 * Resolves view tag names during layout inflation to classes from the fragment's own class loader,
 * then builds each view through its (Context, AttributeSet) constructor. The fragment's store
 * holds two caches shared across calls. One is a set of names already known not to resolve,
 * checked first so those names return null at once. The other is a map of resolved constructors,
 * reused on later inflations. Returning null leaves the view to LayoutInflater's default creation.
 */
package app.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;

public final class CustomViewFactory implements LayoutInflater.Factory {
    public final DailyFlowFragment state;

    public CustomViewFactory(DailyFlowFragment state) {
        this.state = state;
    }

    @Override // android.view.LayoutInflater.Factory
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        DailyFlowFragment fragment = this.state;
        View view = null;
        if (!((HashSet) fragment.store.missingNames).contains(name)) {
            ConversationStore store = fragment.store;
            Constructor<?> cachedConstructor = (Constructor) ((HashMap) store.constructors).get(name);
            if (cachedConstructor == null) {
                Class<?> clazz = null;
                boolean loadedOk = false;
                try {
                    // Names containing "api.navi" are loaded exactly as given. Any other name is
                    // tried against the first three package prefixes in order, so a short name Foo
                    // with prefix p is loaded as "p.Foo", and the first prefix that loads wins.
                    if (name.contains("api.navi")) {
                        clazz = fragment.classLoader.loadClass(name);
                    } else {
                        // Try each known package prefix until one resolves the short view name
                        String[] packagePrefixes = DailyFlowFragment.packagePrefixes;
                        int i = 0;
                        while (true) {
                            if (i >= 3) {
                                break;
                            }
                            String prefix = packagePrefixes[i];
                            try {
                                clazz = fragment.classLoader.loadClass(prefix + "." + name);
                                break;
                            } catch (Throwable e) {
                                i++;
                            }
                        }
                    }
                    // A class counts only if it came from the fragment's loader itself. Classes
                    // found through a parent loader, and ViewStub, go into the missing set and are
                    // left to default inflation.
                    if (clazz != null && clazz != ViewStub.class && clazz.getClassLoader() == fragment.classLoader) {
                        loadedOk = true;
                    }
                } catch (Throwable e) {
                }
                // If getConstructor throws, nothing is cached and the name is not marked missing.
                // That call returns null, and the lookup runs again on the next inflation of the
                // same name.
                if (loadedOk) {
                    try {
                        cachedConstructor = clazz.getConstructor(Context.class, AttributeSet.class);
                        ((HashMap) store.constructors).put(name, cachedConstructor);
                    } catch (Throwable e) {
                    }
                } else {
                    ((HashSet) store.missingNames).add(name);
                    return null;
                }
            }
            // A failed instantiation is reported as an InflateException carrying its cause.
            if (cachedConstructor != null) {
                try {
                    view = (View) cachedConstructor.newInstance(context, attrs);
                } catch (Throwable e) {
                    throw new InflateException("Error inflating class " + name, e);
                }
            }
            return view;
        }
        return null;
    }
}
