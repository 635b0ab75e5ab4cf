/*
 * Replacement for the app's backend (the API, chat and image hosts that settings ApiUrl, ApiChatUrl
 * and ApiImageUrl name), which can't be had here. One small HTTP server on 127.0.0.1 answers the
 * calls the app makes: the Retrofit POSTs of com.garleren.bwa.base.network.Http (form-encoded),
 * ClsServerRequest's JSON POSTs (sync frame, download pages, measurement upload) and the GET of the
 * root it makes first, the pages the WebViews open, the images the app uploads, and the chat hub
 * (ChatHub). Accounts, measurements, codes and images are kept in memory; what only the backend's
 * operators would write (notices, notifications, centers, coaches and their schedules, explanation
 * and interpretation texts, pages, members who joined through the sister app) is read from
 * data.json next to this file at start.
 *
 * Start by hand: java backend.Backend [port] (default 8080). Tests: Backend.start() returns the URL
 * of a fresh server on a free port; the server stops with Backend.stop() or when the JVM ends.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {

    /** The sync datetime the app sends when it has never synced. */
    private static final String FIRST_SYNC = "1990-01-01 11:11:11";
    /** The record the app keeps of a user (Main_UserInfo), as the login and GetUserInfo return it. */
    private static final String[] USER_FIELDS = {"UID", "UserID", "LoginID", "LoginPW", "Name", "UserNickName",
            "UserType", "Gender", "Age", "Birthday", "TelHP", "Email", "UserRegDate", "CID", "UserState", "UserPIcon",
            "Height", "Weight", "HRPeriod", "PhoneAuthNumber", "ChkPass", "UserPrivate", "HRRankType", "Block",
            "BodyType", "CountryCode", "LangCode", "HealthHis", "RankingHis", "RankingCon", "LoginPWTemp", "UserHPEncrypt"};
    private static final String[] SECTIONS = {"BCA", "ED", "IMP", "LB", "WC", "MFA"};
    /** Reference tables of the sync download: function name, then its key in data.json. */
    private static final String[][] REFERENCE = {{"BindInBodyItemDefaultSet", "HealthReportDefaultSet"},
            {"BindInBodyItemDefaultIndex", "HealthReportItemIndex"}, {"GetInBodyInterpretation", "Interpretation"}};

    private static Backend running;

    private final HttpServer server;
    private final String url;
    private final JsonObject data;
    private final ChatHub hub = new ChatHub();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Measurement> measurements = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Random random = new Random();
    private int lastUid = 100000;
    private int lastImage;

    /** Starts a fresh server (stopping the one before) on a free loopback port; returns its URL. */
    public static synchronized String start() throws IOException {
        stop();
        running = new Backend(0, true);
        return running.url;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** The last code the running server sent (by SMS or e-mail) for this phone number. */
    public static synchronized String lastCode(String phone) {
        return running == null ? null : running.code(phone);
    }

    /** The push token the running server keeps for this phone number's account ("" once unregistered). */
    public static synchronized String pushToken(String phone) {
        return running == null ? null : running.token(phone);
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080, false);
        System.out.println("Backend at " + backend.url + " (start the app with -Dbwa.server=" + backend.url + ")");
    }

    private Backend(int port, boolean daemon) throws IOException {
        data = JsonParser.parseString(Files.readString(Path.of("stubs/backend/data.json"))).getAsJsonObject();
        // Members who joined through the sister app, with the password as the app sends it.
        for (JsonElement member : data.getAsJsonArray("Members")) {
            Map<String, String> f = new HashMap<>();
            member.getAsJsonObject().entrySet().forEach(p -> f.put(p.getKey(), p.getValue().getAsString()));
            newAccount(f);
            byLoginId(f.get("TelHP")).regAppType = f.get("RegAppType");
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        // The server's own thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(server::start);
        starter.setDaemon(daemon);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.startsWith("/signalr/")) {
                hub.handle(exchange, path.substring(9), form(exchange.getRequestURI().getRawQuery()), new String(body, StandardCharsets.UTF_8));
                return;
            }
            if (exchange.getRequestMethod().equals("GET")) {
                get(exchange, path);
                return;
            }
            String text = new String(body, StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> fields = new HashMap<>();
            if (type != null && type.contains("json")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    fields.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
                }
            } else {
                fields = form(text);
            }
            JsonObject reply = path.equals("/InBodyChatServer/MessageDataSync")
                    ? reply(true, hub.sync(fields.get("ManagerID") + "_" + fields.get("UID"), fields.get("SyncDatetime")), "")
                    : call(path, fields);
            send(exchange, reply == null ? 404 : 200, "application/json; charset=utf-8", reply == null ? "" : reply.toString());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", e.toString());
        }
    }

    static void send(HttpExchange exchange, int status, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int i = pair.indexOf('=');
                fields.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
            }
        }
        return fields;
    }

    private static String decode(String s) {
        return s == null ? "" : URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The root (ClsServerRequest's check), the operators' pages and the uploaded images. */
    private void get(HttpExchange exchange, String path) throws IOException {
        byte[] image;
        JsonElement page;
        synchronized (this) {
            image = images.get(path);
            page = data.getAsJsonObject("Pages").get(path);
        }
        if (path.equals("/")) {
            send(exchange, 200, "text/plain", "OK");
        } else if (image != null) {
            send(exchange, 200, "image/png", image);
        } else if (page != null) {
            send(exchange, 200, path.endsWith(".html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8",
                    page.isJsonPrimitive() ? page.getAsString() : page.toString());
        } else {
            send(exchange, 404, "text/plain", "Not found");
        }
    }

    private synchronized JsonObject call(String path, Map<String, String> f) {
        Account a = accounts.get(f.getOrDefault("UID", ""));
        switch (path) {
            case "/Main/GetLoginWithSyncDataPart": return login(f);
            case "/Main/Logout": return reply(a != null, "", "");
            case "/noti_v3/RegisterPushUserInfo":
                if (a != null) a.pushToken = "del".equals(f.get("OSType")) ? "" : f.get("DeviceToken");
                // leaving membership unregisters after the account is gone
                return reply(a != null || "del".equals(f.get("OSType")), "", "");
            case "/Main_v3/GetMemberExistsWithCode": {
                Account e = byLoginId(f.get("LoginID"));
                JsonObject d = new JsonObject();
                d.addProperty("IsExists", e != null);
                d.addProperty("Code", e == null ? sendCode(f.get("LoginID")) : "");
                for (String k : new String[]{"Gender", "Height", "Email", "Age"}) d.addProperty(k, e == null ? "" : e.get(k));
                d.addProperty("RegAppType", e == null ? "" : e.regAppType);
                return reply(true, d, "");
            }
            case "/Main/GetPhoneAuthNumber": return reply(true, sendCode(f.get("TelHP")), "");
            case "/Main/SendSMSAuthNumber": return reply(true, sendCode(f.get("strTelHP")), "");
            case "/Main/SetReceiveAuthNum": return reply(true, sendCode(f.get("TelHP")), "");
            case "/Main/SetNewUserInfo": return newAccount(f);
            case "/Main/SetUpdateUserInfo":
                if (a == null) return reply(false, "", "NotExist");
                a.copy(f, "Name", "Birthday", "Age", "Height", "Gender", "Email");
                if (!f.getOrDefault("IsMarketingAgree", "").isEmpty()) a.marketing = "true".equals(f.get("IsMarketingAgree"));
                return reply(true, "1", "");
            case "/Main/SetChangeTelHP": {
                String tel = f.get("TelHP");
                boolean ok = a != null && tel != null && f.getOrDefault("PrevLoginPW", "").equals(codes.get(tel)) && byLoginId(tel) == null;
                if (ok) {
                    a.set("LoginID", tel);
                    a.set("TelHP", tel);
                    codes.remove(tel);
                }
                return reply(ok, ok ? "1" : "", ok ? "" : "WrongCode");
            }
            case "/Main/SetChangePassword": {
                boolean ok = a != null && a.password.equals(password(f.get("PrevLoginPW")));
                if (ok) a.password = password(f.get("LoginPW"));
                return reply(ok, ok ? "1" : "", ok ? "" : "WrongPassword");
            }
            case "/Main/SetDeleteUserInfo":
            case "/Main/DeleteUserInfoSaveData":
                if (a == null) return reply(false, "", "NotExist");
                accounts.remove(a.uid);
                if (path.equals("/Main/SetDeleteUserInfo")) measurements.values().removeIf(m -> m.uid.equals(a.uid));
                return reply(true, "1", "");
            case "/Main/UploadUserPhoto": {
                if (a == null) return reply(false, "", "NotExist");
                images.remove(a.photoPath());
                String photo = "/userphoto/" + a.uid + "_" + (++lastImage) + ".png";
                images.put(photo, Base64.getDecoder().decode(f.getOrDefault("PhotoBase64", "")));
                a.set("UserPIcon", url + photo);
                return reply(true, url + photo, "");
            }
            case "/Main/DeleteUserPhoto":
                if (a == null) return reply(false, "", "NotExist");
                images.remove(a.photoPath());
                a.set("UserPIcon", "");
                return reply(true, "1", "");
            case "/Main_v3/SendCodeFindPasswordEmail": {
                Account e = byLoginId(f.get("TelHP"));
                return e != null && e.get("Email").equalsIgnoreCase(f.getOrDefault("Email", ""))
                        ? reply(true, sendCode(f.get("TelHP")), "") : reply(true, "", "NotExist");
            }
            case "/Main_v3/SendCodeFindPasswordSMS":
                return byLoginId(f.get("TelHP")) != null ? reply(true, sendCode(f.get("TelHP")), "") : reply(true, "", "NotRegistered");
            case "/Main/SendDeleteAuth":
                return byLoginId(f.get("LoginID")) != null ? reply(true, sendCode(f.get("LoginID")), "") : reply(false, "", "NotExist");
            case "/Main_v3/CheckEmailDuplication": {
                boolean exists = accounts.values().stream().anyMatch(e -> e.get("Email").equalsIgnoreCase(f.getOrDefault("Email", "")));
                return reply(true, exists ? "EXISTS" : "", "");
            }
            case "/Main_v3/SetServiceAgree":
                if (a == null) return reply(false, "", "NotExist");
                if (!a.regAppType.contains("BWA")) a.regAppType += ";BWA";
                a.marketing = "true".equals(f.get("IsMarketingAgree"));
                return reply(true, "1", "");
            case "/Main_v3/GetNoticeList": return reply(true, absolute(data.getAsJsonArray("Notices")), "");
            case "/Main_v3/UpdateUserInfoData": {
                Account e = byLoginId(f.get("LoginID"));
                boolean ok = "FindPW".equals(f.get("Type")) && e != null && f.getOrDefault("LoginPW", "").equals(codes.get(f.get("LoginID")));
                if (ok) {
                    e.password = password(f.get("NewLoginPW"));
                    codes.remove(f.get("LoginID"));
                }
                return reply(ok, "", ok ? "" : "WrongCode");
            }
            case "/Main_v3/SendMobileCS":
                System.out.println("Inquiry from " + f.get("UserContact") + ": " + f.get("Message"));
                return reply(true, "1", "");
            case "/InBody/DeleteInBodyData":
                for (JsonElement e : JsonParser.parseString(f.getOrDefault("Data", "[]")).getAsJsonArray()) {
                    JsonObject key = e.getAsJsonObject();
                    for (Measurement m : measurements.values()) {
                        if (m.uid.equals(key.get("UID").getAsString()) && m.item.get("DATETIMES").getAsString().equals(key.get("DATETIMES").getAsString())) {
                            m.deleted = true;
                            m.modified = now();
                        }
                    }
                }
                return reply(true, "1", "");
            case "/InBody_v3/GetRegisteredCenterList": return reply(a != null, centers(a), "");
            case "/InBody_v3/SetCenterDataAccessRight":
                if (a != null) a.centerRights.put(f.get("CenterID"), "true".equals(f.get("IsDataAccessRight")));
                return reply(a != null, centers(a), "");
            case "/InBody_v3/GetResultsExplain_BWA": return explain(f);
            case "/challenge_v3/GetChallengeNotification": {
                JsonArray all = absolute(data.getAsJsonArray("Notifications"));
                JsonObject d = new JsonObject();
                d.addProperty("TotalCount", all.size());
                d.add("Data", page(all, f.get("NumberPerData"), f.get("CurrentIndex")));
                return reply(true, d, "");
            }
            case "/Coach/GetCoachList": return reply(a != null, coaches(a), "");
            case "/Coach/GetChatUserInfo": {
                JsonObject d = new JsonObject();
                d.addProperty("UserName", a == null ? "" : a.get("Name"));
                return reply(a != null, d, "");
            }
            case "/Coach/SetCoachPushAlarm":
                if (a != null) a.coachPush.put(f.get("ManagerID"), "true".equals(f.get("IsMobilePushOn")));
                return reply(a != null, "1", "");
            case "/Coach/SetExitChat":
                if (a != null) {
                    a.exited.add(f.get("ManagerID"));
                    a.bookings.remove(f.get("ManagerID"));
                }
                return reply(a != null, "1", "");
            case "/Coach/SaveAttachImage": {
                if (a == null) return reply(false, "", "NotExist");
                String image = "/inbodychat-attachimage/" + f.get("RoomID") + "_" + (++lastImage) + ".png";
                images.put(image, Base64.getDecoder().decode(f.getOrDefault("Base64", "")));
                return reply(true, url + image, "");
            }
            case "/Coach/GetCoachScheduleData": {
                JsonObject slot = a == null ? null : slot(f.get("ManagerID"), a.bookings.get(f.get("ManagerID")));
                // No booking: a slot with an empty date, which the app takes as none.
                JsonObject none = new JsonObject();
                none.addProperty("ScheduleDate", "");
                return reply(a != null, slot == null ? none : slot, "");
            }
            case "/Coach/GetEnableScheduleList": {
                JsonArray free = new JsonArray();
                for (JsonObject s : slots(f.get("ManagerID"))) if (!booked(f.get("ManagerID"), s)) free.add(s);
                return reply(a != null, free, "");
            }
            case "/Coach/SetChangeSchedule": {
                String manager = f.get("ManagerID");
                boolean ok = a != null && f.getOrDefault("ScheduleID", "").equals(a.bookings.get(manager));
                JsonObject next = null;
                for (JsonObject s : slots(manager)) {
                    if ((s.get("ScheduleDate").getAsString() + " " + s.get("ScheduleStartTime").getAsString()).equals(f.get("NextStartDatetime"))
                            && (s.get("ScheduleDate").getAsString() + " " + s.get("ScheduleEndTime").getAsString()).equals(f.get("NextEndDatetime"))
                            && !booked(manager, s)) next = s;
                }
                ok = ok && next != null;
                if (ok) a.bookings.put(manager, next.get("ScheduleID").getAsString());
                return reply(ok, ok ? "1" : "", ok ? "" : "NotAvailable");
            }
            case "/Coach/DeleteSchedule": {
                boolean ok = a != null && f.getOrDefault("ScheduleID", "").equals(a.bookings.get(f.get("ManagerID")));
                if (ok) a.bookings.remove(f.get("ManagerID"));
                return reply(ok, ok ? "1" : "", ok ? "" : "NotExist");
            }
            case "/Main/GetSyncFunctionPart": return syncFrame(f);
            case "/Main/GetUserInfo": {
                Account u = accounts.get(f.get("uid"));
                JsonArray rows = new JsonArray();
                if (u != null) rows.add(u.info);
                return reply(true, page(rows, f.get("NumberPerData"), f.get("CurrentIndex")), "");
            }
            case "/Main/GetAdviceData": return reply(true, new JsonArray(), "");
            case "/InBody/GetInBodyData": {
                JsonArray rows = new JsonArray();
                for (Measurement m : changed(f.get("uid"), f.get("syncDatetime"))) rows.add(m.download());
                return reply(true, page(rows, f.get("NumberPerData"), f.get("CurrentIndex")), "");
            }
            case "/InBody/BindInBodyItemDefaultSet":
            case "/InBody/BindInBodyItemDefaultIndex":
            case "/InBody/GetInBodyInterpretation":
                for (String[] r : REFERENCE) {
                    if (path.endsWith(r[0])) return reply(true, page(data.getAsJsonArray(r[1]), f.get("NumberPerData"), f.get("CurrentIndex")), "");
                }
                return null;
            case "/InBody/SetInBodyData":
                for (JsonElement e : JsonParser.parseString(f.getOrDefault("Data", "[]")).getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    measurements.put(item.get("UID_DATETIMES").getAsString(), new Measurement(item, now()));
                }
                return reply(true, "", "");
            default: return null;
        }
    }

    private JsonObject login(Map<String, String> f) {
        Account u = byLoginId(f.get("LoginID"));
        if (u == null || !u.password.equals(password(f.get("LoginPW")))) return reply(false, JsonNull.INSTANCE, "EmptyData");
        String since = f.getOrDefault("SyncDatetime", "");
        JsonObject d = u.info.deepCopy();
        d.addProperty("RegAppType", u.regAppType);
        d.addProperty("IsNeedSyncData", since.isEmpty() || since.equals(FIRST_SYNC) || u.modified.compareTo(since) >= 0
                || !changed(u.uid, f.get("SyncDatetimeInBody")).isEmpty());
        d.addProperty("NeedSyncUID", u.uid);
        return reply(true, d, "");
    }

    private JsonObject newAccount(Map<String, String> f) {
        if (byLoginId(f.get("TelHP")) != null) return reply(true, "0", "Exists");
        Account a = new Account(String.valueOf(++lastUid));
        a.copy(f, "Name", "UserNickName", "Age", "Height", "Weight", "Gender", "Email", "CountryCode");
        a.set("LoginID", f.get("TelHP"));
        a.set("TelHP", f.get("TelHP"));
        a.set("Birthday", f.getOrDefault("BirthDay", ""));
        a.password = password(f.get("LoginPW"));
        a.marketing = "true".equals(f.get("IsMarketingAgree"));
        accounts.put(a.uid, a);
        // Each coach books the new member into the first free session.
        for (JsonElement c : data.getAsJsonArray("Coaches")) {
            String manager = c.getAsJsonObject().get("ManagerID").getAsString();
            for (JsonObject s : slots(manager)) {
                if (!booked(manager, s)) {
                    a.bookings.put(manager, s.get("ScheduleID").getAsString());
                    break;
                }
            }
        }
        return reply(true, "1", "");
    }

    private JsonObject syncFrame(Map<String, String> f) {
        Account u = accounts.get(f.get("uid"));
        String since = f.getOrDefault("SyncDatetime", "");
        boolean first = since.isEmpty() || since.equals(FIRST_SYNC);
        JsonArray functions = new JsonArray();
        if (u != null && (first || u.modified.compareTo(since) >= 0)) functions.add(function("GetUserInfo", 1));
        int inbody = changed(f.get("uid"), f.get("SyncDatetimeInBody")).size();
        if (inbody > 0) functions.add(function("GetInBodyData", inbody));
        for (String[] r : REFERENCE) {
            int n = data.getAsJsonArray(r[1]).size();
            if (first && n > 0) functions.add(function(r[0], n));
        }
        JsonObject d = new JsonObject();
        d.addProperty("SyncDatetime", now());
        d.add("Function", functions);
        return reply(true, d, "");
    }

    private static JsonObject function(String name, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("FunctionName", name);
        o.addProperty("TotalDataCount", String.valueOf(count));
        return o;
    }

    /** The user's measurements changed since the given sync datetime, deleted ones included. */
    private List<Measurement> changed(String uid, String since) {
        List<Measurement> list = new ArrayList<>();
        for (Measurement m : measurements.values()) {
            if (m.uid.equals(uid) && (since == null || m.modified.compareTo(since) >= 0)) list.add(m);
        }
        return list;
    }

    /** Explanation texts of data.json with {KEY} filled from the measurement's values. */
    private JsonObject explain(Map<String, String> f) {
        Measurement m = measurements.get(f.getOrDefault("UID_DATETIMES", ""));
        boolean found = m != null && !m.deleted;
        Map<String, String> values = new HashMap<>(f);
        if (found) {
            for (String s : SECTIONS) {
                for (Map.Entry<String, JsonElement> e : m.item.getAsJsonObject(s).entrySet()) values.putIfAbsent(e.getKey(), e.getValue().getAsString());
            }
        }
        JsonObject d = new JsonObject();
        for (String k : new String[]{"UID_DATETIMES", "Language", "CountryCode", "Unit"}) d.addProperty(k, f.getOrDefault(k, ""));
        d.addProperty("UID", found ? m.uid : "");
        d.addProperty("Code", "");
        d.addProperty("LogCode", "");
        d.addProperty("IsSuccessRank", found);
        d.addProperty("InBodyExplainVersion", data.get("InBodyExplainVersion").getAsString());
        d.addProperty("InBodyResultsSheetVersion", data.get("InBodyResultsSheetVersion").getAsString());
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("Explain").entrySet()) {
            Matcher matcher = Pattern.compile("\\{(\\w+)}").matcher(e.getValue().getAsString());
            StringBuilder text = new StringBuilder();
            while (matcher.find()) matcher.appendReplacement(text, Matcher.quoteReplacement(values.getOrDefault(matcher.group(1), "")));
            matcher.appendTail(text);
            d.addProperty(e.getKey(), found ? text.toString() : "");
        }
        return reply(true, d, "");
    }

    private JsonArray centers(Account a) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("Centers")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("UID", a == null ? "" : a.uid);
            if (a != null && a.centerRights.containsKey(c.get("CenterID").getAsString())) {
                c.addProperty("IsDataAccessRight", a.centerRights.get(c.get("CenterID").getAsString()));
            }
            list.add(c);
        }
        return list;
    }

    private JsonArray coaches(Account a) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("Coaches")) {
            JsonObject c = e.getAsJsonObject();
            String manager = c.get("ManagerID").getAsString();
            if (a == null || a.exited.contains(manager)) continue;
            JsonObject coach = new JsonObject();
            for (String k : new String[]{"ManagerID", "ManagerName", "ManagerTelHP"}) coach.add(k, c.get(k));
            coach.addProperty("UID", a.uid);
            coach.addProperty("RoomID", manager + "_" + a.uid);
            coach.addProperty("IsPushOnCoach", String.valueOf(a.coachPush.getOrDefault(manager, true)));
            list.add(coach);
        }
        return list;
    }

    /** The coach's sessions of data.json, dated from today ("Day" is days from now). */
    private List<JsonObject> slots(String manager) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("Coaches")) {
            if (!e.getAsJsonObject().get("ManagerID").getAsString().equals(manager)) continue;
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("Schedules")) {
                JsonObject o = s.getAsJsonObject();
                JsonObject slot = new JsonObject();
                slot.add("ScheduleID", o.get("ScheduleID"));
                slot.addProperty("ScheduleDate", LocalDate.now().plusDays(o.get("Day").getAsInt()).toString());
                slot.add("ScheduleStartTime", o.get("Start"));
                slot.add("ScheduleEndTime", o.get("End"));
                list.add(slot);
            }
        }
        return list;
    }

    private JsonObject slot(String manager, String id) {
        for (JsonObject s : slots(manager)) if (s.get("ScheduleID").getAsString().equals(id)) return s;
        return null;
    }

    private boolean booked(String manager, JsonObject slot) {
        String id = slot.get("ScheduleID").getAsString();
        return accounts.values().stream().anyMatch(a -> id.equals(a.bookings.get(manager)));
    }

    /** Copies of the entries with every value that starts with "/" made a URL on this server. */
    private JsonArray absolute(JsonArray entries) {
        JsonArray list = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            for (Map.Entry<String, JsonElement> p : e.getAsJsonObject().entrySet()) {
                if (p.getValue().getAsString().startsWith("/")) o.addProperty(p.getKey(), url + p.getValue().getAsString());
            }
            list.add(o);
        }
        return list;
    }

    private static JsonArray page(JsonArray all, String perPage, String index) {
        int size = Integer.parseInt(perPage == null ? "20" : perPage);
        int from = size * Integer.parseInt(index == null ? "0" : index);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + size, all.size()); i++) list.add(all.get(i));
        return list;
    }

    private synchronized String code(String phone) {
        return codes.get(phone);
    }

    private synchronized String token(String phone) {
        return byLoginId(phone).pushToken;
    }

    private String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("Code " + code + " sent to " + phone);
        return code;
    }

    private Account byLoginId(String loginId) {
        for (Account a : accounts.values()) if (a.get("LoginID").equals(loginId)) return a;
        return null;
    }

    /** A password as the app sends it: URL-encoded by the app before the form encoding. */
    private static String password(String sent) {
        return decode(sent);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static JsonObject reply(boolean success, Object data, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("IsSuccess", success);
        o.add("Data", data instanceof JsonElement ? (JsonElement) data : new JsonPrimitive(String.valueOf(data)));
        o.addProperty("ErrorMsg", error);
        return o;
    }

    private class Account {
        final String uid;
        final JsonObject info = new JsonObject();
        final Map<String, Boolean> centerRights = new HashMap<>();
        final Map<String, Boolean> coachPush = new HashMap<>();
        final Map<String, String> bookings = new HashMap<>();
        final Set<String> exited = new HashSet<>();
        String password = "";
        String regAppType = "BWA";
        String modified = now();
        String pushToken = "";
        boolean marketing;

        Account(String uid) {
            this.uid = uid;
            for (String k : USER_FIELDS) info.addProperty(k, "");
            for (String k : new String[]{"ChkPass", "UserPrivate", "Block", "HealthHis", "RankingHis"}) info.addProperty(k, "false");
            info.addProperty("UID", uid);
            info.addProperty("UserID", uid);
            info.addProperty("UserState", "U1_02");
            info.addProperty("UserRegDate", now());
        }

        String get(String key) {
            return info.get(key).getAsString();
        }

        void set(String key, String value) {
            info.addProperty(key, value == null ? "" : value);
            modified = now();
        }

        void copy(Map<String, String> f, String... keys) {
            for (String k : keys) if (f.get(k) != null) set(k, f.get(k));
        }

        String photoPath() {
            return get("UserPIcon").replace(url, "");
        }
    }

    /** A measurement as the app uploads it (UID, UID_DATETIMES, DATETIMES and one object per table). */
    private static class Measurement {
        final JsonObject item;
        final String uid;
        String modified;
        boolean deleted;

        Measurement(JsonObject item, String modified) {
            this.item = item;
            this.uid = item.get("UID").getAsString();
            this.modified = modified;
        }

        /** The record as the sync download gives it: BCA with its download-only keys, and Ranking. */
        JsonObject download() {
            JsonObject d = new JsonObject();
            d.add("UID", item.get("UID"));
            d.add("UID_DATETIMES", item.get("UID_DATETIMES"));
            for (String s : SECTIONS) d.add(s, item.getAsJsonObject(s).deepCopy());
            JsonObject bca = d.getAsJsonObject("BCA");
            bca.addProperty("IsDeleted", String.valueOf(deleted));
            bca.add("ViewHealthReport", bca.get("ReadGraph"));
            bca.add("WEB_SEND", bca.get("WebSendType"));
            for (String k : new String[]{"CustomerName", "CustomerID"}) bca.addProperty(k, "");
            bca.addProperty("AppUID", uid);
            JsonObject ranking = new JsonObject();
            ranking.add("DATETIMES", item.get("DATETIMES"));
            for (String kind : new String[]{"Health", "Slim", "Muscle"}) {
                for (String group : new String[]{"All", "Age", "Sex"}) {
                    for (String value : new String[]{"TotalMember", "MyRank", "MyRankPercent", "MyRankTop"}) {
                        ranking.addProperty(kind + "Rank" + group + value, "0");
                    }
                }
            }
            ranking.add("ReadGraph", bca.get("ReadGraph"));
            d.add("Ranking", ranking);
            return d;
        }
    }
}
