package faceverify;

import com.alibaba.fastjson.annotation.JSONField;
import com.dtf.face.network.model.Blob;
import com.dtf.face.network.model.Meta;

/** A face upload's content as parsed back from its JSON: the blob and the meta (a). */
public class x_2 {
    @JSONField(name = "blob")
    public Blob b;
    @JSONField(name = "meta")
    public Meta a;
}
