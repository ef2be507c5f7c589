package app.map;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * R8-merged class: a resolved address (location SDK) and two view bindings told apart by kind:
 * kind 3 the fancy-number screen (activity_fancy_number), kind 4 a family anchor row.
 */
public class AnchorItemBinding implements ViewBinding {
    public Object address;
    public Object aoiName;
    public Object bottomEdge;
    public Object city;
    public Object code;
    public Object country;
    public Object detail;
    public Object district;
    public Object flTitle;
    public Object flag;
    public Object filterArrow;
    public Object fullAddress;
    public static boolean initialized;
    public Object ivCopy;
    public Object ivFancyNumber;
    public Object ivHead;
    public Object level;
    public TaggedWrapper listener;
    public Object llFancyNumber;
    public Object llFilter;
    public Object llNoData;
    public Object llSort;
    public Object name;
    public Object poiName;
    public Object pois;
    public Object progressBarLoadMore;
    public Object province;
    public Object provinceStore;
    public Object recyclerView;
    public Object road;
    public Object rootLayout;
    public Object sites;
    public Object sortArrow;
    public Object sortLabel;
    public Object street;
    public Object streetNumber;
    public Object swipeRefreshLayout;
    public Object tasks;
    public Object town;
    public Object tvFancyNumber;
    public Object tvId;
    public Object tvJoinTime;
    public Object tvName;
    public Object tvState;
    public Object tvStopLive;
    public Object tvToManage;
    public Object viewSpace;
    /** activity_fancy_number as ResponseDispatchCallback and the popup read it: g the no-data view,
     * k the refresh layout, topBar/bottomBar the title bar and the space under the list. */
    public Object g;
    public Object k;
    public Object topBar;
    public Object bottomBar;
    /** 1: a decoded network address (name … street, detail, pois). */
    public int kind;

    public AnchorItemBinding(int kind) {
        this.kind = kind;
    }

    public AnchorItemBinding() {
    }
    public TaggedWrapper wrapper;

    /**
     * The binding roles: the twelve views in the order the inflating code looks them up, then
     * kind (3 fancy-number screen, 4 family anchor row). The root view comes first in both.
     */
    public AnchorItemBinding(Object v1, Object v2, Object v3, Object v4, Object v5, Object v6,
                             Object v7, Object v8, Object v9, Object v10, Object v11, Object v12, int kind) {
        this.kind = kind;
        this.rootLayout = v1;
        if (kind == 3) {
            this.flTitle = v2;
            this.filterArrow = v3;
            this.sortArrow = v4;
            this.llFilter = v5;
            this.llNoData = v6;
            this.llSort = v7;
            this.progressBarLoadMore = v8;
            this.recyclerView = v9;
            this.swipeRefreshLayout = v10;
            this.sortLabel = v11;
            this.viewSpace = v12;
            this.g = v6;
            this.k = v10;
            this.topBar = v2;
            this.bottomBar = v12;
        } else {
            this.ivCopy = v2;
            this.ivFancyNumber = v3;
            this.ivHead = v4;
            this.llFancyNumber = v5;
            this.tvFancyNumber = v6;
            this.tvId = v7;
            this.tvJoinTime = v8;
            this.tvName = v9;
            this.tvState = v10;
            this.tvStopLive = v11;
            this.tvToManage = v12;
        }
    }

    @Override
    public View getRoot() {
        return (View) this.rootLayout;
    }

    // Offline download manager role (getInstance/init/getItemByCityName/downloadByCityName): the
    // city downloads (tasks, a Vector of h2_2), the province list (provinceStore), and listener,
    // the TaggedWrapper told when a download changes.
    public static AnchorItemBinding instance;
    public android.content.Context context;

    public static synchronized AnchorItemBinding getInstance(android.content.Context context) {
        if (instance == null) {
            instance = new AnchorItemBinding();
            instance.context = context.getApplicationContext();
            instance.tasks = new java.util.Vector();
        }
        return instance;
    }

    /** Sets up the province list once; initialized stays set afterwards. */
    public synchronized void init() {
        if (!initialized) {
            if (provinceStore == null) {
                provinceStore = new offline.ProvinceStore();
            }
            initialized = true;
        }
    }

    /** The download of the city with this name, or null. */
    public com.amap.api.col._3sl.h2_2 getItemByCityName(String name) {
        synchronized ((java.util.Vector) tasks) {
            for (Object item : (java.util.Vector) tasks) {
                com.amap.api.col._3sl.h2_2 task = (com.amap.api.col._3sl.h2_2) item;
                if (name != null && name.equals(task.a)) {
                    return task;
                }
            }
        }
        return null;
    }

    /** Starts the download of the named city and tells the listener. */
    public void downloadByCityName(String name) {
        com.amap.api.col._3sl.h2_2 task = getItemByCityName(name);
        if (task == null) {
            return;
        }
        task.F();
        if (listener != null) {
            listener.dispatchResult(task);
        }
    }
}
