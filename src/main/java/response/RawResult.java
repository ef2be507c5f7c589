package response;

import app.map.AnchorItemBinding;
import java.util.List;

public class RawResult {
    public AnchorItemBinding anchor;
    public Object cachedKey;
    public Object extra;
    public boolean floor;
    public boolean offset;
    public Object parkInfo;
    public Object payload;
    public Object poiList;
    public List points;
    public Object sid;
    public boolean sourceTag;
    public Object state;
    public Object ts;
}
