/*
 * One class plays several unrelated roles, and the integer type code set by the constructor
 * decides which one. The five untyped slots (context, file, data, value, extra) are read back by
 * casts, so each method works only on an instance built by its matching constructor. Otherwise the
 * casts throw ClassCastException. The roles are: view bindings; a bounded list of location
 * readings; a chunked file download that checks the downloaded file's hash before moving it into
 * place; a circular-reveal drawing helper; a threshold-tree lookup; a JSON config reader; and a
 * Room data-access object for an accounts table.
 */
package app.dao;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynoria.common.R;
import com.cynoria.common.room.AppDatabase_Impl;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.upload2.OssLogUploader;
import app.entity.ItemData;
import app.map.AppConstants;
import app.map.AuthConfig;
import app.map.DownloadCallback;
import app.map.DownloadTask;
import app.map.ErrorLog;
import app.map.HttpRequestParams;
import app.map.LibArchUtil;
import app.map.MapUtil;
import app.map.ResultCode;
import app.map.ResultParser;
import app.map.SharedPrefs;
import location.ListRegistry;
import dialog.DialogCallback;
import config.ConfigEntry;
import signal.LocationInfo;
import logo.LogoInfo;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;
import com.google.android.material.math.MathUtils;

/**
 * The download role is split across two instances. One, built by the three-string constructor,
 * describes the file: file holds the expected hash, value the final path, data the temporary path
 * and extra an optional LogoInfo. The other, built by the Context constructor, implements
 * DownloadCallback and wraps the first in its extra slot.
 */
public final class MultiBinder implements ViewBinding, DownloadCallback {
    /**
     * Fixed by each constructor; getRoot switches on it to pick the cast for the root view.
     */
    public final int type;
    /**
     * Their meaning depends on type; each constructor's comment lists what it stores where.
     */
    public Object value, data, context, file, extra;

