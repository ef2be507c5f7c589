// Stand-in for the app's own backend: moments (feed, posts, likes, comments and replies, topics)
// and notifications.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class SocialRoutes {

    private SocialRoutes() {
    }

    static Map<String, Object> moment(State st, State.Moment m, State.Account viewer) {
        State.Account a = st.user(m.userId);
        int comments = 0;
        for (State.Comment c : st.comments.values()) if (c.momentId == m.id) comments++;
        return obj("id", m.id, "userId", m.userId, "imUserId", String.valueOf(m.userId), "avatar", a.avatar,
                "nickName", a.nickName, "gender", a.gender, "content", m.content, "createTime", State.fmt(m.createTime),
                "playCount", m.playCount, "province", m.province, "city", m.city,
                "isLike", viewer != null && m.likes.contains(viewer.id), "likeCount", m.likes.size(),
                "commentCount", comments, "imageLinks", BackendServer.GSON.toJson(m.images), "videoLink", m.videoLink,
                "videoThumb", m.videoThumb, "momentsType",
                m.videoLink != null ? 2 : m.images.isEmpty() ? 0 : 1, "auditState", 1);
    }

    private static Map<String, Object> comment(State st, State.Comment c, State.Account viewer) {
        State.Account a = st.user(c.userId);
        State.Account to = c.toUserId == null ? null : st.user(c.toUserId);
        int replies = 0;
        for (State.Comment x : st.comments.values()) if (c.parentId == null && x.parentId != null && x.parentId == c.id) replies++;
        return obj("id", c.id, "momentId", c.momentId, "userId", c.userId, "nickName", a.nickName, "avatar", a.avatar,
                "city", a.city, "location", a.city, "content", c.content, "createTime", State.fmt(c.createTime),
                "likeCount", c.likes.size(), "isLike", viewer != null && c.likes.contains(viewer.id) ? 1 : 0,
                "isTop", 0, "dislikeCount", 0, "parentId", c.parentId == null ? null : c.parentId.intValue(),
                "replyCount", replies, "toUserId", c.toUserId, "toNickName", to == null ? null : to.nickName,
                "toAvatar", to == null ? null : to.avatar, "replies", new ArrayList<>(), "hasMoreReplies", replies > 0);
    }

    private static State.Moment moment(State st, Long id) {
        State.Moment m = id == null ? null : st.moments.get(id);
        if (m == null) throw fail(10020, "moment not found");
        return m;
    }

    /** A moment notification: the app reads the sender and the moment (its id in "userId") from the content. */
    private static void momentNotice(State st, State.Account from, long to, State.Moment m, int detailedType, String text) {
        if (from.id == to) return;
        int comments = 0;
        for (State.Comment c : st.comments.values()) if (c.momentId == m.id) comments++;
        String content = BackendServer.GSON.toJson(obj("nickName", from.nickName, "avatar", from.avatar,
                "userId", m.id, "content", text, "isLike", m.likes.contains(to), "commentCount", comments));
        st.notify(to, from.id, 3, detailedType, null, content, m.id);
    }

    static void register(BackendServer s, State st) {
        s.get("/api/moments/app/v1/page", r -> {
            State.Account me = r.me();
            int type = r.num("type", 1);
            Long topicId = r.lng("topicId"), userId = r.lng("userId");
            List<State.Moment> list = new ArrayList<>();
            for (State.Moment m : st.moments.values()) {
                if (st.user(m.userId).closed) continue;
                if (type == 4 && (userId == null || m.userId != userId)) continue;
                if (type == 2 && !st.follows(me.id, m.userId)) continue;
                if (topicId != null && !topicId.equals(m.topicId)) continue;
                list.add(m);
            }
            list.sort(Comparator.comparingLong((State.Moment m) -> -m.createTime));
            if (type == 3) list.sort(Comparator.comparingInt((State.Moment m) -> -m.likes.size()));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Moment m : list) rows.add(moment(st, m, me));
            return page(rows, r);
        });
        s.get("/api/moments/app/v1/detail", r -> {
            State.Moment m = moment(st, r.lng("id"));
            m.playCount++;
            return moment(st, m, r.me());
        });
        s.post("/api/moments/app/v1/publish", r -> {
            State.Moment m = new State.Moment();
            m.content = r.str("content");
            JsonElement images = r.json("imageLinkList");
            if (images != null && images.isJsonArray()) for (JsonElement e : images.getAsJsonArray()) m.images.add(e.getAsString());
            m.videoLink = r.str("videoLink");
            m.videoThumb = r.str("videoThumb");
            if ((m.content == null || m.content.isBlank()) && m.images.isEmpty() && m.videoLink == null) {
                throw fail("a moment needs text, images or a video");
            }
            m.topicId = r.lng("topicId");
            if (m.topicId != null && !st.topics.containsKey(m.topicId)) throw fail("topic not found");
            m.id = st.nextId();
            m.userId = r.me().id;
            m.createTime = State.now();
            m.province = r.str("province");
            m.city = r.str("city");
            m.address = r.str("address");
            m.lng = r.str("lng");
            m.lat = r.str("lat");
            st.moments.put(m.id, m);
            return String.valueOf(m.id);
        });
        s.post("/api/moments/app/v1/delete", r -> {
            State.Moment m = moment(st, r.lng("momentId"));
            if (m.userId != r.me().id) throw fail("only the author can delete a moment");
            st.moments.remove(m.id);
            st.comments.values().removeIf(c -> c.momentId == m.id);
            return "ok";
        });
        s.post("/api/moments/app/v1/like", r -> {
            State.Moment m = moment(st, r.lng("momentId"));
            if (m.likes.add(r.me().id)) momentNotice(st, r.me(), m.userId, m, 1, "赞了你的动态");
            return "ok";
        });
        s.post("/api/moments/app/v1/like/cancel", r -> {
            moment(st, r.lng("momentId")).likes.remove(r.me().id);
            return "ok";
        });
        s.get("/api/moments/topic/app/v1/list", r -> {
            Integer hot = r.lng("isHot") == null ? null : r.num("isHot", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Topic t : st.topics.values()) {
                if (hot != null && hot == 1 && !t.hot) continue;
                int n = 0;
                for (State.Moment m : st.moments.values()) if (Long.valueOf(t.id).equals(m.topicId)) n++;
                rows.add(obj("id", t.id, "topicName", t.name, "topicIcons", t.icon, "topicBgColor", t.bgColor, "momentNum", n));
            }
            return rows;
        });

        // ---- comments ----
        s.get("/api/moments/comment/app/v1/page", r -> {
            long momentId = moment(st, r.lng("momentId")).id;
            Long parentId = r.lng("parentId");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Comment c : st.comments.values()) {
                boolean match = parentId == null ? c.parentId == null : parentId.equals(c.parentId);
                if (c.momentId == momentId && match) rows.add(comment(st, c, r.me()));
            }
            return page(parentId == null ? BackendServer.reversed(rows) : rows, r);
        });
        s.post("/api/moments/comment/app/v1/publish", r -> {
            State.Moment m = moment(st, r.lng("momentId"));
            State.Comment c = new State.Comment();
            c.content = r.need("content");
            Long replyTo = r.lng("momentCommentId");
            if (replyTo != null) {
                State.Comment target = st.comments.get(replyTo);
                if (target == null || target.momentId != m.id) throw fail("comment not found");
                c.toUserId = target.userId;
                c.parentId = target.parentId != null ? target.parentId : target.id;
            }
            c.id = st.nextId();
            c.momentId = m.id;
            c.userId = r.me().id;
            c.createTime = State.now();
            st.comments.put(c.id, c);
            momentNotice(st, r.me(), c.toUserId != null ? c.toUserId : m.userId, m, 2, c.content);
            return String.valueOf(c.id);
        });
        s.post("/api/moments/comment/app/v1/like", r -> {
            State.Comment c = st.comments.get(r.needLong("momentCommentId"));
            if (c == null) throw fail("comment not found");
            c.likes.add(r.me().id);
            return "ok";
        });
        s.post("/api/moments/comment/app/v1/like/cancel", r -> {
            State.Comment c = st.comments.get(r.needLong("momentCommentId"));
            if (c == null) throw fail("comment not found");
            c.likes.remove(r.me().id);
            return "ok";
        });

        // ---- notifications ----
        s.get("/api/message/notification/app/v1/page", r -> {
            Long type = r.lng("messageType");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Notification n : BackendServer.reversed(st.notifications)) {
                if (n.recipientId != r.me().id || (type != null && n.messageType != type)) continue;
                rows.add(obj("id", n.id, "recipientUserId", n.recipientId, "senderUserId", n.senderId,
                        "messageType", n.messageType, "detailedType", n.detailedType, "messageTitle", n.title,
                        "messageContent", n.content, "businessId", n.businessId, "isRead", n.isRead,
                        "createTime", State.fmt(n.createTime)));
            }
            return page(rows, r);
        });
        s.get("/api/message/notification/app/v1/summary", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int type = 1; type <= 3; type++) {
                State.Notification latest = null;
                int unread = 0;
                for (State.Notification n : st.notifications) {
                    if (n.recipientId != r.me().id || n.messageType != type) continue;
                    latest = n;
                    if (n.isRead == 0) unread++;
                }
                if (latest != null) {
                    // A moment notice keeps its row's JSON; the summary shows what it says.
                    Map<?, ?> m = type == 3 ? BackendServer.GSON.fromJson(latest.content, Map.class) : null;
                    rows.add(obj("id", latest.id, "type", type, "title", latest.title,
                            "content", m == null ? latest.content : m.get("nickName") + "：" + m.get("content"),
                            "createTime", State.fmt(latest.createTime), "unreadNum", unread));
                }
            }
            return rows;
        });
        s.post("/api/message/notification/app/v1/read", r -> {
            Long type = r.lng("messageType");
            int n = 0;
            for (State.Notification x : st.notifications) {
                if (x.recipientId == r.me().id && x.isRead == 0 && (type == null || x.messageType == type)) {
                    x.isRead = 1;
                    n++;
                }
            }
            return String.valueOf(n);
        });
    }
}
