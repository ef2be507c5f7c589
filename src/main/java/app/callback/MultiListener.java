/*
 * Bundles many unrelated callbacks behind one class: each instance holds an int kind and an
 * untyped target, and every callback casts the target to the type it needs and either forwards to
 * it or works on its state. Where two interfaces share a method signature, the method switches on
 * kind to pick the target type. The callbacks cover a count table kept under a byte budget, a
 * per-host cookie jar and a cookie acceptance check, window inset handling for app bars and bottom
 * sheets, accelerometer filtering, and login, chat, dialog and verification flows. Static helpers
 * delete file trees and hash strings.
 */
package app.callback;

import loader.AdvCountDownTimer;
import loader.LoaderFactory;
import loader.MemberTabSelectedListener;
import loader.PkSelectDialog;
import loader.UriFetcherFactory;

import android.animation.Animator;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.CommonUtils;

import app.media.ConfirmListener;
import app.media.ResultCallback;

import com.alipay.face.api.ZIMFacade;
import com.google.android.material.bottomappbar.BottomAppBarAccess;
import com.google.android.material.appbar.CollapsingToolbarLayoutAccess;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;
import com.cynoria.common.R;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.main.activity.LoginActivity;
import com.cynoria.main.activity.MainActivity;
import com.cynoria.user.activity.AnchorAuthActivity;
import com.cynoria.user.activity.UserInfoCallback;
import com.cynoria.user.activity.hx.ChatActivity;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.ui.dialogs.DialogCallback;
import app.ui.dialogs.NobleChooseDialog;
import app.ui.dialogs.NobleProfilePictureDialog;

import app.location3.CollectionSettings;
import app.location3.UserCallback;

import app.common2.AppHelper;
import app.download.ActionDispatcher;
import app.context.ContextUtils;
import app.upload.TunnelContext;
import app.flow.ArrayInfo;
import app.flow.ElementInfo;
import app.flow.ElementSource;
import app.flow.EntryKind;
import app.flow.TabStyleHelper;
import app.map.DeviceVerifier;
import app.map.HolderSlot;
import app.map.SensorSnapshot;
import app.map.ServiceHolder;
import app.map.TaggedWrapper;
import app.wheel.TextProvider;
import app.comment.CommentSubmitListener;
import app.moments.adapter.MomentCommentViewHolder;
import app.moments.adapter.CommentReplyListener;

import profile.ProfileFragment;

import chat.ChatAdapter;

import api.FamilyApi;
import api.UserApiService;

import looper.LooperHolder;
import looper.LooperThreadFactory;

import motion.detect.OsdDetector;

import prefs.LoginRedirector;
import app.holder.EditTextHolder;

import app.bottomsheet.CancelOnTouchDialog;
import bottomsheet.InsetsCallback;

import util.LocationUtil;

import dbstore.Store;
import app.dbsupport.DbException;
import app.database.DbListener;
import db.DbValues;

import app.sqlite.DbCursor;

import schema.CountTable;

import command.CommandHandler;
import dispatch.ThreadListener;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import app.resource.OsdMessage;
import drawable.ResourceDrawable;
import app.transcode.Transcoder;
import tunnel.CountTunnel;
import event.EventDispatcher;
import refresh.RefreshTarget;
import cookiestore.HostCookieStore;
import app.collection.CollectionConfig;
import app.collection.CollectionManager;
import app.collect.DataCollector;
import hotarea.HotAreaCache;
import cookiepolicy.CookiePolicy;
import cookiepolicy.CookieRules;
import cookiepolicy.ExpiryEntry;
import cookiepolicy.ExpiryRegistry;
import cookie.CookieEntry;
import toast.ToastUtils;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An instance only works for the callbacks whose cast matches the target it was given; calling a
 * callback that casts a non-null target to a different type fails with ClassCastException at that
 * cast.
 */
public final class MultiListener implements AgreementCallback, LoaderFactory, UriFetcherFactory, ResultCallback, ViewUtils.OnApplyWindowInsetsListener, ConfirmListener, V2TIMValueCallback, OnApplyWindowInsetsListener, Transcoder, DialogCallback, UserCallback, app.ui.dialogs.ResultCallback, CommandHandler, CountTunnel, ElementSource, DbListener, TextProvider, ThreadListener, CookieJar, CommentSubmitListener {
    /**
     * Chooses the branch in the methods that switch on it; the path constructor fixes it at 25,
     * and the other constructors take it from the caller.
     */
    public final int kind;
    /**
     * The object every callback casts and acts on. It is not final, so it can be assigned after
     * construction, and the path constructor stores the directory path string here.
     */
    public Object target;

