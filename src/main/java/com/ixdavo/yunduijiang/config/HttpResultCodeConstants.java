package com.ixdavo.yunduijiang.config;

/**
 * Values of the "ixdavo_resultTag" entry of the result maps. Error tags are shown to the user by
 * some screens, so they are readable text; all differ from the server's raw isSuccess values.
 */
public class HttpResultCodeConstants {
    /** the reply body was parsed */
    public static final String SUCCESS = "请求成功";
    /** transport or HTTP error (HttpTaskListener.fail) */
    public static final String SERVER_ERR = "服务器异常";
    /** no network (HttpTaskListener.NotNet) */
    public static final String NET_ERR = "当前无网络";
    /** picture upload failed */
    public static final String NET_ERROR = "图片上传失败";
    /** the server's own isSuccess value for success */
    public static final String RESULT_SUCCESS = "1";
}
