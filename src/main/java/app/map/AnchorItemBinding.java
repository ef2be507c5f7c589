package app.map;

import android.content.Context;

import com.amap.api.col._3sl.h2_2;

import java.util.Vector;

import offline.ProvinceStore;

public class AnchorItemBinding {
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

    // Offline map downloader role (one per process): the city download tasks and the provinces.
    public static AnchorItemBinding downloader;
    public Context context;

    public static synchronized AnchorItemBinding getInstance(Context context) {
        if (downloader == null) {
            downloader = new AnchorItemBinding();
            downloader.context = context.getApplicationContext();
        }
        return downloader;
    }

    /** Makes the task list and province store once. */
    public void init() {
        if (initialized) {
            return;
        }
        tasks = new Vector<h2_2>();
        provinceStore = new ProvinceStore();
        initialized = true;
    }

    /** The download task of the city of that name; null when there is none. */
    public h2_2 getItemByCityName(String name) {
        if (name == null || tasks == null) {
            return null;
        }
        synchronized (tasks) {
            for (h2_2 task : (Vector<h2_2>) tasks) {
                if (name.equals(task.a)) {
                    return task;
                }
            }
        }
        return null;
    }

    /** Moves the city's download task on from its current state. */
    public void downloadByCityName(String name) {
        h2_2 task = getItemByCityName(name);
        if (task != null && task.v instanceof DownloadStateTask) {
            ((DownloadStateTask) task.v).proceed();
        }
    }
}