    /**
     * Records only the type code and leaves all five slots null.
     */
    public MultiBinder(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Used by the view-binding factories. context holds the root view that getRoot returns, and
     * the other slots hold the child views in the order they are passed.
     */
    public MultiBinder(Object context, Object file, Object data, Object value, Object extra, int type) {
        this.type = type;
        this.context = context;
        this.file = file;
        this.data = data;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Code 16 fills the slots with two empty maps, a content-type string and two helper objects.
     * Any other code builds the location-reading holder, whose extra list is the bounded buffer
     * used by addOrReplace.
     */
    public MultiBinder(int kind) {
        type = kind;
        switch (kind) {
            case 16:
                try {
                    // Throwing null raises a NullPointerException, which the catch below handles,
                    // so the catch body runs on every call with code 16.
                    throw null;
                } catch (Exception e1) {
                    context = new HashMap<>();
                    file = new HashMap<>();
                    data = "application/octet-stream";
                    value = new OssLogUploader(18);
                    extra = new DialogCallback(18);
                }
                break;
            default:
                // Both lists are copy-on-write, so code that iterates them does not fail when
                // another thread changes them during the loop.
                ListRegistry registry = new ListRegistry();
                registry.primaryList = new CopyOnWriteArrayList<>();
                registry.secondaryList = new CopyOnWriteArrayList<>();
                value = registry;
                // The capacity of 3 matches the cap that addOrReplace enforces on this list.
                extra = new ArrayList<>(3);
                break;
        }
    }

    /**
     * Builds the download callback (type 14). It stores the application context rather than the
     * caller's, so a short-lived Activity is not held by a long download. The file slot stays null
     * until the first chunk arrives.
     */
    public MultiBinder(Context context, MultiBinder file) {
        type = 14;
        this.context = context.getApplicationContext();
        extra = file;
        // The task is built from the descriptor, and startDownload2 later starts it with this
        // object as its callback.
        data = new DownloadTask(new HttpRequestParams(2, file), 0L, -1L, false);
        // The descriptor's data slot holds the temporary path when the descriptor was built by the
        // three-string constructor. Chunks are written there, not to the final path.
        value = (String) file.data;
    }

    /**
     * Builds the download descriptor (type 13). onFinish later compares the file slot, filled from
     * the second argument, with the computed hash of the downloaded file.
     */
    public MultiBinder(String dir, String webUrl, String localPath) {
        type = 13;
        context = dir;
        file = webUrl;
        // Example: a localPath of "/x/logo.png" gives a temporary path of "/x/logo.png.tmp". The
        // download writes only to the temporary file, and the final file is replaced only after
        // its hash checks out.
        data = localPath + ".tmp";
        value = localPath;
    }

    /**
     * Builds the account data-access object (type 0). context holds the database, file the insert
     * adapter, data and value the two delete-or-update adapters, and extra the prepared update
     * statement used by clearAll.
     */
    public MultiBinder(AppDatabase_Impl database) {
        this.type = 0;
        this.context = database;
        this.file = new AccountUserInsertAdapter(database, 0);
        this.data = new AccountUserDeleteOrUpdateAdapter(database, 0);
        this.value = new AccountUserDeleteOrUpdateAdapter(database, 1);
        this.extra = new AccountUserUpdateStatement(database, 0);
    }

    /**
     * Builds the reveal helper (type 6). The widget must also be a ViewGroup, because both the
     * context and file slots hold it cast to view types.
     */
    public MultiBinder(CircularRevealWidget context) {
        type = 6;
        this.context = (ViewGroup) context;
        View view = (View) context;
        file = view;
        // Clears the will-not-draw flag so the framework calls the view's drawing path, which
        // draw2 relies on.
        view.setWillNotDraw(false);
        new Path();
        new Paint(7);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. Color 0 is fully transparent, so draw2 skips the
        // overlay rectangle until setColor2 gives it a visible color.
        Paint paint = new Paint(1);
        data = paint;
        paint.setColor(0);
    }

    /**
     * Binds an already inflated title bar whose root must be a FrameLayout. It checks each
     * required child in turn and stops at the first missing one. The resulting type 12 makes
     * getRoot return the FrameLayout.
     */
    public static MultiBinder bindView(View rootView) {
        int id = R.id.btn_back;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack != null) {
            FrameLayout rootLayout = (FrameLayout) rootView;
            id = R.id.ivRightBtn;
            ImageView ivRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivRightBtn != null) {
                id = R.id.titleView;
                TextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = R.id.tvRightBtn;
                    TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
                    if (tvRightBtn != null) {
                        return new MultiBinder(rootLayout, ivBack, rootLayout, titleView, tvRightBtn, 12);
                    }
                }
            }
        }
        // id still holds the last ID looked up, so the exception names the first child that was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the list-row layout without attaching it to the parent, which leaves attaching to
     * the caller, as a RecyclerView adapter needs. The result is type 4, whose root is a
     * LinearLayout.
     */
    public static MultiBinder inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(com.cynoria.user.R.layout.item_live_level_list, parent, false);
        LinearLayout rootView = (LinearLayout) root;
        int id = com.cynoria.user.R.id.iv_column2;
        ImageView ivColumn2 = ViewBindings.findChildViewById(root, id);
        if (ivColumn2 != null) {
            id = com.cynoria.user.R.id.line_bottom;
            View lineBottom = ViewBindings.findChildViewById(root, id);
            if (lineBottom != null) {
                id = com.cynoria.user.R.id.ll_column2;
                LinearLayout llColumn2 = ViewBindings.findChildViewById(root, id);
                if (llColumn2 != null) {
                    id = com.cynoria.user.R.id.tv_column1;
                    TextView tvColumn1 = ViewBindings.findChildViewById(root, id);
                    if (tvColumn1 != null) {
                        id = com.cynoria.user.R.id.tv_column3;
                        TextView tvColumn3 = ViewBindings.findChildViewById(root, id);
                        if (tvColumn3 != null)  {
                            return new MultiBinder(rootView, ivColumn2, lineBottom, tvColumn1, tvColumn3, 4);
                        }
                    }
                }
            }
        }
        // As in bindView, id is the ID of the first missing view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Only binder instances keep a root view in context. Types not listed here fall to the
     * FrameLayout cast.
     */
    @Override
    public View getRoot() {
        switch (type) {
            case 3: return (ConstraintLayout) context;
            case 4: return (LinearLayout) context;
            case 5: return (LinearLayout) context;
            case 10: return (ConstraintLayout) context;
            case 11: return (ConstraintLayout) context;
            default: return (FrameLayout) context;
        }
    }

