// Stand-in for the app's own backend: its in-memory data (accounts, rooms, gifts, moments, wallets,
// families, shop items, app configuration), seeded with a few users and items so lists are not empty.
package backend;

import com.tencent.imsdk.v2.LocalIMService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Everything the server knows. Fields are public so tests can read what calls changed (and set
 * what only outside services decide: a paid order, a passed face verification, an approved family,
 * a WeChat code). Seeded accounts 10001-10004 have mobiles 13800000001-4 and password "123456".
 */
public final class State {

    public static final String CDN = "https://cdn.live-api.example/";
    static final long DAY = 24L * 3600 * 1000;

    public static final class Account {
        public final long id;
        public String mobile, password, nickName, avatar, signature, birthday, province, city, profession;
        public String lng, lat, lastLoginTime, inviteCode, realName, idCardNumber;
        public int gender;
        public BigDecimal coins = BigDecimal.ZERO, diamonds = BigDecimal.ZERO, goldIngots = BigDecimal.ZERO,
                inviteBalance = BigDecimal.ZERO;
        /** Coins spent (wealth level) and gift value received (anchor level). */
        public BigDecimal wealthExp = BigDecimal.ZERO, anchorExp = BigDecimal.ZERO;
        public boolean anchor, closed, realNameVerified;
        /** Whether a user holding a mystery card shows as the mystery person. */
        public boolean mysteryActive;
        public Long inviterId, familyId, mountId, fancyNumberId;
        /** -1 family head, 1 family manager, 0 member. */
        public int familyRole, renameCardCount, nicknameModifyCount, avatarModifyCount;
        public final Set<Long> visitors = new LinkedHashSet<>();
        public final long createTime = System.currentTimeMillis();

        Account(long id) {
            this.id = id;
            this.inviteCode = Long.toString(id * 7919L, 36).toUpperCase();
            this.nickName = "user" + id;
            this.avatar = CDN + "avatar/default.png";
        }
    }

    public static final class Room {
        public final long id, anchorId;
        public final String roomNo;
        public String title, thumb, province, city, lng, lat, channelName, batchNo, recordedUrl, liveToken;
        public int liveState, openType = 1, liveRoomType, isOpenMic = 1, isOpenPk = 1;
        public long startTime, lastHeartbeat;
        public final Set<Long> online = new LinkedHashSet<>(), viewers = new LinkedHashSet<>(),
                managers = new LinkedHashSet<>(), blacklist = new LinkedHashSet<>(),
                micRequests = new LinkedHashSet<>(), micUsers = new LinkedHashSet<>();
        /** user id -> expiry time in ms. */
        public final Map<Long, Long> banned = new LinkedHashMap<>(), kicked = new LinkedHashMap<>();
        public final List<Map<String, Object>> chat = new ArrayList<>();
        public int newFans;
        /** Seconds live over all closed sessions, and when the last one closed. */
        public long liveSeconds, lastClose;

        Room(long id, long anchorId, String roomNo) {
            this.id = id;
            this.anchorId = anchorId;
            this.roomNo = roomNo;
        }
    }

    public static final class Gift {
        public long id;
        public String name, image;
        public int giftType, markType, isDynamic;
        public BigDecimal price;
    }

    /** A gift, backpack gift or paid barrage given to an anchor. */
    public static final class GiftRecord {
        public long senderId, anchorId, time;
        public Long giftId;
        public int count, markType, giftType;
        public BigDecimal value;
        public String batchNo, kind;
    }

    public static final class BackpackItem {
        public long id, userId, giftId;
        public int nums;
        public long expireTime;
    }

    public static final class Moment {
        public long id, userId, createTime;
        public String content, videoLink, videoThumb, province, city, address, lng, lat;
        public List<String> images = new ArrayList<>();
        public Long topicId;
        public int playCount;
        public final Set<Long> likes = new LinkedHashSet<>();
    }

    public static final class Comment {
        public long id, momentId, userId, createTime;
        public Long parentId, toUserId;
        public String content;
        public final Set<Long> likes = new LinkedHashSet<>();
    }

    public static final class Topic {
        public long id;
        public String name, icon, bgColor;
        public boolean hot;
    }

    public static final class Notification {
        public long id, recipientId, senderId, createTime;
        public int messageType, detailedType, isRead;
        public String title, content;
        public Long businessId;
    }

    /** A wallet change: wallet is coin, diamond, goldIngot, invite or family. */
    public static final class Bill {
        public long ownerId, time;
        public String wallet, desc;
        public BigDecimal amount;
    }

