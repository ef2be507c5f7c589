package app.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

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
    public Object fullAddress;
    public static boolean initialized;
    public Object ivCopy;
    public Object ivFancyNumber;
    public Object ivHead;
    public Object level;
    public TaggedWrapper listener;
    public Object llFancyNumber;
    public Object llFilter;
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
    public TaggedWrapper wrapper;
<<<<<<< HEAD
    /** activity_fancy_number: g the no-data view, k the refresh layout (ResponseDispatchCallback). */
    public Object g;
    public Object k;
    public Object topBar;
    public Object bottomBar;
    public Object sortLabel;
    public Object sortArrow;
    public Object filterArrow;
    public int variant;

    /**
     * The fancy number list (activity_fancy_number): the title bar and the space under the list
     * (topBar, bottomBar) size the sort/filter popup.
     */
    public AnchorItemBinding(LinearLayout root, LinearLayout flTitle, ImageView ivFilter, ImageView ivSort,
            LinearLayout llFilter, LinearLayout llNoData, LinearLayout llSort, ProgressBar progressBarLoadMore,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView tvSort, View viewSpace,
            int variant) {
        this.variant = variant;
        this.rootLayout = root;
        this.flTitle = flTitle;
        this.topBar = flTitle;
        this.filterArrow = ivFilter;
        this.sortArrow = ivSort;
        this.llFilter = llFilter;
        this.g = llNoData;
        this.llSort = llSort;
        this.progressBarLoadMore = progressBarLoadMore;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.k = swipeRefreshLayout;
        this.sortLabel = tvSort;
        this.bottomBar = viewSpace;
    }

    @Override
    public View getRoot() {
        return (View) rootLayout;
=======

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
>>>>>>> a18
    }
}
