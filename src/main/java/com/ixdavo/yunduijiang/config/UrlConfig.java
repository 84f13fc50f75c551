/*
 * Central store of server addresses: a few base strings, some with a scheme and some in host:port
 * form, plus a long run of relative endpoint paths. Every member is static, so the whole app reads
 * one shared copy without creating an instance. The relative paths begin with a slash and carry no
 * host, so they only name a full address once joined to a base such as URL. URL starts as
 * FORMAL_URL and setURL can swap it at run time. Some pairs hold identical text, such as
 * PROPERTY_USER_INFO and USER_INFO_URL, or DEVICE_REPAIR_LIST_INFO and ARE_LIST_URL, yet stay
 * separate fields, so editing one leaves the other unchanged.
 */
package com.ixdavo.yunduijiang.config;

/**
 * No constructor or instance field is declared, so the class works only as a namespace; the
 * implicit public constructor exists, but an instance holds nothing.
 */
public class UrlConfig {
    /**
     * Host-and-port form with no scheme, unlike the http bases below. Being static and non-final,
     * any code may reassign it, and every later reader sees the new value.
     */
    public static String SIP_URL = "sipproxy.ucpaas.com:25060";
    /**
     * Mutable base with the same text as IXDAVO_FACE_URL; since URL is seeded only from
     * FORMAL_URL, this value takes effect only when passed to setURL or read directly.
     */
    public static String TEST_URL = "http://203.0.113.10:8080/cmp";
    /**
     * URL copies this value once, during class initialization. Reassigning FORMAL_URL afterwards
     * does not move URL, which must then be updated through setURL as well.
     */
    public static String FORMAL_URL = "http://portal.example/cmp";

    /**
     * A static final String with a constant initializer is a compile-time constant, so the
     * compiler inlines its text into every class that reads it. Changing it means recompiling
     * those classes, not just this one.
     */
    public static final String IXDAVO_FACE_URL = "http://203.0.113.10:8080/cmp";
    /**
     * Same text as IXDAVO_DEVELOPMENT_URL, but final and inlined, while the development field can
     * be reassigned; after such a reassignment the two no longer match.
     */
    public static final String IXDAVO_FORMAL_URL = "http://203.0.113.20:8080/cmp";

    /**
     * Final counterpart to SIP_URL, in the same host:port form without a scheme, so it cannot be
     * changed at run time.
     */
    public static final String IXDAVO_SIP_URL = "sipproxy.example:45068";

    /**
     * Non-final, so it may diverge from IXDAVO_FORMAL_URL at run time even though both start with
     * equal text.
     */
    public static String IXDAVO_DEVELOPMENT_URL = "http://203.0.113.20:8080/cmp";   //开发环境

    /**
     * Shared base address: whichever caller last ran setURL decides its value for all readers.
     * Strings are immutable, so addresses already built from the old base keep the old host.
     */
    public static String URL = FORMAL_URL;   //正式地址

    /**
     * Replaces the shared base without any check, so null, empty or slash-ending values are stored
     * as given. A trailing slash here, concatenated with a path that starts with one, would
     * produce a double slash.
     */
    public static void setURL(String URL) {
        // The parameter shares the field's name, so the class-qualified form is what reaches the
        // static field; a bare URL = URL would only assign the parameter to itself.
        UrlConfig.URL = URL;
    }

    //上传七牛对象参数
    public static final String GET_QINIU_PARAMS_URL = "/dnps/pictureParams";

    //获取访客邀请列表
    public static final String VISITOR_INVITATION_URL = "/auth/api/common/inviteCode";

    //获取房屋信息
    public static final String HOUSEINFO_URL = "/auth/api/common/houseInfo";

    //访客通行记录
    public static final String VISITOR_RECORD_URL = "/auth/api/common/openHistory";

    //删除访客通行记录
    public static final String DELETE_RECORD_URL = "/auth/api/common/invalidCode";

    //获取设备设置配置
    public static final String DEVICE_UI = "/auth/api/device/getSettingConfig";

    //获取设备配置信息
    public static final String DEVICE_CONFIG = "/auth/api/device/getConfig";

    //上传设备配置信息
    public static final String UPLOAD_CONFIG = "/auth/api/device/uploadConfig";
    //房屋授权_房屋切换
    public static final String HOUSEHOLD_SWITCH_INFO = "/auth/api/user/household/switch";

    //房屋授权_获取房屋
    public static final String USER_HOUSEHOLD_INFO = "/auth/api/user/household/info";

    //房屋授权_我的钥匙
    public static final String USER_MY_KEY_URL = "/auth/api/user/myKey";

    //获取请求参数
    public static final String CONFIGURL = "/auth/base/getConfigUrl";
    //刷新设备
    public static final String REFRESHDEVICES_INFO = "/auth/base/refreshDevices";

    //注册获取验证码url
    public static final String REGISTER_SMS_CODE_URL = "/auth/base/getRegisterSmsCode";
    //注册url
    public static final String REGISTER_URL = "/auth/base/register";

    //校验房号
    public static final String TEST_ROOM = "/auth/api/common/testRoomNum";

    //校验验证码
    public static final String CHECK_SMS_CODE_URL = "/auth/base/checkSmsCode";
    //更新用户
    public static final String UPDATA_USER_INFO_URL = "/auth/api/user/update";

