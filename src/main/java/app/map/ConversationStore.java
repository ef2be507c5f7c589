package app.map;

import android.content.Context;

import com.cynoria.common.room.AppDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The signed-in user's local store: the account table's dao of the user's own database
 * (WolongLive_database_<userId>), read at start to fill the conversation cache. CustomViewFactory
 * also keeps its resolved view constructors (by tag name) and the tag names that failed to
 * resolve here.
 */
public final class ConversationStore {
    /** The account dao (app.dao.Dispatcher) of the user's database. */
    public Object dispatcher;
    /** Tag name to resolved view constructor (HashMap). */
    public Object constructors = new HashMap();
    /** Tag names that did not resolve to a view class (HashSet). */
    public Object missingNames = new HashSet();

    public ConversationStore(Context context, String userId) {
        this.dispatcher = AppDatabase.getInstance(context, userId).accountDao();
    }
}
