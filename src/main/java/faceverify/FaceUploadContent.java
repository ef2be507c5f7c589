package faceverify;

import com.alibaba.fastjson.annotation.JSONField;
import com.dtf.face.network.model.Blob;
import com.dtf.face.network.model.Meta;

/** A face upload's content as parsed back from its JSON: the blob and the meta. */
public class FaceUploadContent {
    @JSONField(name = "blob")
    public Blob blob;
    @JSONField(name = "meta")
    public Meta meta;
}
