/*
 * Holds a flat set of string configuration entries. They can be read or written either through
 * per-field getters and setters or by key through setDate and getDate. Each key string maps to the
 * field with the same name, so a parser can store each element it meets by name without naming the
 * field in code. Both routes touch the same fields, so the last write through either one wins. No
 * value is parsed, trimmed or validated; numbers, addresses and flags stay as the text they
 * arrived as.
 */
package com.ixdavo.yunduijiang.bean;

public class XmlConfigBean {
    /**
     * Every field is a String and starts as null. A field that was never set reads back as null
     * through both its getter and getDate, never as an empty string.
     */
    private String volume;
    private String version;
    private String tag;
    private String dns;
    private String building;
    private String uid;
    private String unit;
    /**
     * Held and returned as a plain String, like every other entry, with no separate handling.
     */
    private String passwd;
    private String gateway;
    private String mask;
    private String dhcp;
    private String index;
    private String gps;
    private String cue_tone;
    private String talk;
    private String port;
    private String ip;
    private String url;
    private String gpsLongitude;
    private String mute;
    private String gpsLatitude;
    private String gid;
    /**
     * The ex_slv and ex_slv_url fields come in numbered pairs 0 to 3 held in separate fields
     * rather than an array. Each index therefore needs its own accessors and its own case in both
     * key switches.
     */
    private String ex_slv_url3;
    private String ex_slv3;
    private String ex_slv_url2;
    private String ex_slv2;
    private String ex_slv_url1;
    private String ex_slv1;
    private String ex_slv_url0;
    private String ex_slv0;
    private String floor;
    private String family;
    private String dcode;
    private String sync;
    private String timeout;
    private String server;
    private String auto_msg;
    private String auto_answer;
    private String mode;
    private String call_center;
    private String ex_enable;
    private String proxy;
    private String realm;
    private String ex_user;
    private String nvideo;
    private String host2id;