    public static final class Order {
        public String payNo;
        public long userId, createTime;
        public String rechargeId;
        public BigDecimal money;
        public int coins, paymentMode;
        public boolean paid;
    }

    public static final class TradeAccount {
        public long id, userId;
        public int accountType;
        public String account, accountName, bankName, subBankName, bankBranch;
    }

    public static final class Withdrawal {
        public long id, userId, accountId, time;
        public int type;
        public BigDecimal amount, fee;
        public String state = "审核中";
    }

    public static final class Family {
        public long id, ownerId, createTime;
        public String name, icon, description, wechatNo, cooperationPlatform;
        public int auditState;
        public BigDecimal wallet = BigDecimal.ZERO;
        public final Map<Long, Long> joinTime = new LinkedHashMap<>();
    }

    /** A mount, fancy number or prop card on sale, with its price combos. */
    public static final class Item {
        public long id;
        public String kind, name, image, animationUrl, description;
        public int cardType;
        public final List<Combo> combos = new ArrayList<>();
    }

    public static final class Combo {
        public long id, price;
        public String name;
        public int days, durationType;
    }

    /** An item a user bought: until when it lasts. */
    public static final class Owned {
        public long userId, itemId, expireTime;
    }

    public static final class Certify {
        public String certifyId, realName, idCardNumber, thumb;
        public long userId;
        public int type;
    }

    public static final class LinkRoom {
        public long id;
        public final List<Long> anchors = new ArrayList<>();
        public final Map<Long, Integer> team = new HashMap<>();
        public int teamState, inviteType;
        public Long pkId;
    }

    public static final class Pk {
        public long id, linkId, startTime, endTime;
        public int mode;
        public final List<Long> anchors = new ArrayList<>();
        public final Map<Long, BigDecimal> score = new HashMap<>();
        public final Map<Long, Integer> result = new HashMap<>();
        public boolean ended;
    }

    public static final class Invite {
        public long fromId, toId, time;
        public int inviteType;
    }

    public static final class Cover {
        public long id, userId;
        public String image;
        public int auditState;
    }

    private long seq = 20000;
    private final Random random = new Random();

    public final Map<Long, Account> users = new LinkedHashMap<>();
    public final Map<String, Long> tokens = new HashMap<>();
    public final Set<String> replacedTokens = new HashSet<>();
    /** Log batches the app uploaded (LogRoutes), decoded: appKey and the unpacked text. */
    public final List<Map<String, Object>> logBatches = new ArrayList<>();
    /** mobile -> last SMS code sent to it; a code is used up by the call it verifies. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** WeChat/QQ code -> provider user id; only a test puts codes here (no provider signs anyone in). */
    public final Map<String, String> connectCodes = new HashMap<>();
    public final Map<String, Long> connectAccounts = new HashMap<>();
    public final Map<Long, Set<Long>> following = new HashMap<>();
    public final Map<Long, Long> followTime = new HashMap<>();

    public final Map<Long, Room> rooms = new LinkedHashMap<>();
    public final List<Gift> gifts = new ArrayList<>();
    public final List<GiftRecord> giftRecords = new ArrayList<>();
    public final List<BackpackItem> backpack = new ArrayList<>();
    public BigDecimal barragePrice = new BigDecimal("10");
    public final Map<Long, Invite> invites = new LinkedHashMap<>();
    public final Map<Long, LinkRoom> links = new LinkedHashMap<>();
    public final Map<Long, Pk> pks = new LinkedHashMap<>();
    public final Set<Long> pkMatching = new LinkedHashSet<>();

    public final Map<Long, Moment> moments = new LinkedHashMap<>();
    public final Map<Long, Comment> comments = new LinkedHashMap<>();
    public final Map<Long, Topic> topics = new LinkedHashMap<>();
    public final List<Notification> notifications = new ArrayList<>();

    public final List<Bill> bills = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /**
     * The channel the cashier (paymentMode 4) hands an order to, as the merchant's cashier is set
     * up: "WXPAY" is a WeChat mini-program, any other (e.g. "ALIPAY") the web cashier.
     */
    public String cashierPayType = "WXPAY";
    public final Map<Long, TradeAccount> tradeAccounts = new LinkedHashMap<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final Map<Long, Family> families = new LinkedHashMap<>();
    public final Map<Long, Item> items = new LinkedHashMap<>();
    public final List<Owned> owned = new ArrayList<>();
    public final Map<String, Certify> certifies = new HashMap<>();
    /** certifyIds whose face verification passed; only a test adds them. */
    public final Set<String> passedCertifies = new HashSet<>();
    public final Map<Long, Cover> covers = new LinkedHashMap<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    /** How long an upload token lasts; a test may make it negative to hand out expired ones. */
    public long uploadTokenSeconds = 3600;
    public final List<Long> inviteShares = new ArrayList<>();