    /**
     * Keeps at most three readings in extra. If the point equals a stored reading, that reading is
     * updated in place and no new entry is added. Otherwise the point is appended while there is
     * room, or it replaces the oldest reading when full.
     */
    public void addOrReplace(LocationInfo point) {
        ArrayList shareName = (ArrayList) extra;
        int size = shareName.size();
        if (size == 0) {
            shareName.add(point);
            return;
        }
        // Scans for the oldest entry while also checking for a match. A match returns at once,
        // before any insertion.
        long min = Long.MAX_VALUE;
        int index = -1;
        for (int i = 0; i < size; i++) {
            LocationInfo item = (LocationInfo) shareName.get(i);
            if (point.equals(item)) {
                // The timestamp is refreshed only when the signal strength changes, so a repeated
                // identical reading keeps its original time and can still age out.
                int signalStrength = point.signalStrength;
                if (signalStrength != item.signalStrength) {
                    item.lastUpdateUtcMills = point.lastUpdateUtcMills;
                    item.signalStrength = signalStrength;
                }
                return;
            }
            // With equal timestamps the later index wins, because min equals the item's time
            // again. Example: stored times 5, 2, 9 give min 2 at index 1. A new point at time 7
            // removes that entry, leaving 5, 9, 7.
            min = Math.min(min, item.lastUpdateUtcMills);
            if (min == item.lastUpdateUtcMills) {
                index = i;
            }
        }
        // index is set on the first loop pass whenever the list is not empty, so this holds every
        // time the loop finishes without a match.
        if (index >= 0) {
            // A full list ignores a point that is no newer than the oldest stored reading.
            if (size < 3) {
                shareName.add(point);
            } else if (point.lastUpdateUtcMills > min && index < shareName.size()) {
                // Replace the oldest entry with the newer one
                shareName.remove(index);
                shareName.add(point);
            }
        }
    }

    /**
     * Runs when the transfer ends. It closes the temporary file first so every write is on disk
     * before hashing. A mismatched or failed hash deletes the temporary file. A match copies it to
     * the final path, records the hash and then deletes it. Errors are logged and never rethrown.
     */
    @Override
    public void onFinish() {
        MultiBinder logoTask = (MultiBinder) extra;
        String localPath = (String) value;
        try {
            // A null handle means onDownload never received a chunk, so there is nothing to check
            // or move.
            if (file == null) {
                return;
            }
            try {
                ((RandomAccessFile) file).close();
            } catch (Throwable e) {
                ErrorLog.log("AuthTaskDownload", "onFinish3", e);
            }

            // The hash is computed on the temporary file held in value and compared, ignoring
            // case, with the expected hash in the descriptor's file slot.
            String sha1 = LibArchUtil.computeHash(localPath);
            if (sha1 == null || !((String) logoTask.file).equalsIgnoreCase(sha1)) {
                try {
                    new File(localPath).delete();
                } catch (Throwable e) {
                    ErrorLog.log("AuthTaskDownload", "onFinish", e);
                }
            } else {
                // The descriptor's value slot is the final destination path.
                String targetPath = (String) logoTask.value;
                try {
                    File targetFile = new File(localPath);
                    File appFile = new File(targetPath);
                    // The file length is passed as the total so the copy covers the whole file. No
                    // progress listener is given.
                    long length = SharedPrefs.fileLength(targetFile);
                    MapUtil.copyWithProgress(targetFile, appFile, -1L, length, null);
                    LogoInfo logo = (LogoInfo) logoTask.extra;
                    // The hash is saved under the logo key so startDownload2 can skip the next
                    // download of an unchanged file. With no LogoInfo or an empty key, the file is
                    // still copied but nothing is recorded.
                    if (logo != null && !TextUtils.isEmpty("amap_web_logo") && !TextUtils.isEmpty(logo.key)) {
                        SharedPrefs.writePref((Context) context, "amap_web_logo", logo.key, sha1);
                    }
                    // The temporary file is removed after a successful copy. On a hash mismatch it
                    // is removed in the branch above instead.
                    new File(localPath).delete();
                } catch (Throwable e) {
                    ErrorLog.log("AuthTaskDownload", "onFinish1", e);
                }
            }
        } catch (Throwable e) {
            ErrorLog.log("AuthTaskDownload", "onFinish()", e);
        }
    }

    /**
     * Closes the open handle so the file is not held after a failure. The partial temporary file
     * is left on disk.
     */
    @Override
    public void onException(Throwable throwable) {
        try {
            if (file == null) {
                return;
            }
            ((RandomAccessFile) file).close();
        } catch(Throwable e) {
            ErrorLog.log("AuthTaskDownload", "onException()", e);
        }
    }

    /**
     * Stopping needs no cleanup here.
     */
    @Override
    public void onStop() {

    }

