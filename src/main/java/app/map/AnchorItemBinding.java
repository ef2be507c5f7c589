package app.map;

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
    /** 1: a decoded network address (name … street, detail, pois). */
    public int kind;

    public AnchorItemBinding(int kind) {
        this.kind = kind;
    }
}