    public final List<Map<String, Object>> banners = new ArrayList<>();
    public final Map<String, String> agreements = new LinkedHashMap<>();
    public Map<String, Object> openScreen, appVersion;

    State() {
        seed();
    }

    long nextId() {
        return ++seq;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String fmt(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    // ---- accounts ----

    public Account user(long id) {
        return users.get(id);
    }

    Account accountByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        Account a = id == null ? null : users.get(id);
        return a == null || a.closed ? null : a;
    }

    Account byMobile(String mobile) {
        for (Account a : users.values()) if (!a.closed && mobile.equals(a.mobile)) return a;
        return null;
    }

    Account newAccount() {
        Account a = new Account(nextId());
        users.put(a.id, a);
        notify(a.id, 0, 1, 0, "欢迎", "Welcome! Your account is ready.", null);
        return a;
    }

    /** A fresh token for the account; its earlier tokens now answer "logged in elsewhere". */
    String login(Account a) {
        tokens.entrySet().removeIf(e -> {
            if (e.getValue() == a.id) replacedTokens.add(e.getKey());
            return e.getValue() == a.id;
        });
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.id);
        a.lastLoginTime = fmt(now());
        return token;
    }

    /** The account's nickname and avatar as the IM service shows them (conversation names), kept as the server signs it in or changes them. */
    static void imProfile(Account a) {
        LocalIMService.getInstance().setProfile(String.valueOf(a.id), a.nickName, a.avatar);
    }

