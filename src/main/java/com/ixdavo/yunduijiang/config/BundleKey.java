/*
 * Holds only public static final String constants, grouped by the modules named in the banner
 * comments, with no methods or state. Each value is inlined into callers at compile time. No two
 * fields share a value.
 */
package com.ixdavo.yunduijiang.config;

/**
 * 传送数据的key值
 */
public class BundleKey {

    /**
     * 用户模块--------------------------------------------------------------------------------------------------------------------
     */
    /*接受用户信息的KEY*/
    public static final String USER_INOF_KEY = "user_inof_key";

    /**
     * The value ends in _key_key, which the field name does not, so callers should use the
     * constant rather than rebuild the string from the name.
     */
    public static final String USER_ERROR_CODE_KEY = "user_error_code_key_key";
    public static final String USER_CHECK_BIG_IMG_KEY = "user_check_big_img_key";

    /**
     * 页卡1模块
     */
    public static final String PHONEKEY="phone_key";
    /**
     * 页卡2模块
     */
    public static final String DEVICE_TEXT_KEY = "device_text_key";

    /**
     * 页卡3模块
     */
    public static final String HOUSE_DISTUR_KEY = "house_distur_key";
    /**
     * This value begins with HOUSE_DISTUR_KEY's value, so the two match only under a prefix test,
     * not under equality.
     */
    public static final String HOUSE_DISTUR_ACTIVITY_KEY = "house_distur_activity_key";

    /**
     * 信息模块
     */
    public static final String USER_GROUP_UNIT_KEY = "user_group_unit_key_key";

    /**
     * 生成二维码
     */
    public static final String MYVILLAGE_LIST_KEY = "myvillage_list_key";
    /***
     * 忘记密码
     */
    public static final String FORGET_PHONEKEY="forget_phone_key";
    /**
     * 报修模块
     */
    public static final String DEVICE_REPAIR = "device_repair";
    public static final String REPAIR_HISTORY_KEY = "repair_history_key";

    /**
     * monitor模块
     */
    public static final String MONITOR_DATA_KEY = "monitor_data_key";

    /**
     * 首次登陆
     */
    public static final String USER_FIRST_LOGIN = "user_first_login";

    public static final String IS_JUMP_ACTIVITY_KEY = "is_jump_activity_key";

    /**
     * The value has no _key ending, unlike most of its neighbours.
     */
    public static final String FRIEND_CIRCLE_IMAGES="friend_circle_images";

    /**
     * 通告模块
     */
    public static final String  NOTICE_NEWS_KEY= "notice_news_key";
    /**
     * The value holds an uppercase T, and Java string equality is case-sensitive, so a fully
     * lowercase spelling would not match it.
     */
    public static final String  NOTICE_TYPE_LIST_KEY= "notice_Type_List_key";
}