    //忘记密码获取验证码
    public static final String FORGET_PWD_SMS_CODE_URL = "/auth/base/forgetPwdSmsCode";
    //忘记密码修改密码url
    public static final String CHECK_PWD_BYFGSMS_CODE_URL = "/auth/base/checkPwdByFgSmsCode";

    //登录
    public static final String LOGIN_URL = "/auth/base/login";
    //登录验证
    public static final String LOGIN_VALIDATE_URL = "/auth/base/validate";
    //登录退出
    public static final String LOGIN_OUT_URL = "/auth/base/logout";

    //获取用户信息
    public static final String USER_INFO_URL = "/auth/api/user/info";
    //物业用户信息
    public static final String PROPERTY_USER_INFO = "/auth/api/user/info";
    //获取我的报修列表
    public static final String PROPERTY_REPAIR_HISTORY_INFO = "/auth/api/user/repair/history";

    //我的权限
    public static final String AUTHORITY_INFO = "/auth/api/user/authority";

    //呼叫转移
    public static final String CALL_FORWAR_DING_URL = "/auth/api/common/callForwarding";

    //呼叫开关设置
    public static final String CALL_STATE_CHANGESWITCH = "/auth/api/user/changeSwitch";
    //意见反馈
    public static final String FEED_BACK = "/auth/api/user/feedback";
    //获取版本信息
    public static final String MY_VERSION_INFO = "/auth/api/common/app/version";

    //同步设备数据
    public static final String SYNCDEVICEDATA_URL = "/auth/api/device/sync";
    //删除设备数据
    public static final String DELDEVICEDATA_URL = "/auth/api/device/delete";
    //备份设备数据
    public static final String BACKUPDEVICEDATA_URL = "/auth/api/device/backup";
    //添加到组
    public static final String ADDTOGROUP_URL = "/auth/api/device/addToGroup";
    //获取用户设备组
    public static final String DEVICE_GROUP_URL = "/auth/api/user/getDeviceGroup";
    //获取组信息
    public static final String DEVICEGROUPCONFIG_URL = "/auth/api/device/getDeviceGroup";
    //获取通行记录
    public static final String ARE_OPEN_RECORD_URL = "/auth/api/device/openRecord";
    //呼叫开门记录
    public static final String CALL_OPEN_RECORD_URL = "/auth/api/device/callOpen";

    //设备列表
    public static final String ARE_LIST_URL = "/auth/api/device/list";

    //遥控开门
    public static final String OPEN_UNLOCK = "/auth/api/device/unlock";
    //设备控制界面信息
    public static final String DEVICE_INFO = "/auth/api/device/info";
    //设备维修信息列表
    public static final String DEVICE_REPAIR_LIST_INFO = "/auth/api/device/list";

    //设备维修信息详情列表
    public static final String DEVICE_REPAIR_INFO = "/auth/api/device/detail";

    // 更新维修信息
    public static final String UPDATA_REPAIR_INFO = "/auth/api/device/repair";
    //梯口机联动开门
    public static final String DEVICE_ELEVATOR_CONTROL_INFO = "/auth/api/elevator/appoint";
    //梯口机开门许可
    public static final String DEVICE_ELEVATOR_OPEN_PERMIT_INFO = "/auth/api/elevator/permit";
    //拍摄抓拍图
    public static final String DEVICE_VIDEO_PHOTO_INFO = "/auth/api/device/takePhoto";
    //二维码开门
    public static final String GETOPENQRCODE_INFO = "/auth/api/device/getOpenQRCode";
    //报修提交
    public static final String REPORTREPAIRMSG_URL = "/auth/api/property/reportRepairMsg";

    //投诉提交
    public static final String REPORTCOMPLAINMSG_URL = "/auth/api/property/reportComplainMsg";

    //我的投诉
    public static final String MYCOMPLAINLIST_URL = "/auth/api/property/complainList";

    //投诉类型
    public static final String COMPLAINTYPE_TYPE_URL = "/auth/api/property/complainType";
    //维修类型
    public static final String REPAIR_TYPE_URL = "/auth/api/property/repairType";
    //小区信息
    public static final String COMMUNITY_INFO = "/auth/api/common/communityInfo";
    //广告推送
    public static final String ADV_URL = "/auth/api/ad/adPush";

    //消息类型列表
    public static final String NOTICETYPELIST = "/auth/api/property/noticeType/list";

    //小区电话
    public static final String COMMUNITY_TEL_INFO = "/auth/api/property/communityPhone";

    //点赞
    public static final String LIKEORDISLIKECIRCLE_URL = "/auth/api/cf/likeOrDisLikeCircle";
    //删除
    public static final String DELETECIRCLE_URL = "/auth/api/cf/deleteCircle";
    //查询朋友圈
    public static final String FRIENDCIRCLE_URL = "/auth/api/cf/findCircleFriend";
    //评论朋友圈
    public static final String COMMENT_URL = "/auth/api/cf/comment";
    //保存朋友圈
    public static final String SAVECIRCLE_URL = "/auth/api/cf/saveCircle";

    //物业通知列表
    public static final String PROPERTY_NOTICETYPELIST = "/auth/api/property/notice/list";

    //物业通知已读
    public static final String PROPERTY_NOTICETYPE_READ = "/auth/api/property/notice/read";

    //隐私条款
    public static final String PRIVACY_CONTENT = "/auth/base/conceal";

    //校验旧密码
    public static final String CHECK_OLD_PWD_URL = "/auth/base/checkOldPwd";
}