    /**
     * Each chunk is written at its own offset, so chunks can arrive in any order and a resumed
     * transfer fills the same temporary file.
     */
    @Override
    public void onDownload(byte[] bytes, long offset) {
        try {
            if (file == null) {
                // value is the temporary path taken from the descriptor, and missing parent
                // folders are created before the file is opened.
                File localFile = new File((String) value);
                File dir = localFile.getParentFile();
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // Opened once and kept in file for the later chunks, onFinish and onException,
                // which close it.
                file = new RandomAccessFile(localFile, "rw");
            }
            ((RandomAccessFile) file).seek(offset);
            ((RandomAccessFile) file).write(bytes);
        } catch (Throwable e) {
            ErrorLog.log("AuthTaskDownload", "onDownload()", e);
        }
    }

    /**
     * Returns a copy so callers cannot change the stored reveal. A stored radius of
     * Float.MAX_VALUE means "fully revealed", so the copy reports the real distance to the
     * farthest corner instead.
     */
    public RevealInfo copyPoint() {
        if (value != null) {
            RevealInfo copy = new RevealInfo((RevealInfo) value);
            // Example: a 300 by 400 view with its center at (0, 0) gives a farthest-corner
            // distance of 500, and the copy reports that value.
            if (copy.radius == Float.MAX_VALUE) {
                View view = (View) file;
                copy.radius = MathUtils.distanceToFurthestCorner(copy.centerX, copy.centerY, 0, 0, view.getWidth(), view.getHeight());
            }
            return  copy;
        }
        return null;
    }

    /**
     * Stores a copy of the reveal, or reuses the existing object, so later changes to the caller's
     * point have no effect. A null point clears the reveal. The view is invalidated in every case
     * so it redraws.
     */
    public void setPoint(RevealInfo point) {
        View view = (View) file;
        if (point == null) {
            value = null;
        } else {
            RevealInfo current = (RevealInfo) value;
            if (current == null) {
                value = new RevealInfo(point);
            } else {
                current.centerX = point.centerX;
                current.centerY = point.centerY;
                current.radius = point.radius;
            }
            // The 0.0001 tolerance absorbs float rounding. Example: in a 300 by 400 view centered
            // at (0, 0), radius 499.99995 counts as reaching 500, so the stored radius becomes
            // Float.MAX_VALUE.
            if (point.radius + 0.0001F >= MathUtils.distanceToFurthestCorner(point.centerX, point.centerY, 0, 0, view.getWidth(), view.getHeight())) {
                ((RevealInfo) value).radius = Float.MAX_VALUE;
            }
        }
        view.invalidate();
    }

    /**
     * Reports true only when the widget is opaque and either has no reveal or is fully revealed,
     * meaning nothing is clipped away.
     */
    public boolean shouldDraw() {
        return ((CircularRevealWidget) context).actualIsOpaque() && (value == null || ((RevealInfo) value).radius == Float.MAX_VALUE);
    }

    /**
     * Draws the widget's own content and then, when the paint has any alpha, a full-size rectangle
     * in that color over it. Last, it draws the icon from extra centered on the reveal center.
     */
    public void draw2(Canvas canvas) {
        RevealInfo point = (RevealInfo) value;
        boolean hasRadius = point != null && point.radius != Float.MAX_VALUE;
        Paint paint = (Paint) data;
        View view = (View) file;
        if (hasRadius) {
            ((CircularRevealWidget) context).actualDraw(canvas);
            // Alpha 0 skips the rectangle, which is the state right after construction.
            if (Color.alpha(paint.getColor()) != 0) {
                canvas.drawRect(0.0f, 0.0f, view.getWidth(), view.getHeight(), paint);
            }
        } else {
            ((CircularRevealWidget) context).actualDraw(canvas);
            if (Color.alpha(paint.getColor()) != 0) {
                canvas.drawRect(0.0f, 0.0f, view.getWidth(), view.getHeight(), paint);
            }
        }

        // The icon is drawn only when both an icon and a reveal center exist.
        if (extra != null && value != null) {
            Rect bounds = ((Drawable) extra).getBounds();
            // Example: 40 by 20 icon bounds and a center of (100, 50) translate by (80, 40). The
            // icon's own bounds stay untouched, and the canvas is shifted back afterwards so later
            // drawing is not offset.
            float translateX = ((RevealInfo) value).centerX -  bounds.width() / 2f;
            float translateY = ((RevealInfo) value).centerY - bounds.height() / 2f;
            canvas.translate(translateX, translateY);
            ((Drawable) extra).draw(canvas);
            canvas.translate(-translateX, -translateY);
        }
    }

