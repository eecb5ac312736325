// Backend stand-in (no part of the app): an in-memory HTTP server on 127.0.0.1 (JDK httpserver + Gson) seeded from backend-seed.json, serving BaseAPIService's paths.
package com.prinevia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class BackendStub {

    private static final Pattern PHONE = Pattern.compile("(?<!\\d)1[3-9]\\d{9}(?!\\d)");
    private static final String[] FOLK_REQUIRED = {"weType", "weBelongType", "weName", "otherType", "otherBelongType", "otherName", "overdue"};

    private final HttpServer server;
    private final String url;
    private final JsonObject db;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> bills = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    /** A refused request: answered with this code and the message as data. */
    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        db = JsonParser.parseString(readSeed().replace("{host}", url)).getAsJsonObject();
        for (JsonElement u : arr("users")) {
            tokens.put(s(u.getAsJsonObject(), "token"), u.getAsJsonObject());
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendStub start(int port) throws IOException {
        return new BackendStub(port);
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + stub.url());
    }

    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    /** Billing is only ever settled here, by tests: no HTTP path marks an order paid. */
    public synchronized void markPaid(String orderNo) {
        JsonObject bill = bills.get(orderNo);
        if (bill == null) throw new IllegalArgumentException("no order " + orderNo);
        bill.addProperty("status", 1);
        bill.addProperty("paid", true);
        JsonObject target = s(bill, "targetId") == null ? null : payable(s(bill, "targetId"));
        if (target != null) target.addProperty("status", 1);
    }

    /** Tests only: puts another value under a seed key (a list emptied, a flag turned) and gives back the old one. */
    public synchronized JsonElement swap(String key, JsonElement value) {
        JsonElement old = db.get(key);
        db.add(key, value);
        return old;
    }

    /** Tests only: a copy of a collection's rows as they are now (what the app reported, e.g. "clicks", "oaids"). */
    public synchronized JsonArray table(String key) {
        return arr(key).deepCopy();
    }

    /** The last SMS code sent to this phone (also printed on System.out). */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    private static String readSeed() throws IOException {
        InputStream in = BackendStub.class.getResourceAsStream("/backend-seed.json");
        if (in == null) in = new FileInputStream(System.getProperty("dept.stub.seed", "stubs/backend/backend-seed.json"));
        try (InputStream seed = in) {
            return new String(readAll(seed), StandardCharsets.UTF_8);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> p = params(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            p.putAll(params(new String(body, StandardCharsets.UTF_8)));
        }
        if (path.startsWith("/files/") || path.startsWith("/img/") || path.startsWith("/page/") || path.equals("/sign")) {
            raw(ex, path, p);
            return;
        }
        String json;
        synchronized (this) {
            JsonObject envelope = new JsonObject();
            JsonElement data;
            int code = 200;
            try {
                data = route(ex.getRequestMethod(), path, p, ex.getRequestHeaders().getFirst("token"), type, body);
            } catch (Refusal r) {
                code = r.code;
                data = new JsonPrimitive(r.getMessage());
            } catch (NumberFormatException e) {
                code = 400;
                data = new JsonPrimitive("参数格式错误");
            }
            envelope.addProperty("code", code);
            envelope.add("data", data);
            json = envelope.toString();
        }
        send(ex, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement route(String method, String path, Map<String, String> p, String token, String type, byte[] body) {
        switch (path) {
            case "/oaidKey": return prim(s(db, "oaidKey"));
            case "/users/oaid": return add("oaids", p, null);
            case "/huawei": need(p, "trackId"); add("clicks", p, null); return prim("上报成功");
            case "/channel": {
                JsonObject channels = db.getAsJsonObject("channels");
                String code = p.get("code");
                return code != null && channels.has(code) ? channels.get(code) : channels.get("default");
            }
            case "/kf": return db.get("kf");
            case "/findByTypeAndVersion":
            case "/appVersionInfo": return db.get("version");
            case "/protocol": {
                JsonElement protocol = db.getAsJsonObject("protocols").get(need(p, "type"));
                if (protocol == null) throw new Refusal(400, "协议不存在");
                return protocol;
            }
            case "/homepage/banners": return toArray(filter(rows(arr("banners")), "type", p.get("type")));
            case "/homepage/cases":
            case "/homepage/caseList": return db.get("cases");
            case "/homepage/cooperations": return db.get("cooperations");
            case "/homepage/cooperationsByType": return toArray(filter(rows(arr("cooperations")), "type", p.get("type")));
            case "/homepage/getByArticleId": return byId(rows(arr("articles")), need(p, "id"));
            case "/homepage/getByInfoId": return byId(rows(arr("infos")), need(p, "id"));
            case "/homepage/getInfoList": return listOf(rows(arr("infos")));
            case "/homepage/handler": return db.get("handler");
            case "/iscs": return prim(s(db, "iscs"));
            case "/addressInfo": return db.get("regions");
            case "/platformInfo": return db.get("platformInfo");
            case "/users/sendCode": {
                String phone = need(p, "phone");
                if (!PHONE.matcher(phone).matches()) throw new Refusal(400, "手机号格式不正确");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[BackendStub] SMS code for " + phone + ": " + code);
                return prim("发送成功");
            }
            case "/users/loginOrReg": {
                String phone = need(p, "phone");
                if (!need(p, "code").equals(codes.get(phone))) throw new Refusal(400, "验证码错误");
                codes.remove(phone);
                return signIn(phone, token);
            }
            case "/users/wxLogin": {
                String code = need(p, "code");
                for (JsonObject u : rows(arr("users"))) {
                    if (code.equals(s(u, "wxOpenId"))) return session(u, false);
                }
                JsonObject u = newUser("0");
                u.addProperty("wxOpenId", code);
                return session(u, true);
            }
            case "/users/oneLogin": {
                String carrier = p.containsKey("token") ? p.get("token") : p.get("data");
                String phone = carrier == null ? null : phoneFrom(carrier);
                if (phone == null) throw new Refusal(400, "一键登录失败，请使用验证码登录");
                return signIn(phone, token);
            }
            default:
                break;
        }
        if (!path.matches("/(users|userDebt|userAdjust|userAddresses|userProgram)(/.*)?|/upload")) throw new Refusal(404, "接口不存在: " + path);
        JsonObject u = token == null ? null : tokens.get(token);
        if (u == null) throw new Refusal(8001, "请先登录");
        switch (path) {
            case "/users/logout": tokens.remove(token); return prim("已退出登录");
            case "/users/getUserInfo": {
                JsonObject info = u.deepCopy();
                info.remove("token");
                info.remove("wxOpenId");
                return info;
            }
            case "/users/realname": {
                String idcard = need(p, "idcard");
                if (!idcard.matches("\\d{17}[\\dXx]")) throw new Refusal(400, "身份证号格式不正确");
                u.addProperty("idcard", idcard);
                u.addProperty("realname", need(p, "realname"));
                u.addProperty("realNameStatus", true);
                return prim("认证成功");
            }
            case "/users/inadmissible": u.addProperty("inadmissible", "1".equals(need(p, "inadmissible"))); return prim("提交成功");
            case "/users/claimRewardsApp": {
                BigDecimal amount = new BigDecimal(need(p, "amount"));
                BigDecimal balance = u.get("balanceAmount").getAsBigDecimal();
                if (amount.signum() <= 0) throw new Refusal(400, "领取金额无效");
                if (amount.compareTo(balance) > 0) throw new Refusal(400, "余额不足");
                u.addProperty("balanceAmount", balance.subtract(amount));
                JsonObject claim = add("claims", new HashMap<String, String>(), u);
                claim.addProperty("amount", amount);
                return prim("领取成功");
            }
            case "/users/claimRecordApp": return page(mine("claims", u), p);
            case "/users/inviteRecordApp": return page(mine("invites", u), p);
            case "/userDebt": {
                if ("GET".equals(method)) {
                    List<JsonObject> list = new ArrayList<>();
                    for (JsonObject d : filter(mine("debts", u), "type", p.get("type"))) {
                        JsonObject copy = d.deepCopy();
                        copy.addProperty("sort", "债务" + (list.size() + 1));
                        list.add(copy);
                    }
                    return listOf(list);
                }
                if (!need(p, "type").matches("[012]")) throw new Refusal(400, "债务类型错误");
                need(p, "platform");
                need(p, "amount");
                debt(add("debts", p, u));
                return prim("提交成功");
            }
            case "/userDebt/update": {
                JsonObject d = own("debts", u, need(p, "id"));
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (!e.getKey().matches("id|type|userId")) d.addProperty(e.getKey(), e.getValue());
                }
                debt(d);
                return prim("修改成功");
            }
            case "/userDebt/delete": arr("debts").remove(own("debts", u, need(p, "id"))); return prim("删除成功");
            case "/userDebt/debtList": return listOf(mine("debts", u));
            case "/userDebt/platformList": {
                JsonElement list = db.getAsJsonObject("platforms").get(need(p, "type"));
                if (list == null) throw new Refusal(400, "平台类型错误");
                return list;
            }
            case "/userDebt/signData": {
                JsonObject plan = null;
                for (JsonObject x : mine("programs", u)) {
                    if (p.get("id") != null ? p.get("id").equals(s(x, "id")) : plan == null && x.get("status").getAsInt() == 1) plan = x;
                }
                if (plan == null) throw new Refusal(400, "没有待签约的方案");
                String key = Long.toHexString(random.nextLong());
                plan.addProperty("signKey", key);
                JsonObject domain = new JsonObject();
                domain.addProperty("domain", url);
                domain.addProperty("url", url + "/sign?key=" + key);
                return domain;
            }
            case "/userDebt/newUserDebtApply": {
                JsonObject apply = null;
                for (JsonObject x : mine("applies", u)) if (x.get("id").getAsString().equals(p.get("id"))) apply = x;
                if (apply == null) apply = add("applies", new HashMap<String, String>(), u);
                for (String k : new String[]{"debtAmount", "debtType", "overdue"}) apply.addProperty(k, p.get(k));
                apply.addProperty("status", 0);
                apply.addProperty("addTime", System.currentTimeMillis());
                return prim("提交成功");
            }
            case "/userDebt/addUserDebtApply": {
                BigDecimal total = BigDecimal.ZERO;
                for (String id : need(p, "ids").split(",")) total = total.add(new BigDecimal(s(own("debts", u, id.trim()), "amount")));
                JsonObject apply = add("applies", new HashMap<String, String>(), u);
                apply.addProperty("debtIds", p.get("ids"));
                apply.addProperty("debtAmount", total.toPlainString());
                apply.addProperty("status", 0);
                return prim("申请已提交");
            }
            case "/userDebt/applyList": return listOf(mine("applies", u));
            case "/userDebt/applyDetail": return own("applies", u, need(p, "id"));
            case "/userAdjust": {
                for (String k : FOLK_REQUIRED) need(p, k);
                add("adjusts", p, u);
                return prim("提交成功");
            }
            case "/userAdjust/list": return listOf(mine("adjusts", u));
            case "/userAddresses": {
                if ("GET".equals(method)) return toArray(mine("addresses", u));
                return address(add("addresses", new HashMap<String, String>(), u), p, u);
            }
            case "/userAddresses/edit": return address(own("addresses", u, need(p, "id")), p, u);
            case "/userAddresses/setDefault": makeDefault(own("addresses", u, need(p, "id")), u); return prim("设置成功");
            case "/userAddresses/delete": {
                JsonObject a = own("addresses", u, need(p, "id"));
                arr("addresses").remove(a);
                List<JsonObject> rest = mine("addresses", u);
                if (a.get("isDefault").getAsBoolean() && !rest.isEmpty()) makeDefault(rest.get(0), u);
                return prim("删除成功");
            }
            case "/upload": return upload(type, body);
            case "/userProgram/programList": return listOf(mine("programs", u));
            case "/userProgram/orders": return listOf(filter(mine("orders", u), "type", p.get("type")));
            case "/userProgram/detail": {
                String id = need(p, "id");
                for (JsonObject plan : mine("programs", u)) {
                    if (id.equals(s(plan, "id"))) return plan;
                    JsonObject child = byIdOrNull(rows(plan.getAsJsonArray("payOrders")), id);
                    if (child == null) child = byIdOrNull(rows(plan.getAsJsonArray("list")), id);
                    if (child != null) return child;
                }
                return own("orders", u, id);
            }
            case "/userProgram/payOrderById":
            case "/userProgram/payOrder": {
                JsonObject target = payable(need(p, "id"));
                if (target == null || !owns(u, target)) throw new Refusal(400, "订单不存在");
                if (target.get("status").getAsInt() == 1) throw new Refusal(400, "订单已支付");
                if (target.has("signStatus") && !"1".equals(s(target, "signStatus"))) throw new Refusal(400, "请先签约");
                return bill(u, s(target, "amount"), p, s(target, "id"));
            }
            case "/userProgram/payEntrust": {
                if (new BigDecimal(need(p, "amount")).signum() <= 0) throw new Refusal(400, "请输入有效金额");
                return bill(u, p.get("amount"), p, null);
            }
            case "/userProgram/payment": {
                List<JsonObject> open = new ArrayList<>();
                for (JsonObject b : bills.values()) if (b.get("userId").equals(u.get("id")) && !b.get("paid").getAsBoolean()) open.add(b);
                return listOf(open);
            }
            case "/userProgram/result": {
                JsonObject last = null;
                String id = need(p, "id");
                for (JsonObject b : bills.values()) if (id.equals(s(b, "targetId")) && b.get("userId").equals(u.get("id"))) last = b;
                if (last == null) throw new Refusal(400, "订单不存在");
                return last;
            }
            case "/userProgram/payEntrustResult": {
                JsonObject b = bills.get(need(p, "orderNo"));
                if (b == null || !b.get("userId").equals(u.get("id"))) throw new Refusal(400, "订单不存在");
                return b;
            }
            default:
                throw new Refusal(404, "接口不存在: " + path);
        }
    }

    /** Signs the phone's account in (making it if new); a pending WeChat account behind token gets bound to it. */
    private JsonObject signIn(String phone, String token) {
        JsonObject u = null;
        for (JsonObject x : rows(arr("users"))) if (phone.equals(s(x, "phone"))) u = x;
        boolean register = u == null;
        if (register) u = newUser(phone);
        JsonObject pending = token == null ? null : tokens.get(token);
        if (pending != null && "0".equals(s(pending, "phone"))) {
            u.addProperty("wxOpenId", s(pending, "wxOpenId"));
            arr("users").remove(pending);
            tokens.values().removeIf(x -> x == pending);
        }
        return session(u, register);
    }

    private JsonObject newUser(String phone) {
        JsonObject u = add("users", new HashMap<String, String>(), null);
        u.addProperty("phone", phone);
        u.addProperty("realNameStatus", false);
        u.add("inadmissible", null);
        u.addProperty("balanceAmount", BigDecimal.ZERO);
        u.addProperty("linkUrl", url + "/page/link");
        return u;
    }

    private JsonObject session(JsonObject u, boolean register) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("phone", s(u, "phone"));
        o.addProperty("linkUrl", s(u, "linkUrl"));
        o.addProperty("register", register ? 1 : 0);
        return o;
    }

    /** The phone number inside the carrier token: in its text or in its Base64 decoding. */
    private static String phoneFrom(String carrier) {
        String text = carrier;
        try {
            text += " " + new String(Base64.getDecoder().decode(carrier.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notBase64) {
            // plain text token
        }
        Matcher m = PHONE.matcher(text);
        return m.find() ? m.group() : null;
    }

    private static void debt(JsonObject d) {
        String overdue = s(d, "overdue");
        if (overdue != null) d.addProperty("overdue", "1".equals(overdue) || "true".equals(overdue));
        d.addProperty("type", d.get("type").getAsInt());
        d.addProperty("title", s(d, "platform"));
    }

    private JsonElement address(JsonObject a, Map<String, String> p, JsonObject u) {
        for (String k : new String[]{"name", "phone", "province", "city", "address"}) a.addProperty(k, need(p, k));
        a.addProperty("area", p.get("area") == null ? "" : p.get("area"));
        a.addProperty("isDefault", false);
        if ("1".equals(p.get("isDefault")) || mine("addresses", u).size() == 1) makeDefault(a, u);
        return prim("保存成功");
    }

    private void makeDefault(JsonObject a, JsonObject u) {
        for (JsonObject x : mine("addresses", u)) x.addProperty("isDefault", x == a);
    }

    /** A plan's pay order or an order (ProgramBean row) by id, whoever owns it. */
    private JsonObject payable(String id) {
        for (JsonObject plan : rows(arr("programs"))) {
            JsonObject child = byIdOrNull(rows(plan.getAsJsonArray("payOrders")), id);
            if (child != null) {
                child.add("userId", plan.get("userId"));
                return child;
            }
        }
        return byIdOrNull(rows(arr("orders")), id);
    }

    private JsonObject bill(JsonObject u, String amount, Map<String, String> p, String targetId) {
        String orderNo = "E" + System.currentTimeMillis() + (nextId++);
        JsonObject b = new JsonObject();
        b.addProperty("orderNo", orderNo);
        b.addProperty("amount", amount);
        for (String k : new String[]{"payChannel", "payWay", "payment"}) b.addProperty(k, p.get(k));
        b.addProperty("targetId", targetId);
        b.addProperty("status", 0);
        b.addProperty("paid", false);
        b.add("userId", u.get("id"));
        b.addProperty("addTime", System.currentTimeMillis());
        bills.put(orderNo, b);
        return b;
    }

    private JsonElement upload(String type, byte[] body) {
        int at = type == null ? -1 : type.indexOf("boundary=");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int name = text.indexOf("filename=\"");
        if (at < 0 || name < 0) throw new Refusal(400, "请选择文件");
        String boundary = "\r\n--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String fileName = text.substring(name + 10, text.indexOf('"', name + 10));
        int from = text.indexOf("\r\n\r\n", name) + 4;
        int to = text.indexOf(boundary, from);
        String key = (nextId++) + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
        files.put(key, Arrays.copyOfRange(body, from, to < 0 ? body.length : to));
        return prim(url + "/files/" + key);
    }

    /** Files, placeholder images, plain pages and the plan signing page. */
    private void raw(HttpExchange ex, String path, Map<String, String> p) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/files/")) {
            byte[] file;
            synchronized (this) {
                file = files.get(name);
            }
            if (file == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            String type = URLConnection.guessContentTypeFromName(name);
            send(ex, type == null ? "application/octet-stream" : type, file);
        } else if (path.startsWith("/img/")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, color.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            send(ex, "image/png", out.toByteArray());
        } else {
            String html = "<html><body><h3>" + name + "</h3></body></html>";
            if (path.equals("/sign")) html = sign(ex.getRequestMethod(), p.get("key"));
            send(ex, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized String sign(String method, String key) {
        for (JsonObject plan : rows(arr("programs"))) {
            if (key == null || !key.equals(s(plan, "signKey"))) continue;
            if (!"POST".equals(method)) {
                return "<html><body><h3>" + s(plan, "title") + "</h3><form method='post' action='/sign?key=" + key
                        + "'><button type='submit'>确认签约</button></form></body></html>";
            }
            plan.remove("signKey");
            plan.addProperty("status", 2);
            for (JsonObject child : rows(plan.getAsJsonArray("payOrders"))) child.addProperty("signStatus", "1");
            return "<html><body><h3>签约成功</h3></body></html>";
        }
        return "<html><body><h3>签约链接已失效</h3></body></html>";
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> params(String raw) throws IOException {
        Map<String, String> p = new HashMap<>();
        if (raw == null || raw.isEmpty()) return p;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return p;
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Refusal(400, "请填写完整信息(" + key + ")");
        return v.trim();
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonPrimitive prim(String text) {
        return new JsonPrimitive(text);
    }

    private JsonArray arr(String key) {
        if (!db.has(key)) db.add(key, new JsonArray());
        return db.getAsJsonArray(key);
    }

    private static List<JsonObject> rows(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    /** A new row of the collection with a fresh id, the owner and the given parameters. */
    private JsonObject add(String key, Map<String, String> p, JsonObject owner) {
        JsonObject row = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) row.addProperty(e.getKey(), e.getValue());
        row.addProperty("id", nextId++);
        if (owner != null) row.add("userId", owner.get("id"));
        row.addProperty("addTime", System.currentTimeMillis());
        arr(key).add(row);
        return row;
    }

    private static boolean owns(JsonObject u, JsonObject row) {
        return u.get("id").getAsString().equals(s(row, "userId"));
    }

    private List<JsonObject> mine(String key, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows(arr(key))) if (owns(u, row)) list.add(row);
        return list;
    }

    private JsonObject own(String key, JsonObject u, String id) {
        JsonObject row = byIdOrNull(mine(key, u), id);
        if (row == null) throw new Refusal(400, "记录不存在");
        return row;
    }

    private static JsonObject byIdOrNull(List<JsonObject> list, String id) {
        for (JsonObject row : list) if (id.equals(s(row, "id"))) return row;
        return null;
    }

    private static JsonObject byId(List<JsonObject> list, String id) {
        JsonObject row = byIdOrNull(list, id);
        if (row == null) throw new Refusal(400, "内容不存在");
        return row;
    }

    private static List<JsonObject> filter(List<JsonObject> list, String key, String value) {
        if (value == null || value.isEmpty()) return list;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : list) if (value.equals(s(row, key))) out.add(row);
        return out;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject row : list) array.add(row);
        return array;
    }

    private static JsonObject listOf(List<JsonObject> list) {
        JsonObject o = new JsonObject();
        o.add("list", toArray(list));
        o.addProperty("total", list.size());
        return o;
    }

    /** Newest first, pageNum from 1. */
    private static JsonObject page(List<JsonObject> list, Map<String, String> p) {
        list.sort(Comparator.comparingLong((JsonObject o) -> o.has("addTime") ? o.get("addTime").getAsLong() : 0).reversed());
        int size = Math.max(1, Integer.parseInt(p.getOrDefault("pageSize", "20")));
        int from = Math.max(0, Integer.parseInt(p.getOrDefault("pageNum", "1")) - 1) * size;
        JsonObject o = listOf(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
        o.addProperty("total", list.size());
        o.addProperty("pageNum", from / size + 1);
        o.addProperty("pageSize", size);
        return o;
    }
}
