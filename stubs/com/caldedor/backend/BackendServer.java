package com.caldedor.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own backend: the server behind basemodel's api/API.java and UcActiveReg,
 * and the own-ADX ad server behind ADApi (c/getad, with the tracking urls it hands out). It listens
 * on 127.0.0.1 and answers every call from the request and its in-memory state (devices, users,
 * tokens, points, sign-ins, bound phones and real names, wallet records, watch records,
 * collections, unlocks, tasks, red packets, turntable draws, AI personas and chats, the red-pack
 * group's unlocks and claims, ad tracking pings), seeded from data/init.json (the app-init
 * settings; "{backend}" stands for this server's url), data/backend.json (the rules: newcomer
 * gift, sign-in, ad and task points, withdrawal amounts, turntable prizes, personas, the latest
 * app version, the ADX ads, the web pages), data/redgroup.json (the red-pack group's messages) and
 * data/dramas.json (the catalog shared with the content-SDK stand-in). It also serves the pages
 * (NAME.html) and placeholder files (files/NAME.png, .mp4, .apk) its answers link to.
 * <p>
 * Like the real one it checks the X-Request-Body signature that OpenApiInterceptor adds (refused
 * with 403) and the "Authorization: Bearer token" that HeaderInterceptor adds on the calls that
 * need a signed-in user (refused with 401). Replies use the BaseResponse envelope, code 200 for
 * success; a refused request (already signed today, balance too low, ...) gets code 400 and why.
 * <p>
 * {@link #start()} sets the system property {@value #URL_PROPERTY} to {@link #url()}, which
 * DXDomainConfig honours for every base URL. A server started without a port reuses the port of
 * that property if set, so the app's cached API clients of the same JVM keep working.
 */
public final class BackendServer {
    public static final String URL_PROPERTY = "backend.url";
    /** The salt OpenApiInterceptor appends before hashing, kept as the code holds it. */
    private static final String SALT = "SIGN_SALT_PLACEHOLDER";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String HTML = "<html><head><meta charset=\"utf-8\"><title>%s</title></head><body><h1>%s</h1><p>%s</p></body></html>";

    private final int port;
    private HttpServer http;
    private final JsonObject init = read("data/init.json", JsonObject.class);
    private final JsonObject rules = read("data/backend.json", JsonObject.class);
    private final List<Map<String, Object>> dramas = read("data/dramas.json", List.class);
    private final JsonArray shares = read("data/redgroup.json", JsonArray.class);
    private final List<Route> routes = new ArrayList<>();

    private final Set<String> devices = new LinkedHashSet<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, User> byDevice = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final List<Map<String, String>> statistics = new ArrayList<>();
    /** The SMS codes "sent" by phone, each red pack's claims by share id, the ADX tracking events pinged. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> claims = new HashMap<>();
    private final List<String> adxEvents = new ArrayList<>();
    private int lastUserId = 10000;
    private int lastMessageId = 1000;

    public BackendServer() {
        this(0);
    }

    public BackendServer(int port) {
        this.port = port;
        routes();
    }

    /** Starts listening and points the app at this server (system property {@value #URL_PROPERTY}). */
    public BackendServer start() throws IOException {
        int p = port;
        String previous = System.getProperty(URL_PROPERTY);
        if (p == 0 && previous != null) p = URI.create(previous).getPort();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", p), 0);
        http.createContext("/", this::exchange);
        http.start();
        System.setProperty(URL_PROPERTY, url());
        return this;
    }

    /** Stops listening; the property stays so that a later server takes the same port. */
    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The base URL, e.g. http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The app-init settings it answers (data/init.json), live: a test may change them. */
    public JsonObject init() {
        return init;
    }

    /** The rules (data/backend.json), live: a test may change them (e.g. latestVersion). */
    public JsonObject rules() {
        return rules;
    }

    /** The last SMS code "sent" to the phone, as a phone's owner would read it. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Records the user's sign-ins on these days, as if made then: a test gives a user past days this way. */
    public synchronized void signedOn(int userId, LocalDate... days) {
        for (User u : users) if (u.id == userId) Collections.addAll(u.signs, days);
    }

    /** The ADX tracking events (impress, click, win) pinged so far, in order. */
    public synchronized List<String> adxEvents() {
        return new ArrayList<>(adxEvents);
    }

    /** The statistics posted so far (common events and ad statistics), each as its signed parameters, in order. */
    public synchronized List<Map<String, String>> statistics() {
        return new ArrayList<>(statistics);
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        open("GET /api/v2/common/init", c -> GSON.fromJson(GSON.toJson(init).replace("{backend}", url()), JsonObject.class));
        open("POST /api/v1/c/getad", this::adx);
        open("POST /api/v1/common/add_user", c -> activate(c));
        open("POST /api/v1/uc_active_reg/api/v1/uc_active_reg", c -> activate(c));
        open("POST /api/v1/common/(ad/)?statistics", c -> {
            statistics.add(new TreeMap<>(c.params));
            return null;
        });
        open("POST /api/v4/auth/login", this::login);
        open("GET /api/v[14]/recommend", c -> recommend(optionalUser(c)));
        open("GET /api/v4/drama_type", c -> dramaTypes());
        open("GET /api/v4/drama_list", c -> dramaList(c.number("page", 1), c.number("type", 0)));
        open("GET /api/v3/notlist_red_share", c -> groupMessages(null));
        open("GET /api/v2/common/advertisement", c -> advertisement());
        open("POST /api/v3/add_advertisement", c -> {
            User u = optionalUser(c);
            if (u != null) bump(u, "adView", 1);
            return null;
        });
        open("GET /api/v3/no_user_sign_list", c -> signList(null));
        open("GET /api/v3/no_user_box", c -> tasks(null));
        open("GET /api/v1/checkUpdate", c -> checkUpdate(c));
        open("GET /api/v1/carousel", c -> carousel());
        open("GET /api/v4/user/wallet_list", c -> walletList());
        open("GET /api/v3/get_ai_all", c -> personas(optionalUser(c), null));
        open("GET /api/v3/get_ai_desc", c -> persona(optionalUser(c), c.number("ai_id", -1)));

        signedIn("GET /api/v1/user/{id}", c -> {
            if (c.pathId() != c.user.id) throw new Fail(403, 403, "无权查看该用户");
            return profile(c.user);
        });
        signedIn("GET /api/v4/auth/new_user", c -> map("new_type", c.user.newType,
                "points", c.user.newType == 100 ? rule("newcomerPoints") : 0));
        signedIn("GET /api/v1/sign_is", c -> map("statis", c.user.signs.contains(LocalDate.now()) ? 1 : 0));
        signedIn("GET /api/v1/sign", c -> sign(c.user));
        signedIn("GET /api/v3/user_sign_list", c -> signList(c.user));
        signedIn("POST /api/v4/user_sign", this::makeUp);
        signedIn("POST /api/v[14]/user/wallet/withdraw", this::withdraw);
        signedIn("GET /api/v1/user/wallet", c -> walletRecords(c.user, c.text("type"), c.text("date"), 0));
        signedIn("GET /api/v1/user_transactions", c -> walletRecords(c.user, null, null, c.number("page", 1)));
        signedIn("POST /api/v4/user/experience", c -> {
            String type = String.valueOf(c.text("type"));
            JsonObject ad = rules.getAsJsonObject("adPoints");
            int points = (ad.has(type) ? ad.get(type) : ad.get("default")).getAsInt();
            bump(c.user, "ad", 1);
            if (!type.isEmpty()) bump(c.user, "ad" + type, 1);
            credit(c.user, points, "advertisement", "income");
            return map("amount", points);
        });
        signedIn("GET /api/v3/user_box", c -> tasks(c.user));
        signedIn("POST /api/v3/user_box", this::openBox);
        signedIn("GET /api/v1/view-record", c -> records(c.user, "30".equals(c.text("source_type"))));
        signedIn("POST /api/v1/view-record", this::saveRecord);
        signedIn("DELETE /api/v1/view-record/{id}", c -> {
            if (c.user.collects.remove((long) c.pathId()) == null) throw refuse("没有收藏这部剧");
            return null;
        });
        signedIn("GET /api/v1/view-record/{id}/detail", c -> c.user.collects.get((long) c.pathId()));
        signedIn("GET /api/v1/view-record/{id}", c -> unlocked(c.user, c.pathId()));
        signedIn("POST /api/v1/view-record-all", this::unlock);
        signedIn("POST /api/v4/user_rama_iew", c -> null);
        signedIn("POST /api/v1/common/drama_view", c -> null);
        signedIn("GET /api/v1/on_time", c -> {
            bump(c.user, "online", 1);
            return null;
        });
        signedIn("GET /api/v3/ai_list", c -> personas(c.user, c.user.ais));
        signedIn("POST /api/v3/add_ai", c -> {
            int id = c.number("ai_id", -1);
            persona(c.user, id);
            if (!c.user.ais.add(id)) throw refuse("已经添加过了");
            return null;
        });
        signedIn("POST /api/v3/del_ai", c -> {
            int id = c.number("ai_id", -1);
            if (id == 1 || !c.user.ais.remove(id)) throw refuse("不能删除这个会话");
            return null;
        });
        signedIn("POST /api/v3/user_ai_unlock", c -> {
            int id = c.number("ai_id", -1);
            persona(c.user, id);
            c.user.aiUnlocked.add(id);
            return null;
        });
        signedIn("POST /api/v3/ai_user_send", this::chatSend);
        signedIn("GET /api/v3/gpt_write", this::chatAnswer);
        signedIn("GET /api/v3/get_ai_first", c -> {
            List<Object> chat = chat(c.user, c.number("ai_id", -1));
            int size = rule("chatPageSize");
            int from = Math.max(0, (c.number("page", 1) - 1) * size);
            List<Object> page = new ArrayList<>(chat.subList(Math.min(from, chat.size()), Math.min(from + size, chat.size())));
            for (Object o : page) {
                Map<String, Object> m = (Map<String, Object>) o;
                int type = (Integer) m.get("type");
                if (type >= 2 && type <= 5) m.put("is_unlock", shareUnlocked(c.user, share((Integer) m.get("id"))));
            }
            return page;
        });
        signedIn("GET /api/v1/list_drama_red", c -> red(c.user.red, c.user.red * rule("dramaRedPoints")));
        signedIn("POST /api/v4/add_drama_red", c -> {
            if (c.user.red >= rule("dramaRedMax")) throw refuse("红包已满，请先领取");
            return red(++c.user.red, rule("dramaRedPoints"));
        });
        signedIn("POST /api/v1/drawal_drama_red", c -> {
            int points = c.user.red * rule("dramaRedPoints");
            if (points == 0) throw refuse("没有可领取的红包");
            c.user.red = 0;
            credit(c.user, points, "drama_red", "income");
            return red(0, points);
        });
        signedIn("GET /api/v3/get_line_reward", c -> {
            bump(c.user, "line", 1);
            return red(count(c.user, "line") - 1, 0);
        });
        signedIn("POST /api/v3/red_rain", c -> {
            if (c.number("is_send", 0) == 0) return red(c.user.rain = Math.max(0, c.number("num", 0)) * rule("rainPoints"), 0);
            int points = c.user.rain;
            if (points == 0) throw refuse("没有可领取的红包");
            c.user.rain = 0;
            bump(c.user, "rain", 1);
            credit(c.user, points, "red_rain", "income");
            return red(points, points);
        });
        open("GET /api/v3/date_turntable", c -> {
            List<Object> list = new ArrayList<>();
            JsonArray prizes = rules.getAsJsonArray("turntable");
            for (int i = 0; i < prizes.size(); i++) {
                JsonObject p = prizes.get(i).getAsJsonObject();
                list.add(map("id", i + 1, "type", p.get("type").getAsString(), "desc", p.get("desc").getAsString(),
                        "num", p.get("amount").getAsInt() + p.get("points").getAsInt(), "url", "", "weburl", "", "isSel", false));
            }
            return list;
        });
        signedIn("GET /api/v3/list_turntable", c -> map("amount", c.user.turntableAmount,
                "num", rule("turntableDraws") - count(c.user, "draw")));
        signedIn("POST /api/v4/draw_turntable", this::draw);
        signedIn("GET /api/v3/record_turntable", c -> c.user.prizes);
        signedIn("POST /api/v1/auth/sendSmsCode", c -> {
            String phone = String.valueOf(c.text("mobile"));
            if (!phone.matches("1\\d{10}")) throw refuse("请输入正确的手机号");
            String code = String.format("%06d", new Random().nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("BackendServer: SMS code for " + phone + ": " + code);
            return null;
        });
        signedIn("POST /api/v1/auth/bindMobile", c -> {
            String phone = checkCode(c);
            for (User u : users) if (u != c.user && phone.equals(u.mobile)) throw refuse("该手机号已绑定其他账号");
            c.user.mobile = phone;
            return null;
        });
        signedIn("POST /api/v1/auth/realName", c -> {
            checkCode(c);
            String name = c.text("real_name");
            String card = c.text("id_card");
            if (name == null || name.isEmpty() || card == null || !card.matches("\\d{17}[\\dXx]")) throw refuse("请输入正确的姓名和身份证号码");
            c.user.realName = name;
            c.user.idCard = card;
            return null;
        });
        signedIn("GET /api/v4/user/user_bind", c -> map("card", c.user.realName != null,
                "offiaccount", c.user.officialAccount, "phone", c.user.mobile != null));
        signedIn("GET /api/v3/list_red_share", c -> groupMessages(c.user));
        signedIn("GET /api/v3/red_num", c -> redRecord(c.user, share(c.number("share_id", -1))));
        signedIn("GET /api/v3/first_red_share", c -> {
            JsonObject s = share(c.number("share_id", -1));
            if (s.get("type").getAsInt() != 5) throw refuse("这条消息不是小说");
            c.user.shares.add(s.get("id").getAsInt());
            return map("title", s.get("title").getAsString(), "content", s.get("text").getAsString());
        });
        signedIn("POST /api/v3/unlock_red_share", this::unlockShare);
        signedIn("GET /api/v1/auth/cancel", c -> {
            users.remove(c.user);
            byDevice.values().remove(c.user);
            byToken.values().removeIf(u -> u == c.user);
            return null;
        });
    }

    /** Device activation (add_user, uc_active_reg): the device is known from now on. */
    private Object activate(Call c) {
        boolean first = devices.add(String.valueOf(c.device()));
        return map("device", c.device(), "first", first);
    }

    /** WeChat sign-in: the auth code is good once; the device keeps its account across sign-ins. */
    private Object login(Call c) throws Fail {
        String code = c.text("code");
        if (code == null || code.isEmpty() || !usedCodes.add(code)) throw refuse("微信授权已失效，请重新登录");
        String device = c.device() == null ? "code:" + code : c.device();
        User u = byDevice.get(device);
        if (u == null) {
            u = new User(++lastUserId, device);
            users.add(u);
            byDevice.put(device, u);
            devices.add(device);
            u.balance = rule("newcomerPoints");
            book(u, u.balance, "newcomer", "income");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, u);
        return map("token", token, "userinfo", map("id", u.id, "nickname", u.nickname, "avatar", u.avatar,
                "points", u.balance, "new_type", u.newType));
    }

    private User optionalUser(Call c) {
        try {
            return user(c);
        } catch (Fail f) {
            return null;
        }
    }

    private Map<String, Object> profile(User u) {
        int level = u.exp / 1000 + 1;
        int today = count(u, "points");
        // Today's points are reported once: the app shows them while this is 0.
        int reported = count(u, "reported");
        bump(u, "reported", today - reported);
        return map("id", u.id, "mobile", u.mobile == null ? "" : u.mobile, "nickname", u.nickname, "avatar", u.avatar, "first_reg_type", 1,
                "create_time", u.created, "update_time", now(), "is_realname", u.realName == null ? 0 : 1, "experience_points", u.exp,
                "experience_next_points", level * 1000, "experience_level", level, "experience_box_level", level,
                "balance", u.balance, "experience_box_level_today", count(u, "box"),
                "experience_points_today", today, "experience_points_today_is_receive", today > reported ? 0 : 1);
    }

    // ---------------------------------------------------------------- sign-in and points

    private Object sign(User u) throws Fail {
        LocalDate today = LocalDate.now();
        if (u.signs.contains(today)) throw refuse("今天已经签到过了");
        int day = streak(u) % 7;
        u.signs.add(today);
        int points = rules.getAsJsonArray("signPoints").get(day).getAsInt();
        Map<String, Object> record = credit(u, points, "sign", "income");
        bump(u, "sign", 1);
        return map("id", record.get("id"), "user_id", u.id, "create_time", now(), "update_time", now(),
                "experience_level", u.exp / 1000 + 1, "experience_points", u.exp, "experience_points_add", points,
                "experience_type", 1000, "view_time", 0, "user_wallet", map("record", record));
    }

    /** Days signed in a row before today (ending yesterday). */
    private static int streak(User u) {
        int n = 0;
        for (LocalDate d = LocalDate.now().minusDays(1); u.signs.contains(d); d = d.minusDays(1)) n++;
        return n;
    }

    /** The first day of the current round: rounds of seven days from the user's first sign-in; without one, today. */
    private static LocalDate roundStart(User u) {
        LocalDate today = LocalDate.now();
        if (u == null || u.signs.isEmpty()) return today;
        LocalDate first = u.signs.first();
        return first.plusDays(ChronoUnit.DAYS.between(first, today) / 7 * 7);
    }

    /** A day as the strip shows it and 补签 sends it back, "MM.dd". */
    private static String stripDate(LocalDate d) {
        return String.format("%02d.%02d", d.getMonthValue(), d.getDayOfMonth());
    }

    /** The seven days of the current sign-in round, from its first day; a missed day stays unsigned. */
    private Object signList(User u) {
        LocalDate start = roundStart(u);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate d = start.plusDays(i);
            list.add(map("date", stripDate(d),
                    "is_sign", u != null && u.signs.contains(d), "is_day", d.equals(LocalDate.now()),
                    "points", rules.getAsJsonArray("signPoints").get(i).getAsInt()));
        }
        boolean signedToday = u != null && u.signs.contains(LocalDate.now());
        return map("num", (u == null ? 0 : streak(u) % 7) + (signedToday ? 1 : 0), "list", list);
    }

    /** 补签: signs a missed past day of the current round ({"date": "MM.dd"}) and pays that day's points. */
    private Object makeUp(Call c) throws Fail {
        LocalDate start = roundStart(c.user);
        for (int i = 0; i < 7; i++) {
            LocalDate d = start.plusDays(i);
            if (!stripDate(d).equals(c.text("date"))) continue;
            if (!d.isBefore(LocalDate.now())) throw refuse("只能补签已经过去的日子");
            if (!c.user.signs.add(d)) throw refuse("这一天已经签到过了");
            int points = rules.getAsJsonArray("signPoints").get(i).getAsInt();
            credit(c.user, points, "sign", "income");
            return map("date", c.text("date"), "points", points);
        }
        throw refuse("只能补签本轮的日子");
    }

    private Map<String, Object> credit(User u, int points, String source, String type) {
        u.balance += points;
        if (points > 0) {
            u.exp += points;
            bump(u, "points", points);
        }
        return book(u, points, source, type);
    }

    private Map<String, Object> book(User u, float amount, String source, String type) {
        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Map<String, Object> r = map("id", u.wallet.size() + 1, "user_id", u.id, "amount", amount, "balance", u.balance,
                "source", source, "type", type, "destination", type.equals("withdrawal") ? "wechat" : "",
                "date", Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date())),
                "create_time", now(), "created_at", at, "updated_at", at);
        u.wallet.add(0, r);
        return r;
    }

    /** Newcomer gift ({"type":100}) or a listed amount ({"amount":cents}) to WeChat. */
    private Object withdraw(Call c) throws Fail {
        User u = c.user;
        int unit = init.get("speciesUnit").getAsInt();
        int cents;
        int points;
        if (c.params.containsKey("type")) {
            if (c.number("type", 0) != 100 || u.newType != 100) throw refuse("新人红包已领取");
            points = rule("newcomerPoints");
            cents = points * 100 / unit;
        } else {
            cents = c.number("amount", -1);
            boolean listed = false;
            for (Object a : walletAmounts()) listed |= ((Integer) a) == cents;
            if (!listed) throw refuse("不支持的提现金额");
            points = cents * unit / 100;
        }
        if (u.balance < points) throw refuse("余额不足");
        u.balance -= points;
        if (c.params.containsKey("type")) u.newType = 0;
        book(u, cents, c.params.containsKey("type") ? "newcomer" : "withdraw", "withdrawal");
        return map("amount", cents, "balance", u.balance);
    }

    private List<Object> walletAmounts() {
        List<Object> list = new ArrayList<>();
        rules.getAsJsonArray("withdrawAmounts").forEach(e -> list.add(e.getAsInt()));
        return list;
    }

    private Object walletList() {
        List<Object> list = new ArrayList<>();
        for (Object a : walletAmounts()) list.add(map("avatar", null, "nickname", null, "amount", a));
        return list;
    }

    /** Withdrawals of every user, newest first: the ticker of the withdrawal screen. */
    private Object carousel() {
        List<Object> list = new ArrayList<>();
        for (User u : users) {
            for (Map<String, Object> r : u.wallet) {
                if (r.get("type").equals("withdrawal")) {
                    list.add(map("avatar", u.avatar, "nickname", u.nickname, "price", ((Number) r.get("amount")).intValue()));
                }
            }
        }
        return list;
    }

    /** Records of one type and day with the type's total, or all records page by page. */
    private Object walletRecords(User u, String type, String date, int page) {
        List<Object> list = new ArrayList<>();
        float all = 0;
        for (Map<String, Object> r : u.wallet) {
            if (type != null && !type.equals(r.get("type"))) continue;
            all += (Float) r.get("amount");
            if (date == null || date.equals(String.valueOf(r.get("date")))) list.add(r);
        }
        if (page > 0) {
            int size = rule("pageSize");
            list = list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size));
        }
        return map("all", String.valueOf(all), "list", list);
    }

    // ---------------------------------------------------------------- tasks and boxes

    /** The day's tasks with each user's progress; without a user nothing is done yet. */
    private Object tasks(User u) {
        List<Object> list = new ArrayList<>();
        rules.getAsJsonArray("tasks").forEach(e -> {
            JsonObject t = e.getAsJsonObject();
            int need = t.get("level_need").getAsInt();
            int level = u == null ? 0 : Math.min(need, progress(u, t.get("count").getAsString()));
            int type = t.get("type").getAsInt();
            list.add(map("type", type, "title", t.get("title").getAsString(), "icon", url() + t.get("icon").getAsString(),
                    "level", level, "level_need", need, "schedule", level + "/" + need,
                    "max_amount", t.get("max_amount").getAsFloat(), "points", t.get("max_amount").getAsString(),
                    "amount", 0f, "event_type", 0, "is_unlock", level >= need,
                    "is_receive", u != null && u.received.contains(today() + "|" + type)));
        });
        return list;
    }

    private int progress(User u, String what) {
        return what.equals("collect") ? u.collects.size() : count(u, what);
    }

    /** Claims a finished task's points once a day, or opens an ad-reward box (types of boxPoints). */
    private Object openBox(Call c) throws Fail {
        User u = c.user;
        String type = String.valueOf(c.number("type", -1));
        JsonObject boxes = rules.getAsJsonObject("boxPoints");
        int points;
        if (boxes.has(type)) {
            if (count(u, "adView") <= count(u, "box")) throw refuse("请先看完广告");
            bump(u, "box", 1);
            points = boxes.get(type).getAsInt();
        } else {
            JsonObject task = null;
            for (JsonElement e : rules.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("type").getAsString().equals(type)) task = t;
            }
            if (task == null) throw refuse("没有这个任务");
            if (progress(u, task.get("count").getAsString()) < task.get("level_need").getAsInt()) throw refuse("任务还没完成");
            if (!u.received.add(today() + "|" + type)) throw refuse("今天已经领取过了");
            points = task.get("max_amount").getAsInt();
        }
        credit(u, points, "box", "income");
        return map("points", points);
    }

    private static Object red(int num, int points) {
        return map("num", num, "species", points, "points", points);
    }

    /** One of the day's turntable draws: a random prize of data/backend.json, its points paid at once. */
    private Object draw(Call c) throws Fail {
        User u = c.user;
        if (count(u, "draw") >= rule("turntableDraws")) throw refuse("机会已用完");
        bump(u, "draw", 1);
        JsonArray prizes = rules.getAsJsonArray("turntable");
        int i = new Random().nextInt(prizes.size());
        JsonObject p = prizes.get(i).getAsJsonObject();
        int amount = p.get("amount").getAsInt();
        int points = p.get("points").getAsInt();
        if (points > 0) credit(u, points, "turntable", "income");
        u.turntableAmount += amount;
        Date now = new Date();
        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);
        u.prizes.add(0, map("create_time", at, "desc", p.get("desc").getAsString()));
        return map("id", i + 1, "type", p.get("type").getAsString(), "amount", amount, "points", points,
                "date", today(), "hour", new SimpleDateFormat("HH").format(now), "create_date", at,
                "web_url", null, "user_id", u.id);
    }

    private Object advertisement() {
        int type = init.get("RewardedUnlockAdType").getAsInt();
        JsonObject ad = init.getAsJsonObject("ad").getAsJsonObject(type == 0 ? "topon" : type == 1 ? "cxj" : "gromore");
        return map("RewardedUnlockAdId", ad.get("RewardedUnlockAdId").getAsString(), "RewardedUnlockAdType", type);
    }

    /** An update when the latest version (rules' latestVersion) is newer than the app's (header X-Request-Body-Version). */
    private Object checkUpdate(Call c) {
        JsonObject latest = rules.getAsJsonObject("latestVersion");
        int app;
        try {
            app = Integer.parseInt(c.header("X-Request-Body-Version"));
        } catch (RuntimeException e) {
            app = Integer.MAX_VALUE;
        }
        String name = latest.get("name").getAsString();
        if (latest.get("code").getAsInt() <= app) {
            return map("isUpdate", false, "name", c.header("X-Request-Body-VersionName"), "url", null, "apk_md5", null,
                    "desc", "已是最新版本", "force", 0);
        }
        return map("isUpdate", true, "name", name, "url", url() + "files/app-" + name + ".apk", "apk_md5", md5(apk(name)),
                "desc", latest.get("desc").getAsString(), "force", latest.get("force").getAsInt());
    }

    /** The placeholder package of a version, served at files/app-NAME.apk. */
    private static String apk(String name) {
        return "placeholder apk, version " + name;
    }

    /** Own-ADX ads of the requested slot (none for another app id), with tracking urls pointing back here. */
    private Object adx(Call c) {
        List<Object> ads = new ArrayList<>();
        String app = init.getAsJsonObject("ad").getAsJsonObject("adx").get("appid").getAsString();
        for (JsonElement e : rules.getAsJsonArray("adx")) {
            JsonObject a = e.getAsJsonObject();
            if (!app.equals(c.text("appid")) || !a.get("slot").getAsString().equals(c.text("adslot_id"))) continue;
            String track = url() + "adx/track?trace=" + c.text("trace_id") + "&ts=__TS__&event=";
            ads.add(map("img", map("url", url() + a.get("img").getAsString(), "width", a.get("width").getAsInt(),
                            "height", a.get("height").getAsInt()),
                    "price", a.get("price").getAsInt(), "action_type", a.get("action_type").getAsInt(),
                    "landing", url() + a.get("landing").getAsString(), "title", a.get("title").getAsString(),
                    "desc", a.get("desc").getAsString(), "monitor", map("impress_urls", List.of(track + "impress"),
                            "click_urls", List.of(track + "click"), "win_notice_urls", List.of(track + "win"))));
        }
        return new Bare(map("code", 200, "message", "success", "ad", ads));
    }

    /** The phone whose SMS code the request carries (mobile, code); the code is good once. */
    private String checkCode(Call c) throws Fail {
        String phone = String.valueOf(c.text("mobile"));
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(c.text("code"))) throw refuse("验证码错误");
        smsCodes.remove(phone);
        return phone;
    }

    // ---------------------------------------------------------------- dramas

    private Map<String, Object> drama(long id) {
        for (Map<String, Object> d : dramas) if (((Number) d.get("id")).longValue() == id) return d;
        return null;
    }

    /** A catalog entry in the form the app parses dramas into (MyDramaBean). */
    private Map<String, Object> asBean(Map<String, Object> d) {
        return map("id", ((Number) d.get("id")).longValue(), "title", d.get("title"), "coverImage", url() + d.get("cover_image"),
                "status", ((Number) d.get("status")).intValue(), "total", ((Number) d.get("total")).intValue(), "index", 1,
                "type", d.get("type"), "desc", d.get("desc"), "scriptName", d.get("script_name"),
                "scriptAuthor", d.get("script_author"), "createTime", ((Number) d.get("create_time")).longValue());
    }

    /** Three dramas the user has not watched yet (any three without a user). */
    private Object recommend(User u) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> d : dramas) {
            if (list.size() < 3 && (u == null || !u.views.containsKey(((Number) d.get("id")).longValue()))) list.add(asBean(d));
        }
        return list;
    }

    private List<String> types() {
        List<String> types = new ArrayList<>();
        for (Map<String, Object> d : dramas) if (!types.contains(d.get("type"))) types.add((String) d.get("type"));
        return types;
    }

    /** 全部 (id 0), then each type of the catalog. */
    private Object dramaTypes() {
        List<Object> list = new ArrayList<>();
        list.add(map("id", 0, "type", "全部"));
        List<String> types = types();
        for (int i = 0; i < types.size(); i++) list.add(map("id", i + 1, "type", types.get(i)));
        return list;
    }

    private Object dramaList(int page, int type) {
        List<String> types = types();
        String wanted = type > 0 && type <= types.size() ? types.get(type - 1) : null;
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> d : dramas) if (wanted == null || wanted.equals(d.get("type"))) all.add(asBean(d));
        int size = rule("dramaPageSize");
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    /** Watch history (source_type 20) or collections (30), newest first. */
    private Object records(User u, boolean collects) {
        List<Object> list = new ArrayList<>((collects ? u.collects : u.views).values());
        Collections.reverse(list);
        return map("total", list.size(), "list", list);
    }

    private Object saveRecord(Call c) throws Fail {
        long id = c.number("episode_id", -1);
        Map<String, Object> d = drama(id);
        if (d == null) throw refuse("没有这部剧");
        int index = c.number("episode_index", 1);
        boolean collect = c.number("source_type", 20) == 30;
        Map<String, Object> r = map("episode_id", (int) id, "episode_index", index, "episode_total", d.get("total"),
                "status", d.get("status"), "title", d.get("title"), "cover_image", url() + d.get("cover_image"),
                "desc", d.get("desc"), "script_name", d.get("script_name"), "script_author", d.get("script_author"),
                "source_type", collect ? 30 : 20, "is_unlock", isUnlocked(c.user, id, index) ? 1 : 0);
        LinkedHashMap<Long, Map<String, Object>> into = collect ? c.user.collects : c.user.views;
        Map<String, Object> old = into.remove(id);
        if (!collect && (old == null || !old.get("episode_index").equals(index))) bump(c.user, "view", 1);
        into.put(id, r);
        return null;
    }

    private boolean isUnlocked(User u, long id, int index) {
        return index <= init.get("freeSet").getAsInt() || u.unlocked.getOrDefault(id, new TreeSet<>()).contains(index);
    }

    /** The unlocked episodes of a drama, free ones included. */
    private Object unlocked(User u, long id) throws Fail {
        Map<String, Object> d = drama(id);
        if (d == null) throw refuse("没有这部剧");
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= ((Number) d.get("total")).intValue(); i++) {
            if (isUnlocked(u, id, i)) list.add(map("episode_id", (int) id, "episode_index", i, "episode_total", d.get("total"),
                    "status", d.get("status"), "title", d.get("title"), "cover_image", url() + d.get("cover_image"),
                    "desc", d.get("desc"), "script_name", d.get("script_name"), "script_author", d.get("script_author"),
                    "source_type", 20, "is_unlock", 1));
        }
        return list;
    }

    /** Unlocks the episodes of {"episode_id", "episode_index":[...]} after a rewarded ad. */
    private Object unlock(Call c) throws Fail {
        long id = c.number("episode_id", -1);
        Map<String, Object> d = drama(id);
        if (d == null || !(c.json.get("episode_index") instanceof List)) throw refuse("没有要解锁的剧集");
        Set<Integer> set = c.user.unlocked.computeIfAbsent(id, k -> new TreeSet<>());
        int added = 0;
        for (Object o : (List<?>) c.json.get("episode_index")) {
            int i = ((Number) o).intValue();
            if (i >= 1 && i <= ((Number) d.get("total")).intValue() && set.add(i)) added++;
        }
        bump(c.user, "unlock", added);
        return null;
    }

    // ---------------------------------------------------------------- AI personas

    /** Personas (all, or the given ids in order); a paid one stays locked (1) until the user unlocks it. */
    private Object personas(User u, Set<Integer> ids) {
        List<Object> list = new ArrayList<>();
        rules.getAsJsonArray("personas").forEach(e -> {
            int id = e.getAsJsonObject().get("id").getAsInt();
            if (ids == null || ids.contains(id)) list.add(personaOf(u, e.getAsJsonObject()));
        });
        return list;
    }

    private Object persona(User u, int id) throws Fail {
        for (JsonElement e : rules.getAsJsonArray("personas")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("id").getAsInt() == id) return personaOf(u, p);
        }
        throw refuse("没有这个角色");
    }

    private Map<String, Object> personaOf(User u, JsonObject p) {
        Map<String, Object> m = GSON.fromJson(p, LinkedTreeMap.class);
        int id = p.get("id").getAsInt();
        m.put("is_unlock", p.get("is_unlock").getAsInt() == 1 && (u == null || !u.aiUnlocked.contains(id)) ? 1 : 0);
        m.put("avatar", url() + p.get("avatar").getAsString());
        m.remove("history");
        m.put("unread", 0);
        m.put("clickID", 3000 + id);
        m.put("unlockID", 4000 + id);
        return m;
    }

    /** A message to a persona: kept in the chat and answered by gpt_write; a locked persona must be unlocked first (profit 0). */
    private Object chatSend(Call c) throws Fail {
        int ai = c.number("ai_id", -1);
        Map<?, ?> p = (Map<?, ?>) persona(c.user, ai);
        String content = c.text("content");
        if (content == null || content.trim().isEmpty()) throw refuse("请输入内容");
        boolean locked = ((Number) p.get("is_unlock")).intValue() == 1;
        String task = UUID.randomUUID().toString().replace("-", "");
        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (!locked) {
            c.user.questions.put(task, new Question(ai, content));
            message(c.user, ai, ai, 6, content, task, at);
        }
        return map("question", content, "task_id", task, "is_unlock", !locked, "profit", locked ? 0 : 1,
                "ai_id", ai, "create_date", at, "content", content);
    }

    /**
     * The persona's answer to a question sent before, in the persona's own words: "not ready"
     * (status 1, no answer) for the first chatNotReadyPolls polls, then done (status 2) with the
     * answer, which later polls get again.
     */
    private Object chatAnswer(Call c) throws Fail {
        String task = String.valueOf(c.text("task_id"));
        Question q = c.user.questions.get(task);
        if (q == null) throw refuse("没有这个问题");
        if (q.answer == null && q.polls++ < rule("chatNotReadyPolls")) return map("status", 1, "answer", null);
        if (q.answer == null) {
            Map<?, ?> p = (Map<?, ?>) persona(c.user, q.ai);
            String answer = "收到你说的“" + q.text + "”。" + p.get("content");
            String at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            q.answer = message(c.user, q.ai, c.user.id, 1, answer, task, at);
        }
        return map("status", 2, "answer", q.answer);
    }

    private Map<String, Object> message(User u, int ai, int receive, int type, String content, String task, String at) {
        Map<String, Object> m = map("id", ++lastMessageId, "ai_id", ai, "user_id", u.id, "receive", receive, "type", type,
                "content", content, "task_id", task, "create_date", at, "date", now(), "is_unlock", true);
        chat(u, ai).add(0, m);
        return m;
    }

    /** A user's chat with a persona, newest first; it starts with the persona's seeded media messages (history: share ids). */
    private List<Object> chat(User u, int ai) {
        return u.chats.computeIfAbsent(ai, k -> {
            List<Object> chat = new ArrayList<>();
            for (JsonElement e : rules.getAsJsonArray("personas")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("id").getAsInt() != ai || !p.has("history")) continue;
                for (JsonElement id : p.getAsJsonArray("history")) {
                    Map<String, Object> m = shareMessage(u, shareOrNull(id.getAsInt()));
                    m.putAll(map("ai_id", ai, "receive", u.id, "nickname", p.get("name").getAsString(),
                            "avatar", url() + p.get("avatar").getAsString()));
                    chat.add(0, m);
                }
            }
            return chat;
        });
    }

    // ---------------------------------------------------------------- red-pack group

    private JsonObject shareOrNull(int id) {
        for (JsonElement e : shares) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private JsonObject share(int id) throws Fail {
        JsonObject s = shareOrNull(id);
        if (s == null) throw refuse("没有这条消息");
        return s;
    }

    private static boolean shareUnlocked(User u, JsonObject s) {
        return !s.get("locked").getAsBoolean() || u != null && u.shares.contains(s.get("id").getAsInt());
    }

    /** A group message in the form the app reads (RedGroupBean), links on this server, unlocked for the user or not. */
    private Map<String, Object> shareMessage(User u, JsonObject s) {
        Map<String, Object> m = map("id", s.get("id").getAsInt(), "ai_id", 1, "receive", u == null ? 0 : u.id,
                "type", s.get("type").getAsInt(), "is_unlock", shareUnlocked(u, s));
        for (String f : new String[] {"nickname", "title", "content_desc", "create_date"}) {
            if (s.has(f)) m.put(f, s.get(f).getAsString());
        }
        for (String f : new String[] {"avatar", "cover", "url"}) {
            if (s.has(f)) m.put(f, url() + s.get(f).getAsString());
        }
        return m;
    }

    /** The group's messages, oldest first; signed out, the locked ones stay locked. */
    private Object groupMessages(User u) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : shares) list.add(shareMessage(u, e.getAsJsonObject()));
        return list;
    }

    private List<Map<String, Object>> claims(JsonObject s) {
        return claims.computeIfAbsent(s.get("id").getAsInt(), id -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : s.getAsJsonArray("claims")) list.add(GSON.fromJson(e, LinkedTreeMap.class));
            list.forEach(m -> m.putAll(map("num", ((Number) m.get("num")).intValue(), "avatar", url() + m.get("avatar"))));
            return list;
        });
    }

    private static Map<String, Object> claimOf(List<Map<String, Object>> list, User u) {
        for (Map<String, Object> m : list) if (Integer.valueOf(u.id).equals(m.get("user"))) return m;
        return null;
    }

    /**
     * Unlocks a group message for the user after the ad. A red pack is also claimed, once: the
     * user takes twice an even share of what is left (all of it as the last one), credited as points.
     */
    private Object unlockShare(Call c) throws Fail {
        JsonObject s = share(c.number("share_id", -1));
        c.user.shares.add(s.get("id").getAsInt());
        if (s.get("type").getAsInt() != 2) return red(0, 0);
        List<Map<String, Object>> list = claims(s);
        Map<String, Object> mine = claimOf(list, c.user);
        if (mine == null) {
            int left = s.get("points").getAsInt();
            for (Map<String, Object> m : list) left -= (Integer) m.get("num");
            int sharesLeft = s.get("shares").getAsInt() - list.size();
            if (sharesLeft <= 0) throw refuse("红包已抢完");
            mine = map("name", c.user.nickname, "avatar", c.user.avatar, "num", sharesLeft == 1 ? left : left * 2 / (sharesLeft + 1),
                    "user", c.user.id);
            list.add(mine);
            credit(c.user, (Integer) mine.get("num"), "red_share", "income");
        }
        return red(list.size(), (Integer) mine.get("num"));
    }

    /** A red pack's claimers with the luckiest marked, how many of its shares are taken, and the user's own take. */
    private Object redRecord(User u, JsonObject s) throws Fail {
        if (s.get("type").getAsInt() != 2) throw refuse("这条消息不是红包");
        List<Map<String, Object>> list = claims(s);
        int max = 0;
        for (Map<String, Object> m : list) max = Math.max(max, (Integer) m.get("num"));
        List<Object> records = new ArrayList<>();
        for (Map<String, Object> m : list) {
            records.add(map("avatar", m.get("avatar"), "is_max", (Integer) m.get("num") == max,
                    "name", m.get("name"), "num", m.get("num")));
        }
        Map<String, Object> mine = claimOf(list, u);
        return map("list", records, "num", list.size() + "/" + s.get("shares").getAsInt() + "个",
                "points", mine == null ? 0 : mine.get("num"));
    }

    // ---------------------------------------------------------------- state

    private static final class User {
        final int id;
        final String device;
        final String nickname;
        final String avatar = "";
        final int created = now();
        int balance;
        int exp;
        int newType = 100;
        /** Drama red packets collected and not yet claimed, the pending red-rain reward, turntable cents won. */
        int red;
        int rain;
        int turntableAmount;
        final List<Object> prizes = new ArrayList<>();
        /** Chats by persona, newest first, and the questions sent by task id. */
        final Map<Integer, List<Object>> chats = new HashMap<>();
        final Map<String, Question> questions = new HashMap<>();
        /** Bound phone, real name and ID number; the official account is never followed here (no such page can tell). */
        String mobile;
        String realName;
        String idCard;
        boolean officialAccount;
        /** Red-pack group messages unlocked by the user (share ids). */
        final Set<Integer> shares = new HashSet<>();
        final TreeSet<LocalDate> signs = new TreeSet<>();
        final List<Map<String, Object>> wallet = new ArrayList<>();
        final LinkedHashMap<Long, Map<String, Object>> views = new LinkedHashMap<>();
        final LinkedHashMap<Long, Map<String, Object>> collects = new LinkedHashMap<>();
        final Map<Long, Set<Integer>> unlocked = new HashMap<>();
        /** Per-day counters, keyed "date|name". */
        final Map<String, Integer> counts = new HashMap<>();
        final Set<String> received = new HashSet<>();
        final Set<Integer> ais = new LinkedHashSet<>(List.of(1, 2));
        final Set<Integer> aiUnlocked = new HashSet<>();

        User(int id, String device) {
            this.id = id;
            this.device = device;
            this.nickname = "微信用户" + id;
        }
    }

    /** A question to a persona, the polls it has had, and its answer once made. */
    private static final class Question {
        final int ai;
        final String text;
        int polls;
        Map<String, Object> answer;

        Question(int ai, String text) {
            this.ai = ai;
            this.text = text;
        }
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static int count(User u, String name) {
        return u.counts.getOrDefault(today() + "|" + name, 0);
    }

    private static void bump(User u, String name, int n) {
        u.counts.merge(today() + "|" + name, n, Integer::sum);
    }

    private int rule(String name) {
        return rules.get(name).getAsInt();
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---------------------------------------------------------------- transport

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] bytes;
        try {
            String path = ex.getRequestURI().getPath();
            Matcher page = Pattern.compile("/([\\w-]+)\\.html").matcher(path);
            Matcher file = Pattern.compile("/files/([\\w.-]+)\\.(png|mp4|apk)").matcher(path);
            JsonObject pages = rules.getAsJsonObject("pages");
            if (page.matches() && pages.has(page.group(1))) {
                JsonArray p = pages.getAsJsonArray(page.group(1));
                String title = p.get(0).getAsString();
                bytes = String.format(HTML, title, title, p.get(1).getAsString()).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (file.matches()) {
                bytes = file(file.group(1), file.group(2));
                type = file.group(2).equals("png") ? "image/png" : file.group(2).equals("mp4") ? "video/mp4"
                        : "application/vnd.android.package-archive";
            } else if (path.equals("/adx/track")) {
                synchronized (this) {
                    adxEvents.add(String.valueOf(new Call(ex).text("event")));
                }
                bytes = new byte[0];
                type = "text/plain";
            } else {
                Object data = handle(new Call(ex), ex.getRequestMethod() + " " + path);
                bytes = (data instanceof Bare ? GSON.toJson(((Bare) data).body) : envelope(200, "success", data))
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            bytes = envelope(f.code, f.getMessage(), null).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            bytes = envelope(500, "服务器错误: " + e, null).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** Placeholder media: a picture of one solid colour (picked by its name), or a few bytes standing for a video or an app package. */
    private static byte[] file(String name, String kind) throws IOException {
        if (kind.equals("apk")) return apk(name.replaceFirst("^app-", "")).getBytes(StandardCharsets.UTF_8);
        if (kind.equals("mp4")) return ("placeholder video " + name).getBytes(StandardCharsets.UTF_8);
        BufferedImage image = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // Stepping by the golden ratio spreads the hues of names a digit apart (cover-1001, cover-1002, icon-1, icon-2).
        g.setColor(Color.getHSBColor((float) ((name.hashCode() & 0xffff) * 0.618034 % 1), 0.6f, 0.8f));
        g.fillRect(0, 0, 360, 640);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** An answer sent as it is, without the envelope (the ADX server's own form). */
    private static final class Bare {
        final Object body;

        Bare(Object body) {
            this.body = body;
        }
    }

    private static String envelope(int code, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        map.put("data", data);
        return GSON.toJson(map);
    }

    private synchronized Object handle(Call c, String key) throws Fail {
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(key);
            if (!m.matches()) continue;
            c.checkSign();
            if (r.signedIn) c.user = user(c);
            for (int i = 1; i <= m.groupCount(); i++) c.path.add(m.group(i));
            return r.handler.handle(c);
        }
        throw new Fail(404, 404, "没有这个接口: " + key);
    }

    private User user(Call c) throws Fail {
        String auth = c.header("Authorization");
        User u = auth == null || !auth.startsWith("Bearer ") ? null : byToken.get(auth.substring(7));
        if (u == null) throw new Fail(401, 401, "请先登录");
        return u;
    }

    /** One request: its parameters as OpenApiInterceptor signs them, its JSON body and headers. */
    private static final class Call {
        final HttpExchange ex;
        final TreeMap<String, String> params = new TreeMap<>();
        Map<String, Object> json = new LinkedTreeMap<>();
        final List<String> path = new ArrayList<>();
        User user;

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            String query = ex.getRequestURI().getRawQuery();
            // The app signs each query value decoded once.
            if (query != null) for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                String name = decode(kv[0]);
                if (!params.containsKey(name)) params.put(name, decode(kv.length > 1 ? kv[1] : ""));
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(header("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : body.split("&")) {
                    if (pair.isEmpty()) continue;
                    String[] kv = pair.split("=", 2);
                    params.put(decode(kv[0]), decode(kv.length > 1 ? kv[1] : ""));
                }
            } else if (!body.isEmpty()) {
                try {
                    Map<String, Object> parsed = GSON.fromJson(body, LinkedTreeMap.class);
                    if (parsed != null) json = parsed;
                } catch (JsonSyntaxException ignored) {
                    // signed as if it had no body
                }
                for (Map.Entry<String, Object> e : json.entrySet()) {
                    Object v = e.getValue();
                    if (v == null || v instanceof Map || v instanceof List) continue;
                    if (v instanceof Double && (Double) v == Math.rint((Double) v)
                            && Math.abs((Double) v) <= Integer.MAX_VALUE) v = ((Double) v).intValue();
                    params.put(e.getKey(), String.valueOf(v));
                }
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String device() {
            String id = header("X-Request-User-Uuid");
            return id == null || id.isEmpty() || id.equals("null") ? header("X-Request-Phone-Android-Id") : id;
        }

        void checkSign() throws Fail {
            if (!md5(GSON.toJson(params) + SALT).equals(header("X-Request-Body"))) {
                throw new Fail(403, 403, "签名错误");
            }
        }

        String text(String name) {
            return params.get(name);
        }

        int number(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        int pathId() {
            return Integer.parseInt(path.get(0));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T read(String file, Class<T> type) {
        try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream(file)) {
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException(file + " not readable", e);
        }
    }

    static final class Fail extends Exception {
        final int status;
        final int code;

        Fail(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A refusal the app shows as a toast (HTTP 200, the code in the envelope). */
    private static Fail refuse(String message) {
        return new Fail(200, 400, message);
    }

    private interface Handler {
        Object handle(Call c) throws Fail;
    }

    private static final class Route {
        final Pattern pattern;
        final boolean signedIn;
        final Handler handler;

        Route(String key, boolean signedIn, Handler handler) {
            this.pattern = Pattern.compile(key.replace("{id}", "(-?\\d+)"));
            this.signedIn = signedIn;
            this.handler = handler;
        }
    }

    private void open(String key, Handler h) {
        routes.add(new Route(key, false, h));
    }

    private void signedIn(String key, Handler h) {
        routes.add(new Route(key, true, h));
    }
}