    /**
     * Removes a file or a whole directory tree depth first, so each directory is emptied before
     * its own delete is tried. A path that does not exist is a no-op, and the boolean results of
     * delete are not checked, so a partial failure gives no signal to the caller.
     */
    public static void deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                // listFiles returns null when the directory cannot be listed; the children are
                // then skipped and only the delete of the directory itself is attempted.
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        deleteRecursively(child);
                    }
                }
                file.delete();
                return;
            }
            file.delete();
        }
    }

    /**
     * Returns the SHA-1 digest of text as 40 lowercase hex characters, or null when hashing
     * throws, which includes a null text. The text is turned into bytes with the platform default
     * charset before hashing.
     */
    public static String sha1Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes());
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Adding 256 moves each byte into 256..511, whose hex form always has three
                // digits, and dropping the first digit keeps exactly two with any leading zero.
                // For example the byte 0x0a gives 266, hex 10a, kept as 0a.
                stringBuffer.append(Integer.toString((digest[i] & 255) + 256, 16).substring(1));
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sets only the kind; target starts as null, so any callback that casts and dereferences it
     * fails until it is assigned.
     */
    public MultiListener(int kind) {
        this.kind = kind;
    }

    /**
     * Pairs a kind with the object that the callbacks will cast and act on.
     */
    public MultiListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns null when the slot is absent, when its list is null, or when the target is not the
     * expected map, because the cast failure is caught.
     */
    public List getItems(int slot) {
        try {
            // The returned list is the slot's own holders list, not a copy, so a caller that
            // changes it changes the slot.
            HolderSlot holderSlot = (HolderSlot) ((ConcurrentHashMap) this.target).get(Integer.valueOf(slot));
            return holderSlot != null ? holderSlot.holders : null;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Empties a slot's holders list in place and keeps the slot and its current holder. The map
     * cast sits outside the try, so a target of another type throws ClassCastException to the
     * caller, while a null target or a null slot fails inside the try and is ignored.
     */
    public void clearItems(Integer slot) {
        ConcurrentHashMap slots = (ConcurrentHashMap) this.target;
        try {
            if (slots.containsKey(slot)) {
                HolderSlot holderSlot = (HolderSlot) slots.get(slot);
                if (holderSlot != null) {
                    List list = holderSlot.holders;
                    if (list != null) {
                        list.clear();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Makes serviceHolder the current holder of the slot. The previous current holder is taken out
     * of the slot's list and the new one is appended once. Passing the holder that is already
     * current changes nothing, and a null map or any thrown error leaves the call without effect.
     */
    public void setActiveHolder(int slot, ServiceHolder serviceHolder) {
        final ConcurrentHashMap slots = (ConcurrentHashMap) this.target;
        if (slots != null) {
            try {
                HolderSlot holderSlot = (HolderSlot) slots.get(Integer.valueOf(slot));
                // A missing slot is created on demand, so the first call for a slot number also
                // registers that slot in the map.
                if (holderSlot == null) {
                    holderSlot = new HolderSlot();
                    slots.putIfAbsent(Integer.valueOf(slot), holderSlot);
                }
                if (holderSlot.current != serviceHolder) {
                    final Integer slotKey = Integer.valueOf(slot);
                    final ServiceHolder previousHolder = holderSlot.current;
                    if (previousHolder != null) {
                        try {
                            // The slot is looked up again by key instead of reusing holderSlot,
                            // and any error while taking out the old holder is swallowed here so
                            // the new holder is still installed.
                            if (slots.containsKey(slotKey)) {
                                HolderSlot previousSlot = (HolderSlot) slots.get(slotKey);
                                if (previousSlot != null) {
                                    List previousList = previousSlot.holders;
                                    if (previousList != null && previousList.contains(previousHolder)) {
                                        previousList.remove(previousHolder);
                                    }
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    holderSlot.current = serviceHolder;
                    final Integer currentKey = Integer.valueOf(slot);
                    // The map is read once more, creating the slot if it is absent, before the new
                    // holder is appended to its list.
                    HolderSlot currentSlot = (HolderSlot) slots.get(currentKey);
                    if (currentSlot == null) {
                        currentSlot = new HolderSlot();
                        slots.putIfAbsent(currentKey, currentSlot);
                    }
                    List list = currentSlot.holders;
                    // When the holders list is null the holder becomes current without being
                    // listed; the contains check keeps the same holder from being appended twice.
                    if (list != null && !list.contains(serviceHolder)) {
                        list.add(serviceHolder);
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Asks the target to refresh itself; onCreate does the same, so either callback triggers a
     * reload.
     */
    @Override
    public void onReady() {
        ((RefreshTarget) this.target).refresh();
    }

    /**
     * Sends an identity switch request with an empty parameter map, using the profile fragment's
     * context. The mysteryMode flag is not part of the request; it is handed to the response
     * callback together with this listener.
     */
    @Override
    public void onResult(boolean mysteryMode) {
        ApiManager.getApiService(((ProfileFragment) this.target).getContext(), FamilyApi.class).switchIdentity(new HashMap<>()).enqueue(new OsdDetector(this, mysteryMode, 3));
    }

    /**
     * Reads bufferSize from the tunnel's JSON config, falling back to 100 when the key is absent
     * or cannot be read as a number.
     */
    @Override
    public long getBufferSize() {
        return ((TunnelContext) this.target).config.json.optLong("bufferSize", 100);
    }

    /**
     * Same lookup for storePeriod, with 60000 as the fallback.
     */
    @Override
    public long getStorePeriod() {
        return ((TunnelContext) this.target).config.json.optLong("storePeriod", 60000);
    }

    /**
     * Every row is counted as 24 bytes. For example, with the default max of 500000, 20000 rows
     * and rowsToAdd = 1000 new rows, the total is 504000 and the excess is 4000. Removing 50 expired rows
     * lowers the excess to 2800. That gives rowsToDrop = 116 + 1 = 117, rounded up because 2800 %
     * 24 = 16.
     */
    @Override
    public boolean checkSizeLimit(long rowsToAdd) {
        // rowsToAdd is the number of rows about to be added, and addedSize is their size in bytes.
        long addedSize = rowsToAdd * 24;
        boolean trimmed = false;
        long rowCount;
        // A row count that cannot be read is logged and reported as false, and the table is left
        // untouched.
        try {
            TunnelContext tunnelContext = (TunnelContext) this.target;
            rowCount = tunnelContext.store.count(tunnelContext.tableName);
        } catch (Exception e) {
            CommonUtils.logThrowable("NewCountTunnel", e);
            return false;
        }
        long totalSize = rowCount * 24 + addedSize;
        // A total at or below maxSizeInDB, 500000 bytes by default, skips all deletion and the
        // method returns true.
        if (totalSize > ((TunnelContext) this.target).config.json.optLong("maxSizeInDB", 500000)) {
            long excess = totalSize - ((TunnelContext) this.target).config.json.optLong("maxSizeInDB", 500000);
            TunnelContext tunnelContext = (TunnelContext) this.target;
            Store store = tunnelContext.store;
            String tableName = tunnelContext.tableName;
            // This getClass call throws NullPointerException when the monitor is not set, before
            // any row is deleted.
            ContextUtils.monitor.getClass();
            // Expired rows go first: every row whose time is older than validityTimeInDB, by
            // default 864000000 ms or ten days, is deleted whatever the excess is, and each
            // deleted row is credited 24 bytes.
            int deleted = store.delete(tableName, "time < ?",
                    new String[]{String.valueOf(System.currentTimeMillis()
                    - ((TunnelContext) this.target).config.json.optLong("validityTimeInDB", 864000000))});
            if (deleted > 0) {
                excess -= (long) (deleted * 24);
            }
            // Ceiling division turns the remaining byte excess into a row count; when the expiry
            // pass alone removed enough, the result is zero or less and the method reports
            // success.
            long rowsToDrop = excess / 24 + (excess % 24 > 0 ? 1 : 0);
            if (rowsToDrop > 0) {
                DbCursor c;
                try {
                    TunnelContext tunnel = (TunnelContext) this.target;
                    // The limit clause skips rowsToDrop - 1 rows and takes one, so for 117 rows it
                    // reads the ID of the 117th row in the order the query returns them; every row
                    // with an ID up to that value is then removed.
                    c = tunnel.store.query(tunnel.tableName, new String[]{"ID"}, null, null, null, (rowsToDrop - 1) + ", 1");
                } catch (Exception e) {
                    CommonUtils.logThrowable("NewCountTunnel", e);
                    return trimmed;
                }
                try {
                    // An empty result, for example fewer stored rows than rowsToDrop, returns
                    // false.
                    if (c == null || !c.moveToFirst()) {
                        return trimmed;
                    }
                    long id = c.getLong(0);
                    TunnelContext tunnel = (TunnelContext) this.target;
                    // Success is reported only when this delete removes at least one row; an error
                    // is logged and also gives false, and the cursor is closed on every path.
                    if (tunnel.store.delete(tunnel.tableName, "ID <= ?", new String[]{String.valueOf(id)}) > 0) {
                        trimmed = true;
                    }
                } catch (Exception e) {
                    CommonUtils.logThrowable("NewCountTunnel", e);
                } finally {
                    LocationUtil.closeQuietly(c);
                }
                return trimmed;
            } else {
                trimmed = true;
            }
            return trimmed;
        }
        return true;
    }

    @Override
    public void flushCounts(ArrayList counts) {
        // Each cached type is added onto its newest stored row when possible, and otherwise
        // written as a new row. The counts parameter is not read.
        for (Integer type : (Set<Integer>) ((TunnelContext) this.target).cache.keySet()) {
            int count;
            // A null cached value counts as 0, so the type is still merged or written as a row.
            if (((TunnelContext) this.target).cache.get(type) == null) {
                count = 0;
            } else {
                count = (Integer) ((TunnelContext) this.target).cache.get(type);
            }
            boolean merged = false;
            DbCursor c = null;
            try {
                TunnelContext tunnelContext = (TunnelContext) this.target;
                // Fetches only the newest stored row of this type, ordered by time descending with
                // the limit 0, 1.
                c = tunnelContext.store.query(tunnelContext.tableName, CountTable.COLUMNS, "type = ? ", new String[]{String.valueOf(type)}, "time DESC", "0, 1");
                if (c != null && c.moveToFirst()) {
                    long rowTime = c.getLong(c.getColumnIndex("time"));
                    ContextUtils.monitor.getClass();
                    long age = System.currentTimeMillis() - rowTime;
                    // Merging needs the row to be strictly younger than timeGapOfAutoMerge, by
                    // default 600000 ms or ten minutes; a row whose time is now or in the future
                    // gives an age of 0 or less and forces a new row.
                    if (age > 0 && age < ((TunnelContext) this.target).config.json.optLong("timeGapOfAutoMerge", 600000)) {
                        long rowId = c.getLong(c.getColumnIndex("ID"));
                        // The row ID is compared directly with the tunnel's nextUploadTime value;
                        // unless the ID is greater, the type falls through to an insert.
                        if (rowId > ((TunnelContext) this.target).nextUploadTime) {
                            int storedValue = c.getInt(c.getColumnIndex("value"));
                            DbValues dbValues = new DbValues();
                            dbValues.putLong("ID", rowId);
                            // Only ID and value are written, so the row keeps its time. For
                            // example a stored value of 5 and a cached count of 3 update the row
                            // to 8.
                            dbValues.putInt("value", storedValue + count);
                            TunnelContext tunnel = (TunnelContext) this.target;
                            Store store = tunnel.store;
                            String tableName = tunnel.tableName;
                            // The numeric ID is written straight into the where clause, so no
                            // selection arguments are passed; store.getClass() throws
                            // NullPointerException when the store is null.
                            String where = "ID = " + rowId;
                            store.getClass();
                            int updated;
                            try {
                                updated = store.database.update(tableName, dbValues, where, null);
                            } catch (DbException e) {
                                CommonUtils.logErrorWithCauseRaw("DBProvider", e.getMessage(), e);
                                // When the update throws, the store is reset and updated becomes 0.
                                // Only a positive count marks the type as merged, so a new row
                                // is inserted for it instead.
                                store.reset();
                                updated = 0;
                            }
                            if (updated > 0) {
                                merged = true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any other error while reading or updating is logged, merged stays false, and the
                // type is written as a new row.
                CommonUtils.logThrowable("NewCountTunnel", e);
            } finally {
                LocationUtil.closeQuietly(c);
            }
            if (merged) {
                continue;
            }
            ContextUtils.monitor.getClass();
            // A new row carries the current time, so a flush inside the merge window can add onto
            // it later.
            long now = System.currentTimeMillis();
            DbValues dbValues = new DbValues();
            dbValues.putInt("type", type);
            dbValues.putLong("time", now);
            dbValues.putInt("value", count);
            TunnelContext tunnelContext = (TunnelContext) this.target;
            Store store = tunnelContext.store;
            String tableName = tunnelContext.tableName;
            store.getClass();
            long insertedId;
            try {
                // A thrown insert error is logged and the store reset; 0 is not the -1 result, so
                // the loop goes on with the next type.
                insertedId = store.database.insert(tableName, dbValues);
            } catch (DbException e) {
                CommonUtils.logErrorWithCauseRaw("DBProvider", e.getMessage(), e);
                store.reset();
                insertedId = 0;
            }
            // An insert result of -1 ends the loop; the cache is still cleared afterwards,
            // including the entries for types the loop did not reach.
            if (insertedId == -1) {
                break;
            }
        }
        ((TunnelContext) this.target).cache.clear();
    }

    /**
     * Returns false when IP hosts are refused and the candidate's domain parses as an IPv6
     * literal, false when the name and host key is empty or has an unexpired entry in the policy's
     * own registry or the global one, and otherwise the result of the priority comparison of
     * candidate against current.
     */
    public boolean shouldInterceptRequest(String name, CookieEntry current, CookieEntry candidate) {
        CookiePolicy policy = (CookiePolicy) this.target;
        boolean allowIpHosts = policy.allowIpHosts;
        String host = candidate.domain;
        // Hosts written as IPv6 literals are refused unless the policy allows IP hosts
        if (!allowIpHosts) {
            boolean isIpLiteral = false;
            // A blank host skips parsing and is not treated as an IP literal.
            if (!TabStyleHelper.isBlank(host)) {
                byte[] address;
                parsed: {
                    invalid: {
                        // Hosts shorter than two characters, or ending in %, cannot parse; a %
                        // elsewhere cuts off the scope suffix, so fe80::1%wlan0 is parsed only up
                        // to the %.
                        if (host.length() >= 2) {
                            char[] chars = host.toCharArray();
                            byte[] bytes = new byte[16];
                            int end = chars.length;
                            int percent = host.indexOf("%");
                            if (percent != end - 1) {
                                if (percent != -1) {
                                    end = percent;
                                }
                                int pos;
                                // A leading colon is accepted only as the start of ::, and parsing
                                // then begins at the second colon so it is read as the compression
                                // marker.
                                if (chars[0] == ':') {
                                    if (chars[1] != ':') {
                                        break invalid;
                                    }
                                    pos = 1;
                                } else {
                                    pos = 0;
                                }
                                // group builds the current 16-bit group, offset is the next free
                                // byte in bytes, groupStart marks where the current group began in
                                // case it turns out to be an IPv4 tail, and compressAt keeps the
                                // byte offset where :: appeared.
                                int group = 0;
                                boolean hasDigits = false;
                                int offset = 0;
                                int groupStart = pos;
                                int compressAt = -1;
                                while (true) {
                                    if (pos < end) {
                                        int next = pos + 1;
                                        char c = chars[pos];
                                        int digit = Character.digit(c, 16);
                                        if (digit != -1) {
                                            group = group << 4 | digit;
                                            // A group whose value exceeds 65535, such as 12345,
                                            // aborts the parse, while leading zeros like 01234
                                            // still fit.
                                            if (group <= 65535) {
                                                pos = next;
                                                hasDigits = true;
                                                continue;
                                            }
                                            break;
                                        }
                                        if (c == ':') {
                                            // A colon with no digits before it is the second colon
                                            // of ::; only the first such gap is accepted, so a
                                            // second :: or a run like ::: makes the host invalid.
                                            if (!hasDigits) {
                                                if (compressAt == -1) {
                                                    groupStart = next;
                                                    pos = groupStart;
                                                    compressAt = offset;
                                                    continue;
                                                }
                                            } else if (next != end) {
                                                int newOffset = offset + 2;
                                                if (newOffset <= 16) {
                                                    bytes[offset] = (byte) (group >> 8 & 0xff);
                                                    bytes[offset + 1] = (byte) (group & 0xff);
                                                    groupStart = next;
                                                    pos = groupStart;
                                                    offset = newOffset;
                                                    group = 0;
                                                    hasDigits = false;
                                                    continue;
                                                }
                                            }
                                            break;
                                        }
                                        // A dot means the current group was really the start of an
                                        // IPv4 tail, which needs four free bytes; any other
                                        // character makes the host invalid.
                                        if (c != '.' || offset + 4 > 16) {
                                            break;
                                        }
                                        // Trailing dotted IPv4 part
                                        String ipv4 = host.substring(groupStart, end);
                                        int dotIndex = 0;
                                        int dots = 0;
                                        while (true) {
                                            dotIndex = ipv4.indexOf(46, dotIndex);
                                            if (dotIndex == -1) {
                                                break;
                                            }
                                            dots++;
                                            dotIndex++;
                                        }
                                        // The tail must hold exactly three dots; the text from
                                        // groupStart to the end is then read as a dotted quad.
                                        if (dots != 3) {
                                            break;
                                        }
                                        byte[] ipv4Bytes = new byte[4];
                                        int ipv4Length = ipv4.length();
                                        ipv4Parsed: {
                                            ipv4Invalid: {
                                                // The dotted quad is at most 15 characters, only
                                                // decimal digits and dots are allowed, each part
                                                // before a dot must be 0..255, and a fourth dot is
                                                // rejected.
                                                if (ipv4Length != 0 && ipv4Length <= 15) {
                                                    long value = 0L;
                                                    int index = 0;
                                                    for (int i = 0; i < ipv4Length; i++) {
                                                        char ch = ipv4.charAt(i);
                                                        if (ch == '.') {
                                                            if (value < 0L || value > 255L || index == 3) {
                                                                break ipv4Invalid;
                                                            }
                                                            ipv4Bytes[index] = (byte) (int) (value & 0xffL);
                                                            index++;
                                                            value = 0L;
                                                        } else {
                                                            int decimal = Character.digit(ch, 10);
                                                            if (decimal < 0) {
                                                                break ipv4Invalid;
                                                            }
                                                            value = value * 10L + decimal;
                                                        }
                                                    }
                                                    if (value >= 0L && value < 1L << (4 - index) * 8) {
                                                        if (index == 0) {
                                                            ipv4Bytes[0] = (byte) (int) (value >> 24 & 0xffL);
                                                            ipv4Bytes[1] = (byte) (int) (value >> 16 & 0xffL);
                                                            ipv4Bytes[2] = (byte) (int) (value >> 8 & 0xffL);
                                                        } else if (index == 1) {
                                                            ipv4Bytes[1] = (byte) (int) (value >> 16 & 0xffL);
                                                            ipv4Bytes[2] = (byte) (int) (value >> 8 & 0xffL);
                                                        } else if (index == 2) {
                                                            ipv4Bytes[2] = (byte) (int) (value >> 8 & 0xffL);
                                                        } else if (index != 3) {
                                                            break ipv4Parsed;
                                                        }
                                                        ipv4Bytes[3] = (byte) (int) (value & 0xffL);
                                                        break ipv4Parsed;
                                                    }
                                                }
                                            }
                                            ipv4Bytes = null;
                                        }
                                        if (ipv4Bytes == null) {
                                            break;
                                        }
                                        // The four IPv4 bytes are copied in after the hex groups,
                                        // and the end-of-address handling then runs with no group
                                        // pending.
                                        int k = 0;
                                        while (k < 4) {
                                            bytes[offset] = ipv4Bytes[k];
                                            k++;
                                            offset++;
                                        }
                                        hasDigits = false;
                                    }
                                    int total;
                                    // A pending group not followed by a colon is stored now as the
                                    // last two bytes.
                                    if (hasDigits) {
                                        total = offset + 2;
                                        if (total > 16) {
                                            break;
                                        }
                                        bytes[offset] = (byte) (group >> 8 & 0xff);
                                        bytes[offset + 1] = (byte) (group & 0xff);
                                    } else {
                                        total = offset;
                                    }
                                    // Expand the "::" gap to the end of the address
                                    if (compressAt != -1) {
                                        // Example ::1: compressAt is 0 and total is 2 with bytes
                                        // 00 01; shift is 2, so bytes[15] becomes 01, bytes[14]
                                        // becomes 00, the old positions are zeroed and total
                                        // becomes 16. A :: when all 16 bytes are already filled is
                                        // rejected.
                                        int shift = total - compressAt;
                                        if (total == 16) {
                                            break;
                                        }
                                        for (int i = 1; i <= shift; i++) {
                                            int from = compressAt + shift - i;
                                            bytes[16 - i] = bytes[from];
                                            bytes[from] = 0;
                                        }
                                        total = 16;
                                    }
                                    if (total != 16) {
                                        break;
                                    }
                                    // Zero bytes 0 to 9 followed by 0xff in bytes 10 and 11 mark
                                    // an IPv4-mapped address, which yields its last four bytes;
                                    // both outcomes are non-null, so either counts as an IP
                                    // literal.
                                    if (bytes[0] == 0 && bytes[1] == 0 && bytes[2] == 0 && bytes[3] == 0 && bytes[4] == 0
                                            && bytes[5] == 0 && bytes[6] == 0 && bytes[7] == 0 && bytes[8] == 0 && bytes[9] == 0
                                            && bytes[10] == -1 && bytes[11] == -1) {
                                        address = new byte[4];
                                        System.arraycopy(bytes, 12, address, 0, 4);
                                    } else {
                                        address = null;
                                    }
                                    if (address != null) {
                                        break parsed;
                                    }
                                    address = bytes;
                                    break parsed;
                                }
                            }
                        }
                    }
                    address = null;
                }
                if (address != null) {
                    isIpLiteral = true;
                }
            }
            if (isIpLiteral) {
                return false;
            }
        }
        // The key combines the cookie name with the candidate's domain, and the policy's local
        // registry is checked before the global one.
        String key = CookieRules.buildKey(name, host);
        ExpiryRegistry[] registries = new ExpiryRegistry[2];
        ExpiryRegistry globalRegistry = CookieRules.globalRegistry;
        registries[0] = policy.localRegistry;
        registries[1] = globalRegistry;
        // An empty key, or one with an unexpired entry in either registry, is refused
        boolean blocked = true;
        if (key.length() != 0) {
            if (registries.length != 0) {
                blocked = false;
                for (ExpiryRegistry registry : registries) {
                    registry.getClass();
                    if (key.length() != 0) {
                        ExpiryEntry entry = registry.entries.get(key);
                        if (entry != null) {
                            Date date = new Date();
                            boolean active;
                            synchronized (entry) {
                                Date expiresAt = entry.expiresAt;
                                // An entry blocks only while its expiry date is set and not
                                // earlier than now; the entry is locked while that date is read.
                                active = expiresAt != null && expiresAt.getTime() >= date.getTime();
                            }
                            blocked = active;
                        } else {
                            blocked = false;
                        }
                    } else {
                        blocked = true;
                    }
                    // Breaking at the first block keeps a block found in the local registry from
                    // being cleared by the global one.
                    if (blocked) {
                        break;
                    }
                }
            } else {
                blocked = false;
            }
        }
        if (blocked) {
            return false;
        }
        // When nothing blocks, acceptance is left to the priority comparison of the new cookie
        // against the one already held.
        return AppHelper.isHigherPriority(candidate, current);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSensorData(float[] values) {
        if (values != null) {
            if (values.length == 6) {
                SensorSnapshot sensorSnapshot = ((BlackListScrollListener) this.target).sensorSnapshot;
                if (sensorSnapshot != null) {
                    // Only six-value samples are handled; the first three are scaled from units of
                    // g to m/s² by standard gravity, 9.80665.
                    float accX = values[0];
                    float accY = values[1];
                    float accZ = values[2];
                    float fourth = values[3];
                    float fifth = values[4];
                    float sixth = values[5];
                    accX *= 9.80665f;
                    accY *= 9.80665f;
                    accZ *= 9.80665f;
                    // Low-pass filter separates gravity from the acceleration reading
                    double[] gravity = sensorSnapshot.gravity;
                    // Each axis keeps 80% of the previous gravity estimate and takes 20% of the
                    // new reading, and subtracting it leaves the linear acceleration. Example: an
                    // estimate of 9.0 and a reading of 10.0 give 9.2, so the linear part is 0.8.
                    gravity[0] = gravity[0] * 0.800000011920929d + accX * 0.19999999f;
                    gravity[1] = gravity[1] * 0.800000011920929d + accY * 0.19999999f;
                    gravity[2] = gravity[2] * 0.800000011920929d + 0.19999999f * accZ;
                    sensorSnapshot.linearX = accX - gravity[0];
                    sensorSnapshot.linearY = accY - gravity[1];
                    sensorSnapshot.linearZ = accZ - gravity[2];
                    long currentTimeMillis = System.currentTimeMillis();
                    // The filter runs on every reading, but a magnitude sample is taken at most
                    // once every 100 ms of wall-clock time.
                    if (currentTimeMillis - sensorSnapshot.lastSampleTime >= 100) {
                        double magnitude = Math.sqrt(((sensorSnapshot.linearX * sensorSnapshot.linearX) + (sensorSnapshot.linearY * sensorSnapshot.linearY)) + (sensorSnapshot.linearZ * sensorSnapshot.linearZ));
                        sensorSnapshot.sampleCount++;
                        sensorSnapshot.lastSampleTime = currentTimeMillis;
                        sensorSnapshot.magnitudeSum += magnitude;
                        // After 30 samples the mean magnitude is published and the sum and count
                        // start over; for example a sum of 15.0 over 30 samples publishes 0.5.
                        if (sensorSnapshot.sampleCount >= 30) {
                            sensorSnapshot.averageMagnitude = sensorSnapshot.magnitudeSum / ((double) sensorSnapshot.sampleCount);
                            sensorSnapshot.magnitudeSum = 0.0d;
                            sensorSnapshot.sampleCount = 0;
                        }
                    }
                    if (!sensorSnapshot.listeners.isEmpty()) {
                        for (Object listener : sensorSnapshot.listeners) {
                            if (listener != null) {
                                throw new ClassCastException();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call wraps this listener in a new AdvCountDownTimer.
     */
    @Override
    public MemberTabSelectedListener buildLoader(PkSelectDialog pkSelectDialog) {
        return new AdvCountDownTimer(this);
    }

    /**
     * Builds a Glide fetcher that opens the uri as a stream through the ContentResolver held as
     * target.
     */
    @Override
    public com.bumptech.glide.load.data.DataFetcher buildFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding initialPadding) {
        boolean rightChanged = false;
        boolean leftChanged;
        // The flags, inset fields, animators and layout steps are reached by name through
        // BottomAppBarAccess, so each string must match a member that BottomAppBar declares.
        BottomAppBar bottomAppBar = (BottomAppBar) this.target;
        // Each stored inset is updated only when its matching flag is set. Only a change in the
        // left or right inset cancels the two animators and re-runs the cutout and menu-position steps; a change in the
        // bottom inset alone does not.
        if (BottomAppBarAccess.getFlag(bottomAppBar, "paddingBottomSystemWindowInsets")) {
            BottomAppBarAccess.setInt(bottomAppBar, "bottomInset", windowInsetsCompat.getSystemWindowInsetBottom());
        }
        if (BottomAppBarAccess.getFlag(bottomAppBar, "paddingLeftSystemWindowInsets")) {
            if (BottomAppBarAccess.getInt(bottomAppBar, "leftInset") != windowInsetsCompat.getSystemWindowInsetLeft()) {
                leftChanged = true;
            } else {
                leftChanged = false;
            }
            BottomAppBarAccess.setInt(bottomAppBar, "leftInset", windowInsetsCompat.getSystemWindowInsetLeft());
        } else {
            leftChanged = false;
        }
        if (BottomAppBarAccess.getFlag(bottomAppBar, "paddingRightSystemWindowInsets")) {
            boolean changed;
            if (BottomAppBarAccess.getInt(bottomAppBar, "rightInset") != windowInsetsCompat.getSystemWindowInsetRight()) {
                changed = true;
            } else {
                changed = false;
            }
            BottomAppBarAccess.setInt(bottomAppBar, "rightInset", windowInsetsCompat.getSystemWindowInsetRight());
            rightChanged = changed;
        }
        if (leftChanged || rightChanged) {
            Animator animator = (Animator) BottomAppBarAccess.get(bottomAppBar, "modeAnimator");
            if (animator != null) {
                animator.cancel();
            }
            animator = (Animator) BottomAppBarAccess.get(bottomAppBar, "menuAnimator");
            if (animator != null) {
                animator.cancel();
            }
            // Both layout steps run after the cancels and use the inset values just stored.
            BottomAppBarAccess.call(bottomAppBar, "setCutoutStateAndTranslateFab");
            BottomAppBarAccess.call(bottomAppBar, "setActionMenuViewPosition");
        }
        // The insets are returned as received, without consuming any of them.
        return windowInsetsCompat;
    }

    /**
     * Wires the collection manager to its looper in a fixed order: worker, dispatcher,
     * looper-ready hook, hot area cache, and finally the data collector unless the silent switch
     * is on. Any error is logged and the remaining steps are skipped.
     */
    @Override
    public void onReady(LooperHolder looperHolder) {
        try {
            CollectionManager collectionManager = (CollectionManager) this.target;
            collectionManager.looper = looperHolder;
            // The worker is built only once, so a repeated call reuses it but still calls start on
            // it again.
            if (collectionManager.worker == null) {
                CollectionSettings settings = collectionManager.settings;
                collectionManager.worker = new EditTextHolder(looperHolder, settings);
            }
            ((CollectionManager) this.target).worker.start();
            boolean silent;
            // The dispatcher is created under the manager's lock; a start requested before it
            // existed is sent now as message 1 and its flag cleared, so that request is delivered
            // once.
            synchronized (((CollectionManager) this.target).lock) {
                CollectionManager manager = (CollectionManager) this.target;
                LooperThreadFactory factory = ContextUtils.cache;
                manager.dispatcher = factory.createDispatcher(manager.looper, new DeviceVerifier(18, manager));
                silent = false;
                if (manager.pendingStart) {
                    manager.pendingStart = false;
                    manager.dispatcher.sendMessage2(1);
                }
            }
            CollectionManager.onLooperReady((CollectionManager) this.target);
            // The hot area cache lives in hot_area under the root directory; when building it
            // throws, the dispatcher is still stored, with no cache as its target.
            if (CollectionConfig.hotAreaEnabled) {
                CollectionManager manager = (CollectionManager) this.target;
                LooperHolder looper = manager.looper;
                ActionDispatcher actionDispatcher = new ActionDispatcher(26, false);
                try {
                    String path = LocationUtil.rootDir + "/hot_area";
                    int size = CollectionConfig.hotAreaSize;
                    actionDispatcher.target = new HotAreaCache(path, size, looper);
                } catch (Throwable th) {
                    CommonUtils.logThrowable("HotAreaManager", th);
                }
                manager.hotAreaManager = actionDispatcher;
            }
            ((CollectionManager) this.target).settings.getClass();
            // A failed read of the silent switch keeps silent at false, so collection goes ahead.
            try {
                silent = LoginRedirector.getInstance().getBoolean("sp_silent_switch", false);
            } catch (Exception e) {
            }
            if (silent) {
                return;
            }
            CollectionManager manager = (CollectionManager) this.target;
            TaggedWrapper taggedWrapper = manager.wrapper;
            // Without a wrapper no collector is created; like the worker, the collector is built
            // once and started on each call.
            if (taggedWrapper != null) {
                try {
                    if (manager.collector == null) {
                        CollectionConfig config = manager.settings.config;
                        LooperHolder looper = manager.looper;
                        manager.collector = new DataCollector(config, taggedWrapper, looper);
                    }
                    manager.collector.start();
                } catch (Throwable th) {
                    CommonUtils.logThrowable("CollectionManager", th);
                }
            }
        } catch (Throwable th) {
            CommonUtils.logThrowable("CollectionManager", th);
        }
    }

    /**
     * Describes one element of the target's array type as an array entry labelled element(), with
     * null as the last argument.
     */
    @Override
    public ElementInfo getElementInfo() {
        return new ElementInfo("element()", ((ArrayInfo) this.target).elementType, EntryKind.ARRAY_ENTRY, null);
    }

    /**
     * Stores cookies by delegating to the host cookie store while this listener's lock is held.
     */
    @Override
    public synchronized void saveFromResponse(HttpUrl httpUrl, List list) {
        ((HostCookieStore) this.target).save(httpUrl, list);
    }

    /**
     * Returns the stored list for the request host itself, not a copy, and creates and stores an
     * empty list the first time a host is seen. The lock on this listener is taken before the lock
     * on the store.
     */
    @Override
    public synchronized List loadForRequest(HttpUrl httpUrl) {
        Object store = this.target;
        List cookies;
        synchronized (store) {
            List list = (List) ((HostCookieStore) store).cookiesByHost.get(httpUrl.host());
            if (list == null) {
                cookies = new ArrayList();
                ((HostCookieStore) store).cookiesByHost.put(httpUrl.host(), cookies);
            } else {
                cookies = list;
            }
        }
        return cookies;
    }

    /**
     * Forwards the four message fields unchanged to the event dispatcher.
     */
    @Override
    public void execute(int what, int arg1, int arg2, Object obj) {
        ((EventDispatcher) this.target).dispatch(what, arg1, arg2, obj);
    }

    /**
     * Wraps the resource in a drawable built with the Resources held as target; a null resource
     * gives null.
     */
    @Override
    public Resource transformDrawable(Resource osdMessage, Options encodeOptions) {
        return osdMessage == null ? null : new ResourceDrawable((Resources) this.target, (OsdMessage) osdMessage);
    }

    /**
     * Kind 2 passes the error to the wrapped callback. Every other kind treats the target as the
     * login screen, hides its progress dialog, and posts the error to the UI thread only while the
     * activity is neither finishing nor destroyed.
     */
    @Override
    public void onError(String error) {
        switch (this.kind) {
            case 2:
                ((ResultCallback) this.target).onError(error);
                return;
            default: {
                LoginActivity loginActivity = (LoginActivity) this.target;
                loginActivity.hideProgressDialog();
                if (!loginActivity.isFinishing() && !loginActivity.isDestroyed()) {
                    loginActivity.runOnUiThread(new androidx.constraintlayout.motion.widget.PostedDataTask(19, loginActivity, error));
                }
                return;
            }
        }
    }

    /**
     * Kind 2 forwards only String results and ignores any other type; every other kind treats the
     * result as a chat message that was just sent.
     */
    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 2:
                if (result instanceof String) {
                    ((ResultCallback) this.target).onSuccess(result);
                    return;
                }
                return;
            default: {
                V2TIMMessage message = (V2TIMMessage) result;
                // The input field is cleared even without an adapter; with one, a non-null message
                // is appended, announced as a single inserted item, and the list scrolls to its
                // last position.
                ChatActivity chatActivity = (ChatActivity) this.target;
                ((AppCompatEditText) chatActivity.binding.surface).setText("");
                ChatAdapter chatAdapter = chatActivity.adapter;
                if (chatAdapter != null) {
                    if (message != null) {
                        ArrayList messages = chatAdapter.messages;
                        messages.add(message);
                        chatAdapter.notifyItemInserted(messages.size() - 1);
                    }
                    ((RecyclerView) chatActivity.binding.config).scrollToPosition(chatActivity.adapter.messages.size() - 1);
                }
                return;
            }
        }
    }

    /**
     * After logging the nickname, opens the main screen in a new task with the old task cleared,
     * so the back stack no longer holds the login screen, and then finishes the login activity.
     */
    @Override
    public void onSuccess(User user) {
        LoginActivity loginActivity = (LoginActivity) this.target;
        loginActivity.hideProgressDialog();
        AppHelper.logInfo("User Info: " + user.getNickName());
        Intent intent = new Intent(loginActivity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        loginActivity.startActivity(intent);
        loginActivity.finish();
    }

    /**
     * A failed send shows a toast on the chat screen; the error code and description are not
     * displayed.
     */
    @Override
    public void onError(int code, String desc) {
        ToastUtils.show((ChatActivity) this.target, "发送失败");
    }

    /**
     * Kind 6 serves a collapsing toolbar and consumes the system window insets; every other kind
     * serves a bottom sheet dialog and returns the insets as received.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsCompat lastInsets = null;
        switch (this.kind) {
            case 6:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
                // Insets are remembered only when the layout fits system windows, null is stored
                // otherwise, and a layout pass is requested only when the remembered value
                // changes.
                if (ViewCompat.getFitsSystemWindows(collapsingToolbarLayout)) {
                    lastInsets = windowInsetsCompat;
                }
                if (!ObjectsCompat.equals(CollapsingToolbarLayoutAccess.getLastInsets(collapsingToolbarLayout), lastInsets)) {
                    CollapsingToolbarLayoutAccess.setLastInsets(collapsingToolbarLayout, lastInsets);
                    collapsingToolbarLayout.requestLayout();
                }
                return windowInsetsCompat.consumeSystemWindowInsets();
            default:
                CancelOnTouchDialog cancelOnTouchDialog = (CancelOnTouchDialog) this.target;
                // The previous callback is removed before a new one is built, so at most one inset
                // callback created here stays registered; null insets leave none.
                if (cancelOnTouchDialog.insetsCallback != null) {
                    cancelOnTouchDialog.getBehavior().removeBottomSheetCallback(cancelOnTouchDialog.insetsCallback);
                }
                if (windowInsetsCompat != null) {
                    cancelOnTouchDialog.insetsCallback = new InsetsCallback(cancelOnTouchDialog.sheetContainer, windowInsetsCompat);
                    cancelOnTouchDialog.insetsCallback.setWindow(cancelOnTouchDialog.getWindow());
                    BottomSheetBehavior bottomSheetBehavior = cancelOnTouchDialog.getBehavior();
                    InsetsCallback insetsCallback = cancelOnTouchDialog.insetsCallback;
                    // addBottomSheetCallback adds a callback only once.
                    bottomSheetBehavior.addBottomSheetCallback(insetsCallback);
                }
                return windowInsetsCompat;
        }
    }

    /**
     * Refreshes the target, as onReady() does.
     */
    @Override
    public void onCreate() {
        ((RefreshTarget) this.target).refresh();
    }

    /**
     * Shows the profile picture dialog only when no fragment with its tag is present, so repeated
     * confirms do not stack copies, and dismisses the chooser in both cases.
     */
    @Override
    public void onSure() {
        NobleChooseDialog nobleChooseDialog = (NobleChooseDialog) this.target;
        FragmentActivity fragmentActivity = nobleChooseDialog.activity;
        DialogFragment nobleProfilePictureDialog = new NobleProfilePictureDialog();
        if (fragmentActivity.getSupportFragmentManager().findFragmentByTag("NobleProfilePictureDialogFragment") == null) {
            nobleProfilePictureDialog.show(fragmentActivity.getSupportFragmentManager(), "NobleProfilePictureDialogFragment");
            AppHelper.logInfo("NobleProfilePictureDialogFragment 显示调用");
        } else {
            AppHelper.logInfo("NobleProfilePictureDialogFragment 已经显示");
        }
        nobleChooseDialog.dismiss();
    }

    /**
     * Cancelling only dismisses the chooser dialog.
     */
    @Override
    public void onCancel() {
        ((NobleChooseDialog) this.target).dismiss();
    }

    /**
     * Passes a reply to the adapter's reply listener when one is set; without one, only the log
     * line is written.
     */
    @Override
    public void submitReply(Long momentId, String content, String momentCommentId, String parentId) {
        final MomentCommentViewHolder momentCommentViewHolder = (MomentCommentViewHolder) this.target;
        final String commentId = momentCommentViewHolder.adapter.tag;
        AppHelper.logInfo("onClick: 点击 回复 按钮（回复一级）");
        CommentReplyListener commentReplyListener = momentCommentViewHolder.adapter.replyListener;
        if (commentReplyListener != null) {
            // Unboxing throws NullPointerException for a null momentId before the listener is called.
            momentId.longValue();
            commentReplyListener.onReplyPosted(momentId, content, momentCommentId, parentId);
        }
    }

    /**
     * Pads values below 10 with a leading zero, so 7 gives 07 and 12 stays 12. A non-Integer value
     * fails the cast, and a null target throws at getClass.
     */
    @Override
    public String formatText(Object value) {
        int number = ((Integer) value).intValue();
        ((ActionDispatcher) this.target).getClass();
        return (number < 10 ? "0" : "") + number;
    }

    @Override
    public void onConfirmClick(Dialog dialog, String text) {
        // Shows a processing dialog, then requests certification for the stored ID number with the
        // fixed argument 2; the stored real name, ID number and device meta info string are handed
        // to the response callback.
        int processing = R.string.processing;
        AnchorAuthActivity anchorAuthActivity = (AnchorAuthActivity) this.target;
        String message = anchorAuthActivity.getString(processing);
        anchorAuthActivity.showProgressDialog(anchorAuthActivity, message);
        String realName = anchorAuthActivity.realName;
        String idNumber = anchorAuthActivity.idCardNumber;
        String metaInfos = ZIMFacade.getMetaInfos(anchorAuthActivity);
        ApiManager.getApiService(anchorAuthActivity, UserApiService.class).requestCertify(idNumber, 2)
                .enqueue(new UserInfoCallback(anchorAuthActivity, anchorAuthActivity, realName, idNumber, metaInfos, 0));
    }

    /**
     * Sets kind 25, keeps the path as target and makes sure it names a directory: a missing path
     * is created with its parents, a failed mkdirs throws IOException, and an existing path that
     * is not a directory also throws.
     */
    public MultiListener(String path) throws IOException {
        this.kind = 25;
        this.target = path;
        File file = new File(path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                throw new IOException("mkdir failed");
            }
        } else if (!file.isDirectory()) {
            throw new IOException("does not mkdir");
        }
    }
}
