// Stand-in for the app's own backend: live rooms (open/start/heartbeat/close, lists, enter/leave,
// online users), room management (managers, mute, kick, blacklist), chat and paid barrage, gifts and
// backpack, mic requests, PK and link, rankings, anchor centre and live covers.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class LiveRoutes {

    private LiveRoutes() {
    }

    static final long PK_SECONDS = 300;
    /** Random PK: when waiting anchors are paired, and how long one waits. */
    static final long PK_MATCH_DELAY = 1000, PK_MATCH_WAIT = 300_000;
    static final int MIC_LIMIT = 3;
    /** Part of each gift's value the anchor's family wallet receives. */
    static final BigDecimal FAMILY_SHARE = new BigDecimal("0.1");

    static State.Room room(State st, String roomNo) {
        State.Room r = roomNo == null ? null : st.roomByNo(roomNo);
        if (r == null) throw fail(20001, "room not found");
        return r;
    }

    static State.Room myRoom(State st, State.Account me) {
        State.Room r = st.roomOf(me.id);
        if (r == null) throw fail(20016, "you are not an anchor");
        return r;
    }

    /** The room a manager action names (roomNo), else the caller's own; the caller must run it or manage it. */
    private static State.Room managedRoom(State st, BackendServer.Req r) {
        State.Room room = r.str("roomNo") != null && st.roomByNo(r.str("roomNo")) != null
                ? st.roomByNo(r.str("roomNo")) : myRoom(st, r.me());
        if (room.anchorId != r.me().id && !room.managers.contains(r.me().id)) throw fail(20017, "no permission in this room");
        return room;
    }

    private static boolean active(Map<Long, Long> until, long userId) {
        Long t = until.get(userId);
        if (t != null && t <= State.now()) until.remove(userId);
        return t != null && t > State.now();
    }

    static boolean banned(State.Room room, long userId) {
        return active(room.banned, userId);
    }

    static boolean kicked(State.Room room, long userId) {
        return active(room.kicked, userId) || room.blacklist.contains(userId);
    }

    static Map<String, Object> liveRoom(State st, State.Room room) {
        State.Account a = st.user(room.anchorId);
        int al = AccountRoutes.level(a.anchorExp);
        BigDecimal income = sessionIncome(st, room);
        return obj("id", room.id, "roomNo", room.roomNo, "nickName", a.nickName, "title", room.title,
                "thumb", room.thumb, "anchorLevelIcon", AccountRoutes.levelIcon(2, al), "location", room.city,
                "watchNumber", room.viewers.size(), "isHot", income.compareTo(BigDecimal.valueOf(1000)) >= 0 ? 1 : 0,
                "hotSource", income.compareTo(BigDecimal.valueOf(1000)) >= 0 ? 1 : null, "isPk", pkOf(st, a.id) != null ? 1 : 0,
                "recordedUrl", room.liveState == 1 ? null : room.recordedUrl, "channelName", room.channelName,
                "liveType", room.liveState == 1 ? 1 : 0);
    }

    static String chatroomId(State.Room room) {
        return "live_" + room.roomNo;
    }

    // ---- gifts and income ----

    static BigDecimal sessionIncome(State st, State.Room room) {
        BigDecimal sum = BigDecimal.ZERO;
        if (room.batchNo == null) return sum;
        for (State.GiftRecord g : st.giftRecords) {
            if (g.anchorId == room.anchorId && room.batchNo.equals(g.batchNo) && !"barrage".equals(g.kind)) sum = sum.add(g.value);
        }
        return sum;
    }

    /** What one user gave one anchor (gifts, backpack gifts and barrage) since a time. */
    static BigDecimal contribution(State st, long userId, long anchorId, long since) {
        BigDecimal sum = BigDecimal.ZERO;
        for (State.GiftRecord g : st.giftRecords) {
            if (g.senderId == userId && g.anchorId == anchorId && g.time >= since) sum = sum.add(g.value);
        }
        return sum;
    }

    /** Books a gift: the anchor's diamonds and anchor experience rise, the family and a running PK get their part. */
    static void record(State st, State.Account sender, State.Account anchor, State.Gift gift, int count, BigDecimal value, String kind) {
        State.Room room = st.roomOf(anchor.id);
        State.GiftRecord g = new State.GiftRecord();
        g.senderId = sender.id;
        g.anchorId = anchor.id;
        g.giftId = gift == null ? null : gift.id;
        g.giftType = gift == null ? 0 : gift.giftType;
        g.markType = gift == null ? 0 : gift.markType;
        g.count = count;
        g.value = value;
        g.kind = kind;
        g.time = State.now();
        g.batchNo = room == null || room.liveState != 1 ? null : room.batchNo;
        st.giftRecords.add(g);
        st.change(anchor, "diamond", value, "barrage".equals(kind) ? "弹幕收益" : "礼物收益");
        anchor.anchorExp = anchor.anchorExp.add(value);
        State.Family f = anchor.familyId == null ? null : st.families.get(anchor.familyId);
        if (f != null && f.auditState == 1) st.changeFamily(f, value.multiply(FAMILY_SHARE), "主播礼物分成");
        State.Pk pk = pkOf(st, anchor.id);
        if (pk != null && !"barrage".equals(kind)) {
            pk.score.merge(anchor.id, value, BigDecimal::add);
            int[] teams = teamCounts(st, pk);
            toLinkRooms(st, st.links.get(pk.linkId), "pk_gift_changed", obj("anchorInfoList", pkInfo(st, st.links.get(pk.linkId)),
                    "redTeamGiftCount", teams[0], "blueTeamGiftCount", teams[1]));
        }
    }

    /** Gift totals of the red and the blue team in a team PK (mode 2); none in a one-to-one PK. */
    private static int[] teamCounts(State st, State.Pk pk) {
        int[] teams = new int[2];
        if (pk.mode != 2) return teams;
        for (long id : pk.anchors) {
            teams[st.links.get(pk.linkId).team.getOrDefault(id, 1) == 1 ? 0 : 1] += pk.score.getOrDefault(id, BigDecimal.ZERO).intValue();
        }
        return teams;
    }

    /** A room message to the live room of every anchor in a link. */
    private static void toLinkRooms(State st, State.LinkRoom l, String type, Object content) {
        for (long id : l.anchors) {
            State.Room room = st.roomOf(id);
            if (room != null && room.liveState == 1) RoomMessages.toRoom(st, room, type, null, content);
        }
    }

    /** The room sees the gift line and effect; a gift that broadcasts floats and is announced in every live room. */
    private static void giftMessages(State st, State.Account sender, State.Account anchor, State.Gift g, int n, BigDecimal value) {
        State.Room room = st.roomOf(anchor.id);
        if (room == null || room.liveState != 1) return;
        String gift = BackendServer.GSON.toJson(obj("giftId", g.id, "giftName", g.name, "giftType", g.giftType,
                "markType", g.markType, "giftCount", n, "giftPrice", g.price, "giftTotalPrice", value, "imageUrl", g.image,
                "dynamicImage", dynamicImage(g), "isDynamic", g.isDynamic, "isBroadcast", g.isDynamic, "dynamicShowType", 1,
                "stayTime", BigDecimal.valueOf(3), "isBarrage", 0));
        RoomMessages.toRoom(st, room, "gift", sender, "送出 " + g.name + " x" + n, "chat_from_gift_info", gift,
                "chat_anchor_income", value.toPlainString(), "chat_anchor_contribute_score", value.toPlainString(),
                "chat_audience_winning_lucky_gift_multiple", "0");
        if (g.isDynamic != 1) return;
        Map<String, Object> notice = obj("chat_from_user_info", RoomMessages.userJson(st, sender),
                "chat_receiver_anchor_info", BackendServer.GSON.toJson(obj("anchorUserId", anchor.id, "anchorNickName", anchor.nickName,
                        "anchorAvatar", anchor.avatar, "roomNo", room.roomNo, "channelName", room.channelName)),
                "chat_from_gift_info", gift, "chat_business_type_info", 2);
        for (State.Room live : st.rooms.values()) {
            if (live.liveState != 1) continue;
            RoomMessages.toRoom(st, live, "gift_global_redCarpet", null, notice);
            RoomMessages.toRoom(st, live, "gift_global_broadcast", null, notice);
        }
    }

    private static String dynamicImage(State.Gift g) {
        return g.isDynamic == 1 ? g.image.replace(".png", ".svga") : null;
    }

    private static State.Account anchor(State st, Long id) {
        State.Account a = AccountRoutes.other(st, id);
        if (!a.anchor) throw fail(20016, "not an anchor");
        return a;
    }

    // ---- PK and link ----

    static State.LinkRoom linkOf(State st, long anchorId) {
        for (State.LinkRoom l : st.links.values()) if (l.anchors.contains(anchorId)) return l;
        return null;
    }

    /** The running PK of an anchor; a PK past its end time is ended here with its result. */
    static State.Pk pkOf(State st, long anchorId) {
        for (State.Pk p : st.pks.values()) {
            if (p.ended || !p.anchors.contains(anchorId)) continue;
            if (p.endTime <= State.now()) {
                endPk(st, p);
                continue;
            }
            return p;
        }
        return null;
    }

    static void endPk(State st, State.Pk p) {
        if (p.ended) return;
        p.ended = true;
        p.endTime = Math.min(p.endTime, State.now());
        BigDecimal best = null;
        int bestCount = 0;
        for (long a : p.anchors) {
            BigDecimal s = p.score.getOrDefault(a, BigDecimal.ZERO);
            if (best == null || s.compareTo(best) > 0) {
                best = s;
                bestCount = 1;
            } else if (s.compareTo(best) == 0) {
                bestCount++;
            }
        }
        // 1 win, 2 tie, 3 loss (as the PK result badges read them).
        for (long a : p.anchors) {
            BigDecimal s = p.score.getOrDefault(a, BigDecimal.ZERO);
            p.result.put(a, s.compareTo(best) < 0 ? 3 : bestCount > 1 ? 2 : 1);
        }
        State.LinkRoom l = st.links.get(p.linkId);
        if (l != null && Long.valueOf(p.id).equals(l.pkId)) {
            toLinkRooms(st, l, "pk_auto_over", obj("anchorInfoList", pkInfo(st, l), "linkRoomId", String.valueOf(l.id)));
            l.pkId = null;
        }
    }

    private static State.LinkRoom link(State st, List<Long> anchors, int inviteType) {
        State.LinkRoom l = linkOf(st, anchors.get(0));
        if (l == null) {
            l = new State.LinkRoom();
            l.id = st.nextId();
            l.inviteType = inviteType;
            st.links.put(l.id, l);
        }
        for (long a : anchors) {
            if (!l.anchors.contains(a)) {
                State.LinkRoom old = linkOf(st, a);
                if (old != null) throw fail(20020, "anchor is already linked");
                l.anchors.add(a);
                l.team.put(a, l.anchors.size() % 2 == 1 ? 1 : 2);
            }
        }
        return l;
    }

    private static State.Pk startPk(State st, State.LinkRoom l) {
        if (l.anchors.size() < 2) throw fail(20021, "a PK needs two anchors");
        if (l.pkId != null && !st.pks.get(l.pkId).ended) throw fail(20022, "a PK is already running");
        State.Pk p = new State.Pk();
        p.id = st.nextId();
        p.linkId = l.id;
        p.mode = l.teamState == 1 ? 2 : 1;
        p.anchors.addAll(l.anchors);
        p.startTime = State.now();
        p.endTime = p.startTime + PK_SECONDS * 1000;
        st.pks.put(p.id, p);
        l.pkId = p.id;
        toLinkRooms(st, l, "pk_room_changed", obj("pkRecordId", String.valueOf(p.id), "pkMode", p.mode,
                "anchorInfoList", pkInfo(st, l), "pkEndTime", p.endTime, "linkRoomId", String.valueOf(l.id)));
        return p;
    }

    /** Pairs the first two waiting anchors still live and free, and starts their PK. */
    private static void matchPk(State st) {
        st.pkMatching.removeIf(id -> st.roomOf(id) == null || st.roomOf(id).liveState != 1 || linkOf(st, id) != null);
        if (st.pkMatching.size() < 2) return;
        List<Long> pair = new ArrayList<>(st.pkMatching).subList(0, 2);
        st.pkMatching.removeAll(pair);
        startPk(st, link(st, pair, 2));
    }

    private static List<Map<String, Object>> pkInfo(State st, State.LinkRoom l) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (l == null) return list;
        State.Pk p = l.pkId == null ? null : st.pks.get(l.pkId);
        for (long id : l.anchors) {
            State.Account a = st.user(id);
            State.Room room = st.roomOf(id);
            list.add(obj("imUserId", String.valueOf(id), "anchorUserId", id, "nickName", a.nickName,
                    "channelName", room == null ? null : room.channelName, "chatroomId", room == null ? null : chatroomId(room),
                    "pkStartTime", p == null ? null : p.startTime, "pkEndTime", p == null ? null : p.endTime,
                    "pkGiftCount", p == null ? 0 : p.score.getOrDefault(id, BigDecimal.ZERO).intValue(),
                    "resultType", p == null ? 0 : p.result.getOrDefault(id, 0), "teamType", l.team.getOrDefault(id, 1)));
        }
        return list;
    }

    private static Map<String, Object> pkAnchor(State st, State.Account a) {
        State.Item fancy = AccountRoutes.fancyNumber(st, a);
        return obj("id", a.id, "fancyNumber", fancy == null ? null : fancy.name, "isFancyNumber", fancy != null,
                "currentUseIdNo", fancy == null ? String.valueOf(a.id) : fancy.name, "nickName", a.nickName,
                "uniqueNo", String.valueOf(a.id), "avatar", a.avatar,
                "anchorLevelIcon", AccountRoutes.levelIcon(2, AccountRoutes.level(a.anchorExp)), "imUserId", String.valueOf(a.id));
    }

    /** Live anchors other than me, not linked; for a PK (type 1) only rooms that accept PKs. */
    private static List<Map<String, Object>> idleAnchors(State st, BackendServer.Req r, boolean friendsOnly) {
        String kw = r.str("keywords") == null ? null : r.str("keywords").trim().toLowerCase();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.Room room : st.rooms.values()) {
            State.Account a = st.user(room.anchorId);
            if (room.liveState != 1 || a.id == r.me().id || linkOf(st, a.id) != null) continue;
            if ("1".equals(r.str("type")) && room.isOpenPk != 1) continue;
            if (friendsOnly && !st.follows(r.me().id, a.id)) continue;
            if (kw != null && !a.nickName.toLowerCase().contains(kw) && !String.valueOf(a.id).equals(kw)) continue;
            rows.add(pkAnchor(st, a));
        }
        return rows;
    }

    private static boolean answerInvite(State st, BackendServer.Req r, boolean pk) {
        long from = r.needLong("anchorId");
        State.Invite inv = null;
        for (State.Invite i : st.invites.values()) if (i.fromId == from && i.toId == r.me().id) inv = i;
        if (inv == null) throw fail(20023, "no invitation from this anchor");
        st.invites.values().remove(inv);
        State.Room inviter = st.roomOf(from);
        if (inviter != null) {
            // The invitee's app sends 2 for any refusal; the inviter's reads 1 agreed, 0 refused.
            RoomMessages.toRoom(st, inviter, pk ? "pk_invite_agree_reject" : "link_invite_agree_reject", r.me(),
                    obj("isAgreeInvitee", r.num("type", 1) == 1 ? 1 : 0));
        }
        if (r.num("type", 1) != 1) return false;
        State.LinkRoom l = link(st, List.of(from, r.me().id), inv.inviteType);
        if (pk) startPk(st, l);
        else linkChanged(st, l, null);
        return true;
    }

    /** The link's rooms see its anchors (exitId: the anchor who just left, or null). */
    private static void linkChanged(State st, State.LinkRoom l, Long exitId) {
        toLinkRooms(st, l, "live_room_link_changed", obj("linkRoomId", String.valueOf(l.id), "anchorInfoList", pkInfo(st, l),
                "currentExitAnchorId", exitId));
    }

    // ---- ranking rows ----

    static long since(int type) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        if (type == 2) c.set(java.util.Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        if (type == 3) c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        return type == 2 && c.getTimeInMillis() > State.now() ? c.getTimeInMillis() - 7 * State.DAY : c.getTimeInMillis();
    }

    /** Senders to one anchor since a time, best first: sender id -> {total, lucky, premium}. */
    private static List<Map.Entry<Long, BigDecimal[]>> senders(State st, long anchorId, long since, String batchNo, boolean giftsOnly) {
        Map<Long, BigDecimal[]> sums = new LinkedHashMap<>();
        for (State.GiftRecord g : st.giftRecords) {
            if (g.anchorId != anchorId || g.time < since || (batchNo != null && !batchNo.equals(g.batchNo))) continue;
            if (giftsOnly && "barrage".equals(g.kind)) continue;
            BigDecimal[] s = sums.computeIfAbsent(g.senderId, k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
            s[0] = s[0].add(g.value);
            if (g.markType == 2) s[1] = s[1].add(g.value);
            if (g.giftType == 2) s[2] = s[2].add(g.value);
        }
        List<Map.Entry<Long, BigDecimal[]>> list = new ArrayList<>(sums.entrySet());
        list.sort(Comparator.comparing((Map.Entry<Long, BigDecimal[]> e) -> e.getValue()[0]).reversed());
        return list;
    }

    private static List<Map<String, Object>> contributeRows(State st, long anchorId, long since, String batchNo) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<Long, BigDecimal[]> e : senders(st, anchorId, since, batchNo, false)) {
            State.Account a = st.user(e.getKey());
            rows.add(obj("rankSort", rows.size() + 1, "id", a.id, "userId", a.id, "nickName", a.nickName, "avatar", a.avatar,
                    "wealthLevelIcon", AccountRoutes.levelIcon(1, AccountRoutes.level(a.wealthExp)),
                    "contributionScore", e.getValue()[0]));
        }
        return rows;
    }

    static Map<String, Object> audience(State st, State.Account a) {
        int wl = AccountRoutes.level(a.wealthExp), al = AccountRoutes.level(a.anchorExp);
        boolean mystery = a.mysteryActive && WalletRoutes.mysteryUntil(st, a) > State.now();
        return obj("id", a.id, "nickName", mystery ? "神秘人" : a.nickName, "avatar", mystery ? null : a.avatar,
                "wealthLevel", wl, "wealthLevelIcon", AccountRoutes.levelIcon(1, wl), "wealthLevelName", AccountRoutes.levelName(1, wl),
                "anchorLevel", al, "anchorLevelIcon", AccountRoutes.levelIcon(2, al), "anchorLevelName", AccountRoutes.levelName(2, al),
                "isMysteryPerson", mystery);
    }

    static void register(BackendServer s, State st) {
        // ---- broadcasting ----
        s.get("/api/live/app/v1/getLiveParam", r -> obj("videoResolution", "720x1280", "videoBitrate", "1800"));
        s.post("/api/live/app/v1/open", r -> {
            State.Account me = r.me();
            if (!me.anchor) throw fail(20016, "you are not an anchor");
            State.Room room = st.roomOf(me.id) != null ? st.roomOf(me.id) : st.createRoom(me.id);
            if (room.liveState != 1) {
                room.liveState = 1;
                room.startTime = State.now();
                room.batchNo = "B" + st.nextId();
                room.liveToken = UUID.randomUUID().toString();
                room.channelName = "ch_" + room.roomNo;
                room.online.clear();
                room.viewers.clear();
                room.micRequests.clear();
                room.micUsers.clear();
                room.chat.clear();
                room.newFans = 0;
            }
            if (r.str("title") != null) room.title = r.str("title");
            if (r.str("thumb") != null) room.thumb = r.str("thumb");
            room.province = r.str("province") != null ? r.str("province") : me.province;
            room.city = r.str("city") != null ? r.str("city") : me.city;
            room.lng = r.str("lng");
            room.lat = r.str("lat");
            room.openType = r.num("openType", 1);
            room.liveRoomType = r.num("liveRoomType", 0);
            return obj("liveDuration", (int) ((State.now() - room.startTime) / 1000), "roomNo", room.roomNo,
                    "obsDomain", room.openType == 2 ? "rtmp://push.live-api.example/live/" : null,
                    "streamKey", room.openType == 2 ? room.roomNo + "?token=" + room.liveToken : null,
                    "batchNo", room.batchNo, "chatroomId", chatroomId(room), "chatroomWarn", "Be kind in the chat.",
                    "anchorIncome", sessionIncome(st, room), "isOpenMic", room.isOpenMic, "isOpenLinkPk", room.isOpenPk,
                    "contributionScore", sessionIncome(st, room), "liveToken", room.liveToken,
                    "channelName", room.channelName, "openType", room.openType);
        });
        s.post("/api/live/app/v1/start", r -> {
            State.Room room = myRoom(st, r.me());
            if (room.liveState != 1) throw fail(20002, "open the live room first");
            if (r.str("channelName") != null) room.channelName = r.str("channelName");
            room.lastHeartbeat = State.now();
            return "ok";
        });
        s.get("/api/live/app/v1/heartbeat", r -> {
            State.Room room = myRoom(st, r.me());
            room.lastHeartbeat = State.now();
            pkOf(st, r.me().id);
            return obj("liveState", room.liveState, "batchNo", room.batchNo);
        });
        s.post("/api/live/app/v1/close", r -> {
            State.Room room = myRoom(st, r.me());
            if (room.liveState != 1) throw fail(20002, "the room is not live");
            State.LinkRoom l = linkOf(st, r.me().id);
            if (l != null) leaveLink(st, l, r.me().id);
            st.pkMatching.remove(r.me().id);
            long seconds = (State.now() - room.startTime) / 1000;
            Map<String, Object> summary = obj("watchNumber", room.viewers.size(), "newFansNumber", room.newFans,
                    "giftTotalAmount", sessionIncome(st, room).doubleValue(),
                    "contributionRank", contributeRows(st, room.anchorId, 0, room.batchNo), "liveTime", seconds);
            room.liveState = 0;
            room.liveSeconds += seconds;
            room.lastClose = State.now();
            room.online.clear();
            room.micUsers.clear();
            room.micRequests.clear();
            RoomMessages.toRoom(st, room, "live_room_close", null, "");
            return summary;
        });
        s.post("/api/live/room/app/v1/setting", r -> {
            State.Room room = myRoom(st, r.me());
            int open = r.num("isOpen", 1);
            if (r.num("setType", 1) == 1) room.isOpenPk = open;
            else room.isOpenMic = open;
            return "ok";
        });

        // ---- lists ----
        s.get("/api/live/app/v1/home/page", r -> {
            String tab = r.str("tabCode") == null ? "RECOMMEND" : r.str("tabCode");
            String province = r.str("province");
            List<State.Room> list = new ArrayList<>();
            for (State.Room room : st.rooms.values()) {
                if (room.liveState != 1 || st.user(room.anchorId).closed) continue;
                if (province != null && !province.isEmpty() && !province.equals(room.province) && !province.equals(room.city)) continue;
                list.add(room);
            }
            if ("HOT".equals(tab)) list.sort(Comparator.comparing((State.Room x) -> sessionIncome(st, x)).reversed());
            else list.sort(Comparator.comparingInt((State.Room x) -> -x.online.size()));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Room room : list) rows.add(liveRoom(st, room));
            return page(rows, r);
        });
        s.get("/api/live/app/v1/city/list", r -> {
            Map<String, Map<String, Object>> out = new LinkedHashMap<>();
            for (State.Room room : st.rooms.values()) {
                if (room.province == null) continue;
                boolean live = room.liveState == 1;
                Map<String, Object> p = out.computeIfAbsent(room.province, k -> obj("id", k, "parentId", "0", "name", k, "isHot", false));
                if (live) p.put("isHot", true);
                if (room.city != null && !room.city.equals(room.province)) {
                    Map<String, Object> c = out.computeIfAbsent(room.city, k -> obj("id", k, "parentId", room.province, "name", k, "isHot", false));
                    if (live) c.put("isHot", true);
                }
            }
            return new ArrayList<>(out.values());
        });
        s.get("/api/live/room/app/v1/getAnchorLiveRoom", r -> {
            State.Room room = st.roomOf(AccountRoutes.other(st, r.lng("anchorUserId")).id);
            if (room == null) throw fail(20001, "this user has no live room");
            return liveRoom(st, room);
        });

        // ---- viewers ----
        s.get("/api/live/app/v1/enter", r -> {
            State.Room room = room(st, r.str("roomNo"));
            State.Account me = r.me();
            if (room.liveState != 1) throw fail(20003, "the live has ended");
            if (kicked(room, me.id)) throw fail(20004, "you cannot enter this room");
            if (me.id != room.anchorId) {
                room.online.add(me.id);
                room.viewers.add(me.id);
                RoomMessages.toRoom(st, room, "enterRoom", me, "进入了直播间");
            }
            State.Account a = st.user(room.anchorId);
            State.Item fancy = AccountRoutes.fancyNumber(st, a);
            State.LinkRoom l = linkOf(st, a.id);
            State.Pk pk = pkOf(st, a.id);
            List<Map<String, Object>> mic = new ArrayList<>();
            for (long id : room.micUsers) mic.add(obj("imUserId", String.valueOf(id), "userId", (int) id));
            int[] teams = pk == null ? new int[2] : teamCounts(st, pk);
            boolean manager = room.managers.contains(me.id);
            return obj("id", room.id, "roomNo", room.roomNo, "userAnchorId", a.id, "anchorImUserId", String.valueOf(a.id),
                    "anchorIncome", sessionIncome(st, room),
                    "anchorUserVO", obj("id", a.id, "avatar", a.avatar, "nickName", a.nickName, "uniqueNo", String.valueOf(a.id),
                            "fancyNumber", fancy == null ? null : fancy.name, "isFollow", st.follows(me.id, a.id)),
                    "audienceUserVO", obj("id", me.id, "isFanClub", false, "isRoomManager", manager),
                    "barragePrice", st.barragePrice, "channelName", room.channelName, "chatroomId", chatroomId(room),
                    "chatroomWarn", "Be kind in the chat.", "contributionScore", contribution(st, me.id, a.id, room.startTime),
                    "isOpenMic", room.isOpenMic, "isOpenPk", room.isOpenPk, "isFanClub", false, "isRoomManager", manager,
                    "linkPkInfoList", pkInfo(st, l), "liveRoomType", room.liveRoomType, "liveState", room.liveState,
                    "liveToken", room.liveToken, "liveType", room.liveRoomType, "micUserList", mic,
                    "obsAnchorImUserId", room.openType == 2 ? String.valueOf(a.id) : null, "openType", room.openType,
                    "pkChannelName", pk == null ? null : "pk_" + pk.id, "pkEndTime", pk == null ? null : pk.endTime,
                    "pkMode", pk == null ? null : pk.mode, "pkUserId", pk == null ? null : pk.anchors.stream()
                            .filter(x -> x != a.id).findFirst().orElse(null),
                    "pullFlowUrl", "rtmp://pull.live-api.example/live/" + room.roomNo,
                    "pushFlowUrl", "rtmp://push.live-api.example/live/" + room.roomNo,
                    "redTeamGiftCount", teams[0], "blueTeamGiftCount", teams[1], "screenType", 1);
        });
        s.get("/api/live/app/v1/leave", r -> {
            State.Room room = room(st, r.str("roomNo"));
            long id = r.me().id;
            room.online.remove(id);
            room.micUsers.remove(id);
            room.micRequests.remove(id);
            RoomMessages.toRoom(st, room, "leave_room", r.me(), "");
            return "ok";
        });
        s.get("/api/live/room/app/v1/onlineUsers", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (long id : room(st, r.str("roomNo")).online) rows.add(audience(st, st.user(id)));
            return rows;
        });
        s.get("/api/live/room/app/v1/onlineUsersCount", r -> room(st, r.str("roomNo")).online.size());
        // The app reads checkBanned's answer as "may speak here".
        s.get("/api/live/room/app/v1/checkBanned", r -> !banned(room(st, r.str("roomNo")), r.me().id));
        // The app enters on any success of checkKicking: a kicked user gets an error instead.
        s.get("/api/live/room/app/v1/checkKicking", r -> {
            if (kicked(room(st, r.str("roomNo")), r.me().id)) throw fail(20004, "you cannot enter this room");
            return false;
        });

        // ---- managers, mute, kick, blacklist ----
        s.get("/api/live/manager/app/v1/page", r -> users(st, r, myRoom(st, r.me()).managers));
        s.get("/api/live/manager/app/v1/user", r -> {
            State.Account a = AccountRoutes.other(st, r.lng("userId"));
            if (a.id == r.me().id) throw fail("you cannot manage your own room as a manager");
            return AccountRoutes.user(st, a, r.me());
        });
        s.post("/api/live/manager/app/v1/add", r -> {
            State.Room room = myRoom(st, r.me());
            State.Account a = AccountRoutes.other(st, r.lng("userId"));
            if (a.id == room.anchorId) throw fail("the anchor cannot be a manager");
            room.managers.add(a.id);
            RoomMessages.toRoom(st, room, "anchor_addOrCancel_manager", null, obj("user_id", a.id, "message_info", "您已被主播设置为房管"));
            return "ok";
        });
        s.post("/api/live/manager/app/v1/cancel", r -> {
            State.Room room = myRoom(st, r.me());
            long id = r.needLong("userId");
            room.managers.remove(id);
            RoomMessages.toRoom(st, room, "anchor_addOrCancel_manager", null, obj("user_id", id, "message_info", "您已被主播取消房管"));
            return "ok";
        });
        s.post("/api/live/room/app/v1/banned", r -> {
            State.Room room = managedRoom(st, r);
            State.Account a = AccountRoutes.other(st, r.lng("toUserId"));
            if (a.id == room.anchorId) throw fail("the anchor cannot be muted");
            // type 1 is the dialog's "禁言5分钟", type 2 its "永久禁言"
            room.banned.put(a.id, r.num("type", 1) == 2 ? Long.MAX_VALUE : State.now() + 5 * 60_000L);
            RoomMessages.toRoom(st, room, "anchor_banned_audience", null, obj("banned_user_id", a.id, "banned_desc", "你已被禁言"));
            return "ok";
        });
        s.post("/api/live/center/app/v1/banned/remove", r -> {
            managedRoom(st, r).banned.remove(r.needLong("userId"));
            return "ok";
        });
        s.get("/api/live/center/app/v1/banned/page", r -> {
            State.Room room = myRoom(st, r.me());
            room.banned.keySet().removeIf(id -> !banned(room, id));
            return users(st, r, room.banned.keySet());
        });
        s.post("/api/live/room/app/v1/kicking", r -> {
            State.Room room = managedRoom(st, r);
            State.Account a = AccountRoutes.other(st, r.lng("toUserId") != null ? r.lng("toUserId") : r.lng("userId"));
            if (a.id == room.anchorId) throw fail("the anchor cannot be kicked");
            // type 1 is the dialog's "踢出直播间24小时", type 2 its "永久踢出直播间"
            room.kicked.put(a.id, r.num("type", 1) == 2 ? Long.MAX_VALUE : State.now() + 24 * 3_600_000L);
            room.online.remove(a.id);
            room.micUsers.remove(a.id);
            RoomMessages.toRoom(st, room, "anchor_kicking_audience", null, obj("kicking_user_id", a.id, "kicking_desc", "你已被踢出直播间"));
            return "ok";
        });
        s.post("/api/live/center/app/v1/kicking/remove", r -> {
            State.Room room = r.str("roomNo") == null ? myRoom(st, r.me()) : managedRoom(st, r);
            room.kicked.remove(r.needLong("userId"));
            return "ok";
        });
        s.get("/api/live/center/app/v1/kicking/page", r -> {
            State.Room room = myRoom(st, r.me());
            room.kicked.keySet().removeIf(id -> !active(room.kicked, id));
            return users(st, r, room.kicked.keySet());
        });
        s.post("/api/live/room/app/v1/blacklist", r -> {
            State.Room room = managedRoom(st, r);
            State.Account a = AccountRoutes.other(st, r.lng("id") != null ? r.lng("id") : r.lng("userId"));
            if (a.id == room.anchorId) throw fail("the anchor cannot be blacklisted");
            room.blacklist.add(a.id);
            room.online.remove(a.id);
            room.micUsers.remove(a.id);
            RoomMessages.toRoom(st, room, "anchor_backList_audience", null, obj("backList_user_id", a.id, "backList_desc", "你已被拉黑"));
            return "ok";
        });
        s.post("/api/live/center/app/v1/blacklist/remove", r -> {
            myRoom(st, r.me()).blacklist.remove(r.lng("userId") != null ? r.lng("userId") : r.needLong("id"));
            return "ok";
        });
        s.get("/api/live/center/app/v1/blacklist/page", r -> users(st, r, myRoom(st, r.me()).blacklist));
        s.get("/api/live/room/app/v1/anchor/getAudienceState", r -> audienceState(myRoom(st, r.me()), r.needLong("userId")));
        s.post("/api/live/room/app/v1/manager/getAudienceState", r -> audienceState(managedRoom(st, r), r.needLong("userId")));

        // ---- chat and barrage ----
        s.post("/api/liveChat/app/v1/sendPublicChat", r -> {
            State.Room room = myOrAnchorRoom(st, r);
            if (banned(room, r.me().id)) throw fail(20005, "you are muted in this room");
            room.chat.add(obj("userId", r.me().id, "content", r.need("content"), "time", State.now()));
            RoomMessages.toRoom(st, room, "normal", r.me(), r.need("content"));
            return "ok";
        });
        s.get("/api/tools/setting/app/v1/getBarragePrice", r -> st.barragePrice.toPlainString());
        s.post("/api/liveChat/app/v1/sendBarrage", r -> {
            State.Room room = myOrAnchorRoom(st, r);
            State.Account me = r.me();
            if (banned(room, me.id)) throw fail(20005, "you are muted in this room");
            String text = r.need("barrageContent");
            st.change(me, "coin", st.barragePrice.negate(), "弹幕");
            me.wealthExp = me.wealthExp.add(st.barragePrice);
            record(st, me, st.user(room.anchorId), null, 1, st.barragePrice, "barrage");
            room.chat.add(obj("userId", me.id, "content", text, "barrage", true, "time", State.now()));
            RoomMessages.toRoom(st, room, "barrage", me, text);
            return obj("balance", me.coins, "totalContributionScore",
                    contribution(st, me.id, room.anchorId, room.startTime).intValue());
        });

        // ---- gifts and backpack ----
        s.get("/api/live/gift/app/v1/list", r -> {
            Map<String, List<Map<String, Object>>> byType = new LinkedHashMap<>();
            for (State.Gift g : st.gifts) {
                byType.computeIfAbsent(String.valueOf(g.giftType), k -> new ArrayList<>()).add(obj("id", g.id,
                        "giftName", g.name, "giftType", g.giftType, "markType", g.markType, "imageUrl", g.image,
                        "dynamicImage", dynamicImage(g), "isDynamic", g.isDynamic,
                        "isBarrage", 0, "isDoubleHit", g.isDynamic == 1 ? 0 : 1, "isBroadcast", g.isDynamic,
                        "dynamicShowType", 1, "price", g.price, "stayTime", BigDecimal.valueOf(3), "sort", st.gifts.indexOf(g),
                        "userLevel", 0, "nobleLevel", g.giftType == 4 ? 1 : 0, "groupList", List.of(1, 10, 66, 99, 520)));
            }
            return byType;
        });
        s.get("/api/live/gift/app/game/v1/game/list", r -> List.of(
                obj("name", "Lucky wheel", "icon", State.CDN + "game/wheel.png", "jumpLink", "https://live-api.example/h5/game/wheel", "type", 1),
                obj("name", "Dice", "icon", State.CDN + "game/dice.png", "jumpLink", "https://live-api.example/h5/game/dice", "type", 1)));
        s.post("/api/live/gift/app/v1/giving", r -> {
            State.Account me = r.me();
            State.Account a = anchor(st, r.lng("anchorUserId"));
            State.Gift g = st.gift(r.needLong("giftId"));
            if (g == null) throw fail(20006, "gift not found");
            int n = r.num("giftNumber", 1);
            if (n <= 0) throw fail("giftNumber must be positive");
            if (a.id == me.id) throw fail("you cannot send gifts to yourself");
            BigDecimal cost = g.price.multiply(BigDecimal.valueOf(n));
            boolean ingots = g.giftType == 1 && g.markType == 6;
            st.change(me, ingots ? "goldIngot" : "coin", cost.negate(), "送礼物 " + g.name);
            if (!ingots) me.wealthExp = me.wealthExp.add(cost);
            record(st, me, a, g, n, cost, "gift");
            giftMessages(st, me, a, g, n, cost);
            return ingots ? obj("goldIngotBalance", me.goldIngots.toPlainString()) : obj("balance", me.coins.toPlainString());
        });
        s.get("/api/backpack/app/v1/list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            st.backpack.removeIf(b -> b.nums <= 0 || b.expireTime <= State.now());
            for (State.BackpackItem b : st.backpack) {
                if (b.userId != r.me().id) continue;
                State.Gift g = st.gift(b.giftId);
                rows.add(obj("id", b.id, "name", g.name, "img", g.image, "expireType", 1, "expireTime", State.fmt(b.expireTime),
                        "nums", b.nums, "price", g.price.intValue(), "groupList", List.of(1, 10, 66, 99)));
            }
            return rows;
        });
        s.post("/api/backpack/app/v1/giving", r -> {
            State.Account me = r.me();
            State.Account a = anchor(st, r.lng("anchorUserId"));
            long id = r.needLong("backpackId");
            int n = r.num("givingNum", 1);
            State.BackpackItem b = null;
            for (State.BackpackItem x : st.backpack) if (x.id == id && x.userId == me.id && x.expireTime > State.now()) b = x;
            if (b == null) throw fail(20007, "backpack item not found");
            if (n <= 0 || n > b.nums) throw fail(20008, "not enough in the backpack");
            b.nums -= n;
            State.Gift g = st.gift(b.giftId);
            record(st, me, a, g, n, g.price.multiply(BigDecimal.valueOf(n)), "backpack");
            giftMessages(st, me, a, g, n, g.price.multiply(BigDecimal.valueOf(n)));
            return String.valueOf(b.nums);
        });

        // ---- mic ----
        s.post("/api/live/room/app/v1/checkMic", r -> {
            State.Room room = room(st, r.str("roomNo"));
            long id = r.me().id;
            if (room.isOpenMic != 1) throw fail(20013, "the anchor has not opened the mic");
            if (room.micUsers.contains(id) || room.micRequests.contains(id)) throw fail(20015, "already requested");
            if (room.micUsers.size() >= MIC_LIMIT) throw fail(20014, "the mic is full");
            return "ok";
        });
        s.post("/api/live/room/app/v1/micSend", r -> {
            State.Room room = st.roomOf(anchor(st, r.lng("anchorUserId")).id);
            if (room == null || room.liveState != 1) throw fail(20003, "the live has ended");
            if (room.isOpenMic != 1) throw fail(20013, "the anchor has not opened the mic");
            if (room.micUsers.contains(r.me().id)) throw fail(20015, "already on the mic");
            room.micRequests.add(r.me().id);
            RoomMessages.toUser(st, room.anchorId, "audienceRequestConnMicAnchor", r.me());
            return "ok";
        });
        s.post("/api/live/room/app/v1/agreeMic", r -> {
            State.Room room = myRoom(st, r.me());
            long id = r.needLong("userId");
            if (!room.micRequests.remove(id)) throw fail(20018, "no mic request from this user");
            if (r.num("type", 1) != 1) {
                RoomMessages.toUser(st, id, "anchorAgreeOrRejectConnMic", r.me(), "connect_mic_or_pk_response", String.valueOf(r.num("type", 1)));
                return "refused";
            }
            if (room.micUsers.size() >= MIC_LIMIT) throw fail(20014, "the mic is full");
            room.micUsers.add(id);
            RoomMessages.toUser(st, id, "anchorAgreeOrRejectConnMic", r.me(), "connect_mic_or_pk_response", "1");
            RoomMessages.toRoom(st, room, "mic_start", st.user(id), obj("audience_id", String.valueOf(id)));
            return "agreed";
        });
        s.post("/api/live/room/app/v1/closeMic", r -> {
            State.Room room = room(st, r.str("roomNo"));
            Long id = r.lng("userId");
            if (id != null && id != r.me().id && room.anchorId != r.me().id) throw fail(20017, "no permission in this room");
            long off = id == null ? r.me().id : id;
            room.micUsers.remove(off);
            RoomMessages.toRoom(st, room, off != r.me().id ? "anchor_close_audience_mic" : "audience_close_mic", null,
                    obj("audience_id", String.valueOf(off)));
            return "ok";
        });

        // ---- PK and link ----
        s.get("/api/liveRoom/linkPk/app/v1/idle/anchor", r -> page(idleAnchors(st, r, false), r));
        s.get("/api/liveRoom/linkPk/app/v1/idle/friend", r -> page(idleAnchors(st, r, true), r));
        s.get("/api/liveRoom/linkPk/app/v1/search", r -> page(idleAnchors(st, r, false), r));
        s.post("/api/liveRoom/linkPk/app/v1/sendInvite", r -> {
            State.Room mine = myRoom(st, r.me());
            if (mine.liveState != 1) throw fail(20002, "start your live first");
            State.Account to = anchor(st, r.lng("anchorId"));
            State.Room theirs = st.roomOf(to.id);
            int type = r.num("inviteType", 2);
            if (theirs == null || theirs.liveState != 1) throw fail(20003, "the anchor is not live");
            if (type == 2 && theirs.isOpenPk != 1) throw fail(20019, "the anchor does not accept PKs");
            State.Invite inv = new State.Invite();
            inv.fromId = r.me().id;
            inv.toId = to.id;
            inv.inviteType = type;
            inv.time = State.now();
            st.invites.put(st.nextId(), inv);
            RoomMessages.toUser(st, to.id, type == 2 ? "anchorRequestPkAnchor" : "anchorRequestLikAnchor", r.me());
            return true;
        });
        s.post("/api/liveRoom/linkPk/app/v1/acceptPkInvite", r -> answerInvite(st, r, true));
        s.post("/api/liveRoom/linkPk/app/v1/acceptLinkInvite", r -> answerInvite(st, r, false));
        // True: matching has begun (the app waits up to five minutes for the match's pk_room_changed,
        // made a moment after this answer); false: no other live anchor takes PKs now.
        s.post("/api/liveRoom/linkPk/app/startPkMatching", r -> {
            State.Room mine = myRoom(st, r.me());
            if (mine.liveState != 1) throw fail(20002, "start your live first");
            long me = r.me().id;
            if (st.rooms.values().stream().noneMatch(x -> x.liveState == 1 && x.anchorId != me && x.isOpenPk == 1
                    && linkOf(st, x.anchorId) == null)) return false;
            st.pkMatching.add(me);
            s.later(PK_MATCH_DELAY, () -> matchPk(st));
            s.later(PK_MATCH_WAIT, () -> st.pkMatching.remove(me));
            return true;
        });
        s.post("/api/liveRoom/linkPk/app/endPkMatching", r -> {
            st.pkMatching.remove(r.me().id);
            return "ok";
        });
        s.get("/api/liveRoom/linkPk/app/v1/getMemberInfo", r -> {
            State.LinkRoom l = r.lng("id") != null ? st.links.get(r.lng("id")) : linkOf(st, r.me().id);
            List<Map<String, Object>> members = new ArrayList<>();
            if (l != null) {
                for (long id : l.anchors) {
                    State.Account a = st.user(id);
                    State.Room room = st.roomOf(id);
                    members.add(obj("id", String.valueOf(id), "linkRoomId", String.valueOf(l.id), "anchorUserId", String.valueOf(id),
                            "liveRoomNo", room == null ? null : room.roomNo, "memberUserId", String.valueOf(id),
                            "nickName", a.nickName, "avatar", a.avatar, "gender", a.gender, "teamType", l.team.getOrDefault(id, 1)));
                }
            }
            return obj("memberInfoList", members, "teamState", l == null ? 0 : l.teamState);
        });
        s.post("/api/liveRoom/linkPk/app/v1/changeMemberTeam", r -> {
            State.LinkRoom l = myLink(st, r);
            l.team.put(r.me().id, r.num("teamType", 1));
            toLinkRooms(st, l, "link_pk_team_changed", "");
            return "ok";
        });
        s.post("/api/liveRoom/linkPk/app/v1/changeTeamState", r -> {
            State.LinkRoom l = myLink(st, r);
            l.teamState = r.num("teamSate", r.num("teamState", 0));
            toLinkRooms(st, l, "link_pk_team_changed", "");
            return "ok";
        });
        s.post("/api/liveRoom/linkPk/app/v1/linkStartPk", r -> {
            startPk(st, myLink(st, r));
            return "ok";
        });
        s.post("/api/liveRoom/linkPk/app/v1/endPk", r -> {
            State.Pk p = r.lng("pkRoomId") != null ? st.pks.get(r.lng("pkRoomId")) : pkOf(st, r.me().id);
            if (p == null || !p.anchors.contains(r.me().id)) throw fail(20024, "no running PK");
            endPk(st, p);
            return "ok";
        });
        s.post("/api/liveRoom/linkPk/app/v1/endLink", r -> {
            leaveLink(st, myLink(st, r), r.me().id);
            return "ok";
        });

        // ---- rankings and anchor centre ----
        s.get("/api/anchor/stats/app/v1/contributionRanking/page", r ->
                page(contributeRows(st, anchor(st, r.lng("anchorUserId")).id, since(r.num("type", 1)), null), r));
        s.get("/api/anchor/stats/app/v1/incomeRanking/page", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<Long, BigDecimal[]> e : senders(st, anchor(st, r.lng("anchorUserId")).id, since(r.num("type", 1)), null, true)) {
                State.Account a = st.user(e.getKey());
                rows.add(obj("rankSort", rows.size() + 1, "id", a.id, "nickName", a.nickName, "avatar", a.avatar,
                        "wealthLevelIcon", AccountRoutes.levelIcon(1, AccountRoutes.level(a.wealthExp)),
                        "totalScore", e.getValue()[0], "luckyScore", e.getValue()[1], "premiumScore", e.getValue()[2]));
            }
            return page(rows, r);
        });
        s.get("/api/anchor/stats/app/v1/center", r -> {
            State.Room room = myRoom(st, r.me());
            BigDecimal total = BigDecimal.ZERO, yesterday = BigDecimal.ZERO;
            long today = since(1);
            for (State.GiftRecord g : st.giftRecords) {
                if (g.anchorId != r.me().id) continue;
                total = total.add(g.value);
                if (g.time >= today - State.DAY && g.time < today) yesterday = yesterday.add(g.value);
            }
            long live = room.liveSeconds + (room.liveState == 1 ? (State.now() - room.startTime) / 1000 : 0);
            int stopDays = room.liveState == 1 || room.lastClose == 0 ? 0 : (int) ((State.now() - room.lastClose) / State.DAY);
            return obj("liveTime", live, "totalTurnover", total, "totalIncome", total, "yesterdayReward", yesterday,
                    "stopLiveDay", stopDays);
        });

        // ---- live covers ----
        s.get("/api/anchor/cover/app/v1/list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Cover c : st.covers.values()) {
                if (c.userId == r.me().id) rows.add(obj("id", c.id, "image", c.image, "auditState", c.auditState));
            }
            return rows;
        });
        s.post("/api/anchor/cover/app/v1/add", r -> {
            State.Cover c = new State.Cover();
            c.id = st.nextId();
            c.userId = r.me().id;
            c.image = r.need("image");
            st.covers.put(c.id, c);
            return String.valueOf(c.id);
        });
        s.post("/api/anchor/cover/app/v1/remove", r -> {
            State.Cover c = st.covers.get(r.needLong("id"));
            if (c == null || c.userId != r.me().id) throw fail("cover not found");
            st.covers.remove(c.id);
            return "ok";
        });
    }

    private static State.Room myOrAnchorRoom(State st, BackendServer.Req r) {
        State.Room room = st.roomOf(anchor(st, r.lng("anchorUserId")).id);
        if (room == null || room.liveState != 1) throw fail(20003, "the live has ended");
        return room;
    }

    private static State.LinkRoom myLink(State st, BackendServer.Req r) {
        State.LinkRoom l = r.lng("linkRoomId") != null ? st.links.get(r.lng("linkRoomId")) : linkOf(st, r.me().id);
        if (l == null || !l.anchors.contains(r.me().id)) throw fail(20025, "not in this link");
        return l;
    }

    private static void leaveLink(State st, State.LinkRoom l, long anchorId) {
        if (l.pkId != null) endPk(st, st.pks.get(l.pkId));
        State.Room room = st.roomOf(anchorId);
        if (room != null && room.liveState == 1) RoomMessages.toRoom(st, room, "live_room_link_ended", null, "");
        l.anchors.remove(anchorId);
        l.team.remove(anchorId);
        if (l.anchors.size() < 2) {
            st.links.remove(l.id);
            toLinkRooms(st, l, "live_room_link_ended", "");
        } else {
            linkChanged(st, l, anchorId);
        }
    }

    private static Map<String, Object> audienceState(State.Room room, long userId) {
        return obj("isManager", room.managers.contains(userId), "isBanned", banned(room, userId),
                "isKicking", active(room.kicked, userId), "isBacklist", room.blacklist.contains(userId));
    }

    private static Map<String, Object> users(State st, BackendServer.Req r, java.util.Collection<Long> ids) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (long id : new ArrayList<>(ids)) {
            Map<String, Object> u = AccountRoutes.user(st, st.user(id), r.me());
            u.put("isRoomManager", myRoom(st, r.me()).managers.contains(id));
            rows.add(u);
        }
        return page(rows, r);
    }
}
