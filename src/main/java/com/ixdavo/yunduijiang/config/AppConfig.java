/*
 * Holds only public static final String constants, grouped under banner comments, with no methods
 * or state. Each field is a compile-time constant, so the Java compiler copies its value into
 * every class that uses it, and those classes must be recompiled after a value changes or they
 * keep the old string. No two constants here share a value, and any constant added should keep
 * that true.
 */
package com.ixdavo.yunduijiang.config;

/**
 * The class declares no constructor, so Java supplies a public no-argument one, but an instance
 * carries nothing that the static fields do not.
 */
public class AppConfig {
    /**
     * APP_ID has no comment, and its value is public and inlined into every reader like the rest.
     */
    public static final String APP_ID = "YOUR_APP_ID";
    /**
     * API 秘钥
     */
    public static final String API_SECRET = "YOUR_API_SECRET";

    /**
     * push 的 token key
     */
    public static final String APP_PUSH_TOKE = "ixdavo_app_push_toke";

    /**
     * RESULT_DATA, SHARE_RESULT_DATA_STR and RESULT_DATA_STR differ only by a share_ part or a
     * _str ending, so they are three separate strings and cannot stand in for one another.
     */
    public static final String RESULT_DATA = "ixdavo_result_data";
    public static final String SHARE_RESULT_DATA_STR = "ixdavo_share_result_data_str";
    public static final String RESULT_DATA_STR = "ixdavo_result_data_str";

    /**
     * RESULT_DATA_TYPE has no share_ in its value, while QRCODE_TIME's value does although its
     * field name does not.
     */
    public static final String RESULT_DATA_TYPE = "ixdavo_result_data_type";
    public static final String QRCODE_TIME = "ixdavo_share_qrcode_time";

    /**
     * 加群还是创建群聊的跳转
     */
    public static final String RESULT_TAG = "ixdavo_resultTag";

    /**
     * The value reads share_group_id even though the field is named GROUP_ID.
     */
    public static final String GROUP_ID = "ixdavo_share_group_id";

    /************************朋友圈保存*********************************/

    public static final String CHILD_RESULT_DATA = "ixdavo_child_result_data";
    /**选中的群ID*/
    public static final String RESULT_SELECTED_GROUPID = "result_selected_groupid";

    /**************************** config ***********************************/

    /** 保存的文件夹名称 */
    public static final String SAVEPATHNAME = "ixdavo_yunduijiang";

    /**
     * Both this value and SAVE_SIP_PHONE_KEY's value end in _key, like the field names.
     */
    public static final String SAVE_RECEIVED_KEY = "ixdavo_save_received_key";

    public static final String SAVE_SIP_PHONE_KEY = "ixdavo_save_sip_phone_key";