    /** Checks and uses up the SMS code last sent to mobile. */
    void useSmsCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) throw BackendServer.fail(10002, "wrong SMS code");
        smsCodes.remove(mobile);
    }

    boolean follows(long from, long to) {
        return following.getOrDefault(from, Set.of()).contains(to);
    }

    List<Long> fansOf(long id) {
        List<Long> fans = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> e : following.entrySet()) if (e.getValue().contains(id)) fans.add(e.getKey());
        return fans;
    }

    Room roomOf(long anchorId) {
        for (Room r : rooms.values()) if (r.anchorId == anchorId) return r;
        return null;
    }

    Room roomByNo(String roomNo) {
        for (Room r : rooms.values()) if (r.roomNo.equals(roomNo)) return r;
        return null;
    }

    Room createRoom(long anchorId) {
        Room r = new Room(nextId(), anchorId, String.valueOf(100000 + anchorId));
        rooms.put(r.id, r);
        return r;
    }

    Gift gift(long id) {
        for (Gift g : gifts) if (g.id == id) return g;
        return null;
    }

    // ---- wallets ----

    /** Adds amount (negative to spend) to one wallet of an account and writes the bill. */
    void change(Account a, String wallet, BigDecimal amount, String desc) {
        BigDecimal balance = balance(a, wallet);
        if (amount.signum() < 0 && balance.add(amount).signum() < 0) throw BackendServer.fail(10010, "insufficient balance");
        switch (wallet) {
            case "coin": a.coins = a.coins.add(amount); break;
            case "diamond": a.diamonds = a.diamonds.add(amount); break;
            case "goldIngot": a.goldIngots = a.goldIngots.add(amount); break;
            default: a.inviteBalance = a.inviteBalance.add(amount); break;
        }
        bill(a.id, wallet, amount, desc);
    }

    BigDecimal balance(Account a, String wallet) {
        switch (wallet) {
            case "coin": return a.coins;
            case "diamond": return a.diamonds;
            case "goldIngot": return a.goldIngots;
            default: return a.inviteBalance;
        }
    }

    void changeFamily(Family f, BigDecimal amount, String desc) {
        if (amount.signum() < 0 && f.wallet.add(amount).signum() < 0) throw BackendServer.fail(10010, "insufficient balance");
        f.wallet = f.wallet.add(amount);
        bill(f.id, "family", amount, desc);
    }

    private void bill(long owner, String wallet, BigDecimal amount, String desc) {
        Bill b = new Bill();
        b.ownerId = owner;
        b.wallet = wallet;
        b.amount = amount;
        b.desc = desc;
        b.time = now();
        bills.add(b);
    }

    /**
     * Marks a recharge order paid and credits its amount to the gold-ingot balance the recharge
     * screen and profile show; the billing stand-in never does, a test may.
     */
    public void payOrder(String payNo) {
        Order o = orders.get(payNo);
        if (o == null || o.paid) return;
        o.paid = true;
        Account a = users.get(o.userId);
        change(a, "goldIngot", BigDecimal.valueOf(o.coins), "充值");
        if (a.inviterId != null && users.containsKey(a.inviterId)) {
            change(users.get(a.inviterId), "invite", o.money.multiply(new BigDecimal("0.1")), "邀请佣金");
        }
    }

    void notify(long recipient, long sender, int messageType, int detailedType, String title, String content, Long businessId) {
        Notification n = new Notification();
        n.id = nextId();
        n.recipientId = recipient;
        n.senderId = sender;
        n.messageType = messageType;
        n.detailedType = detailedType;
        n.title = title;
        n.content = content;
        n.businessId = businessId;
        n.createTime = now();
        notifications.add(n);
    }

    // ---- seed ----

    private void seed() {
        String[][] people = {
                {"Luna", "广东省", "深圳市", "2"}, {"Kai", "浙江省", "杭州市", "1"},
                {"Mia", "广东省", "广州市", "2"}, {"Leo", "北京市", "北京市", "1"}};
        for (int i = 0; i < people.length; i++) {
            Account a = new Account(10001 + i);
            users.put(a.id, a);
            a.mobile = "1380000000" + (i + 1);
            a.password = "123456";
            a.nickName = people[i][0];
            a.province = people[i][1];
            a.city = people[i][2];
            a.gender = Integer.parseInt(people[i][3]);
            a.avatar = CDN + "avatar/" + a.id + ".png";
            a.signature = "hello";
            a.anchor = i < 3;
            a.realNameVerified = i < 3;
            a.realName = i < 3 ? people[i][0] : null;
            a.coins = new BigDecimal(i == 3 ? 100000 : 1000);
            a.goldIngots = new BigDecimal(i == 3 ? 500 : 0);
            imProfile(a);
        }
        String[] titles = {"Evening songs", "Chat and games", "Dance practice"};
        for (int i = 0; i < 3; i++) {
            Account a = users.get(10001L + i);
            Room r = createRoom(a.id);
            r.title = titles[i];
            r.thumb = CDN + "cover/" + a.id + ".jpg";
            r.province = a.province;
            r.city = a.city;
            if (i < 2) {
                r.liveState = 1;
                r.startTime = now();
                r.lastHeartbeat = now();
                r.batchNo = "B" + nextId();
                r.channelName = "ch_" + r.roomNo;
            } else {
                r.recordedUrl = CDN + "record/" + r.roomNo + ".mp4";
            }
        }
        following.computeIfAbsent(10004L, k -> new LinkedHashSet<>()).add(10001L);

        Object[][] giftRows = {
                {"Rose", 1, 0, 1}, {"Heart", 1, 0, 10}, {"Gold bar", 1, 6, 5}, {"Lucky clover", 1, 2, 2},
                {"Sports car", 2, 0, 520}, {"Castle", 3, 0, 1314}, {"Crown", 4, 0, 3000}, {"Fan badge", 5, 0, 6}};
        for (Object[] row : giftRows) {
            Gift g = new Gift();
            g.id = nextId();
            g.name = (String) row[0];
            g.giftType = (Integer) row[1];
            g.markType = (Integer) row[2];
            g.price = BigDecimal.valueOf((Integer) row[3]);
            g.isDynamic = g.price.intValue() >= 500 ? 1 : 0;
            g.image = CDN + "gift/" + g.id + ".png";
            gifts.add(g);
        }
        BackpackItem bp = new BackpackItem();
        bp.id = nextId();
        bp.userId = 10004;
        bp.giftId = gifts.get(1).id;
        bp.nums = 5;
        bp.expireTime = now() + 30 * DAY;
        backpack.add(bp);

        String[][] topicRows = {{"Music", "#FF7A9A"}, {"Travel", "#5AC8FA"}, {"Daily life", "#FFCC00"}};
        for (int i = 0; i < topicRows.length; i++) {
            Topic t = new Topic();
            t.id = nextId();
            t.name = topicRows[i][0];
            t.bgColor = topicRows[i][1];
            t.icon = CDN + "topic/" + t.id + ".png";
            t.hot = i < 2;
            topics.put(t.id, t);
        }
        Moment m = new Moment();
        m.id = nextId();
        m.userId = 10001;
        m.content = "Live tonight at eight!";
        m.topicId = topics.keySet().iterator().next();
        m.createTime = now() - DAY;
        m.province = "广东省";
        m.city = "深圳市";
        moments.put(m.id, m);
        Moment m2 = new Moment();
        m2.id = nextId();
        m2.userId = 10002;
        m2.content = "West Lake this morning";
        m2.images.add(CDN + "moment/lake.jpg");
        m2.createTime = now() - DAY / 2;
        moments.put(m2.id, m2);

        Family f = new Family();
        f.id = nextId();
        f.ownerId = 10001;
        f.name = "Star Family";
        f.icon = CDN + "family/star.png";
        f.description = "Singers welcome";
        f.auditState = 1;
        f.createTime = now() - 30 * DAY;
        families.put(f.id, f);
        users.get(10001L).familyId = f.id;
        users.get(10001L).familyRole = -1;
        f.joinTime.put(10001L, f.createTime);
        users.get(10002L).familyId = f.id;
        f.joinTime.put(10002L, now() - 10 * DAY);

        Object[][] shop = {
                {"mount", "Unicorn", 1000}, {"mount", "Dragon", 5000}, {"mount", "Cloud", 300},
                {"fancyNumber", "888888", 8888}, {"fancyNumber", "666666", 6666}, {"fancyNumber", "52013", 5200},
                {"propCard", "Rename card", 100}, {"propCard", "Mystery card", 2000}};
        for (Object[] row : shop) {
            Item it = new Item();
            it.id = nextId();
            it.kind = (String) row[0];
            it.name = (String) row[1];
            it.image = CDN + it.kind + "/" + it.id + ".png";
            it.animationUrl = CDN + it.kind + "/" + it.id + ".svga";
            it.cardType = it.name.startsWith("Rename") ? 1 : 2;
            it.description = it.name;
            long base = ((Integer) row[2]).longValue();
            int[] days = "propCard".equals(it.kind) && it.cardType == 1 ? new int[]{0} : new int[]{7, 30};
            for (int d : days) {
                Combo c = new Combo();
                c.id = nextId();
                c.days = d;
                c.durationType = d == 0 ? 0 : d == 7 ? 1 : 2;
                c.name = d == 0 ? "1张" : d + "天";
                c.price = d <= 7 ? base : base * 3;
                it.combos.add(c);
            }
            items.put(it.id, it);
        }

        banners.add(BackendServer.obj("id", nextId(), "bannerName", "New anchors", "bannerImg", CDN + "banner/1.jpg",
                "jumpType", 1, "jumpParam", "https://live-api.example/h5/anchors", "location", 1,
                "startTime", now() - DAY, "endTime", now() + 30 * DAY));
        banners.add(BackendServer.obj("id", nextId(), "bannerName", "Recharge bonus", "bannerImg", CDN + "banner/2.jpg",
                "jumpType", 1, "jumpParam", "https://live-api.example/h5/recharge", "location", 1,
                "startTime", now() - DAY, "endTime", now() + 30 * DAY));
        banners.add(BackendServer.obj("id", nextId(), "bannerName", "Family league", "bannerImg", CDN + "banner/3.jpg",
                "jumpType", 1, "jumpParam", "https://live-api.example/h5/family", "location", 2,
                "startTime", now() - DAY, "endTime", now() + 30 * DAY));
        openScreen = BackendServer.obj("id", nextId(), "openScreenImg", CDN + "open/1.jpg", "duration", 3,
                "jumpType", 0, "sort", 1);
        appVersion = BackendServer.obj("versionCode", 1, "versionName", "1.0.0", "forceUpdate", 0,
                "updateContent", "First release", "downloadUrl", "https://live-api.example/app.apk");
        // Keyed by the setting names the app asks for (AgreementActivity's "url" extra).
        agreements.put("USER_SERVICE_AGREEMENT_SETTING", "<p>User agreement</p>");
        agreements.put("PRIVACY_AGREEMENT_SETTING", "<p>Privacy policy</p>");
        agreements.put("RECHARGE_AGREEMENT_SETTING", "<p>Recharge agreement</p>");
        agreements.put("ANCHOR_AGREEMENT_SETTING", "<p>Anchor agreement</p>");
        agreements.put("DIGITAL_CERTIFICATE_USE_AGREEMENT_SETTING", "<p>Digital certificate use agreement</p>");
        agreements.put("INVITER_RULE_SETTING", "<p>Inviter rules</p>");
        agreements.put("MYSTERY_PERSON_EXPLAIN_SETTING", "<p>Mystery person</p>");
        agreements.put("PERSONAL_INFO_AUTH_AGREEMENT", "<p>Personal information authorisation</p>");
        agreements.put("WITHDRAWAL_SERVICE_CONTRACT", "<p>Withdrawal service contract</p>");
        agreements.put("SDK_DIRECTORY", "<p>Third-party SDK list</p>");
        agreements.put("CONTACT_US", "<p>Contact us</p>");
    }
}
