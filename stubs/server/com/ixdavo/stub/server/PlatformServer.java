package com.ixdavo.stub.server;

/*
 * Stand-in for the community platform server that the app's UrlConfig points at (the "cmp" backend:
 * accounts, houses, door panels, visitors, property services, the neighbours' feed) and for the QiNiu
 * upload host that the app's QiNiu SDK posts photos to. The real server also commands the door panels,
 * so it is not rebuilt: this is a plain in-memory HTTP server on 127.0.0.1 that answers every path
 * utils.net.HttpResultBack posts to, with the JSON the app's beans read, computed from what the app
 * sent and from the seed file beside it (seed.json). SMS codes it issues are printed to System.out.
 *
 * In process:  PlatformServer s = PlatformServer.start(0); s.url(); ... s.stop();
 * Standalone:  java -cp <fastjson.jar>:<classes> com.ixdavo.stub.server.PlatformServer 8080
 */

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public class PlatformServer {

    /** The factory code a door panel carries before its first configuration. */
    static final String FACTORY_CODE = "A1234567891011121314151617181920";

    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** One request: form (or multipart) fields, uploaded files, the login token and its user. */
    static class Req {
        String path;
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        String token;
        JSONObject user;

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private final HttpServer http;
    private final JSONObject db;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, JSONObject> smsCodes = new ConcurrentHashMap<>();    // phone -> {code, purpose, expires}
    private final Map<String, Long> verified = new ConcurrentHashMap<>();          // purpose:phone -> until
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();         // login uuid -> appUserId
    private final Map<String, Long> upTokens = new ConcurrentHashMap<>();          // QiNiu upload token -> deadline (s)
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();           // QiNiu key -> bytes
    private final Random random = new Random();
    private int nextId = 1000;

    private PlatformServer(int port) throws IOException {
        db = loadSeed();
        for (String kind : new String[]{"complaints", "repairs", "feedbacks", "invites", "elevatorOps", "deviceOps", "uploads"}) {
            if (db.getJSONArray(kind) == null) db.put(kind, new JSONArray());
        }
        for (Object o : db.getJSONArray("devices")) {
            JSONObject d = (JSONObject) o;
            if (d.getString("config") == null) d.put("config", defaultConfig(d));
        }
        addRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(runnable -> {
            Thread t = new Thread(runnable, "platform-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    // ---------------------------------------------------------------- in-process API

    public static PlatformServer start(int port) {
        try {
            PlatformServer s = new PlatformServer(port);
            log("listening on " + s.url() + " (QiNiu upload host and files: " + s.fileDomain() + ")");
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("platform server did not start", e);
        }
    }

    public static void main(String[] args) throws Exception {
        PlatformServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Thread.currentThread().join();
    }

    /** Base URL the app takes as UrlConfig.URL (pref ixdavo_check_url). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/cmp";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The QiNiu "domain" handed to the app: stored uploads are served as domain + key. */
    public String fileDomain() {
        return "http://127.0.0.1:" + port() + "/files/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String lastSmsCode(String phone) {
        JSONObject c = smsCodes.get(phone);
        return c == null ? null : c.getString("code");
    }

    /** Kept records: openRecords, complaints, repairs, feedbacks, invites, posts, elevatorOps, deviceOps, uploads. */
    public synchronized JSONArray records(String kind) {
        return db.getJSONArray(kind);
    }

    public synchronized JSONObject user(String phone) {
        return userByPhone(phone);
    }

    public synchronized JSONObject device(String deviceNum) {
        return deviceByNum(deviceNum);
    }

    public synchronized JSONObject community(String idOrCode) {
        return communityOf(idOrCode);
    }

    public synchronized String tokenOf(String phone) {
        JSONObject u = userByPhone(phone);
        if (u == null) return null;
        for (Map.Entry<String, Integer> e : tokens.entrySet()) {
            if (e.getValue() == u.getIntValue("appUserId")) return e.getKey();
        }
        return null;
    }

    public byte[] file(String key) {
        return files.get(key);
    }

    /** A door panel call the user missed: the next validate answers isReceived "-1" with this SIP. */
    public synchronized void setPendingCall(String phone, String deviceSip) {
        userByPhone(phone).put("pendingCallSip", deviceSip);
    }

    /** The whole in-memory state (seed plus what the app sent), for tests that need more. */
    public JSONObject state() {
        return db;
    }

    // ---------------------------------------------------------------- routes

    private void addRoutes() {
        // account, no login token needed
        routes.put("/auth/base/getRegisterSmsCode", r -> {
            String phone = r.p("telNum");
            if (phone.length() < 11) return fail("手机号格式有误");
            if (userByPhone(phone) != null) return fail("该手机号已注册").fluentPut("errorCode", 13);
            issueSms(phone, "register");
            return ok("发送成功");
        });
        routes.put("/auth/base/checkSmsCode", r -> checkSms(r.p("telNum"), r.p("smsCode"), "register"));
        routes.put("/auth/base/register", r -> {
            String phone = r.p("loginName");
            if (userByPhone(phone) != null) return fail("该手机号已注册").fluentPut("errorCode", 13);
            if (!isVerified("register", phone)) return fail("请先验证手机号");
            if (r.p("password").length() < 6) return fail("密码为6至20位");
            JSONObject u = new JSONObject(true);
            int id = ++nextId;
            u.put("appUserId", id);
            u.put("loginName", phone);
            u.put("password", r.p("password"));
            u.put("nickName", "");
            u.put("roleId", 1);
            u.put("sipAccount", newSip("91"));
            u.put("sipPassword", "sp" + id);
            u.put("imgUrl", "");
            u.put("sipMobile", "");
            u.put("sipSwitch", 0);
            u.put("callSwitch", 0);
            u.put("households", new JSONArray());
            db.getJSONArray("users").add(u);
            verified.remove("register:" + phone);
            return ok("注册成功");
        });
        routes.put("/auth/base/forgetPwdSmsCode", r -> {
            String phone = r.p("telNum");
            if (userByPhone(phone) == null) return fail("该手机号未注册");
            issueSms(phone, "forget");
            return ok("发送成功");
        });
        routes.put("/auth/base/checkPwdByFgSmsCode", r -> {
            String phone = r.p("telNum");
            if (r.params.containsKey("smsCode")) return checkSms(phone, r.p("smsCode"), "forget");
            // setting the new password (after a checked SMS code or a checked old password)
            JSONObject u = userByPhone(phone);
            if (u == null) return fail("该手机号未注册");
            if (!isVerified("forget", phone) && !isVerified("oldPwd", phone)) return fail("请先完成验证");
            String pwd = r.p("password");
            if (pwd.length() < 6 || pwd.length() > 20) return fail("密码为6至20位");
            u.put("password", pwd);
            verified.remove("forget:" + phone);
            verified.remove("oldPwd:" + phone);
            dropTokens(u.getIntValue("appUserId"));
            return ok("修改成功");
        });
        routes.put("/auth/base/checkOldPwd", r -> {
            JSONObject u = userByPhone(r.p("telNum"));
            if (u == null) return fail("该手机号未注册");
            if (!u.getString("password").equals(r.p("oldPassword"))) return fail("原密码错误");
            verified.put("oldPwd:" + r.p("telNum"), System.currentTimeMillis() + 30 * 60_000L);
            return ok("验证成功");
        });
        routes.put("/auth/base/login", r -> {
            JSONObject u = userByPhone(r.p("loginName"));
            if (u == null) return fail("账号不存在，请先注册");
            if (!u.getString("password").equals(r.p("password"))) return fail("密码错误");
            int id = u.getIntValue("appUserId");
            dropTokens(id); // one session per account: a login elsewhere ends the old one
            String uuid = UUID.randomUUID().toString().replace("-", "");
            tokens.put(uuid, id);
            u.put("registrationId", r.p("registrationId"));
            u.put("platform", r.p("platform"));
            JSONObject o = ok("登录成功");
            o.put("appUserId", id);
            o.put("uuid", uuid);
            o.put("roleId", u.getIntValue("roleId"));
            o.put("sipAccount", u.getString("sipAccount"));
            o.put("sipPassword", u.getString("sipPassword"));
            o.put("communityList", communityList(u));
            return o;
        });
        routes.put("/auth/base/validate", r -> {
            JSONObject o = new JSONObject(true);
            if (r.user == null) {
                o.put("isSuccess", "1");
                o.put("errorCode", 32);
                o.put("isReceived", "3");
                o.put("msg", "登录已失效，请重新登录");
                return o;
            }
            o.put("isSuccess", "1");
            o.put("errorCode", 0);
            String pending = (String) r.user.remove("pendingCallSip");
            o.put("isReceived", pending == null ? "1" : "-1");
            if (pending != null) o.put("deviceSip", pending);
            o.put("msg", "验证成功");
            return o;
        });
        routes.put("/auth/base/logout", r -> {
            // the app sends the SIP account as header here, so the user is found by appUserId
            JSONObject u = userById(r.p("appUserId"));
            if (u == null) return fail("用户不存在");
            dropTokens(u.getIntValue("appUserId"));
            return ok("退出成功");
        });
        routes.put("/auth/base/getConfigUrl", r -> ok("").fluentPut("formal", url()).fluentPut("development", url()).fluentPut("test", url()));
        routes.put("/auth/base/conceal", r -> ok("").fluentPut("conceal", db.getString("conceal")));

        // everything below needs a known login token (checked in serve)
        routes.put("/auth/base/refreshDevices", r -> {
            JSONObject c = communityOf(r.p("communityCode"));
            JSONArray list = new JSONArray();
            for (JSONObject h : households(r.user)) {
                if (c == null || c.getString("communityId").equals(loc(h).getString("communityId"))) list.add(householdJson(h));
            }
            return ok("").fluentPut("householdList", list);
        });
        routes.put("/auth/api/user/authority", r -> {
            JSONObject c = communityOf(r.p("communityId"));
            if (c == null) return fail("小区不存在");
            JSONObject o = ok("");
            for (String k : new String[]{"cloudIntercomSwitch", "ladderControlSwitch", "bluetoothDoorSwitch", "callTransferSwitch"}) {
                o.put(k, c.getIntValue(k));
            }
            o.put("callSwitch", r.user.getIntValue("callSwitch"));
            o.put("sipSwitch", r.user.getIntValue("sipSwitch"));
            return o;
        });
        routes.put("/auth/api/user/info", r -> {
            // one path for the profile (UserInfoBean) and the switches page (MyVillageBean)
            JSONObject u = r.user;
            JSONObject o = ok("");
            o.put("nickName", u.getString("nickName"));
            o.put("loginName", u.getString("loginName"));
            o.put("domain", fileDomain());
            o.put("imgUrl", u.getString("imgUrl"));
            o.put("sipMobile", u.getString("sipMobile"));
            JSONArray houses = new JSONArray();
            for (JSONObject h : households(u)) {
                JSONObject l = loc(h);
                houses.add(new JSONObject(true).fluentPut("buildingName", l.getString("buildingName"))
                        .fluentPut("unitName", l.getString("unitName")).fluentPut("roomNum", l.getString("roomCode")));
            }
            o.put("houseList", houses);
            o.put("sipSwitch", u.getIntValue("sipSwitch"));
            o.put("callSwitch", u.getIntValue("callSwitch"));
            o.put("communityList", myCommunities(u));
            return o;
        });
        routes.put("/auth/api/user/update", r -> {
            if (!r.p("imgUrl").isEmpty()) {
                if (files.get(r.p("imgUrl")) == null) return fail("头像图片不存在");
                r.user.put("imgUrl", r.p("imgUrl"));
            }
            if (r.params.containsKey("nickName")) r.user.put("nickName", r.p("nickName"));
            return ok("修改成功");
        });
        routes.put("/auth/api/user/household/info", r -> {
            // my communities (MyVillageBean) and my rooms in one building/unit (UserHouseIdBean)
            JSONObject o = ok("");
            o.put("sipSwitch", r.user.getIntValue("sipSwitch"));
            o.put("callSwitch", r.user.getIntValue("callSwitch"));
            o.put("communityList", myCommunities(r.user));
            JSONObject c = communityOf(r.p("communityCode"));
            JSONArray list = new JSONArray();
            for (JSONObject h : households(r.user)) {
                JSONObject l = loc(h);
                if (c != null && !c.getString("communityId").equals(l.getString("communityId"))) continue;
                if (!r.p("buildingCode").isEmpty() && !r.p("buildingCode").equals(l.getString("buildingCode"))) continue;
                if (!r.p("unitCode").isEmpty() && !r.p("unitCode").equals(l.getString("unitCode"))) continue;
                list.add(householdJson(h));
            }
            o.put("householdList", list);
            return o;
        });
        routes.put("/auth/api/user/household/switch", r -> {
            JSONObject h = myHousehold(r.user, r.p("householdId"));
            if (h == null) return fail("房屋不存在");
            if (!r.p("callSwitch").isEmpty()) h.put("callSwitch", r.i("callSwitch", 0));
            if (!r.p("sipSwitch").isEmpty()) h.put("sipSwitch", r.i("sipSwitch", 0));
            return ok("设置成功");
        });
        routes.put("/auth/api/user/changeSwitch", r -> {
            r.user.put("sipSwitch", r.i("sipSwitch", r.user.getIntValue("sipSwitch")));
            r.user.put("callSwitch", r.i("callSwitch", r.user.getIntValue("callSwitch")));
            return ok("设置成功");
        });
        routes.put("/auth/api/user/myKey", r -> {
            JSONObject h = myHousehold(r.user, r.p("householdId"));
            if (h == null) return fail("房屋不存在");
            JSONObject l = loc(h);
            JSONArray list = new JSONArray();
            for (JSONObject d : devicesOf(h)) {
                if ("E".equals(d.getString("deviceType"))) continue;
                JSONObject k = new JSONObject(true);
                k.put("deviceName", d.getString("deviceName"));
                k.put("deviceNum", d.getString("deviceNum"));
                k.put("sipAccount", d.getString("sipAccount"));
                k.put("onlineStatus", d.getString("onlineStatus"));
                if (!isEmpty(d.getString("btMac"))) k.put("btMac", d.getString("btMac"));
                k.put("buildingCode", l.getString("buildingCode"));
                k.put("unitCode", l.getString("unitCode"));
                k.put("dueDate", h.getString("dueDate"));
                k.put("roomNum", parseInt(l.getString("roomCode")));
                list.add(k);
            }
            return ok("").fluentPut("cloudSwitch", communityOf(l.getString("communityId")).getIntValue("cloudIntercomSwitch")).fluentPut("devices", list);
        });
        routes.put("/auth/api/user/getDeviceGroup", r -> {
            JSONObject h = myHousehold(r.user, r.p("householdId"));
            if (h == null) return fail("房屋不存在");
            JSONArray list = new JSONArray();
            for (JSONObject g : groupsOf(h, "1".equals(r.p("includePublic")))) {
                list.add(new JSONObject(true).fluentPut("deviceGroupId", g.getIntValue("id"))
                        .fluentPut("deviceGroupName", g.getString("deviceGroupName"))
                        .fluentPut("deviceGroupType", "" + g.getIntValue("groupType")));
            }
            return ok("").fluentPut("deviceGroups", list);
        });
        routes.put("/auth/api/user/repair/history", r -> {
            JSONObject c = communityOf(r.p("communityId"));
            JSONArray list = new JSONArray();
            for (Object o : db.getJSONArray("repairs")) {
                JSONObject rp = (JSONObject) o;
                if (rp.getIntValue("appUserId") != r.user.getIntValue("appUserId")) continue;
                if (c != null && !c.getString("communityId").equals(rp.getString("communityId"))) continue;
                list.add(0, rp);
            }
            return ok("").fluentPut("propertyRepairList", list);
        });
        routes.put("/auth/api/user/feedback", r -> {
            if (r.p("content").isEmpty()) return fail("请填写内容");
            db.getJSONArray("feedbacks").add(new JSONObject(true).fluentPut("appUserId", r.user.getIntValue("appUserId"))
                    .fluentPut("content", r.p("content")).fluentPut("imgUrl", r.p("imgUrl")).fluentPut("createtime", now()));
            return ok("提交成功");
        });

        // visitors
        routes.put("/auth/api/common/inviteCode", r -> {
            JSONObject h = myHousehold(r.user, r.p("householdId"));
            if (h == null) return fail("房屋不存在");
            int groupId = r.i("deviceGroupId", -1);
            List<JSONObject> groups = groupsOf(h, true);
            boolean allowed = false;
            for (JSONObject g : groups) {
                if (g.getIntValue("id") == groupId || (groupId == 0 && g.getIntValue("groupType") == 2)) allowed = true;
            }
            if (!allowed) return fail("暂无权限");
            JSONObject inv = new JSONObject(true);
            inv.put("inviteCode", newInviteCode());
            inv.put("deviceGroupId", "" + groupId);
            inv.put("householdId", h.getString("householdId"));
            inv.put("appUserId", r.user.getIntValue("appUserId"));
            inv.put("communityCode", communityOf(loc(h).getString("communityId")).getString("communityCode"));
            inv.put("times", r.i("times", 0));
            inv.put("useTimes", 0);
            inv.put("dataStatus", 1);
            inv.put("modifytime", now());
            if (r.params.containsKey("dateTag")) {
                Calendar end = Calendar.getInstance();
                end.add(Calendar.DAY_OF_MONTH, r.i("dateTag", 0));
                String endDate = new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()) + " 23:59:59";
                inv.put("inviteCodeType", 1 + 2 * r.i("dateTag", 0) + r.i("times", 0)); // 1/2 today unlimited/once, 3/4 tomorrow
                inv.put("validityEndTime", endDate);
                db.getJSONArray("invites").add(inv);
                return ok("邀请成功").fluentPut("inviteCode", inv.getString("inviteCode")).fluentPut("endDate", endDate);
            }
            long start = parseLong(r.p("startDate")), end = parseLong(r.p("endDate"));
            if (start <= 0 || end <= start) return fail("请正确选择时间");
            if (end < 100_000_000_000L) end *= 1000; // seconds or milliseconds
            inv.put("inviteCodeType", 5);
            inv.put("time", r.p("time"));
            inv.put("validityEndTime", fmt(new Date(end)));
            db.getJSONArray("invites").add(inv);
            StringBuilder devices = new StringBuilder();
            for (JSONObject g : groups) {
                if (g.getIntValue("id") == groupId || (groupId == 0 && g.getIntValue("groupType") == 2)) {
                    for (Object d : g.getJSONArray("devices")) devices.append(devices.length() > 0 ? "," : "").append(d);
                }
            }
            return ok("邀请成功").fluentPut("inviteCode", inv.getString("inviteCode")).fluentPut("successDevices", devices.toString());
        });
        routes.put("/auth/api/common/openHistory", r -> {
            List<Object> mine = new ArrayList<>();
            String today = now();
            for (Object o : db.getJSONArray("invites")) {
                JSONObject inv = (JSONObject) o;
                if (inv.getIntValue("appUserId") != r.user.getIntValue("appUserId")) continue;
                if (inv.getString("validityEndTime").compareTo(today) < 0) inv.put("dataStatus", 0);
                mine.add(0, inv);
            }
            return ok("").fluentPut("list", page(mine, r.i("pageIndex", 0), r.i("pageSize", 10)));
        });
        routes.put("/auth/api/common/invalidCode", r -> {
            for (Object o : db.getJSONArray("invites")) {
                JSONObject inv = (JSONObject) o;
                if (inv.getString("inviteCode").equals(r.p("inviteCode")) && inv.getIntValue("appUserId") == r.user.getIntValue("appUserId")) {
                    if (inv.getIntValue("dataStatus") == 0) return fail("已失效");
                    inv.put("dataStatus", 0);
                    inv.put("modifytime", now());
                    return ok("已作废");
                }
            }
            return fail("邀请码不存在");
        });
        routes.put("/auth/api/common/callForwarding", r -> {
            if (r.p("sipMobile").length() < 11) return fail("请正确填写手机号");
            r.user.put("sipMobile", r.p("sipMobile"));
            return ok("设置成功");
        });
        routes.put("/auth/api/common/houseInfo", r -> {
            if (r.params.containsKey("householdId")) {
                // building -> unit -> room pickers for the household's community
                JSONObject h = myHousehold(r.user, r.p("householdId"));
                if (h == null) return fail("房屋不存在");
                return communityLists(communityOf(loc(h).getString("communityId")), r.p("zoneId"), r.p("buildingId"), r.p("unitId"));
            }
            // lift units (houseList): the user's units in a community, or the unit of one panel
            return ok("").fluentPut("houseList", liftUnits(r));
        });
        routes.put("/auth/api/common/testRoomNum", r -> {
            JSONObject c = communityOf(r.p("communityId"));
            if (c == null) return fail("小区不存在");
            return ok("").fluentPut("roomNum", c.getString("testRoomNum"));
        });
        routes.put("/auth/api/common/communityInfo", r -> {
            JSONObject c = communityOf(r.p("communityId"));
            if (c == null) return fail("小区不存在");
            return communityLists(c, r.p("zoneId"), r.p("buildingId"), r.p("unitId"));
        });
        routes.put("/auth/api/common/app/version", r -> {
            JSONObject v = db.getJSONObject("version").clone();
            if (v.getString("qrcodeUrl").startsWith("/")) v.put("qrcodeUrl", "http://127.0.0.1:" + port() + v.getString("qrcodeUrl"));
            return ok("").fluentPut("version", v);
        });

        // QiNiu upload parameters; the upload itself comes to "/" (see upload)
        routes.put("/dnps/pictureParams", r -> {
            if (r.p("cipher").isEmpty()) return fail("参数错误");
            long deadline = System.currentTimeMillis() / 1000 + 3600;
            String policy = Base64.getUrlEncoder().encodeToString(
                    new JSONObject(true).fluentPut("scope", "yunduijiang").fluentPut("deadline", deadline).toJSONString().getBytes(StandardCharsets.UTF_8));
            // Unlike QiNiu, whose token carries an HMAC-SHA1 signature of the policy made with the
            // account's secret key, this stub puts 27 hex digits of a hash salted with a random
            // number in the middle part; upload never checks that part and only looks the whole
            // token up in upTokens.
            String upToken = "stubAccessKey:" + sha1(policy + random.nextLong()).substring(0, 27) + ":" + policy;
            upTokens.put(upToken, deadline);
            return ok("").fluentPut("domain", fileDomain()).fluentPut("upToken", upToken);
        });

        // door panels
        routes.put("/auth/api/device/list", r -> {
            List<JSONObject> found = new ArrayList<>();
            if (r.params.containsKey("communityCode")) {
                JSONObject c = communityOf(r.p("communityCode"));
                for (JSONObject d : devices()) {
                    if (c == null || !c.getString("communityId").equals(d.getString("communityId"))) continue;
                    if (!r.p("buildingId").isEmpty() && !r.p("buildingId").equals(d.getString("buildingId"))) continue;
                    if (!r.p("unitId").isEmpty() && !r.p("unitId").equals(d.getString("unitId"))) continue;
                    found.add(d);
                }
            } else {
                JSONObject c = communityOf(r.p("communityId"));
                if (c == null) return fail("小区不存在");
                for (JSONObject d : devices()) {
                    if (!c.getString("communityId").equals(d.getString("communityId"))) continue;
                    if (r.user.getIntValue("roleId") == 2 || canUse(r.user, d)) found.add(d);
                }
            }
            JSONArray list = new JSONArray();
            for (JSONObject d : found) {
                JSONObject k = new JSONObject(true);
                k.put("deviceId", d.getString("deviceId"));
                k.put("deviceNum", d.getString("deviceNum"));
                k.put("deviceName", d.getString("deviceName"));
                k.put("sipAccount", d.getString("sipAccount"));
                k.put("onlineStatus", d.getString("onlineStatus"));
                if (!isEmpty(d.getString("btMac"))) k.put("btMac", d.getString("btMac"));
                k.put("dataStatus", 0);
                list.add(k);
            }
            return ok("").fluentPut("devices", list).fluentPut("deviceList", list);
        });
        routes.put("/auth/api/device/detail", r -> {
            JSONObject d = deviceByNum(r.p("deviceNum"));
            if (d == null) return fail("设备不存在");
            return ok("").fluentPut("deviceMap", deviceMap(d));
        });
        routes.put("/auth/api/device/info", r -> {
            if (r.user.getIntValue("roleId") != 2) return fail("无工程权限");
            JSONObject d = deviceByNum(r.p("deviceNum"));
            if (d == null) {
                if (r.p("deviceNum").length() < 6) return fail("设备编号有误");
                d = newPanel(r.p("deviceNum"));
            }
            return ok("").fluentPut("deviceMap", deviceMap(d));
        });
        routes.put("/auth/api/device/getConfig", r -> {
            JSONObject d = deviceByNum(r.p("deviceNum"));
            if (d == null) return fail("设备不存在");
            return ok("").fluentPut("sys", d.getString("config"));
        });
        routes.put("/auth/api/device/getSettingConfig", r -> {
            if (deviceByNum(r.p("deviceNum")) == null) return fail("设备不存在");
            JSONObject o = ok("");
            o.putAll(db.getJSONObject("settingLayout"));
            return o;
        });
        routes.put("/auth/api/device/uploadConfig", r -> {
            if (r.user.getIntValue("roleId") != 2) return fail("无工程权限");
            JSONObject d = deviceByNum(r.p("uid"));
            if (d == null) return fail("设备不存在");
            JSONObject c = communityOf(r.p("communityCode"));
            if (c == null) return fail("小区不存在");
            if (r.p("sipAccount").isEmpty()) return fail("请设置sip帐号");
            if (!r.p("configStr").isEmpty()) d.put("config", mergeConfig(d.getString("config"), r.p("configStr")));
            d.put("communityId", c.getString("communityId"));
            d.put("zoneId", r.p("zoneId"));
            d.put("buildingId", r.p("buildingId"));
            d.put("unitId", r.p("unitId"));
            d.put("sipAccount", r.p("sipAccount"));
            d.put("index", r.p("deviceNum"));
            d.put("enterFlag", r.p("enterFlag"));
            d.put("outFlag", r.p("outFlag"));
            d.put("deviceName", r.p("deviceName"));
            d.put("gpsAddress", r.p("address"));
            d.put("deviceType", r.p("deviceType"));
            deviceOp(r, d, "uploadConfig");
            return ok("修改成功");
        });
        routes.put("/auth/api/device/sync", r -> panelCommand(r, "sync"));      // also the reboot command
        routes.put("/auth/api/device/backup", r -> panelCommand(r, "backup"));
        routes.put("/auth/api/device/delete", r -> {
            JSONObject o = panelCommand(r, "delete");
            if ("1".equals(o.getString("isSuccess"))) {
                JSONObject d = deviceByNum(r.p("deviceNum"));
                db.getJSONArray("devices").remove(d);
                for (Object g : db.getJSONArray("deviceGroups")) ((JSONObject) g).getJSONArray("devices").remove(d.getString("deviceNum"));
            }
            return o;
        });
        routes.put("/auth/api/device/getDeviceGroup", r -> {
            JSONObject c = communityOf(r.p("communityCode"));
            if (c == null) return fail("小区不存在");
            JSONArray list = new JSONArray();
            StringBuilder selected = new StringBuilder();
            for (Object o : db.getJSONArray("deviceGroups")) {
                JSONObject g = (JSONObject) o;
                if (!c.getString("communityId").equals(g.getString("communityId"))) continue;
                JSONObject k = new JSONObject(true);
                for (String f : new String[]{"id", "deviceGroupName", "groupType", "groupTypeName", "unitId"}) k.put(f, g.get(f));
                k.put("deviceNums", "" + g.getJSONArray("devices").size());
                list.add(k);
                if (g.getJSONArray("devices").contains(r.p("deviceNum"))) selected.append(g.getIntValue("id")).append(",");
            }
            return ok("").fluentPut("deviceGroupList", list).fluentPut("selectedGroupId", selected.toString());
        });
        routes.put("/auth/api/device/addToGroup", r -> {
            JSONObject d = null;
            for (JSONObject x : devices()) if (x.getString("deviceId").equals(r.p("deviceId"))) d = x;
            if (d == null) return fail("设备不存在");
            List<String> ids = new ArrayList<>();
            for (String s : r.p("deviceGroupIds").split(",")) if (!s.trim().isEmpty()) ids.add(s.trim());
            for (Object o : db.getJSONArray("deviceGroups")) {
                JSONObject g = (JSONObject) o;
                if (!g.getString("communityId").equals(d.getString("communityId"))) continue;
                JSONArray members = g.getJSONArray("devices");
                members.remove(d.getString("deviceNum"));
                if (ids.contains(g.getString("id"))) members.add(d.getString("deviceNum"));
            }
            deviceOp(r, d, "addToGroup " + r.p("deviceGroupIds"));
            return ok("设置成功");
        });
        routes.put("/auth/api/device/unlock", r -> {
            JSONObject d = deviceByNum(r.p("deviceNum"));
            if (d == null) return fail("设备不存在");
            JSONObject h = myHousehold(r.user, r.p("householdId"));
            if (h == null) return fail("房屋不存在");
            JSONObject c = communityOf(r.p("communityCode"));
            if (!r.p("communityCode").isEmpty() && (c == null || !c.getString("communityId").equals(d.getString("communityId")))) {
                return fail("设备不属于该小区");
            }
            if (!devicesOf(h).contains(d)) return fail("无开门权限");
            if (!"1".equals(d.getString("onlineStatus"))) return fail("设备离线");
            openRecord(r.user, h.getString("householdId"), d, "qrcode".equals(r.p("from")) ? "2" : "1", "1", "");
            return ok("开锁成功");
        });
        routes.put("/auth/api/device/callOpen", r -> {
            JSONObject d = deviceByNum(r.p("deviceNum"));
            if (d == null) return fail("设备不存在");
            openRecord(r.user, r.p("householdId"), d, r.p("interactiveType"), r.p("openStatus"), r.p("imgUrl"));
            return ok("上报成功");
        });
        routes.put("/auth/api/device/openRecord", r -> {
            List<Object> mine = new ArrayList<>();
            for (Object o : db.getJSONArray("openRecords")) {
                JSONObject rec = (JSONObject) o;
                if (rec.getIntValue("appUserId") != r.user.getIntValue("appUserId")) continue;
                if (!r.p("householdId").isEmpty() && !r.p("householdId").equals(rec.getString("householdId"))) continue;
                if (!r.p("openType").isEmpty() && !r.p("openType").equals(rec.getString("openType"))) continue;
                mine.add(0, rec);
            }
            // newest first, one page, then grouped by day with the oldest day first (the app reverses)
            JSONArray pageList = page(mine, r.i("pageIndex", 0), r.i("pageSize", 10));
            JSONObject byDay = new JSONObject(true);
            for (int k = pageList.size() - 1; k >= 0; k--) {
                JSONObject rec = pageList.getJSONObject(k);
                String day = rec.getString("openTime").substring(0, 10);
                JSONObject d = deviceByNum(rec.getString("deviceNum"));
                JSONObject e = new JSONObject(true);
                e.put("openStatus", rec.getString("openStatus"));
                e.put("imgUrl", rec.getString("imgUrl"));
                e.put("domain", fileDomain());
                e.put("deviceName", d == null ? rec.getString("deviceNum") : d.getString("deviceName"));
                e.put("openTime", rec.getString("openTime"));
                e.put("openDay", day);
                e.put("openType", rec.getString("openType"));
                if (!byDay.containsKey(day)) byDay.put(day, new JSONArray());
                byDay.getJSONArray(day).add(0, e);
            }
            return ok("").fluentPut("openRecord", byDay).fluentPut("openDoorTypeList", db.getJSONArray("openDoorTypeList"));
        });
        routes.put("/auth/api/device/takePhoto", r -> {
            JSONObject d = deviceBySip(r.p("deviceSip"));
            if (d == null) return fail("设备不存在");
            deviceOp(r, d, "takePhoto");
            return ok("抓拍指令已发送");
        });
        routes.put("/auth/api/device/getOpenQRCode", r -> ok("").fluentPut("qrCode", "uid=" + r.p("deviceGroupId") + "#" + newInviteCode()));
        routes.put("/auth/api/device/repair", r -> saveRepair(r, communityOf(r.p("communityId"))));
        routes.put("/auth/api/elevator/appoint", r -> lift(r, "appoint"));
        routes.put("/auth/api/elevator/permit", r -> lift(r, "permit"));
        routes.put("/auth/api/ad/adPush", r -> ok("").fluentPut("adList", new JSONArray()));

        // property services
        routes.put("/auth/api/property/reportRepairMsg", r -> saveRepair(r, communityOf(r.p("communityCode"))));
        routes.put("/auth/api/property/reportComplainMsg", r -> {
            JSONObject c = communityOf(r.p("communityId"));
            if (c == null) return fail("小区不存在");
            if (r.p("content").isEmpty()) return fail("请填写内容");
            JSONObject cp = new JSONObject(true);
            cp.put("id", ++nextId);
            cp.put("communityId", c.getString("communityId"));
            cp.put("appUserId", r.user.getIntValue("appUserId"));
            cp.put("buildingId", r.p("buildingId"));
            cp.put("unitId", r.p("unitId"));
            cp.put("roomId", r.p("roomId"));
            cp.put("complainType", r.i("complainType", 0));
            cp.put("complainStatus", 0);
            cp.put("content", r.p("content"));
            cp.put("imgUrlList", r.p("reportImgUrl"));
            cp.put("createtime", now());
            db.getJSONArray("complaints").add(cp);
            return ok("发送成功");
        });
        routes.put("/auth/api/property/complainList", r -> {
            JSONObject c = communityOf(r.p("communityId"));
            JSONArray list = new JSONArray();
            for (Object o : db.getJSONArray("complaints")) {
                JSONObject cp = (JSONObject) o;
                if (cp.getIntValue("appUserId") != r.user.getIntValue("appUserId")) continue;
                if (c != null && !c.getString("communityId").equals(cp.getString("communityId"))) continue;
                if (!r.p("complainType").isEmpty() && !r.p("complainType").equals(cp.getString("complainType"))) continue;
                if (!r.p("complainStatus").isEmpty() && !r.p("complainStatus").equals(cp.getString("complainStatus"))) continue;
                list.add(0, cp);
            }
            return ok("").fluentPut("propertyComplainList", list);
        });
        routes.put("/auth/api/property/complainType", r -> ok("").fluentPut("complainTypeList", db.getJSONArray("complainTypeList"))
                .fluentPut("complainStatusList", db.getJSONArray("complainStatusList")));
        routes.put("/auth/api/property/repairType", r -> ok("").fluentPut("repairTypeList", db.getJSONArray("repairTypeList"))
                .fluentPut("repairStatusList", db.getJSONArray("repairStatusList")));
        routes.put("/auth/api/property/noticeType/list", r -> ok("").fluentPut("noticeTypeList", db.getJSONArray("noticeTypeList")));
        routes.put("/auth/api/property/communityPhone", r -> {
            JSONObject c = communityOf(r.p("communityCode"));
            if (c == null) return fail("小区不存在");
            JSONArray list = new JSONArray();
            for (Object o : c.getJSONArray("phones")) {
                JSONObject ph = (JSONObject) o;
                if (r.p("phoneType").isEmpty() || r.p("phoneType").equals(ph.getString("phoneType"))) list.add(ph);
            }
            return ok("").fluentPut("communityPhoneList", list);
        });
        routes.put("/auth/api/property/notice/list", r -> {
            JSONObject c = communityOf(r.p("communityId"));
            if (c == null) return fail("小区不存在");
            List<Object> found = new ArrayList<>();
            String type = r.p("noticeType");
            for (Object o : c.getJSONArray("notices")) {
                JSONObject n = (JSONObject) o;
                if (type.isEmpty() || "0".equals(type) || type.equals(n.getString("noticeTypeValue"))) found.add(n);
            }
            found.sort((a, b) -> ((JSONObject) b).getString("createTime").compareTo(((JSONObject) a).getString("createTime")));
            JSONArray list = new JSONArray();
            for (Object o : page(found, r.i("pageIndex", 0), r.i("pageSize", 10))) {
                JSONObject n = ((JSONObject) o).clone();
                n.remove("readers");
                n.put("domain", fileDomain());
                list.add(n);
            }
            return ok("").fluentPut("noticeList", list);
        });
        routes.put("/auth/api/property/notice/read", r -> {
            for (Object c : db.getJSONArray("communities")) {
                for (Object o : ((JSONObject) c).getJSONArray("notices")) {
                    JSONObject n = (JSONObject) o;
                    if (!n.getString("noticeId").equals(r.p("noticeId"))) continue;
                    if (n.getJSONArray("readers") == null) n.put("readers", new JSONArray());
                    if (!n.getJSONArray("readers").contains(r.user.getIntValue("appUserId"))) {
                        n.getJSONArray("readers").add(r.user.getIntValue("appUserId"));
                        n.put("readNum", n.getIntValue("readNum") + 1);
                    }
                    return ok("");
                }
            }
            return fail("通知不存在");
        });

        // neighbours' feed
        routes.put("/auth/api/cf/findCircleFriend", r -> {
            JSONObject c = communityOf(r.p("communityId"));
            if (c == null) return fail("小区不存在");
            List<Object> found = new ArrayList<>();
            for (Object o : db.getJSONArray("posts")) {
                if (c.getString("communityId").equals(((JSONObject) o).getString("communityId"))) found.add(0, o);
            }
            JSONArray list = new JSONArray();
            for (Object o : page(found, r.i("pageNum", 1) - 1, r.i("pageSize", 10))) list.add(postJson((JSONObject) o, r.user));
            return ok("").fluentPut("date", list);
        });
        routes.put("/auth/api/cf/likeOrDisLikeCircle", r -> {
            JSONObject post = postById(r.p("circleId"));
            if (post == null) return new JSONObject().fluentPut("isSuccess", 0).fluentPut("msg", "内容不存在");
            JSONArray likes = post.getJSONArray("likes");
            Integer me = r.user.getIntValue("appUserId");
            if (likes.contains(me)) likes.remove(me); else likes.add(me);
            return new JSONObject(true).fluentPut("isSuccess", 1).fluentPut("data", likesJson(post));
        });
        routes.put("/auth/api/cf/comment", r -> {
            JSONObject post = postById(r.p("circleId"));
            if (post == null) return new JSONObject().fluentPut("isSuccess", 0).fluentPut("msg", "内容不存在");
            for (Object w : db.getJSONArray("sensitiveWords")) {
                if (r.p("content").contains((String) w)) return new JSONObject(true).fluentPut("isSuccess", 0).fluentPut("msg", "内容存在敏感字符");
            }
            if (r.p("content").isEmpty()) return new JSONObject(true).fluentPut("isSuccess", 0).fluentPut("msg", "请填写内容");
            post.getJSONArray("comments").add(new JSONObject(true).fluentPut("id", ++nextId).fluentPut("user_id", r.user.getIntValue("appUserId"))
                    .fluentPut("content", r.p("content")).fluentPut("replyId", r.p("replyId")).fluentPut("createTime", now()));
            return new JSONObject(true).fluentPut("isSuccess", 1).fluentPut("data", commentsJson(post));
        });
        routes.put("/auth/api/cf/deleteCircle", r -> {
            JSONObject post = postById(r.p("circleId"));
            if (post == null || post.getIntValue("user_id") != r.user.getIntValue("appUserId")) {
                return new JSONObject(true).fluentPut("isSuccess", 0).fluentPut("msg", "删除失败");
            }
            db.getJSONArray("posts").remove(post);
            return new JSONObject(true).fluentPut("isSuccess", 1).fluentPut("msg", "删除成功");
        });
        routes.put("/auth/api/cf/saveCircle", r -> {
            JSONObject c = communityOf(r.p("communityId"));
            if (c == null || (r.p("content").isEmpty() && r.p("images").isEmpty())) {
                return new JSONObject(true).fluentPut("isSuccess", 0).fluentPut("msg", "发布失败");
            }
            db.getJSONArray("posts").add(new JSONObject(true).fluentPut("id", ++nextId).fluentPut("communityId", c.getString("communityId"))
                    .fluentPut("user_id", r.user.getIntValue("appUserId")).fluentPut("content", r.p("content"))
                    .fluentPut("images", r.p("images")).fluentPut("createTime", now())
                    .fluentPut("likes", new JSONArray()).fluentPut("comments", new JSONArray()));
            return new JSONObject(true).fluentPut("isSuccess", 1).fluentPut("msg", "发布成功");
        });
    }

    // ---------------------------------------------------------------- route helpers

    private JSONObject checkSms(String phone, String code, String purpose) {
        JSONObject c = smsCodes.get(phone);
        if (c == null || !purpose.equals(c.getString("purpose"))) return fail("请先获取验证码");
        if (c.getLongValue("expires") < System.currentTimeMillis()) return fail("验证码已过期，请重新获取");
        if (!c.getString("code").equals(code)) return fail("验证码错误");
        smsCodes.remove(phone);
        verified.put(purpose + ":" + phone, System.currentTimeMillis() + 30 * 60_000L);
        return ok("验证成功");
    }

    private void issueSms(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new JSONObject().fluentPut("code", code).fluentPut("purpose", purpose)
                .fluentPut("expires", System.currentTimeMillis() + db.getLongValue("smsCodeTtlSeconds") * 1000));
        log("SMS " + purpose + " code for " + phone + ": " + code);
    }

    private boolean isVerified(String purpose, String phone) {
        Long until = verified.get(purpose + ":" + phone);
        return until != null && until > System.currentTimeMillis();
    }

    private void dropTokens(int appUserId) {
        tokens.values().removeIf(v -> v == appUserId);
    }

    private JSONObject panelCommand(Req r, String command) {
        if (r.user.getIntValue("roleId") != 2) return fail("无工程权限");
        JSONObject d = deviceByNum(r.p("deviceNum"));
        if (d == null) return fail("设备不存在");
        if (FACTORY_CODE.equals(r.p("communityCode"))) return fail("首次配置不可使用！");
        if (!"1".equals(d.getString("onlineStatus"))) return fail("设备离线");
        deviceOp(r, d, command);
        return ok("指令已发送");
    }

    private void deviceOp(Req r, JSONObject d, String command) {
        db.getJSONArray("deviceOps").add(new JSONObject(true).fluentPut("command", command).fluentPut("deviceNum", d.getString("deviceNum"))
                .fluentPut("appUserId", r.user.getIntValue("appUserId")).fluentPut("time", now()));
        log("panel " + d.getString("deviceNum") + " <- " + command);
    }

    private JSONObject lift(Req r, String command) {
        JSONObject h = myHousehold(r.user, r.p("householdId"));
        if (h == null) return fail("房屋不存在");
        if (communityOf(loc(h).getString("communityId")).getIntValue("ladderControlSwitch") != 1) return fail("无梯控使用权限！");
        List<String> sent = new ArrayList<>();
        for (String num : r.p("deviceList").split(",")) {
            JSONObject d = deviceByNum(num.trim());
            if (d == null) d = deviceBySip(num.trim());
            if (d != null && canUse(r.user, d)) sent.add(d.getString("deviceNum"));
        }
        if (sent.isEmpty()) return fail("无设备");
        db.getJSONArray("elevatorOps").add(new JSONObject(true).fluentPut("command", command).fluentPut("devices", sent)
                .fluentPut("householdId", h.getString("householdId")).fluentPut("floor", r.p("floor"))
                .fluentPut("direct", r.p("direct")).fluentPut("appUserId", r.user.getIntValue("appUserId")).fluentPut("time", now()));
        return ok("发送成功");
    }

    private JSONArray liftUnits(Req r) {
        JSONArray list = new JSONArray();
        List<JSONObject> units = new ArrayList<>();     // unit locations
        Map<String, List<String>> rooms = new LinkedHashMap<>();
        JSONObject panel = deviceByNum(r.p("deviceNum"));
        if (!r.p("deviceNum").isEmpty()) {
            if (panel == null) return list;
            JSONObject unit = findUnit(panel.getString("unitId"));
            if (unit != null) {
                units.add(unit);
                List<String> codes = new ArrayList<>();
                for (Object o : unit.getJSONArray("rooms")) codes.add(((JSONObject) o).getString("roomCode"));
                rooms.put(unit.getString("unitId"), codes);
            }
        } else {
            JSONObject c = communityOf(r.p("communityId"));
            for (JSONObject h : households(r.user)) {
                JSONObject l = loc(h);
                if (c != null && !c.getString("communityId").equals(l.getString("communityId"))) continue;
                if (!rooms.containsKey(l.getString("unitId"))) {
                    units.add(findUnit(l.getString("unitId")));
                    rooms.put(l.getString("unitId"), new ArrayList<>());
                }
                rooms.get(l.getString("unitId")).add(l.getString("roomCode"));
            }
        }
        for (JSONObject unit : units) {
            StringBuilder sips = new StringBuilder(), nums = new StringBuilder();
            for (JSONObject d : devices()) {
                if ("E".equals(d.getString("deviceType")) && unit.getString("unitId").equals(d.getString("unitId"))) {
                    sips.append(sips.length() > 0 ? "," : "").append(d.getString("sipAccount"));
                    nums.append(nums.length() > 0 ? "," : "").append(d.getString("deviceNum"));
                }
            }
            if (nums.length() == 0) continue;
            JSONObject l = locOfUnit(unit.getString("unitId"));
            list.add(new JSONObject(true).fluentPut("buildingName", l.getString("buildingName")).fluentPut("unitName", l.getString("unitName"))
                    .fluentPut("sipAccount", sips.toString()).fluentPut("deviceNumList", nums.toString())
                    .fluentPut("roomGroup", String.join(",", rooms.get(unit.getString("unitId")))));
        }
        return list;
    }

    private JSONObject saveRepair(Req r, JSONObject c) {
        if (c == null) return fail("小区不存在");
        if (r.p("reportProblem").isEmpty()) return fail("请填写内容");
        if (r.p("repairType").isEmpty()) return fail("请选择报修类型");
        JSONObject rp = new JSONObject(true);
        rp.put("id", ++nextId);
        rp.put("communityId", c.getString("communityId"));
        rp.put("appUserId", r.user.getIntValue("appUserId"));
        JSONObject d = null;
        for (JSONObject x : devices()) if (x.getString("deviceId").equals(r.p("deviceId")) || x.getString("deviceNum").equals(r.p("deviceId"))) d = x;
        rp.put("deviceId", r.p("deviceId"));
        rp.put("deviceNum", d == null ? "" : d.getString("deviceNum"));
        rp.put("reportProblem", r.p("reportProblem"));
        rp.put("reportImgUrl", r.p("reportImgUrl"));
        rp.put("startVisitDate", r.p("startVisitDate"));
        rp.put("endVisitDate", r.p("endVisitDate"));
        rp.put("location", r.p("location"));
        rp.put("repairType", r.p("repairType"));
        rp.put("repairStatus", "0");
        rp.put("buildingId", r.p("buildingId"));
        rp.put("unitId", r.p("unitId"));
        rp.put("roomId", r.p("roomId"));
        rp.put("createtime", now());
        rp.put("modifytime", now());
        db.getJSONArray("repairs").add(rp);
        return ok("发送成功");
    }

    private void openRecord(JSONObject user, String householdId, JSONObject d, String type, String status, String imgUrl) {
        db.getJSONArray("openRecords").add(new JSONObject(true).fluentPut("appUserId", user.getIntValue("appUserId"))
                .fluentPut("householdId", householdId).fluentPut("deviceNum", d.getString("deviceNum"))
                .fluentPut("openType", type).fluentPut("openStatus", status).fluentPut("imgUrl", imgUrl).fluentPut("openTime", now()));
        log("panel " + d.getString("deviceNum") + " <- unlock (type " + type + ", status " + status + ")");
    }

    private JSONObject newPanel(String deviceNum) {
        int id = ++nextId;
        JSONObject d = new JSONObject(true);
        d.put("deviceId", "" + id);
        d.put("deviceNum", deviceNum);
        d.put("deviceName", "");
        d.put("deviceType", "M");
        d.put("communityId", "");
        d.put("zoneId", "");
        d.put("buildingId", "");
        d.put("unitId", "");
        d.put("index", "");
        d.put("sipAccount", newSip("87"));
        d.put("sipPassword", "sp" + id);
        d.put("onlineStatus", "1");
        d.put("gpsAddress", "");
        d.put("config", defaultConfig(d));
        db.getJSONArray("devices").add(d);
        log("new panel " + deviceNum + " registered, SIP " + d.getString("sipAccount"));
        return d;
    }

    // ---------------------------------------------------------------- JSON shapes

    private static JSONObject ok(String msg) {
        return new JSONObject(true).fluentPut("isSuccess", "1").fluentPut("errorCode", 0).fluentPut("msg", msg);
    }

    private static JSONObject fail(String msg) {
        return new JSONObject(true).fluentPut("isSuccess", "0").fluentPut("errorCode", 1).fluentPut("msg", msg);
    }

    private JSONArray communityList(JSONObject u) {
        JSONArray list = new JSONArray();
        for (JSONObject h : households(u)) {
            JSONObject l = loc(h);
            JSONObject c = communityOf(l.getString("communityId"));
            JSONObject e = new JSONObject(true);
            e.put("communityId", c.getString("communityId"));
            e.put("communityCode", c.getString("communityCode"));
            e.put("communityName", c.getString("communityName"));
            e.put("householdId", parseInt(h.getString("householdId")));
            e.put("roomNum", l.getString("roomCode"));
            e.put("cardList", h.getString("cardList"));
            e.put("cloudSpeakSwitch", c.getIntValue("cloudIntercomSwitch"));
            e.put("ladderControlSwitch", c.getIntValue("ladderControlSwitch"));
            list.add(e);
        }
        return list;
    }

    private JSONArray myCommunities(JSONObject u) {
        Map<String, JSONObject> byCommunity = new LinkedHashMap<>();
        for (JSONObject h : households(u)) {
            String cid = loc(h).getString("communityId");
            if (!byCommunity.containsKey(cid)) {
                byCommunity.put(cid, new JSONObject(true).fluentPut("communityId", cid)
                        .fluentPut("communityName", communityOf(cid).getString("communityName")).fluentPut("householdList", new JSONArray()));
            }
            byCommunity.get(cid).getJSONArray("householdList").add(householdJson(h));
        }
        return new JSONArray(new ArrayList<>(byCommunity.values()));
    }

    private JSONObject householdJson(JSONObject h) {
        JSONObject l = loc(h);
        JSONObject e = new JSONObject(true);
        e.put("householdId", h.getString("householdId"));
        e.put("communityId", l.getString("communityId"));
        e.put("communityName", l.getString("communityName"));
        e.put("buildingName", l.getString("buildingName"));
        e.put("unitName", l.getString("unitName"));
        e.put("roomNum", l.getString("roomCode"));
        e.put("householdType", h.getString("householdType"));
        e.put("householdStatus", h.getIntValue("householdStatus"));
        e.put("dueDate", h.getString("dueDate"));
        e.put("callSwitch", h.getIntValue("callSwitch"));
        e.put("sipSwitch", h.getIntValue("sipSwitch"));
        return e;
    }

    private JSONObject deviceMap(JSONObject d) {
        JSONObject m = new JSONObject(true);
        JSONObject c = communityOf(d.getString("communityId"));
        m.put("communityId", c == null ? "" : c.getString("communityId"));
        m.put("communityName", c == null ? "" : c.getString("communityName"));
        m.put("communityCode", c == null ? "" : c.getString("communityCode"));
        JSONObject zone = null, building = null, unit = null;
        if (c != null) {
            for (Object z : c.getJSONArray("zones")) {
                if (((JSONObject) z).getString("zoneId").equals(d.getString("zoneId"))) zone = (JSONObject) z;
                for (Object b : ((JSONObject) z).getJSONArray("buildings")) {
                    if (((JSONObject) b).getString("buildingId").equals(d.getString("buildingId"))) building = (JSONObject) b;
                    for (Object u : ((JSONObject) b).getJSONArray("units")) {
                        if (((JSONObject) u).getString("unitId").equals(d.getString("unitId"))) unit = (JSONObject) u;
                    }
                }
            }
        }
        m.put("zoneId", zone == null ? "" : zone.getString("zoneId"));
        m.put("zoneName", zone == null ? "" : zone.getString("zoneName"));
        m.put("buildingId", building == null ? "" : building.getString("buildingId"));
        m.put("buildingName", building == null ? "" : building.getString("buildingName"));
        m.put("buildingCode", building == null ? "" : building.getString("buildingCode"));
        m.put("unitId", unit == null ? "" : unit.getString("unitId"));
        m.put("unitName", unit == null ? "" : unit.getString("unitName"));
        m.put("unitCode", unit == null ? "" : unit.getString("unitCode"));
        m.put("deviceId", d.getString("deviceId"));
        m.put("deviceName", d.getString("deviceName"));
        m.put("sipAccount", d.getString("sipAccount"));
        m.put("sipPassword", d.getString("sipPassword"));
        m.put("gpsAddress", d.getString("gpsAddress"));
        return m;
    }

    private JSONObject communityLists(JSONObject c, String zoneId, String buildingId, String unitId) {
        JSONArray zones = new JSONArray(), buildings = new JSONArray(), units = new JSONArray(), rooms = new JSONArray();
        for (Object zo : c.getJSONArray("zones")) {
            JSONObject z = (JSONObject) zo;
            zones.add(new JSONObject(true).fluentPut("zoneId", z.getString("zoneId")).fluentPut("zoneName", z.getString("zoneName")));
            if (!zoneId.isEmpty() && !zoneId.equals(z.getString("zoneId"))) continue;
            for (Object bo : z.getJSONArray("buildings")) {
                JSONObject b = (JSONObject) bo;
                buildings.add(new JSONObject(true).fluentPut("buildingId", b.getString("buildingId"))
                        .fluentPut("buildingName", b.getString("buildingName")).fluentPut("buildingCode", b.getString("buildingCode")));
                if (buildingId.isEmpty() || !buildingId.equals(b.getString("buildingId"))) continue;
                for (Object uo : b.getJSONArray("units")) {
                    JSONObject u = (JSONObject) uo;
                    units.add(new JSONObject(true).fluentPut("unitId", u.getString("unitId"))
                            .fluentPut("unitName", u.getString("unitName")).fluentPut("unitCode", u.getString("unitCode")));
                    if (unitId.isEmpty() || !unitId.equals(u.getString("unitId"))) continue;
                    for (Object ro : u.getJSONArray("rooms")) rooms.add(ro);
                }
            }
        }
        return ok("").fluentPut("zoneList", zones).fluentPut("buildingList", buildings).fluentPut("unitList", units).fluentPut("roomList", rooms);
    }

    private JSONObject postJson(JSONObject post, JSONObject me) {
        JSONObject author = userById(post.getString("user_id"));
        JSONObject e = new JSONObject(true);
        e.put("id", post.getLongValue("id"));
        e.put("user_id", post.getLongValue("user_id"));
        e.put("nickName", author == null ? "" : author.getString("nickName"));
        e.put("portrait_domain", fileDomain());
        e.put("portrait_file_name", author == null ? "" : author.getString("imgUrl"));
        e.put("content", post.getString("content"));
        e.put("images", post.getString("images"));
        e.put("createTime", post.getString("createTime"));
        e.put("isLike", post.getJSONArray("likes").contains(me.getIntValue("appUserId")));
        e.put("like", likesJson(post));
        e.put("comment", commentsJson(post));
        return e;
    }

    private JSONArray likesJson(JSONObject post) {
        JSONArray list = new JSONArray();
        for (Object id : post.getJSONArray("likes")) {
            JSONObject u = userById("" + id);
            list.add(new JSONObject(true).fluentPut("user_id", "" + id).fluentPut("nick_name", u == null ? "" : u.getString("nickName")));
        }
        return list;
    }

    private JSONArray commentsJson(JSONObject post) {
        JSONArray list = new JSONArray();
        for (Object o : post.getJSONArray("comments")) {
            JSONObject cm = (JSONObject) o;
            JSONObject u = userById(cm.getString("user_id"));
            JSONObject e = new JSONObject(true);
            e.put("id", cm.getLongValue("id"));
            e.put("circle_id", post.getLongValue("id"));
            e.put("user_id", cm.getString("user_id"));
            e.put("nick_name", u == null ? "" : u.getString("nickName"));
            e.put("content", cm.getString("content"));
            JSONObject ru = userById(cm.getString("replyId"));
            e.put("reply_user_id", ru == null ? null : ru.getLong("appUserId"));
            e.put("reply_nick_name", ru == null ? "" : ru.getString("nickName"));
            e.put("createTime", cm.getString("createTime"));
            list.add(e);
        }
        return list;
    }

    // ---------------------------------------------------------------- lookups

    private JSONObject userByPhone(String phone) {
        for (Object o : db.getJSONArray("users")) if (((JSONObject) o).getString("loginName").equals(phone)) return (JSONObject) o;
        return null;
    }

    private JSONObject userById(String id) {
        for (Object o : db.getJSONArray("users")) if (((JSONObject) o).getString("appUserId").equals(id)) return (JSONObject) o;
        return null;
    }

    private JSONObject communityOf(String idOrCode) {
        if (isEmpty(idOrCode)) return null;
        for (Object o : db.getJSONArray("communities")) {
            JSONObject c = (JSONObject) o;
            if (idOrCode.equals(c.getString("communityId")) || idOrCode.equals(c.getString("communityCode"))) return c;
        }
        return null;
    }

    private List<JSONObject> devices() {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : db.getJSONArray("devices")) list.add((JSONObject) o);
        return list;
    }

    private JSONObject deviceByNum(String num) {
        for (JSONObject d : devices()) if (d.getString("deviceNum").equals(num)) return d;
        return deviceBySip(num);
    }

    private JSONObject deviceBySip(String sip) {
        if (isEmpty(sip)) return null;
        for (JSONObject d : devices()) if (sip.equals(d.getString("sipAccount"))) return d;
        return null;
    }

    private JSONObject postById(String id) {
        for (Object o : db.getJSONArray("posts")) if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        return null;
    }

    private List<JSONObject> households(JSONObject u) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : u.getJSONArray("households")) list.add((JSONObject) o);
        return list;
    }

    private JSONObject myHousehold(JSONObject u, String householdId) {
        for (JSONObject h : households(u)) if (h.getString("householdId").equals(householdId)) return h;
        return null;
    }

    /** Where a household's room is: community, zone, building, unit and room ids, names and codes. */
    private JSONObject loc(JSONObject h) {
        for (Object co : db.getJSONArray("communities")) {
            JSONObject c = (JSONObject) co;
            for (Object zo : c.getJSONArray("zones")) {
                for (Object bo : ((JSONObject) zo).getJSONArray("buildings")) {
                    JSONObject b = (JSONObject) bo;
                    for (Object uo : b.getJSONArray("units")) {
                        JSONObject u = (JSONObject) uo;
                        for (Object ro : u.getJSONArray("rooms")) {
                            JSONObject room = (JSONObject) ro;
                            if (!room.getString("roomId").equals(h.getString("roomId"))) continue;
                            JSONObject l = new JSONObject();
                            l.put("communityId", c.getString("communityId"));
                            l.put("communityName", c.getString("communityName"));
                            l.put("zoneId", ((JSONObject) zo).getString("zoneId"));
                            l.put("buildingId", b.getString("buildingId"));
                            l.put("buildingName", b.getString("buildingName"));
                            l.put("buildingCode", b.getString("buildingCode"));
                            l.put("unitId", u.getString("unitId"));
                            l.put("unitName", u.getString("unitName"));
                            l.put("unitCode", u.getString("unitCode"));
                            l.put("roomCode", room.getString("roomCode"));
                            return l;
                        }
                    }
                }
            }
        }
        throw new IllegalStateException("room " + h.getString("roomId") + " is not in the seed");
    }

    private JSONObject findUnit(String unitId) {
        for (Object co : db.getJSONArray("communities"))
            for (Object zo : ((JSONObject) co).getJSONArray("zones"))
                for (Object bo : ((JSONObject) zo).getJSONArray("buildings"))
                    for (Object uo : ((JSONObject) bo).getJSONArray("units"))
                        if (((JSONObject) uo).getString("unitId").equals(unitId)) return (JSONObject) uo;
        return null;
    }

    private JSONObject locOfUnit(String unitId) {
        JSONObject unit = findUnit(unitId);
        return loc(new JSONObject().fluentPut("roomId", unit.getJSONArray("rooms").getJSONObject(0).getString("roomId")));
    }

    /** A household's groups: its unit's groups, plus the community's public groups (type 2). */
    private List<JSONObject> groupsOf(JSONObject h, boolean includePublic) {
        JSONObject l = loc(h);
        List<JSONObject> list = new ArrayList<>();
        for (Object o : db.getJSONArray("deviceGroups")) {
            JSONObject g = (JSONObject) o;
            if (!l.getString("communityId").equals(g.getString("communityId"))) continue;
            if (g.getIntValue("groupType") == 2 ? includePublic : l.getString("unitId").equals(g.getString("unitId"))) list.add(g);
        }
        return list;
    }

    private List<JSONObject> devicesOf(JSONObject h) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : groupsOf(h, true)) {
            for (Object num : g.getJSONArray("devices")) {
                JSONObject d = deviceByNum((String) num);
                if (d != null && !list.contains(d)) list.add(d);
            }
        }
        return list;
    }

    private boolean canUse(JSONObject u, JSONObject d) {
        for (JSONObject h : households(u)) if (devicesOf(h).contains(d)) return true;
        return false;
    }

    // ---------------------------------------------------------------- panel config XML

    private String defaultConfig(JSONObject d) {
        Map<String, String> values = new LinkedHashMap<>();
        JSONObject m = deviceMap(d);
        if (!m.getString("communityCode").isEmpty()) values.put("gid", m.getString("communityCode"));
        else values.put("gid", FACTORY_CODE);
        values.put("panel/index", isEmpty(d.getString("index")) ? "0" : d.getString("index"));
        values.put("panel/mode", "W".equals(d.getString("deviceType")) ? "1" : "0");
        values.put("talk/building", m.getString("buildingCode"));
        values.put("talk/unit", m.getString("unitCode"));
        values.put(d.getString("deviceNum").length() > 5 && "280".equals(d.getString("deviceNum").substring(2, 5)) ? "sip/user" : "sip/ex_user", d.getString("sipAccount"));
        values.put("sip/passwd", d.getString("sipPassword"));
        try {
            Document doc = parseXml(db.getString("panelConfigXml"));
            for (Map.Entry<String, String> e : values.entrySet()) {
                Node n = doc.getDocumentElement();
                for (String part : e.getKey().split("/")) n = child(n, part);
                if (n != null) n.setTextContent(e.getValue());
            }
            return writeXml(doc);
        } catch (Exception e) {
            throw new IllegalStateException("bad panelConfigXml in seed", e);
        }
    }

    /** The app submits only the changed top-level sections; they replace those of the stored config. */
    private String mergeConfig(String stored, String submitted) throws Exception {
        Document base = parseXml(stored);
        Document part = parseXml(submitted);
        NodeList children = part.getDocumentElement().getChildNodes();
        for (int k = 0; k < children.getLength(); k++) {
            if (!(children.item(k) instanceof Element)) continue;
            Element section = (Element) children.item(k);
            Node imported = base.importNode(section, true);
            Node old = child(base.getDocumentElement(), section.getTagName());
            if (old != null) base.getDocumentElement().replaceChild(imported, old);
            else base.getDocumentElement().appendChild(imported);
        }
        return writeXml(base);
    }

    private static Node child(Node parent, String name) {
        if (parent == null) return null;
        NodeList list = parent.getChildNodes();
        for (int k = 0; k < list.getLength(); k++) if (name.equals(list.item(k).getNodeName())) return list.item(k);
        return null;
    }

    private static Document parseXml(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    private static String writeXml(Document doc) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(doc), new StreamResult(w));
        return w.toString();
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("GET".equals(method) && path.startsWith("/files/")) {
                byte[] body = files.get(URLDecoder.decode(path.substring(7), "UTF-8"));
                if (body == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, guessImageType(body), body);
                }
                return;
            }
            if (!"POST".equals(method)) {
                send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req();
            readBody(ex, r);
            if ("/".equals(path)) {
                upload(ex, r);
                return;
            }
            r.path = path.startsWith("/cmp/") ? path.substring(4) : path;
            r.token = ex.getRequestHeaders().getFirst("authorization");
            Object answer;
            synchronized (this) {
                Integer uid = r.token == null ? null : tokens.get(r.token);
                r.user = uid == null ? null : userById("" + uid);
                log(method + " " + r.path + " " + r.params.keySet() + (r.user == null ? "" : " user " + r.user.getString("loginName")));
                Route route = routes.get(r.path);
                if (route == null) {
                    send(ex, 404, "application/json", fail("接口不存在").toJSONString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                boolean open = r.path.startsWith("/auth/base/") && !r.path.equals("/auth/base/refreshDevices");
                if (!open && r.user == null) {
                    answer = new JSONObject(true).fluentPut("isSuccess", "0").fluentPut("errorCode", 32).fluentPut("msg", "登录已失效，请重新登录");
                } else {
                    answer = route.handle(r);
                }
            }
            send(ex, 200, "application/json;charset=utf-8", JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The QiNiu SDK's form upload: multipart fields token, key (optional crc32) and file. */
    private void upload(HttpExchange ex, Req r) throws IOException {
        String token = r.p("token");
        Long deadline = upTokens.get(token);
        byte[] data = r.files.get("file");
        log("QiNiu upload via host " + ex.getRequestHeaders().getFirst("Host") + " key " + r.p("key"));
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        if (deadline == null || deadline < System.currentTimeMillis() / 1000) {
            send(ex, 401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
        } else if (data == null) {
            send(ex, 400, "application/json", "{\"error\":\"file is empty\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            String key = r.params.containsKey("key") ? r.p("key") : sha1(new String(data, StandardCharsets.ISO_8859_1));
            files.put(key, data);
            synchronized (this) {
                db.getJSONArray("uploads").add(new JSONObject(true).fluentPut("key", key).fluentPut("size", data.length).fluentPut("time", now()));
            }
            // Unlike QiNiu, whose hash is its own url-safe base64 etag of the content, this stub
            // answers the hex SHA-1 of the bytes.
            String reply = new JSONObject(true).fluentPut("key", key).fluentPut("hash", sha1(new String(data, StandardCharsets.ISO_8859_1))).toJSONString();
            send(ex, 200, "application/json", reply.getBytes(StandardCharsets.UTF_8));
        }
        ex.close();
    }

    private static void readBody(HttpExchange ex, Req r) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, r.params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
            parseMultipart(body, boundary, r);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        // Parts as ISO-8859-1 text so byte offsets stay those of the body.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) break;
            int headersEnd = all.indexOf("\r\n\r\n", start);
            int next = all.indexOf("\r\n" + delim, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = all.substring(start, headersEnd);
            String name = attr(headers, "name");
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
            if (name != null) {
                if (attr(headers, "filename") != null) r.files.put(name, content);
                else r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String attr(String headers, String name) {
        int i = headers.indexOf(" " + name + "=\"");
        if (i < 0) i = headers.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int s = i + name.length() + 3;
        return headers.substring(s, headers.indexOf('"', s));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String guessImageType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') return "image/png";
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- small things

    private static JSONObject loadSeed() throws IOException {
        InputStream in = PlatformServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IOException("seed.json is not on the class path beside PlatformServer");
        JSONObject seed = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
        if (seed.getJSONArray("sensitiveWords") == null) seed.put("sensitiveWords", new JSONArray());
        return seed;
    }

    /** A SIP account no panel or user has yet. */
    private String newSip(String prefix) {
        while (true) {
            String sip = prefix + String.format("%05d", random.nextInt(100_000));
            boolean used = deviceBySip(sip) != null;
            for (Object o : db.getJSONArray("users")) used |= sip.equals(((JSONObject) o).getString("sipAccount"));
            if (!used) return sip;
        }
    }

    private String newInviteCode() {
        while (true) {
            String code = String.format("%06d", random.nextInt(1_000_000));
            boolean used = false;
            for (Object o : db.getJSONArray("invites")) used |= code.equals(((JSONObject) o).getString("inviteCode"));
            if (!used) return code;
        }
    }

    private static JSONArray page(List<Object> all, int index, int size) {
        JSONArray list = new JSONArray();
        if (size <= 0) size = 10;
        for (int k = Math.max(0, index) * size; k < all.size() && list.size() < size; k++) list.add(all.get(k));
        return list;
    }

    private static String now() {
        return fmt(new Date());
    }

    private static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            return 0;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String sha1(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.ISO_8859_1))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void log(String s) {
        System.out.println("[PlatformServer] " + s);
    }
}
