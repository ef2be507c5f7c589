// Stand-in for the app's own backend: wallets (balances, bills, exchange), recharge orders and the
// cashier (orders stay unpaid), payout accounts and withdrawals, families and their wallet, and the
// shop (mounts, fancy numbers, prop cards).
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class WalletRoutes {

    private WalletRoutes() {
    }

    /** Diamonds (and family wallet units) per yuan withdrawn; a diamond exchanges for one coin. */
    static final int EXCHANGE_RATIO = 10;
    static final BigDecimal FEE_RATIO = new BigDecimal("0.01");
    static final int DAY_WITHDRAW_LIMIT = 3;
    /** Coins per yuan recharged (and per yuan of invite balance exchanged). */
    static final int COINS_PER_YUAN = 10;
    static final int[][] RECHARGE = {{6, 60}, {30, 300}, {68, 680}, {128, 1280}, {328, 3280}, {648, 6480}};

    static long ownedUntil(State st, long userId, long itemId) {
        long until = 0;
        for (State.Owned o : st.owned) if (o.userId == userId && o.itemId == itemId) until = Math.max(until, o.expireTime);
        return until;
    }

    static long mysteryUntil(State st, State.Account a) {
        long until = 0;
        for (State.Item it : st.items.values()) {
            if ("propCard".equals(it.kind) && it.cardType == 2) until = Math.max(until, ownedUntil(st, a.id, it.id));
        }
        return until;
    }

    private static long time(String text, long def) {
        if (text == null || text.isEmpty()) return def;
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy-MM"}) {
            try {
                return new SimpleDateFormat(f).parse(text).getTime();
            } catch (ParseException ignored) {
                // next format
            }
        }
        return def;
    }

    /** One wallet's bills, newest first; flowType 1 income, 2 expense; startTime/endTime bound the time. */
    private static Map<String, Object> bills(State st, BackendServer.Req r, long owner, String wallet) {
        int flow = r.num("flowType", 0);
        long from = time(r.str("startTime"), 0);
        long to = time(r.str("endTime"), Long.MAX_VALUE);
        if (to != Long.MAX_VALUE && r.str("endTime").length() <= 10) to += State.DAY - 1;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.Bill b : BackendServer.reversed(st.bills)) {
            if (b.ownerId != owner || !wallet.equals(b.wallet) || b.time < from || b.time > to) continue;
            if ((flow == 1 && b.amount.signum() < 0) || (flow == 2 && b.amount.signum() > 0)) continue;
            // The bill lists write the sign themselves (by flowType): the amount goes unsigned.
            rows.add(obj("changeWayDesc", b.desc, "amount", b.amount.abs(), "changeTime", State.fmt(b.time),
                    "changeType", b.amount.signum() < 0 ? 2 : 1));
        }
        return page(rows, r);
    }

    static State.Family myFamily(State st, State.Account me) {
        State.Family f = me.familyId == null ? null : st.families.get(me.familyId);
        if (f == null) throw fail(30010, "you are not in a family");
        return f;
    }

    private static State.Family headedFamily(State st, State.Account me) {
        State.Family f = myFamily(st, me);
        if (f.ownerId != me.id) throw fail(30011, "only the family head can do this");
        return f;
    }

    private static List<State.Account> members(State st, State.Family f) {
        List<State.Account> list = new ArrayList<>();
        for (Long id : f.joinTime.keySet()) list.add(st.user(id));
        return list;
    }

    /** Gift value received by an anchor since a time: {turnover, premium, live seconds}. */
    private static BigDecimal[] income(State st, long anchorId, long since) {
        return income(st, anchorId, new long[]{since, Long.MAX_VALUE});
    }

    private static BigDecimal[] income(State st, long anchorId, long[] window) {
        BigDecimal total = BigDecimal.ZERO, premium = BigDecimal.ZERO;
        for (State.GiftRecord g : st.giftRecords) {
            if (g.anchorId != anchorId || !within(window, g.time)) continue;
            total = total.add(g.value);
            if (g.giftType == 2) premium = premium.add(g.value);
        }
        return new BigDecimal[]{total, premium};
    }

    private static boolean within(long[] window, long time) {
        return time >= window[0] && time < window[1];
    }

    /**
     * A date tab's window [from, to): 1 today, 2 yesterday, 3 and 4 this and last month; lastMonth is
     * the one of 3 and 4 that the asking screen sends for last month.
     */
    private static long[] period(int type, int lastMonth) {
        long today = LiveRoutes.since(1), month = LiveRoutes.since(3);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(today);
        c.add(java.util.Calendar.DAY_OF_MONTH, -1);
        long yesterday = c.getTimeInMillis();
        c.setTimeInMillis(month);
        c.add(java.util.Calendar.MONTH, -1);
        return type == 2 ? new long[]{yesterday, today} : type == lastMonth ? new long[]{c.getTimeInMillis(), month}
                : new long[]{type == 1 ? today : month, Long.MAX_VALUE};
    }

    private static long liveSeconds(State st, long anchorId) {
        State.Room room = st.roomOf(anchorId);
        if (room == null) return 0;
        return room.liveSeconds + (room.liveState == 1 ? (State.now() - room.startTime) / 1000 : 0);
    }

    static final String[] FAMILY_LEVELS = {"C", "B", "A", "S"};

    /** A family's level by its anchors' gift income over the last 30 days. */
    static String familyLevel(BigDecimal month) {
        long[] need = {0, 5000, 20000, 100000};
        String level = FAMILY_LEVELS[0];
        for (int i = 0; i < need.length; i++) if (month.compareTo(BigDecimal.valueOf(need[i])) >= 0) level = FAMILY_LEVELS[i];
        return level;
    }

    static BigDecimal monthIncome(State st, State.Family f) {
        BigDecimal month = BigDecimal.ZERO;
        for (State.Account a : members(st, f)) month = month.add(income(st, a.id, State.now() - 30 * State.DAY)[0]);
        return month;
    }

    private static Map<String, Object> family(State st, State.Family f, State.Account viewer) {
        State.Account head = st.user(f.ownerId);
        BigDecimal month = BigDecimal.ZERO;
        int openAnchors = 0;
        for (State.Account a : members(st, f)) {
            BigDecimal v = income(st, a.id, State.now() - 30 * State.DAY)[0];
            month = month.add(v);
            if (v.signum() > 0) openAnchors++;
        }
        Integer role = viewer != null && f.joinTime.containsKey(viewer.id) ? viewer.familyRole : null;
        return obj("id", f.id, "userId", f.ownerId, "nickName", head.nickName, "familyLevel", familyLevel(month),
                "familyName", f.name, "familyIcon", f.icon, "familyDesc", f.description, "description", f.description,
                "wechatNo", f.wechatNo, "cooperationPlatform", f.cooperationPlatform, "createTime", State.fmt(f.createTime),
                "state", 1, "auditState", f.auditState, "anchorNum", f.joinTime.size(), "monthlyOpenAnchorNum", openAnchors,
                "monthlyLimitIncome", 100000f, "monthlyIncome", month.floatValue(), "familyRole", role == null ? 0 : role);
    }

    private static List<Map<String, Object>> combos(State.Item it, long until) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Combo c : it.combos) {
            list.add(obj("id", c.id, "name", c.name, "price", c.price, "durationType", c.durationType,
                    "expireTime", c.days == 0 ? null : State.fmt(Math.max(until, State.now()) + c.days * State.DAY)));
        }
        return list;
    }

    /** A shop item in the shape of Mount, FancyNumber or PropCard. */
    private static Map<String, Object> item(State st, State.Item it, State.Account me) {
        long until = me == null ? 0 : ownedUntil(st, me.id, it.id);
        long minPrice = it.combos.stream().mapToLong(c -> c.price).min().orElse(0);
        List<Map<String, Object>> comboList = combos(it, until);
        boolean enabled = me != null && until > State.now()
                && ((Long.valueOf(it.id).equals(me.mountId)) || Long.valueOf(it.id).equals(me.fancyNumberId));
        Map<String, Object> m = obj("id", it.id, "price", minPrice, "propComboList", comboList,
                "expireTime", until == 0 ? null : String.valueOf(until), "isExpire", until != 0 && until <= State.now() ? 1 : 0,
                "isEnable", enabled ? 1 : 0);
        switch (it.kind) {
            case "mount":
                m.putAll(obj("mountName", it.name, "appearanceImage", it.image, "animationUrl", it.animationUrl,
                        "animationDuration", "5", "entranceEffectText", "驾临直播间", "state", 1));
                break;
            case "fancyNumber":
                m.putAll(obj("fancyNumber", it.name, "icon", it.image, "buyStatus", ownerOf(st, it) != null ? 1 : 0));
                break;
            default:
                m.putAll(obj("name", it.name, "icon", it.image, "cardType", it.cardType, "description", it.description));
                break;
        }
        return m;
    }

    private static Long ownerOf(State st, State.Item it) {
        for (State.Owned o : st.owned) if (o.itemId == it.id && o.expireTime > State.now()) return o.userId;
        return null;
    }

    private static State.Item item(State st, Long id, String kind) {
        State.Item it = id == null ? null : st.items.get(id);
        if (it == null || !kind.equals(it.kind)) throw fail(30020, "item not found");
        return it;
    }

    /** Buys a combo of an item with coins; buying again extends what is owned. */
    private static String buy(State st, BackendServer.Req r, String idKey, String kind) {
        State.Account me = r.me();
        State.Item it = item(st, r.lng(idKey) != null ? r.lng(idKey) : r.lng("id"), kind);
        State.Combo combo = null;
        for (State.Combo c : it.combos) if (Long.valueOf(c.id).equals(r.lng("propComboId"))) combo = c;
        if (combo == null) throw fail(30021, "price option not found");
        Long holder = ownerOf(st, it);
        if ("fancyNumber".equals(kind) && holder != null && holder != me.id) throw fail(30022, "this number is sold");
        st.change(me, "coin", BigDecimal.valueOf(combo.price).negate(), "购买 " + it.name);
        me.wealthExp = me.wealthExp.add(BigDecimal.valueOf(combo.price));
        if (combo.days == 0) {
            me.renameCardCount++;
            return "ok";
        }
        State.Owned o = new State.Owned();
        o.userId = me.id;
        o.itemId = it.id;
        o.expireTime = Math.max(ownedUntil(st, me.id, it.id), State.now()) + combo.days * State.DAY;
        st.owned.add(o);
        return State.fmt(o.expireTime);
    }

    private static Map<String, Object> shopPage(State st, BackendServer.Req r, String kind, boolean ownedOnly) {
        List<State.Item> list = new ArrayList<>();
        for (State.Item it : st.items.values()) {
            if (!kind.equals(it.kind) || (ownedOnly && ownedUntil(st, r.me().id, it.id) == 0)) continue;
            if (r.str("length") != null && r.num("length", 0) > 0 && it.name.length() != r.num("length", 0)) continue;
            if (r.str("buyStatus") != null && !ownedOnly && (ownerOf(st, it) != null ? 1 : 0) != r.num("buyStatus", 0)) continue;
            list.add(it);
        }
        if ("price".equals(r.str("orderBy"))) {
            Comparator<State.Item> c = Comparator.comparingLong(it -> it.combos.get(0).price);
            list.sort(r.num("isAsc", 1) == 1 ? c : c.reversed());
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.Item it : list) rows.add(item(st, it, r.me()));
        return page(rows, r);
    }

    private static State.Withdrawal withdraw(State st, BackendServer.Req r, int type) {
        State.Account me = r.me();
        if (!me.realNameVerified) throw fail(30030, "verify your real name first");
        BigDecimal amount = r.dec("withdrawAmount");
        if (amount.signum() <= 0 || amount.remainder(BigDecimal.valueOf(100)).signum() != 0) {
            throw fail(30031, "the amount must be a multiple of 100");
        }
        State.TradeAccount acc = st.tradeAccounts.get(r.needLong("withdrawAccountId"));
        if (acc == null || acc.userId != me.id) throw fail(30032, "payout account not found");
        int today = 0;
        for (State.Withdrawal w : st.withdrawals) if (w.userId == me.id && w.time > State.now() - State.DAY) today++;
        if (today >= DAY_WITHDRAW_LIMIT) throw fail(30033, "daily withdrawal limit reached");
        String desc = "提现";
        if (type == 1) st.change(me, "diamond", amount.multiply(BigDecimal.valueOf(EXCHANGE_RATIO)).negate(), desc);
        else if (type == 3) st.change(me, "invite", amount.negate(), desc);
        else st.changeFamily(headedFamily(st, me), amount.multiply(BigDecimal.valueOf(EXCHANGE_RATIO)).negate(), desc);
        State.Withdrawal w = new State.Withdrawal();
        w.id = st.nextId();
        w.userId = me.id;
        w.accountId = acc.id;
        w.type = type;
        w.amount = amount;
        w.fee = amount.multiply(FEE_RATIO).setScale(2, RoundingMode.HALF_UP);
        w.time = State.now();
        st.withdrawals.add(w);
        return w;
    }

    private static void accountFields(BackendServer.Req r, State.TradeAccount a) {
        a.accountType = r.num("accountType", a.accountType);
        if (r.str("account") != null) a.account = r.str("account");
        if (r.str("realName") != null) a.accountName = r.str("realName");
        if (r.str("bankName") != null) a.bankName = r.str("bankName");
        if (r.str("subBankName") != null) a.subBankName = r.str("subBankName");
        if (r.str("bankBranch") != null) a.bankBranch = r.str("bankBranch");
        if (a.account == null || a.account.isBlank()) throw fail(400, "account is required");
    }

    private static long memberId(BackendServer.Req r) {
        Long id = r.lng("anchorUserId") != null ? r.lng("anchorUserId") : r.lng("userId") != null ? r.lng("userId") : r.lng("id");
        if (id == null) throw fail(400, "anchorUserId is required");
        return id;
    }

    /** The nickName / uid filters of the family member lists. */
    private static boolean matches(BackendServer.Req r, State.Account a) {
        String nick = r.str("nickName");
        Long uid = r.lng("uid");
        return (nick == null || nick.isEmpty() || a.nickName.contains(nick)) && (uid == null || uid == a.id);
    }

    /** The family head makes a member a manager (1) or an ordinary member (0). */
    private static String setRole(State st, BackendServer.Req r, int role) {
        State.Family f = headedFamily(st, r.me());
        State.Account a = AccountRoutes.other(st, memberId(r));
        if (!f.joinTime.containsKey(a.id) || a.id == f.ownerId) throw fail(30014, "not a member");
        a.familyRole = role;
        return "ok";
    }

    static void register(BackendServer s, State st) {
        // ---- balances and bills ----
        s.get("/api/tradeWallet/app/v1/coin/balance", r -> obj("amount", r.me().coins));
        s.get("/api/tradeWallet/app/v1/diamond/balance", r -> obj("amount", r.me().diamonds));
        s.get("/api/tradeWallet/app/v1/goldIngot/balance", r -> obj("amount", r.me().goldIngots));
        s.get("/api/tradeWallet/app/v1/coin/change/page", r -> bills(st, r, r.me().id, "coin"));
        s.get("/api/tradeWallet/app/v1/diamond/change/page", r -> bills(st, r, r.me().id, "diamond"));
        s.get("/api/tradeWallet/app/v1/goldIngot/change/page", r -> bills(st, r, r.me().id, "goldIngot"));
        s.get("/api/tradeWallet/app/v1/inviteChange/page", r -> bills(st, r, r.me().id, "invite"));
        s.post("/api/tradeWallet/app/v1/diamond/exchangeCoin", r -> {
            BigDecimal n = r.dec("exchangeNum");
            if (n.signum() <= 0) throw fail("exchangeNum must be positive");
            st.change(r.me(), "diamond", n.negate(), "兑换金币");
            st.change(r.me(), "coin", n, "钻石兑换");
            return r.me().coins.toPlainString();
        });
        s.post("/api/tradeWallet/app/v1/invite/exchangeCoin", r -> {
            BigDecimal n = r.dec("exchangeNum");
            if (n.signum() <= 0) throw fail("exchangeNum must be positive");
            st.change(r.me(), "invite", n.negate(), "兑换金币");
            st.change(r.me(), "coin", n.multiply(BigDecimal.valueOf(COINS_PER_YUAN)), "邀请收益兑换");
            return r.me().coins.toPlainString();
        });

        // ---- recharge and cashier ----
        s.get("/api/tradeRecharge/app/v1/coinRecharge/list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            boolean first = true;
            for (State.Order o : st.orders.values()) if (o.userId == r.me().id && o.paid) first = false;
            for (int[] p : RECHARGE) {
                rows.add(obj("id", "R" + p[0], "money", (double) p[0], "coin", p[1], "firstChargeGift", first ? p[1] / 10 : 0));
            }
            return rows;
        });
        s.get("/api/tradeRecharge/app/v1/recharge/payType", r -> List.of(
                obj("payType", 1, "payTypeName", "微信支付", "icon", State.CDN + "pay/wechat.png", "checked", true),
                obj("payType", 2, "payTypeName", "支付宝", "icon", State.CDN + "pay/alipay.png", "checked", false),
                obj("payType", 4, "payTypeName", "收银台", "icon", State.CDN + "pay/cashier.png", "checked", false)));
        s.post("/api/tradeRecharge/app/v1/coinRecharge/order/pay", r -> {
            State.Order o = new State.Order();
            String id = r.str("tradeRechargeId");
            if (id != null && !id.isEmpty()) {
                for (int[] p : RECHARGE) {
                    if (("R" + p[0]).equals(id)) {
                        o.money = BigDecimal.valueOf(p[0]);
                        o.coins = p[1];
                    }
                }
                if (o.money == null) throw fail(30040, "recharge package not found");
            } else {
                o.money = r.dec("rechargePrice");
                if (o.money.signum() <= 0) throw fail(30041, "invalid amount");
                o.coins = o.money.multiply(BigDecimal.valueOf(COINS_PER_YUAN)).intValue();
            }
            o.rechargeId = id;
            o.userId = r.me().id;
            o.createTime = State.now();
            o.payNo = "P" + st.nextId() + UUID.randomUUID().toString().substring(0, 6);
            st.orders.put(o.payNo, o);
            return o.payNo;
        });
        s.post("/api/cashier/app/v1/payment", r -> {
            State.Order o = st.orders.get(r.need("payNo"));
            if (o == null || o.userId != r.me().id) throw fail(30042, "order not found");
            if (o.paid) throw fail(30043, "order already paid");
            o.paymentMode = r.num("paymentMode", 1);
            if (o.paymentMode == 1) {
                return obj("partnerid", "stand-in", "prepayid", "wx" + o.payNo, "noncestr", UUID.randomUUID().toString().replace("-", ""),
                        "timestamp", String.valueOf(State.now() / 1000), "signType", "RSA", "sign", "unsigned");
            }
            if (o.paymentMode == 2) return "out_trade_no=" + o.payNo + "&total_amount=" + o.money.toPlainString() + "&subject=coins";
            // The cashier: its channel and the pay info that channel reads (the mini-program takes
            // its app type, its account and every other key into its page's query).
            Map<String, Object> payInfo = obj("payNo", o.payNo, "amount", o.money.toPlainString());
            if ("WXPAY".equals(st.cashierPayType)) {
                payInfo.put("apptype", "MINI_PROGRAM");
                payInfo.put("oriaccid", "gh_cashier");
            }
            return BackendServer.GSON.toJson(obj("rt13_appPayType", st.cashierPayType, "rt8_payInfo", payInfo));
        });
        s.post("/api/cashier/app/v1/payment/result", r -> {
            State.Order o = st.orders.get(r.need("payNo"));
            if (o == null || o.userId != r.me().id) throw fail(30042, "order not found");
            if (!o.paid) throw fail(30044, "the order is not paid");
            return "paid";
        });

        // ---- payout accounts and withdrawals ----
        s.get("/api/tradeAccount/app/v1/list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.TradeAccount a : st.tradeAccounts.values()) {
                if (a.userId != r.me().id) continue;
                rows.add(obj("id", a.id, "walletId", a.userId, "accountType", a.accountType, "account", a.account,
                        "accountName", a.accountName, "bankName", a.bankName, "subBankName", a.subBankName, "bankBranch", a.bankBranch));
            }
            return rows;
        });
        s.post("/api/tradeAccount/app/v1/add", r -> {
            State.TradeAccount a = new State.TradeAccount();
            a.id = st.nextId();
            a.userId = r.me().id;
            a.accountName = r.me().realName;
            accountFields(r, a);
            st.tradeAccounts.put(a.id, a);
            return String.valueOf(a.id);
        });
        s.post("/api/tradeAccount/app/v1/edit", r -> {
            State.TradeAccount a = st.tradeAccounts.get(r.needLong("id"));
            if (a == null || a.userId != r.me().id) throw fail(30032, "payout account not found");
            accountFields(r, a);
            return "ok";
        });
        s.post("/api/tradeAccount/app/v1/remove", r -> {
            State.TradeAccount a = st.tradeAccounts.get(r.needLong("id"));
            if (a == null || a.userId != r.me().id) throw fail(30032, "payout account not found");
            st.tradeAccounts.remove(a.id);
            return "ok";
        });
        s.get("/api/trade/withdraw/app/v1/getConf", r -> obj("exchangeRatio", EXCHANGE_RATIO,
                "withdrawFeeRatio", FEE_RATIO.doubleValue(), "dayWithdrawLimit", DAY_WITHDRAW_LIMIT,
                "withdrawDesc", "<p>Withdrawals are multiples of 100 yuan; " + EXCHANGE_RATIO + " diamonds make 1 yuan.</p>"));
        s.post("/api/trade/withdraw/app/v1/calculate", r -> {
            State.Account me = r.me();
            BigDecimal amount = r.dec("withdrawAmount");
            BigDecimal fee = amount.multiply(FEE_RATIO).setScale(2, RoundingMode.HALF_UP);
            State.TradeAccount acc = r.lng("withdrawAccountId") == null ? null : st.tradeAccounts.get(r.lng("withdrawAccountId"));
            BigDecimal month = BigDecimal.ZERO;
            for (State.Withdrawal w : st.withdrawals) {
                if (w.userId == me.id && w.time > State.now() - 30 * State.DAY) month = month.add(w.amount);
            }
            return obj("withdrawAmount", amount.toPlainString(), "personalTaxFee", "0", "handlingFee", fee.toPlainString(),
                    "handlingFeeRatio", FEE_RATIO.toPlainString(), "deductHandlingFeeAmount", amount.subtract(fee).toPlainString(),
                    "afterTaxIncome", amount.subtract(fee).toPlainString(), "realName", me.realName,
                    "idCardNumber", me.idCardNumber, "withdrawAccount", acc == null || acc.userId != me.id ? null : acc.account,
                    "monthSuccessWithdrawAmount", month.toPlainString(),
                    "sharingEconomyAgreement", "https://live-api.example/h5/agreement/sharing");
        });
        s.post("/api/trade/withdraw/app/v1/apply", r -> String.valueOf(withdraw(st, r, 1).id));
        s.post("/api/trade/withdraw/app/v1/family/apply", r -> String.valueOf(withdraw(st, r, 2).id));
        s.post("/api/trade/withdraw/app/v1/invite/apply", r -> String.valueOf(withdraw(st, r, 3).id));
        s.get("/api/trade/withdraw/app/v1/record/page", r -> {
            String day = r.str("withdrawTime");
            long from = time(day, 0), to = day == null || day.isEmpty() ? Long.MAX_VALUE : from + State.DAY;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Withdrawal w : BackendServer.reversed(st.withdrawals)) {
                if (w.userId != r.me().id || w.time < from || w.time >= to) continue;
                State.TradeAccount acc = st.tradeAccounts.get(w.accountId);
                rows.add(obj("id", w.id, "withdrawAmount", w.amount, "handlingFee", w.fee, "type", w.type,
                        "withdrawAccount", acc == null ? null : acc.account, "state", 0, "stateDesc", w.state,
                        "createTime", State.fmt(w.time)));
            }
            return page(rows, r);
        });

        // ---- families ----
        s.get("/api/family/app/v1/detail", r -> {
            State.Family f = r.me().familyId == null ? null : st.families.get(r.me().familyId);
            return f == null ? null : family(st, f, r.me());
        });
        s.get("/api/family/app/v1/page", r -> {
            String name = r.str("familyName") == null ? "" : r.str("familyName").trim().toLowerCase();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Family f : st.families.values()) {
                if (f.auditState == 1 && f.name.toLowerCase().contains(name)) rows.add(family(st, f, r.me()));
            }
            return page(rows, r);
        });
        s.post("/api/family/app/v1/create", r -> {
            State.Account me = r.me();
            if (me.familyId != null) throw fail(30012, "you are already in a family");
            String mobile = r.need("mobile");
            st.useSmsCode(mobile, r.str("smsCode"));
            State.Family f = new State.Family();
            f.id = st.nextId();
            f.ownerId = me.id;
            f.name = r.need("familyName");
            f.wechatNo = r.str("wechatNo");
            f.cooperationPlatform = r.str("cooperationPlatform");
            f.createTime = State.now();
            f.icon = State.CDN + "family/default.png";
            f.auditState = 0;
            f.joinTime.put(me.id, f.createTime);
            st.families.put(f.id, f);
            me.familyId = f.id;
            me.familyRole = -1;
            return String.valueOf(f.id);
        });
        s.post("/api/family/app/v1/applyJoin", r -> {
            State.Account me = r.me();
            if (me.familyId != null) throw fail(30012, "you are already in a family");
            if (!me.anchor) throw fail(20016, "only anchors can join a family");
            State.Family f = st.families.get(r.needLong(r.str("familyId") != null ? "familyId" : "id"));
            if (f == null || f.auditState != 1) throw fail(30013, "family not found");
            f.joinTime.put(me.id, State.now());
            me.familyId = f.id;
            me.familyRole = 0;
            return "ok";
        });
        s.post("/api/family/app/v1/edit", r -> {
            State.Family f = headedFamily(st, r.me());
            if (r.str("familyName") != null) f.name = r.str("familyName");
            if (r.str("familyIcon") != null) f.icon = r.str("familyIcon");
            if (r.str("description") != null) f.description = r.str("description");
            return "ok";
        });
        s.post("/api/family/app/v1/kickingAnchor/setting", r -> {
            State.Family f = myFamily(st, r.me());
            if (r.me().familyRole == 0) throw fail(30011, "no permission");
            State.Account a = AccountRoutes.other(st, memberId(r));
            if (!f.joinTime.containsKey(a.id) || a.id == f.ownerId) throw fail(30014, "not a member");
            if (a.familyRole != 0 && f.ownerId != r.me().id) throw fail(30011, "no permission");
            f.joinTime.remove(a.id);
            a.familyId = null;
            a.familyRole = 0;
            return "ok";
        });
        s.post("/api/family/app/v1/anchorRole/setting", r -> setRole(st, r, 1));
        s.post("/api/family/app/v1/anchorRole/cancel", r -> setRole(st, r, 0));
        s.get("/api/family/app/v1/anchor/manage/page", r -> {
            State.Family f = myFamily(st, r.me());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Account a : members(st, f)) {
                if (!matches(r, a)) continue;
                State.Room room = st.roomOf(a.id);
                // The member tabs: 0 all, 2 not live, 3 vice heads.
                if (r.num("type", 0) == 2 && room != null && room.liveState == 1) continue;
                if (r.num("type", 0) == 3 && a.familyRole != 1) continue;
                State.Item fancy = AccountRoutes.fancyNumber(st, a);
                int stop = room == null || room.liveState == 1 || room.lastClose == 0 ? 0 : (int) ((State.now() - room.lastClose) / State.DAY);
                rows.add(obj("id", a.id, "uniqueNo", String.valueOf(a.id), "nickName", a.nickName, "avatar", a.avatar,
                        "stateDesc", room != null && room.liveState == 1 ? "直播中" : "未开播",
                        "fancyNumber", fancy == null ? null : fancy.name, "fancyNumberIcon", fancy == null ? null : fancy.image,
                        "stopLiveDay", stop, "joinTime", State.fmt(f.joinTime.get(a.id)), "familyRole", a.familyRole));
            }
            if (r.num("isAsc", 1) == 0) rows = BackendServer.reversed(rows);
            return page(rows, r);
        });
        s.get("/api/family/app/v1/anchor/data/page", r -> {
            State.Family f = myFamily(st, r.me());
            long[] since = period(r.num("type", 1), 4);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Account a : members(st, f)) {
                if (!matches(r, a)) continue;
                BigDecimal[] in = income(st, a.id, since);
                State.Item fancy = AccountRoutes.fancyNumber(st, a);
                rows.add(obj("id", a.id, "uniqueNo", String.valueOf(a.id), "nickName", a.nickName,
                        "fancyNumber", fancy == null ? null : fancy.name, "fancyNumberIcon", fancy == null ? null : fancy.image,
                        "liveTime", liveSeconds(st, a.id), "totalTurnover", in[0], "totalIncome", in[0]));
            }
            Comparator<Map<String, Object>> c = Comparator.comparing(m -> (BigDecimal) m.get("totalTurnover"));
            rows.sort(r.num("isAsc", 0) == 1 ? c : c.reversed());
            return page(rows, r);
        });
        s.get("/api/family/app/v1/anchor/income", r -> {
            State.Family f = myFamily(st, r.me());
            long[] since = period(r.num("type", 1), 3);
            BigDecimal total = BigDecimal.ZERO, premium = BigDecimal.ZERO;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Account a : members(st, f)) {
                if (!matches(r, a)) continue;
                BigDecimal[] in = income(st, a.id, since);
                total = total.add(in[0]);
                premium = premium.add(in[1]);
                State.Item fancy = AccountRoutes.fancyNumber(st, a);
                rows.add(obj("id", a.id, "anchorUserId", a.id, "uniqueNo", String.valueOf(a.id), "nickName", a.nickName,
                        "fancyNumber", fancy == null ? null : fancy.name, "fancyNumberIcon", fancy == null ? null : fancy.image,
                        "totalTurnover", in[0], "totalIncome", in[0], "premiumIncome", in[1], "totalAmount", in[0],
                        "premiumAmount", in[1], "liveTime", liveSeconds(st, a.id)));
            }
            return obj("totalTurnover", total, "totalIncome", total, "premiumIncome", premium, "pageResult", page(rows, r));
        });
        s.get("/api/family/app/v1/anchor/income/detail", r -> {
            State.Family f = myFamily(st, r.me());
            State.Account a = AccountRoutes.other(st, r.lng("anchorUserId"));
            if (!f.joinTime.containsKey(a.id)) throw fail(30014, "not a member");
            long[] since = period(r.num("type", 1), 3);
            BigDecimal[] in = income(st, a.id, since);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.GiftRecord g : BackendServer.reversed(st.giftRecords)) {
                if (g.anchorId != a.id || !within(since, g.time)) continue;
                State.Account from = st.user(g.senderId);
                rows.add(obj("id", from.id, "anchorUserId", a.id, "uniqueNo", String.valueOf(from.id), "nickName", from.nickName,
                        "totalAmount", g.value, "premiumAmount", g.giftType == 2 ? g.value : BigDecimal.ZERO,
                        "totalTurnover", g.value, "totalIncome", g.value, "premiumIncome", g.giftType == 2 ? g.value : BigDecimal.ZERO));
            }
            State.Item fancy = AccountRoutes.fancyNumber(st, a);
            return obj("totalTurnover", in[0], "totalIncome", in[0], "premiumIncome", in[1], "pageResult", page(rows, r),
                    "uniqueNo", String.valueOf(a.id), "nickName", a.nickName, "avatar", a.avatar,
                    "fancyNumber", fancy == null ? null : fancy.name, "fancyNumberIcon", fancy == null ? null : fancy.image);
        });
        s.get("/api/family/app/v1/income/total/statistic", r -> {
            State.Family f = myFamily(st, r.me());
            BigDecimal month = BigDecimal.ZERO, today = BigDecimal.ZERO;
            int monthEffective = 0, todayEffective = 0;
            for (State.Account a : members(st, f)) {
                BigDecimal m = income(st, a.id, State.now() - 30 * State.DAY)[0], d = income(st, a.id, State.now() - State.DAY)[0];
                month = month.add(m);
                today = today.add(d);
                if (m.signum() > 0) monthEffective++;
                if (d.signum() > 0) todayEffective++;
            }
            List<State.Family> ranked = new ArrayList<>(st.families.values());
            ranked.sort(Comparator.comparing((State.Family x) -> x.wallet).reversed());
            return obj("monthlyEffectiveNumber", monthEffective, "currentEffectiveNumber", todayEffective,
                    "monthlyIncome", month, "currentIncome", today, "currentLevel", familyLevel(month),
                    "nextLevel", FAMILY_LEVELS[Math.min(FAMILY_LEVELS.length - 1, List.of(FAMILY_LEVELS).indexOf(familyLevel(month)) + 1)],
                    "ranking", ranked.indexOf(f) + 1, "anchorNumber", f.joinTime.size());
        });
        s.get("/api/family/app/v1/income/detail/statistic", r -> {
            State.Family f = myFamily(st, r.me());
            long[] since = period(r.num("type", 1), 3);
            BigDecimal total = BigDecimal.ZERO, premium = BigDecimal.ZERO, rewards = BigDecimal.ZERO;
            int effective = 0;
            for (State.Account a : members(st, f)) {
                BigDecimal[] in = income(st, a.id, since);
                total = total.add(in[0]);
                premium = premium.add(in[1]);
                if (in[0].signum() > 0) effective++;
            }
            for (State.Bill b : st.bills) {
                if (b.ownerId == f.id && "family".equals(b.wallet) && b.amount.signum() > 0 && within(since, b.time)) rewards = rewards.add(b.amount);
            }
            return obj("totalIncomer", total, "diamondIncomer", total, "premiumIncome", premium, "coinRewards", rewards,
                    "effectiveNumber", effective);
        });
        s.get("/api/tradeFamilyWallet/app/v1/balance", r -> obj("amount", myFamily(st, r.me()).wallet));
        s.get("/api/tradeFamilyWallet/app/v1/change/page", r -> {
            State.Family f = myFamily(st, r.me());
            int type = r.num("type", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Bill b : BackendServer.reversed(st.bills)) {
                if (b.ownerId != f.id || !"family".equals(b.wallet)) continue;
                if (type == 1 && !b.desc.startsWith("兑换")) continue;
                if (type == 2 && !b.desc.startsWith("提现")) continue;
                rows.add(obj("amount", b.amount.abs().doubleValue(), "changeTime", State.fmt(b.time), "changeWayDesc", b.desc));
            }
            return page(rows, r);
        });
        s.post("/api/tradeFamilyWallet/app/v1/exchangeCoin", r -> {
            State.Family f = headedFamily(st, r.me());
            BigDecimal n = r.dec("exchangeNum");
            if (n.signum() <= 0) throw fail("exchangeNum must be positive");
            st.changeFamily(f, n.negate(), "兑换金币");
            st.change(r.me(), "coin", n, "家族钱包兑换");
            return r.me().coins.toPlainString();
        });

        // ---- shop: mounts and fancy numbers are bought, then used one at a time; prop cards take effect when bought ----
        String[][] shops = {{"/api/mount/app/v1/", "mount", "mountId"}, {"/api/fancynumber/app/v1/", "fancyNumber", "id"},
                {"/api/propCard/app/v1/", "propCard", "propCardId"}};
        for (String[] shop : shops) {
            String kind = shop[1];
            s.get(shop[0] + "page", r -> shopPage(st, r, kind, false));
            s.get(shop[0] + "get", r -> item(st, item(st, r.lng("id"), kind), r.me()));
            s.post(shop[0] + "buy", r -> buy(st, r, shop[2], kind));
            if ("propCard".equals(kind)) continue;
            s.get(shop[0] + "user/buy/page", r -> shopPage(st, r, kind, true));
            s.post(shop[0] + "use", r -> {
                State.Account me = r.me();
                State.Item it = item(st, r.lng("id"), kind);
                if (ownedUntil(st, me.id, it.id) <= State.now()) throw fail(30023, "you do not own this item");
                boolean mount = "mount".equals(kind);
                Long current = mount ? me.mountId : me.fancyNumberId;
                Long next = Long.valueOf(it.id).equals(current) ? null : it.id;
                if (mount) me.mountId = next;
                else me.fancyNumberId = next;
                return next == null ? "off" : "on";
            });
        }
    }
}