    /**
     * Replaces the icon that draw2 centers on the reveal and triggers a redraw.
     */
    public void setIcon(Drawable icon) {
        extra = icon;
        ((View) file).invalidate();
    }

    /**
     * Sets the overlay color. Any color with non-zero alpha makes draw2 paint the full-size
     * rectangle.
     */
    public void setColor2(int color) {
        ((Paint) data).setColor(color);
        ((View) file).invalidate();
    }

    // Walks a tree of thresholds; a threshold of -2 marks a leaf.
    public int findLeaf(double[] vector, int id) {
        // The arrays are parallel, indexed by node. data holds thresholds, value feature indices,
        // context left children, file right children and extra leaf results.
        double thresh = ((double[]) data)[id];
        if (thresh == -2) {
            return ((int[]) extra)[id];
        }
        // Example: node 0 with feature 2 and threshold 1.5, given a vector whose element 2 is 1.0,
        // recurses into context[0]. Values equal to the threshold also go left.
        return vector[((int[]) value)[id]] <= thresh ? findLeaf(vector, ((int[]) context)[id]) : findLeaf(vector, ((int[]) file)[id]);
    }

    /**
     * Copies the recognised keys into slots. samplingInterval goes to context as a Long, maxTrys
     * to file as an Integer, uploadId to data, and the start and stop triggers to value and extra.
     * A missing key leaves its slot unchanged.
     */
    public void parseConfig(JSON path) {
        JSONObject response = ((JSONObject) path);
        if (response.containsKey("samplingInterval")) {
            context = response.getLong("samplingInterval");
        }
        if (response.containsKey("maxTrys")) {
            file = response.getInteger("maxTrys");
        }
        if (response.containsKey("useMmap")) {
            response.getBoolean("useMmap");
        }
        if (response.containsKey("uploadId")) {
            data = response.getString("uploadId");
        }

        // A trigger is stored only when the section has a type and an entry can be built from it.
        // The type string is then copied onto that entry.
        if (response.containsKey("start")) {
            JSONObject jsonObject = response.getJSONObject("start");
            String type = null;
            if (jsonObject != null && jsonObject.containsKey("type")) {
                type = jsonObject.getString("type");
            }

            if (type != null) {
                ConfigEntry configEntry = com.bumptech.glide.SharedSettings.triggerEntry(jsonObject, type);
                if (configEntry != null) {
                    configEntry.type = type;
                    value = configEntry;
                }
            }
        }

        // Handled the same way as "start", but the result is stored in extra.
        if (response.containsKey("stop")) {
            JSONObject object = response.getJSONObject("stop");
            String type = null;
            if (object != null && object.containsKey("type")) {
                type = object.getString("type");
            }

            if (type != null) {
                ConfigEntry configEntry = com.bumptech.glide.SharedSettings.triggerEntry(object, type);
                if (configEntry != null) {
                    configEntry.type = type;
                    extra = configEntry;
                }
            }
        }
    }

