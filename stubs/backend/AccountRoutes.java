// Stand-in for the app's own backend: accounts (SMS codes, logins, profile, password, phone, close,
// real name), follows, user search, invites and levels.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;

import backend.BackendServer.Handler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class AccountRoutes {

    private AccountRoutes() {
    }

    /** Experience needed for levels 1..8 (wealth: coins spent; anchor: gift value received). */
    static final long[] LEVEL_EXP = {0, 100, 500, 2000, 10000, 50000, 200000, 1000000};

    static int level(BigDecimal exp) {
        int lv = 1;
        for (int i = 0; i < LEVEL_EXP.length; i++) if (exp.compareTo(BigDecimal.valueOf(LEVEL_EXP[i])) >= 0) lv = i + 1;
        return lv;
    }

    static String levelName(int type, int level) {
        return (type == 1 ? "富豪" : "主播") + level + "级";
    }

    static String levelIcon(int type, int level) {
        return State.CDN + "level/" + (type == 1 ? "wealth" : "anchor") + "/" + level + ".png";
    }

    /** The fancy number the account uses, while its purchase lasts. */
    static State.Item fancyNumber(State st, State.Account a) {
        return a.fancyNumberId != null && WalletRoutes.ownedUntil(st, a.id, a.fancyNumberId) > State.now()
                ? st.items.get(a.fancyNumberId) : null;
    }

    /** A user as the User entity reads it; the private fields only for the account itself. */
    static Map<String, Object> user(State st, State.Account a, State.Account viewer) {
        boolean self = viewer != null && viewer.id == a.id;
        State.Room room = st.roomOf(a.id);
        State.Item fancy = fancyNumber(st, a);
        State.Item mount = a.mountId != null && WalletRoutes.ownedUntil(st, a.id, a.mountId) > State.now()
                ? st.items.get(a.mountId) : null;
        State.Family family = a.familyId == null ? null : st.families.get(a.familyId);
        int wl = level(a.wealthExp), al = level(a.anchorExp);
        long mystery = WalletRoutes.mysteryUntil(st, a);
        Map<String, Object> u = obj("id", a.id, "userId", a.id, "uniqueNo", String.valueOf(a.id),
                "fancyNumber", fancy == null ? null : fancy.name, "fancyNumberIcon", fancy == null ? null : fancy.image,
                "isFancyNumber", fancy != null, "currentUseIdNo", fancy == null ? String.valueOf(a.id) : fancy.name,
                "nickName", a.nickName, "avatar", a.avatar, "signature", a.signature, "gender", a.gender,
                "province", a.province, "city", a.city, "birthday", a.birthday, "profession", a.profession,
                "imUserId", String.valueOf(a.id), "liveState", room == null ? 0 : room.liveState,
                "roomNo", room == null ? null : room.roomNo, "isAnchor", a.anchor ? 1 : 0,
                "isAuthenticate", a.realNameVerified ? 1 : 0, "anchorUserId", a.anchor ? a.id : null,
                "visitorNum", (long) a.visitors.size(), "isFollow", viewer != null && st.follows(viewer.id, a.id),
                "fansNum", st.fansOf(a.id).size(), "followNum", st.following.getOrDefault(a.id, Set.of()).size(),
                "isRobot", 0, "mountAnimationUrl", mount == null ? null : mount.animationUrl,
                "wealthLevel", wl, "wealthLevelName", levelName(1, wl), "wealthLevelIcon", levelIcon(1, wl),
                "anchorLevel", al, "anchorLevelName", levelName(2, al), "anchorLevelIcon", levelIcon(2, al),
                "isMysteryPerson", a.mysteryActive && mystery > State.now(), "mysteryPersonState", a.mysteryActive && mystery > State.now(),
                "mysteryPersonExpireTime", mystery > State.now() ? State.fmt(mystery) : null, "lastLoginTime", a.lastLoginTime,
                "familyName", family == null ? null : family.name, "familyLevel", family == null ? null : WalletRoutes.familyLevel(WalletRoutes.monthIncome(st, family)),
                "isHighQualityAnchor", a.anchor && al >= 3);
        if (self) {
            u.put("mobile", a.mobile);
            u.put("inviteCode", a.inviteCode);
            u.put("renameCardCount", a.renameCardCount);
            u.put("nicknameModifyCount", a.nicknameModifyCount);
            u.put("nicknameModifyTotalCount", 1 + a.renameCardCount + a.nicknameModifyCount);
            u.put("avatarModifyCount", a.avatarModifyCount);
            u.put("avatarModifyTotalCount", 3);
        }
        return u;
    }

    static State.Account other(State st, Long id) {
        State.Account a = id == null ? null : st.user(id);
        if (a == null || a.closed) throw fail(10004, "user not found");
        return a;
    }

    private static Map<String, Object> loginData(State st, State.Account a) {
        State.imProfile(a);
        return obj("accessToken", st.login(a), "imUserId", String.valueOf(a.id),
                "imUserToken", UUID.randomUUID().toString(), "mobile", a.mobile,
                "refreshTokenExpire", State.fmt(State.now() + 30 * State.DAY));
    }

    private static void bindInviter(State st, State.Account a, String code) {
        if (code == null || code.isEmpty() || a.inviterId != null) return;
        for (State.Account inviter : st.users.values()) {
            if (code.equalsIgnoreCase(inviter.inviteCode) && inviter.id != a.id) {
                a.inviterId = inviter.id;
                return;
            }
        }
    }

    static void follow(State st, State.Account me, State.Account to) {
        if (me.id == to.id) throw fail("you cannot follow yourself");
        if (st.following.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(to.id)) {
            st.followTime.put(me.id * 1_000_003L + to.id, State.now());
            State.Room room = st.roomOf(to.id);
            if (room != null && room.liveState == 1) room.newFans++;
            st.notify(to.id, me.id, 2, 1, "新粉丝", me.nickName + " 关注了你", me.id);
        }
    }

    static void unfollow(State st, State.Account me, long to) {
        if (st.following.containsKey(me.id)) st.following.get(me.id).remove(to);
    }

    static void register(BackendServer s, State st) {
        s.post("/api/common/sms/app/v1/send/verify/pass", r -> {
            String mobile = r.need("mobile");
            if (!mobile.matches("1\\d{10}")) throw fail("invalid mobile number");
            st.smsCodes.put(mobile, st.newCode());
            return "sent";
        });

        // ---- log in ----
        s.post("/api/user/app/v1/login/sms/pass", r -> {
            String mobile = r.need("mobile");
            State.Account a = st.byMobile(mobile);
            String code = r.str("smsCode") != null ? r.str("smsCode") : r.str("code");
            if (code == null || !code.equals(st.smsCodes.get(mobile))) throw fail(10002, "wrong SMS code");
            // The code stays valid for the login call the app sends next for a new mobile.
            if (a == null) throw fail(10001, "no account for this mobile yet");
            st.useSmsCode(mobile, code);
            return loginData(st, a);
        });
        s.post("/api/user/app/v1/login/password/pass", r -> {
            State.Account a = st.byMobile(r.need("mobile"));
            if (a == null || a.password == null || !a.password.equals(r.str("password"))) throw fail(10003, "wrong mobile or password");
            return loginData(st, a);
        });
        s.post("/api/user/app/v1/login/pass", r -> {
            String mobile = r.need("mobile");
            State.Account a = st.byMobile(mobile);
            String code = r.str("smsCode") != null ? r.str("smsCode") : r.str("code");
            if (code != null) {
                st.useSmsCode(mobile, code);
                if (a == null) {
                    a = st.newAccount();
                    a.mobile = mobile;
                    a.nickName = "user" + mobile.substring(mobile.length() - 4);
                    bindInviter(st, a, r.str("shareInviterCode"));
                }
            } else if (a == null || a.password == null || !a.password.equals(r.str("password"))) {
                throw fail(10003, "wrong mobile or password");
            }
            return loginData(st, a);
        });
        s.post("/api/user/app/v1/login/connect/pass", r -> {
            String type = r.need("connectType");
            String openId = st.connectCodes.remove(r.need("code"));
            if (openId == null) throw fail(10005, type + " sign-in failed");
            Long id = st.connectAccounts.get(type + ":" + openId);
            State.Account a = id == null ? null : st.user(id);
            if (a == null || a.closed) {
                a = st.newAccount();
                st.connectAccounts.put(type + ":" + openId, a.id);
                bindInviter(st, a, r.str("shareInviterCode"));
            }
            return loginData(st, a);
        });
        s.post("/api/user/app/v1/logout", r -> {
            st.tokens.values().removeIf(id -> id == r.me().id);
            return "ok";
        });
        s.post("/api/user/app/v1/close", r -> {
            State.Account me = r.me();
            me.closed = true;
            st.tokens.values().removeIf(id -> id == me.id);
            return "ok";
        });

        // ---- profile ----
        s.get("/api/user/app/v1/info", r -> user(st, r.me(), r.me()));
        s.get("/api/user/app/v1/info/byId", r -> {
            State.Account a = other(st, r.lng("userId"));
            if (r.num("channel", 0) == 0 && a.id != r.me().id) a.visitors.add(r.me().id);
            return user(st, a, r.me());
        });
        s.post("/api/user/app/v1/edit", r -> {
            State.Account me = r.me();
            String nick = r.str("nickName");
            if (nick != null && !nick.isEmpty() && !nick.equals(me.nickName)) {
                if (me.nicknameModifyCount >= 1 + me.renameCardCount) throw fail("no nickname changes left");
                me.nicknameModifyCount++;
                me.nickName = nick;
            }
            String avatar = r.str("avatar");
            if (avatar != null && !avatar.isEmpty() && !avatar.equals(me.avatar)) {
                me.avatarModifyCount++;
                me.avatar = avatar;
            }
            if (r.str("gender") != null) me.gender = r.num("gender", me.gender);
            for (String k : new String[]{"birthday", "province", "city", "profession", "signature"}) {
                String v = r.str(k);
                if (v == null) continue;
                switch (k) {
                    case "birthday": me.birthday = v.isEmpty() ? null : v; break;
                    case "province": me.province = v; break;
                    case "city": me.city = v; break;
                    case "profession": me.profession = v; break;
                    default: me.signature = v; break;
                }
            }
            State.imProfile(me);
            return "ok";
        });
        s.post("/api/user/app/v1/edit/location", r -> {
            State.Account me = r.me();
            me.lng = r.str("lng");
            me.lat = r.str("lat");
            if (r.str("province") != null) me.province = r.str("province");
            if (r.str("city") != null) me.city = r.str("city");
            return "ok";
        });
        s.get("/api/user/app/v1/switch/identity", r -> {
            State.Account me = r.me();
            if (WalletRoutes.mysteryUntil(st, me) <= State.now()) throw fail("no mystery card");
            me.mysteryActive = !me.mysteryActive;
            return me.mysteryActive ? "on" : "off";
        });

        // ---- password and phone ----
        s.post("/api/user/app/v1/password/update", r -> {
            State.Account me = r.me();
            if (me.mobile == null) throw fail("bind a mobile first");
            st.useSmsCode(me.mobile, r.str("code"));
            me.password = r.need("newPassword");
            return "ok";
        });
        s.post("/api/user/app/v1/password/reset/pass", r -> {
            String mobile = r.need("mobile");
            State.Account a = st.byMobile(mobile);
            if (a == null) throw fail(10001, "no account for this mobile");
            st.useSmsCode(mobile, r.str("code"));
            a.password = r.need("password");
            return "ok";
        });
        Handler phone = r -> {
            State.Account me = r.me();
            String mobile = r.need("mobile");
            State.Account holder = st.byMobile(mobile);
            if (holder != null && holder.id != me.id) throw fail("this mobile is bound to another account");
            st.useSmsCode(mobile, r.str("code"));
            me.mobile = mobile;
            return "ok";
        };
        s.post("/api/user/app/v1/mobile/bind", phone);
        s.post("/api/user/app/v1/mobile/change", phone);

        // ---- real name ----
        s.get("/api/user/realName/app/v1/check", r -> {
            String idCard = r.need("idCardNumber");
            for (State.Account a : st.users.values()) {
                if (a.id != r.me().id && a.realNameVerified && idCard.equalsIgnoreCase(a.idCardNumber)) {
                    throw new BackendServer.ApiError(10006, "this ID card is verified by another account", user(st, a, r.me()));
                }
            }
            return user(st, r.me(), r.me());
        });
        Handler apply = r -> {
            State.Certify c = new State.Certify();
            c.certifyId = UUID.randomUUID().toString().replace("-", "");
            c.userId = r.me().id;
            c.realName = r.str("realName");
            c.idCardNumber = r.str("idCardNumber");
            c.thumb = r.str("thumb");
            c.type = r.str("thumb") != null ? 2 : 1;
            st.certifies.put(c.certifyId, c);
            return c.certifyId;
        };
        s.post("/api/user/realName/app/v1/apply", apply);
        s.post("/api/user/anchor/app/v1/auth/apply", r -> {
            String id = (String) apply.handle(r);
            st.certifies.get(id).type = 2;
            return id;
        });
        s.post("/api/user/realName/app/v1/verify", r -> {
            State.Certify c = st.certifies.get(r.need("certifyId"));
            if (c == null || c.userId != r.me().id) throw fail("unknown certifyId");
            if (!st.passedCertifies.contains(c.certifyId)) throw fail(10008, "face verification not passed");
            State.Account me = r.me();
            if (c.realName != null) me.realName = c.realName;
            if (c.idCardNumber != null) me.idCardNumber = c.idCardNumber;
            me.realNameVerified = true;
            if (c.type == 2 || r.num("type", 1) == 2) me.anchor = true;
            return "ok";
        });
        s.get("/api/user/realName/app/v1/detail", r -> {
            State.Account me = r.me();
            if (!me.realNameVerified) throw fail("not verified");
            String id = me.idCardNumber == null ? "" : me.idCardNumber;
            String masked = id.length() > 8 ? id.substring(0, 4) + "**********" + id.substring(id.length() - 4) : id;
            String name = me.realName == null || me.realName.isEmpty() ? "" : "*" + me.realName.substring(1);
            return obj("realName", name, "idCardNumber", masked);
        });

        // ---- follows and search ----
        s.get("/api/user/follow/app/v1/page", r -> {
            State.Account me = r.me();
            List<Long> ids = r.num("type", 1) == 2 ? st.fansOf(me.id)
                    : new ArrayList<>(st.following.getOrDefault(me.id, new LinkedHashSet<>()));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Long id : BackendServer.reversed(ids)) {
                State.Account a = st.user(id);
                if (a == null || a.closed) continue;
                int wl = level(a.wealthExp), al = level(a.anchorExp);
                boolean fan = r.num("type", 1) == 2;
                Long t = st.followTime.get(fan ? a.id * 1_000_003L + me.id : me.id * 1_000_003L + a.id);
                rows.add(obj("userId", a.id, "nickName", a.nickName, "avatar", a.avatar, "gender", a.gender,
                        "createTime", t == null ? null : State.fmt(t),
                        "anchorLevelName", levelName(2, al), "anchorLevelIcon", levelIcon(2, al),
                        "wealthLevelName", levelName(1, wl), "wealthLevelIcon", levelIcon(1, wl),
                        // The lists read isFollow 1 as "mutual".
                        "isFollow", st.follows(me.id, a.id) && st.follows(a.id, me.id) ? 1 : 0));
            }
            return page(rows, r);
        });
        s.post("/api/user/follow/app/v1/follow", r -> {
            follow(st, r.me(), other(st, r.lng("toUserId")));
            return "ok";
        });
        s.post("/api/user/follow/app/v1/cancel", r -> {
            unfollow(st, r.me(), r.needLong("toUserId"));
            return "ok";
        });
        s.post("/api/user/follow/app/v1/toggle", r -> {
            State.Account to = other(st, r.lng("toUserId"));
            if (st.follows(r.me().id, to.id)) {
                unfollow(st, r.me(), to.id);
                return "unfollowed";
            }
            follow(st, r.me(), to);
            return "followed";
        });
        s.get("/api/user/app/v1/search/page", r -> {
            String kw = r.str("searchKeyword") == null ? "" : r.str("searchKeyword").trim().toLowerCase();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Account a : st.users.values()) {
                if (a.closed || kw.isEmpty()) continue;
                State.Item fancy = fancyNumber(st, a);
                if (a.nickName.toLowerCase().contains(kw) || String.valueOf(a.id).equals(kw)
                        || (fancy != null && fancy.name.equals(kw))) rows.add(user(st, a, r.me()));
            }
            return page(rows, r);
        });

        // ---- invites ----
        s.get("/api/user/inviter/app/v1/get/byCode", r -> {
            String code = r.need("inviteCode");
            for (State.Account a : st.users.values()) {
                if (!a.closed && code.equalsIgnoreCase(a.inviteCode)) return user(st, a, r.me());
            }
            throw fail("invite code not found");
        });
        s.post("/api/user/app/v1/edit/inviter", r -> {
            State.Account me = r.me();
            if (me.inviterId != null) throw fail("an inviter is already bound");
            String code = r.str("inviteCode") != null ? r.str("inviteCode") : r.str("code");
            bindInviter(st, me, code);
            if (me.inviterId == null) throw fail("invite code not found");
            return "ok";
        });
        s.get("/api/user/inviter/app/v1/getShareParams", r -> obj("shareDomain",
                "https://live-api.example/h5/invite?code=" + r.me().inviteCode, "shareTitle", "Join me live",
                "shareContent", r.me().nickName + " invites you", "shareIcon", State.CDN + "share/icon.png"));
        s.post("/api/user/inviter/app/v1/inviterShare", r -> {
            st.inviteShares.add(r.me().id);
            return "ok";
        });
        s.get("/api/user/inviter/app/v1/get/stats", r -> {
            State.Account me = r.me();
            BigDecimal income = BigDecimal.ZERO;
            for (State.Bill b : st.bills) {
                if (b.ownerId == me.id && "invite".equals(b.wallet) && b.amount.signum() > 0) income = income.add(b.amount);
            }
            int invited = 0;
            for (State.Account a : st.users.values()) if (a.inviterId != null && a.inviterId == me.id) invited++;
            State.Account upper = me.inviterId == null ? null : st.user(me.inviterId);
            return obj("inviterIncome", income.doubleValue(), "inviterNumber", invited,
                    "inviterBalance", me.inviteBalance.longValue(), "isBinding", upper != null,
                    "upperNickName", upper == null ? null : upper.nickName);
        });
        s.get("/api/user/inviter/app/v1/record/page", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Account a : BackendServer.reversed(new ArrayList<>(st.users.values()))) {
                if (a.inviterId != null && a.inviterId == r.me().id) rows.add(inviteRow(st, r.me(), a, 0));
            }
            return page(rows, r);
        });
        s.get("/api/user/inviter/app/v1/commission/page", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Order o : BackendServer.reversed(new ArrayList<>(st.orders.values()))) {
                State.Account a = st.user(o.userId);
                if (o.paid && a.inviterId != null && a.inviterId == r.me().id) {
                    Map<String, Object> row = inviteRow(st, r.me(), a, o.money.multiply(new BigDecimal("0.1")).doubleValue());
                    row.put("createTime", o.createTime);
                    rows.add(row);
                }
            }
            return page(rows, r);
        });

        // ---- levels ----
        s.get("/api/level/app/v1/info", r -> {
            State.Account me = r.me();
            int type = r.num("levelType", 1);
            BigDecimal exp = type == 1 ? me.wealthExp : me.anchorExp;
            int lv = level(exp), next = Math.min(lv + 1, LEVEL_EXP.length);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < LEVEL_EXP.length; i++) {
                list.add(obj("id", i + 1, "name", levelName(type, i + 1), "level", String.valueOf(i + 1),
                        "expNum", String.valueOf(LEVEL_EXP[i]), "icon", levelIcon(type, i + 1)));
            }
            return obj("id", lv, "nickName", me.nickName, "avatar", me.avatar, "levelName", levelName(type, lv),
                    "levelIcon", levelIcon(type, lv), "currentLevelExp", exp.stripTrailingZeros().toPlainString(),
                    "nextLevelExp", String.valueOf(LEVEL_EXP[next - 1]), "nextLevel", next,
                    "nextLevelIcon", levelIcon(type, next), "levelList", list);
        });
    }

    private static Map<String, Object> inviteRow(State st, State.Account me, State.Account a, double commission) {
        State.Item fancy = fancyNumber(st, a);
        return obj("id", a.id, "userId", a.id, "nickName", a.nickName, "mobile", mask(a.mobile), "avatar", a.avatar,
                "uniqueNo", String.valueOf(a.id), "fancyNumber", fancy == null ? null : fancy.name,
                "fancyNumberIcon", fancy == null ? null : fancy.image, "createTime", a.createTime,
                "commission", commission, "inviterNickName", me.nickName, "inviterMobile", mask(me.mobile),
                "inviterAvatar", me.avatar, "inviterUniqueNo", String.valueOf(me.id), "inviterId", String.valueOf(me.id));
    }

    static String mask(String mobile) {
        return mobile == null || mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