    /**
     * 默认小区编码
     */
    public static final String DEFAULT_COMMUNITY_CODE = "A1234567891011121314151617181920";
    /**
     * 默认进入小区标记
     */
    public static final String DEFAULT_ENTER_COMMUNITY_KEY = "default_enter_community_key";
    /**
     * 默认的户号
     */
    public static final String DEFAULT_ENTER_CELL_KEY = "default_enter_cell_key";
    /**
     * 登陆的  用户名自动填充
     */
    public static final String LOGIN_ACCOUNT = "login_name";
    /**
     * Like LOGIN_ACCOUNT, this value has no ixdavo_ prefix.
     */
    public static final String LOGIN_PASSWORD = "login_password";
    /**
     * 保存首次启动app时获取分享码
     */
    public static final String SHARE_APP_CART = "ixdavo_share_app_cart";
    /**
     * 保存登陆成功后返回的用户ID
     */
    public static final String SHARE_APP_USER_ID = "ixdavo_share_app_user_id";
    /**
     * 用户头像
     */
    public static final String IXDAVO_SHARE_APP_USER_HEAD_IMG = "ixdavo_share_app_user_head_img";
    /**
     * 用户昵称
     */
    public static final String IXDAVO_SHARE_APP_USER_NICKNAME = "ixdavo_share_app_user_nickname";
    /**
     * 当前APP 户号
     */
    public static final String SHARE_APP_HOUSE_ID = "ixdavo_share_app_house_id";
    /**
     * The value keeps the _test ending of the field name, so it does not match
     * SHARE_APP_SIP_ACCOUNT or SHARE_APP_SIP_PASSWORD.
     */
    public static final String SHARE_APP_SIP_ID_TEST = "ixdavo_share_app_sip_id_test";
    /**
     * app sip设备密码
     */
    public static final String SHARE_APP_SIP_PASSWORD = "ixdavo_share_app_sip_password";
    /**
     * 保存id so转码之后的编码
     */
    public static final String SHARE_APP_UUID = "ixdavo_share_app_uuid";
    /**
     * Unlike most keys here, this one has no "ixdavo_" prefix. Uniqueness across this class rests
     * on the whole string, not on the prefix.
     */
    public static final String CALL_APP_STATE = "call_app_state";
    /**
     * 用户所在小区CODE
     */
    public static final String SHARE_APP_COMMUNITY_CODE = "ixdavo_share_app_community_code";
    /**
     * This value is a leading part of SHARE_APP_USER_COMMUNITY_NAME's value, so a check by prefix
     * rather than by equality would match both.
     */
    public static final String SHARE_APP_USER_COMMUNITY = "ixdavo_share_app_user_community";
    /*小区名称*/
    public static final String SHARE_APP_USER_COMMUNITY_NAME = "ixdavo_share_app_user_community_name";
    /**
     * 当前登录app  代表机的sip号
     */
    public static final String SHARE_APP_SIP_ACCOUNT = "ixdavo_share_app_sip_account";
    /**
     * 当前APP房间的key
     */
    public static final String SHARE_APP_ROOM_KEY = "ixdavo_share_app_room_key";
    /**
     * 当前登录APP  用户id设备
     */
    public static final String SHARE_APP_DEVICENAME = "ixdavo_share_app_devicename";
    /**
     * 用户手机号
     */
    public static final String SHARE_APP_USER_TEL = "ixdavo_share_app_user_tel";

    /**
     * 云室内执行梯控执行按钮（底层控键权限服务配置接口）
     */
    public static final String SHARE_AUTHORITY_CONFIG_CODE = "share_authority_config_code";

    /**
     * 云室内执行梯控执行按钮（底层控键权限服务配置接口）
     */
    public static final String SHARE_AUTHORITY_CONFIG_DEVICENUM_CODE = "share_authority_config_deviceNum_code";
    /**
     * 梯口机设备编号
     */
    public static final String SHARE_DEVICE_ID_CODE = "share_device_id_code";
    /**
     * 梯控按钮code
     */
    public static final String SHARE_APP_LADDER_CONTROL = "share_app_ladder_control";
    /**
     * This value lacks the "ixdavo_" prefix its neighbours carry. Keep it exactly as is, since
     * readers and writers must use the identical string.
     */
    public static final String SHARE_COMMUNITY_DEVICE_CODE = "share_community_device_code";
    /**
     * The value ends in first_audio and does not contain the LUNCH part of the field name.
     */
    public static final String FIRST_AUDIO_LUNCH = "ixdavo_first_audio";

    /*
     *  云喊对群码
     * */
    public static final String SHARE_APP_CLOUDSPEAKSWITCH_CODE = "share_app_cloudspeakswitch_code";

    /*
     *  云输入的sip设备号
     * */
    public static final String SHARE_APP_SIP_DEVICE_NAME = "ixdavo_share_app_sip_device_name";

    /*
     *  云输入的户号
     * */
    public static final String SHARE_APP_SIP_DEVICE_NUM = "ixdavo_share_app_sip_device_num";

    /**
     * Like CALL_APP_STATE and CALL_MOVE_PHONE, this value has no ixdavo_ prefix.
     */
    public static final String CALL_PHONE_STATE = "call_phone_state";

    /*存储在手机内的用户名*/
    public static final String SIP_ACCOUNT = "sip_account";

    /*
     * 免提拨打电话
     * */
    public static final String CALL_MOVE_PHONE = "call_move_phone";

    /**
     * CHECK_URL's value has the prefix, but the two constants after it do not.
     */
    public static final String CHECK_URL = "ixdavo_check_url";
    public static final String QINIU_TOKEN = "qiniu_token";
    public static final String QINIU_DOMAIN = "qiniu_domain";
}