    /**
     * Looks up one account row and returns it as an ItemData, or null when no row matches. A null
     * id binds SQL NULL, and under SQL rules "id = NULL" matches no row, so the result is null.
     */
    public ItemData findAccountById(final Long id) {
        final String _sql = "SELECT * FROM accounts WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        ((AppDatabase_Impl) (context)).assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(((AppDatabase_Impl) (context)),
                _statement, false, null);
        try {
            // Every column is required. A schema without any one of them throws here before any
            // row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
            final int _cursorIndexOfImUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "imUserToken");
            final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
            final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
            final int _cursorIndexOfImUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "imUserId");
            final int _cursorIndexOfUniqueNo = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueNo");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfWealthLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "wealthLevelName");
            final int _cursorIndexOfWealthLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "wealthLevel");
            final int _cursorIndexOfWealthLevelIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "wealthLevelIcon");
            final int _cursorIndexOfFancyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fancyNumber");
            final int _cursorIndexOfFancyNumberIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "fancyNumberIcon");
            final int _cursorIndexOfWealthLevelBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "wealthLevelBgColor");
            final int _cursorIndexOfWealthLevelFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "wealthLevelFontColor");
            final int _cursorIndexOfWealthLevelImg = CursorUtil.getColumnIndexOrThrow(_cursor, "wealthLevelImg");
            final int _cursorIndexOfIsFancyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "isFancyNumber");
            final int _cursorIndexOfCurrentUseIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUseIdNo");
            final ItemData _result;
            // Only the first row is read. Since id is the lookup key, at most one row is expected.
            if (_cursor.moveToFirst()) {
                _result = new ItemData();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                // Columns map onto ItemData fields with different names, for example id into
                // timestamp and accessToken into title. Code reading the result must use these
                // field names.
                _result.timestamp = _tmpId;
                final String _tmpAccessToken;
                if (_cursor.isNull(_cursorIndexOfAccessToken)) {
                    _tmpAccessToken = null;
                } else {
                    _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
                }
                _result.title = _tmpAccessToken;
                final String _tmpImUserToken;
                if (_cursor.isNull(_cursorIndexOfImUserToken)) {
                    _tmpImUserToken = null;
                } else {
                    _tmpImUserToken = _cursor.getString(_cursorIndexOfImUserToken);
                }
                _result.subtitle = _tmpImUserToken;
                final String _tmpLastLoginTime;
                if (_cursor.isNull(_cursorIndexOfLastLoginTime)) {
                    _tmpLastLoginTime = null;
                } else {
                    _tmpLastLoginTime = _cursor.getString(_cursorIndexOfLastLoginTime);
                }
                _result.summary = _tmpLastLoginTime;
                final boolean _tmpIsCurrent;
                // The flag is stored as an integer, and any non-zero value counts as true.
                _tmpIsCurrent = _cursor.getInt(_cursorIndexOfIsCurrent) != 0;
                _result.selected = _tmpIsCurrent;
                final String _tmpImUserId;
                if (_cursor.isNull(_cursorIndexOfImUserId)) {
                    _tmpImUserId = null;
                } else {
                    _tmpImUserId = _cursor.getString(_cursorIndexOfImUserId);
                }
                _result.label = _tmpImUserId;
                final String _tmpUniqueNo;
                if (_cursor.isNull(_cursorIndexOfUniqueNo)) {
                    _tmpUniqueNo = null;
                } else {
                    _tmpUniqueNo = _cursor.getString(_cursorIndexOfUniqueNo);
                }
                _result.fallbackText = _tmpUniqueNo;
                final String _tmpNickName;
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _tmpNickName = null;
                } else {
                    _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                }
                _result.url = _tmpNickName;
                final String _tmpMobile;
                if (_cursor.isNull(_cursorIndexOfMobile)) {
                    _tmpMobile = null;
                } else {
                    _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                }
                _result.iconUrl = _tmpMobile;
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                _result.author = _tmpAvatar;
                final String _tmpWealthLevelName;
                if (_cursor.isNull(_cursorIndexOfWealthLevelName)) {
                    _tmpWealthLevelName = null;
                } else {
                    _tmpWealthLevelName = _cursor.getString(_cursorIndexOfWealthLevelName);
                }
                _result.category = _tmpWealthLevelName;
                final Integer _tmpWealthLevel;
                if (_cursor.isNull(_cursorIndexOfWealthLevel)) {
                    _tmpWealthLevel = null;
                } else {
                    _tmpWealthLevel = _cursor.getInt(_cursorIndexOfWealthLevel);
                }
                _result.count = _tmpWealthLevel;
                final String _tmpWealthLevelIcon;
                if (_cursor.isNull(_cursorIndexOfWealthLevelIcon)) {
                    _tmpWealthLevelIcon = null;
                } else {
                    _tmpWealthLevelIcon = _cursor.getString(_cursorIndexOfWealthLevelIcon);
                }
                _result.note = _tmpWealthLevelIcon;
                final String _tmpFancyNumber;
                if (_cursor.isNull(_cursorIndexOfFancyNumber)) {
                    _tmpFancyNumber = null;
                } else {
                    _tmpFancyNumber = _cursor.getString(_cursorIndexOfFancyNumber);
                }
                _result.text = _tmpFancyNumber;
                final String _tmpFancyNumberIcon;
                if (_cursor.isNull(_cursorIndexOfFancyNumberIcon)) {
                    _tmpFancyNumberIcon = null;
                } else {
                    _tmpFancyNumberIcon = _cursor.getString(_cursorIndexOfFancyNumberIcon);
                }
                _result.extra = _tmpFancyNumberIcon;
                final String _tmpWealthLevelBgColor;
                if (_cursor.isNull(_cursorIndexOfWealthLevelBgColor)) {
                    _tmpWealthLevelBgColor = null;
                } else {
                    _tmpWealthLevelBgColor = _cursor.getString(_cursorIndexOfWealthLevelBgColor);
                }
                _result.detail = _tmpWealthLevelBgColor;
                final String _tmpWealthLevelFontColor;
                if (_cursor.isNull(_cursorIndexOfWealthLevelFontColor)) {
                    _tmpWealthLevelFontColor = null;
                } else {
                    _tmpWealthLevelFontColor = _cursor.getString(_cursorIndexOfWealthLevelFontColor);
                }
                _result.tag = _tmpWealthLevelFontColor;
                final String _tmpWealthLevelImg;
                if (_cursor.isNull(_cursorIndexOfWealthLevelImg)) {
                    _tmpWealthLevelImg = null;
                } else {
                    _tmpWealthLevelImg = _cursor.getString(_cursorIndexOfWealthLevelImg);
                }
                _result.remark = _tmpWealthLevelImg;
                final int _tmpIsFancyNumber;
                _tmpIsFancyNumber = _cursor.getInt(_cursorIndexOfIsFancyNumber);

                final String _tmpCurrentUseIdNo;
                if (_cursor.isNull(_cursorIndexOfCurrentUseIdNo)) {
                    _tmpCurrentUseIdNo = null;
                } else {
                    _tmpCurrentUseIdNo = _cursor.getString(_cursorIndexOfCurrentUseIdNo);
                }
            } else {
                // With no matching row the method returns null rather than an empty object.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query object released even when a column lookup throws,
            // so pooled queries are returned.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the prepared statement held in extra inside a transaction. The statement is released
     * back to its holder even if execution throws.
     */
    public void clearAll() {
        ((AppDatabase_Impl) (context)).assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = ((AccountUserUpdateStatement) (extra)).acquire();
        ((AppDatabase_Impl) (context)).beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            ((AppDatabase_Impl) (context)).setTransactionSuccessful();
        } finally {
            ((AppDatabase_Impl) (context)).endTransaction();
            ((AccountUserUpdateStatement) (extra)).release(_stmt);
        }
    }

    /**
     * Passes the account to the adapter in the value slot inside a transaction. Because
     * setTransactionSuccessful runs only after the handler returns, an exception rolls the change
     * back.
     */
    public void saveAccount(final ItemData accountUser) {
        ((AppDatabase_Impl) (context)).assertNotSuspendingTransaction();
        ((AppDatabase_Impl) (context)).beginTransaction();
        try {
            ((AccountUserDeleteOrUpdateAdapter) (value)).handle(accountUser);
            ((AppDatabase_Impl) (context)).setTransactionSuccessful();
        } finally {
            ((AppDatabase_Impl) (context)).endTransaction();
        }
    }

    /**
     * Starts the download only when the auth check passes or no config is set. It returns early
     * when the hash saved for the logo key already equals the descriptor's expected hash. Any
     * error is logged instead of thrown.
     */
    public void startDownload2() {
        // The check runs only when a config object exists. With a null config, the download goes
        // ahead without it.
        if (AuthConfig.config != null
                && (ResultCode) ResultParser.parse((Context) AuthConfig.config, AppConstants.getAppKey()).first != ResultCode.SuccessCode) {
            return;
        }

        try {
            MultiBinder registry = (MultiBinder) extra;
            final LogoInfo logoInfo = (LogoInfo) registry.extra;
            // The hash is compared only when a LogoInfo with a non-empty key exists. Without one,
            // the download always proceeds.
            if (logoInfo != null && !TextUtils.isEmpty("amap_web_logo") && !TextUtils.isEmpty(logoInfo.key)) {
                Object value = SharedPrefs.readPref((Context) context, "amap_web_logo", logoInfo.key, "");
                String savedHash = value != null ? (String) value : "";
                // Skip the download when the stored hash already matches
                if (savedHash.equalsIgnoreCase((String) registry.file)) {
                    return;
                }
            }

            // The task built in the constructor is started with this object as callback, so
            // onDownload, onFinish and onException receive its events.
            DownloadTask task = (DownloadTask) data;
            if (task != null) {
                task.start(this);
            }
        } catch (Throwable e) {
            ErrorLog.log("AuthTaskDownload", "startDownload()", e);
        }
    }
}
