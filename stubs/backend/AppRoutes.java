// Stand-in for the app's own backend: app configuration (open screen, banners, version, agreements,
// dictionaries, common questions), the upload token and reports.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.obj;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AppRoutes {

    private AppRoutes() {
    }

    static final String[] PROFESSIONS = {"学生", "教师", "医生", "工程师", "设计师", "销售", "自由职业", "其他"};

    static void register(BackendServer s, State st) {
        s.get("/api/openScreen/app/v1/get/pass", r -> st.openScreen);
        s.get("/api/appManage/v1/version/pass", r -> st.appVersion);
        s.get("/api/bannerControl/app/v1/list", r -> {
            int location = r.num("location", 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> b : st.banners) {
                long now = State.now();
                if ((Integer) b.get("location") == location && (Long) b.get("startTime") <= now && (Long) b.get("endTime") > now) rows.add(b);
            }
            return rows;
        });
        s.get("/api/tools/agreement/app/v1/get/pass", r -> {
            String content = st.agreements.get(r.need("type"));
            if (content == null) throw fail(40001, "agreement not found");
            return obj("content", content);
        });
        s.get("/api/tools/dict/app/v1/list", r -> {
            String type = r.need("dictType");
            List<Map<String, Object>> rows = new ArrayList<>();
            if ("LIVE_TAB".equals(type)) {
                rows.add(obj("label", "推荐", "value", "RECOMMEND", "isDefault", true));
                rows.add(obj("label", "热门", "value", "HOT", "isDefault", false));
                rows.add(obj("label", "附近", "value", "NEARBY", "isDefault", false));
            } else if ("PROFESSION".equals(type)) {
                for (String p : PROFESSIONS) rows.add(obj("label", p, "value", p, "isDefault", false));
            }
            return rows;
        });
        s.get("/api/tools/issue/app/v1/list", r -> List.of(
                obj("id", 1, "question", "How do I create a family?", "answer", "Anchors apply from My Family; the family opens once it is reviewed."),
                obj("id", 2, "question", "How is family income counted?", "answer", "The family wallet receives a share of its anchors' gift income."),
                obj("id", 3, "question", "When can the family withdraw?", "answer", "The family head withdraws multiples of 100 yuan from the family wallet.")));
        s.get("/api/tools/upload/app/token", r -> obj("token", s.storage().token(StorageServer.BUCKET,
                State.now() / 1000 + st.uploadTokenSeconds), "domain", s.storage().url()));
        s.post("/api/tools/report/app/v1/submit", r -> {
            if (r.str("reportType") == null && r.str("content") == null) throw fail("say what you report");
            List<String> images = new ArrayList<>();
            JsonElement e = r.json("images");
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) images.add(x.getAsString());
            st.reports.add(obj("userId", r.me().id, "businessId", r.lng("businessId"), "businessType", r.num("businessType", 0),
                    "reportType", r.str("reportType"), "content", r.str("content"), "images", images, "time", State.now()));
            return "ok";
        });
    }
}