    /**
     * The getters and setters below are direct field access. For example, setVolume(x) has exactly
     * the same effect as setDate("volume", x).
     */
    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDns() {
        return dns;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public String getDhcp() {
        return dhcp;
    }

    public void setDhcp(String dhcp) {
        this.dhcp = dhcp;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    /**
     * Accessor names keep the underscore of the field name, as in getCue_tone, which matches the
     * key string that setDate and getDate use.
     */
    public String getCue_tone() {
        return cue_tone;
    }

    public void setCue_tone(String cue_tone) {
        this.cue_tone = cue_tone;
    }

    public String getTalk() {
        return talk;
    }

    public void setTalk(String talk) {
        this.talk = talk;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGpsLongitude() {
        return gpsLongitude;
    }

    public void setGpsLongitude(String gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public String getMute() {
        return mute;
    }

    public void setMute(String mute) {
        this.mute = mute;
    }

    public String getGpsLatitude() {
        return gpsLatitude;
    }

    public void setGpsLatitude(String gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getEx_slv_url3() {
        return ex_slv_url3;
    }

    public void setEx_slv_url3(String ex_slv_url3) {
        this.ex_slv_url3 = ex_slv_url3;
    }

    public String getEx_slv3() {
        return ex_slv3;
    }

    public void setEx_slv3(String ex_slv3) {
        this.ex_slv3 = ex_slv3;
    }

    public String getEx_slv_url2() {
        return ex_slv_url2;
    }

    public void setEx_slv_url2(String ex_slv_url2) {
        this.ex_slv_url2 = ex_slv_url2;
    }

    public String getEx_slv2() {
        return ex_slv2;
    }

    public void setEx_slv2(String ex_slv2) {
        this.ex_slv2 = ex_slv2;
    }

    public String getEx_slv_url1() {
        return ex_slv_url1;
    }

    public void setEx_slv_url1(String ex_slv_url1) {
        this.ex_slv_url1 = ex_slv_url1;
    }

    public String getEx_slv1() {
        return ex_slv1;
    }

    public void setEx_slv1(String ex_slv1) {
        this.ex_slv1 = ex_slv1;
    }

    public String getEx_slv_url0() {
        return ex_slv_url0;
    }

    public void setEx_slv_url0(String ex_slv_url0) {
        this.ex_slv_url0 = ex_slv_url0;
    }

    public String getEx_slv0() {
        return ex_slv0;
    }

    public void setEx_slv0(String ex_slv0) {
        this.ex_slv0 = ex_slv0;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getDcode() {
        return dcode;
    }

    public void setDcode(String dcode) {
        this.dcode = dcode;
    }

    public String getSync() {
        return sync;
    }

    public void setSync(String sync) {
        this.sync = sync;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getAuto_msg() {
        return auto_msg;
    }

    public void setAuto_msg(String auto_msg) {
        this.auto_msg = auto_msg;
    }

    public String getAuto_answer() {
        return auto_answer;
    }

    public void setAuto_answer(String auto_answer) {
        this.auto_answer = auto_answer;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getCall_center() {
        return call_center;
    }

    public void setCall_center(String call_center) {
        this.call_center = call_center;
    }

    public String getEx_enable() {
        return ex_enable;
    }

    public void setEx_enable(String ex_enable) {
        this.ex_enable = ex_enable;
    }

    public String getProxy() {
        return proxy;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public String getNvideo() {
        return nvideo;
    }

    public void setNvideo(String nvideo) {
        this.nvideo = nvideo;
    }

    public String getEx_user() {
        return ex_user;
    }

    public void setEx_user(String ex_user) {
        this.ex_user = ex_user;
    }

    public String getRealm() {
        return realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public String getHost2id() {
        return host2id;
    }

    public void setHost2id(String host2id) {
        this.host2id = host2id;
    }

    /**
     * Stores dataValue in the field whose name equals dataName. Matching is exact and
     * case-sensitive with no trimming, so "IP" or " ip" matches nothing. An unknown key reaches
     * the default branch and is ignored without error, so a mistyped key silently leaves every
     * field unchanged. dataValue is stored as given, so passing null clears a field. A null
     * dataName throws NullPointerException, because a Java switch on a String dereferences it.
     */
    public void setDate(String dataName, String dataValue) {
        // Each of the 46 fields has exactly one label here and a matching label in getDate. A key
        // added to only one of the two switches could be written but not read back by key, or read
        // but never written.
        switch (dataName) {
            // For example, setDate("tag", "abc") sets tag to "abc", after which getTag() and
            // getDate("tag") both return "abc".
            case "tag":
                this.tag = dataValue;
                break;
            case "uid":
                this.uid = dataValue;
                break;
            case "passwd":
                this.passwd = dataValue;
                break;
            case "building":
                this.building = dataValue;
                break;
            case "unit":
                this.unit = dataValue;
                break;
            case "floor":
                this.floor = dataValue;
                break;
            case "family":
                this.family = dataValue;
                break;
            case "dcode":
                this.dcode = dataValue;
                break;
            case "sync":
                this.sync = dataValue;
                break;
            case "server":
                this.server = dataValue;
                break;
            case "timeout":
                this.timeout = dataValue;
                break;
            case "auto_msg":
                this.auto_msg = dataValue;
                break;
            case "auto_answer":
                this.auto_answer = dataValue;
                break;
            case "mode":
                this.mode = dataValue;
                break;
            case "ex_enable":
                this.ex_enable = dataValue;
                break;
            case "call_center":
                this.call_center = dataValue;
                break;
            case "proxy":
                this.proxy = dataValue;
                break;
            case "realm":
                this.realm = dataValue;
                break;
            case "ex_user":
                this.ex_user = dataValue;
                break;
            case "nvideo":
                this.nvideo = dataValue;
                break;
            case "host2id":
                this.host2id = dataValue;
                break;
            // Each numbered key has its own case, with ex_slvN next to ex_slv_urlN. Setting one
            // member of a pair leaves the other unchanged.
            case "ex_slv0":
                this.ex_slv0 = dataValue;
                break;
            case "ex_slv_url0":
                this.ex_slv_url0 = dataValue;
                break;
            case "ex_slv1":
                this.ex_slv1 = dataValue;
                break;
            case "ex_slv_url1":
                this.ex_slv_url1 = dataValue;
                break;
            case "ex_slv2":
                this.ex_slv2 = dataValue;
                break;
            case "ex_slv_url2":
                this.ex_slv_url2 = dataValue;
                break;
            case "ex_slv3":
                this.ex_slv3 = dataValue;
                break;
            case "ex_slv_url3":
                this.ex_slv_url3 = dataValue;
                break;
            case "gid":
                this.gid = dataValue;
                break;
            // These two keys are written in camel case, unlike the underscore keys above. Callers
            // must pass this exact spelling; "gps_latitude" would fall through to the default
            // branch and be ignored.
            case "gpsLatitude":
                this.gpsLatitude = dataValue;
                break;
            case "gpsLongitude":
                this.gpsLongitude = dataValue;
                break;
            case "mute":
                this.mute = dataValue;
                break;
            case "url":
                this.url = dataValue;
                break;
            case "ip":
                this.ip = dataValue;
                break;
            case "port":
                this.port = dataValue;
                break;
            case "talk":
                this.talk = dataValue;
                break;
            case "cue_tone":
                this.cue_tone = dataValue;
                break;
            case "gps":
                this.gps = dataValue;
                break;
            case "index":
                this.index = dataValue;
                break;
            case "dhcp":
                this.dhcp = dataValue;
                break;
            case "mask":
                this.mask = dataValue;
                break;
            case "gateway":
                this.gateway = dataValue;
                break;
            case "dns":
                this.dns = dataValue;
                break;
            case "version":
                this.version = dataValue;
                break;
            case "volume":
                this.volume = dataValue;
                break;
            // Reached for any key not listed above. The method has no return value and throws
            // nothing here, so the caller cannot tell a stored key from an ignored one.
            default:
                break;
        }
    }

    /**
     * Returns the field whose name equals dataName, using the same exact, case-sensitive matching
     * as setDate. A known key whose field was never set returns null, while an unknown key returns
     * "". For example, after setDate("port", "x"), getDate("port") gives "x", getDate("Port")
     * gives "", and getDate("dns") gives null if dns was never set. A null dataName throws
     * NullPointerException.
     */
    public String getDate(String dataName) {
        // Every branch assigns this, including default, so it is definitely assigned before the
        // return below without needing an initial value.
        String dateValue;
        switch (dataName) {
            // Each case reads the field named by its label, mirroring setDate, so a value written
            // under a key is read back here from the same field.
            case "tag":
                dateValue = this.tag;
                break;
            case "uid":
                dateValue = this.uid;
                break;
            case "passwd":
                dateValue = this.passwd;
                break;
            case "building":
                dateValue = this.building;
                break;
            case "unit":
                dateValue = this.unit;
                break;
            case "floor":
                dateValue = this.floor;
                break;
            case "family":
                dateValue = this.family;
                break;
            case "dcode":
                dateValue = this.dcode;
                break;
            case "sync":
                dateValue = this.sync;
                break;
            case "server":
                dateValue = this.server;
                break;
            case "timeout":
                dateValue = this.timeout;
                break;
            case "auto_msg":
                dateValue = this.auto_msg;
                break;
            case "auto_answer":
                dateValue = this.auto_answer;
                break;
            case "mode":
                dateValue = this.mode;
                break;
            case "ex_enable":
                dateValue = this.ex_enable;
                break;
            case "call_center":
                dateValue = this.call_center;
                break;
            case "proxy":
                dateValue = this.proxy;
                break;
            case "realm":
                dateValue = this.realm;
                break;
            case "ex_user":
                dateValue = this.ex_user;
                break;
            case "nvideo":
                dateValue = this.nvideo;
                break;
            case "host2id":
                dateValue = this.host2id;
                break;
            case "ex_slv0":
                dateValue = this.ex_slv0;
                break;
            case "ex_slv_url0":
                dateValue = this.ex_slv_url0;
                break;
            case "ex_slv1":
                dateValue = this.ex_slv1;
                break;
            case "ex_slv_url1":
                dateValue = this.ex_slv_url1;
                break;
            case "ex_slv2":
                dateValue = this.ex_slv2;
                break;
            case "ex_slv_url2":
                dateValue = this.ex_slv_url2;
                break;
            case "ex_slv3":
                dateValue = this.ex_slv3;
                break;
            case "ex_slv_url3":
                dateValue = this.ex_slv_url3;
                break;
            case "gid":
                dateValue = this.gid;
                break;
            case "gpsLatitude":
                dateValue = this.gpsLatitude;
                break;
            case "gpsLongitude":
                dateValue = this.gpsLongitude;
                break;
            case "mute":
                dateValue = this.mute;
                break;
            case "url":
                dateValue = this.url;
                break;
            case "ip":
                dateValue = this.ip;
                break;
            case "port":
                dateValue = this.port;
                break;
            case "talk":
                dateValue = this.talk;
                break;
            case "cue_tone":
                dateValue = this.cue_tone;
                break;
            case "gps":
                dateValue = this.gps;
                break;
            case "index":
                dateValue = this.index;
                break;
            case "dhcp":
                dateValue = this.dhcp;
                break;
            case "mask":
                dateValue = this.mask;
                break;
            case "gateway":
                dateValue = this.gateway;
                break;
            case "dns":
                dateValue = this.dns;
                break;
            case "version":
                dateValue = this.version;
                break;
            case "volume":
                dateValue = this.volume;
                break;
            default:
                // Unknown keys yield an empty string rather than null. A caller that calls methods
                // on the result therefore will not fail for an unrecognized key, though a known
                // but unset key still gives null.
                dateValue = "";
                break;
        }
        // Returns the String reference the field holds; since Strings are immutable, the caller
        // cannot change the stored entry through it.
        return dateValue;
    }
}
