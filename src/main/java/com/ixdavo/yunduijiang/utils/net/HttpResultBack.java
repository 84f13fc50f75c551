/*
 * Turns each server endpoint into a static call that lists its arguments as alternating field-name
 * and value strings. These go, with an endpoint path from UrlConfig, to the private post helper.
 * post packs the pairs into HttpParams and hands them to the HttpRequestMethod singleton, which
 * checks connectivity, sends the request and delivers the result on the main thread. The two
 * login-validation calls wrap their listener through validateListener so the body arrives parsed
 * as a ValidateBean. Several endpoints share one path and differ only in the fields sent, and some
 * method pairs build identical requests.
 */
package com.ixdavo.yunduijiang.utils.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ixdavo.yunduijiang.bean.ValidateBean;
import com.ixdavo.yunduijiang.config.UrlConfig;
import com.lzy.okgo.model.HttpParams;

/**
 * Server requests. Each method POSTs its arguments as form fields to UrlConfig.URL (read at call
 * time) plus its path; head (uuid, authorization) goes as the "authorization" header. Requests are
 * tagged with the Context, so OkGo.getInstance().cancelTag(context) cancels them. A null field
 * value is sent as an empty field. Listeners are called on the main thread: NotNet() without
 * network, fail() on a transport or HTTP error, onSuccess(body) otherwise.
 */
public class HttpResultBack {

    /**
     * Fields are read in pairs, name then value, and a trailing unpaired name is dropped: ("a",
     * "1", "b") sends only a=1. No fields gives an empty form. The path is joined to the base URL
     * by plain string concatenation, so any separator must come from the two UrlConfig values.
     */
    private static void post(Context context, String path, String head, HttpTaskListener listener, String... fields) {
        HttpParams params = new HttpParams();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            params.put(fields[i], fields[i + 1]);
        }
        HttpRequestMethod.getDefault().doPost(context, UrlConfig.URL + path, head, params, listener);
    }

    /**
     * 登录验证结果解析为 ValidateBean；无网络、服务器错误或无法解析时 onFail。
     */
    private static HttpTaskListener validateListener(final HttpTaskValidateListener listener) {
        // Maps all three outcomes of the plain listener onto the two-method validate listener. A
        // parse exception is swallowed and leaves validateBean null, so an unparsable body ends in
        // onFail, the same as a transport error or no network.
        return new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                ValidateBean validateBean = null;
                try {
                    validateBean = JSON.parseObject(content, ValidateBean.class);
                } catch (Exception e) {
                }
                if (validateBean == null) {
                    listener.onFail();
                } else {
                    listener.onSuccess(validateBean);
                }
            }

            @Override
            public void fail() {
                listener.onFail();
            }

            @Override
            public void NotNet() {
                listener.onFail();
            }
        };
    }

    /**
     * 获取访客邀请列表
     */
    public static void getVisitorInvitation(Context context, int dateTag, String appUserId, String householdId, int times, int deviceGroupId, String communityCode, String head, HttpTaskListener listener) {
        // The three int arguments are sent as decimal strings, so times 3 becomes "3"; the four
        // string fields pass through unchanged.
        post(context, UrlConfig.VISITOR_INVITATION_URL, head, listener, "dateTag", String.valueOf(dateTag), "appUserId", appUserId, "householdId", householdId, "times", String.valueOf(times), "deviceGroupId", String.valueOf(deviceGroupId), "communityCode", communityCode);
    }

    /**
     * 高级模式邀请，UrlConfig 无单独地址：用访客邀请地址（字段 time/startDate/endDate 区分）
     */
    public static void getVisitorInvitationHighInfo(Context context, String time, String appUserId, String times, String deviceGroupId, String communityCode, String householdId, String head, String startDate, String endDate, HttpTaskListener listener) {
        // Unlike getVisitorInvitation, every value here is already a string, and the date value
        // goes under the field name time rather than dateTag.
        post(context, UrlConfig.VISITOR_INVITATION_URL, head, listener, "time", time, "appUserId", appUserId, "times", times, "deviceGroupId", deviceGroupId, "communityCode", communityCode, "householdId", householdId, "startDate", startDate, "endDate", endDate);
    }

    /**
     * 访客通行记录
     */
    public static void getVisitorRecordInfo(Context context, int pageSize, int pageIndex, String appUserId, String head, HttpTaskListener listener) {
        // Both paging ints are sent as decimal strings; appUserId is the only other field.
        post(context, UrlConfig.VISITOR_RECORD_URL, head, listener, "pageSize", String.valueOf(pageSize), "pageIndex", String.valueOf(pageIndex), "appUserId", appUserId);
    }

    /**
     * 删除访客通行记录
     */
    public static void deleteVisitorRecordInfo(Context context, String deviceGroupId, String inviteCode, String communityCode, String appUserId, String head, HttpTaskListener listener) {
        // Four string fields are sent as given: device group, invite code, community code and user
        // id.
        post(context, UrlConfig.DELETE_RECORD_URL, head, listener, "deviceGroupId", deviceGroupId, "inviteCode", inviteCode, "communityCode", communityCode, "appUserId", appUserId);
    }

    /**
     * 呼叫转移
     */
    public static void callForwardingInfo(Context context, String appUserId, String sipMobile, String head, HttpTaskListener listener) {
        // appUserId and sipMobile pass through unchanged; a null sipMobile is sent as an empty
        // field.
        post(context, UrlConfig.CALL_FORWAR_DING_URL, head, listener, "appUserId", appUserId, "sipMobile", sipMobile);
    }

    /**
     * 注册获取验证码url
     */
    public static void getRegisterSmsCodeInfo(Context context, String phone, String head, HttpTaskListener listener) {
        // The phone argument is sent under the field name telNum, the same single field that
        // setForgetPwdSmsCode sends.
        post(context, UrlConfig.REGISTER_SMS_CODE_URL, head, listener, "telNum", phone);
    }

    /**
     * 校验验证码
     */
    public static void getCheckSmsCodeInfo(Context context, String telNum, String smsCode, String head, HttpTaskListener listener) {
        // telNum and smsCode are the same pair that setCheckPwdByFgSmsCode sends, on a different
        // path.
        post(context, UrlConfig.CHECK_SMS_CODE_URL, head, listener, "telNum", telNum, "smsCode", smsCode);
    }

    /**
     * 注册url
     */
    public static void setRegisterSuccessInfo(Context context, String loginName, String password, String head, HttpTaskListener listener) {
        // loginName and password are posted as form fields under the given header.
        post(context, UrlConfig.REGISTER_URL, head, listener, "loginName", loginName, "password", password);
    }

    /**
     * 登录
     */
    public static void getLoginSuccessInfo(Context context, String loginName, String password, String jushIDfinal, String head, String platform, HttpTaskListener listener) {
        // jushIDfinal is sent as registrationId, and platform as its own field next to the
        // credentials.
        post(context, UrlConfig.LOGIN_URL, head, listener, "loginName", loginName, "password", password, "registrationId", jushIDfinal, "platform", platform);
    }

    /**
     * 登录验证
     */
    public static void validate(Context context, String sipAccount, String userID, String token, String phone, String uuid, HttpTaskValidateListener listener) {
        // uuid becomes the authorization header. userID, token and phone are sent as appUserId,
        // registrationId and loginName, and the listener is wrapped so it receives a parsed
        // ValidateBean.
        post(context, UrlConfig.LOGIN_VALIDATE_URL, uuid, validateListener(listener), "sipAccount", sipAccount, "appUserId", userID, "registrationId", token, "loginName", phone);
    }

    /**
     * 登录验证
     */
    public static void validateFrist(Context context, String sipAccount, String appUserId, String rid, String loginName, String uuid, HttpTaskValidateListener listener) {
        // Builds the same request as validate, with the same path, header and four field names;
        // only the parameter names differ.
        post(context, UrlConfig.LOGIN_VALIDATE_URL, uuid, validateListener(listener), "sipAccount", sipAccount, "appUserId", appUserId, "registrationId", rid, "loginName", loginName);
    }

    /**
     * 隐私条款
     */
    public static void getPrivacy(Context context, String uuid, HttpTaskListener listener) {
        // No form fields, so the body is an empty form and uuid, sent as the header, is the only
        // value from the caller.
        post(context, UrlConfig.PRIVACY_CONTENT, uuid, listener);
    }

    /**
     * 获取请求参数
     */
    public static void getConfigUrlInfo(Context context, HttpTaskListener listener) {
        // Sends neither fields nor an authorization header, so no login value is needed to call
        // it.
        post(context, UrlConfig.CONFIGURL, null, listener);
    }

    /**
     * 登录退出
     */
    public static void loginOutHttp(Context context, String appUserId, String head, HttpTaskListener listener) {
        // Only appUserId is sent, with head as the header.
        post(context, UrlConfig.LOGIN_OUT_URL, head, listener, "appUserId", appUserId);
    }

    /**
     * 忘记密码获取验证码
     */
    public static void setForgetPwdSmsCode(Context context, String telNum, String head, HttpTaskListener listener) {
        // The same single telNum field as getRegisterSmsCodeInfo, sent to the forgot-password
        // path.
        post(context, UrlConfig.FORGET_PWD_SMS_CODE_URL, head, listener, "telNum", telNum);
    }

    /**
     * 忘记密码修改密码url
     */
    public static void setCheckPwdByFgSmsCode(Context context, String telNum, String smsCode, String head, HttpTaskListener listener) {
        // telNum and smsCode go to the path that setResetPwd also uses.
        post(context, UrlConfig.CHECK_PWD_BYFGSMS_CODE_URL, head, listener, "telNum", telNum, "smsCode", smsCode);
    }

    /**
     * 设置新密码，UrlConfig 无单独地址：用“忘记密码修改密码”地址（带 password、不带 smsCode）
     */
    public static void setResetPwd(Context context, String telNum, String password, String head, HttpTaskListener listener) {
        // Shares the path of setCheckPwdByFgSmsCode but sends password in place of smsCode.
        post(context, UrlConfig.CHECK_PWD_BYFGSMS_CODE_URL, head, listener, "telNum", telNum, "password", password);
    }

    /**
     * 校验旧密码
     */
    public static void setCheckOldPwd(Context context, String telNum, String oldPassword, String head, HttpTaskListener listener) {
        // The old password goes under oldPassword, next to telNum.
        post(context, UrlConfig.CHECK_OLD_PWD_URL, head, listener, "telNum", telNum, "oldPassword", oldPassword);
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo(Context context, String appUserId, String communityId, String head, HttpTaskListener listener) {
        // getVillageUserInfo sends the same two fields with the same values.
        post(context, UrlConfig.USER_INFO_URL, head, listener, "appUserId", appUserId, "communityId", communityId);
    }

    /**
     * 更新用户
     */
    public static void updataUserInfo(Context context, String appUserId, String domain, String imgUrl, String head, HttpTaskListener listener) {
        // domain and imgUrl are sent as given; a null imgUrl goes out as an empty field.
        post(context, UrlConfig.UPDATA_USER_INFO_URL, head, listener, "appUserId", appUserId, "domain", domain, "imgUrl", imgUrl);
    }

    /**
     * 房屋授权_我的钥匙
     */
    public static void getMyUserKey(Context context, String householdId, String appUserId, String head, HttpTaskListener listener) {
        // Only the household and user ids are sent.
        post(context, UrlConfig.USER_MY_KEY_URL, head, listener, "householdId", householdId, "appUserId", appUserId);
    }

    /**
     * 我的权限
     */
    public static void getAuthority(Context context, String communityId, String appUserId, String head, HttpTaskListener listener) {
        // communityId and appUserId pass through unchanged.
        post(context, UrlConfig.AUTHORITY_INFO, head, listener, "communityId", communityId, "appUserId", appUserId);
    }

    /**
     * 呼叫开关设置
     */
    public static void setCallSwitchState(Context context, String appUserId, int sipSwitch, int callSwitch, String head, HttpTaskListener listener) {
        // Both switch ints become decimal strings, so 1 and 0 are sent as "1" and "0".
        post(context, UrlConfig.CALL_STATE_CHANGESWITCH, head, listener, "appUserId", appUserId, "sipSwitch", String.valueOf(sipSwitch), "callSwitch", String.valueOf(callSwitch));
    }

    /**
     * 房屋授权_房屋切换
     */
    public static void setHouseSwitchInfo(Context context, String householdId, String callSwitch, String sipSwitch, String appUserId, String head, HttpTaskListener listener) {
        // Unlike setCallSwitchState, the switch values arrive as strings and are sent unchanged,
        // together with householdId and appUserId.
        post(context, UrlConfig.HOUSEHOLD_SWITCH_INFO, head, listener, "householdId", householdId, "callSwitch", callSwitch, "sipSwitch", sipSwitch, "appUserId", appUserId);
    }

    /**
     * 小区用户信息（开关与房屋），用“物业用户信息”地址（与 USER_INFO_URL 同一路径）
     */
    public static void getVillageUserInfo(Context context, String appUserId, String communityId, String head, HttpTaskListener listener) {
        // The same field names and values as getUserInfo; only the UrlConfig constant differs.
        post(context, UrlConfig.PROPERTY_USER_INFO, head, listener, "appUserId", appUserId, "communityId", communityId);
    }

    /**
     * 我的小区列表，UrlConfig 无单独地址：用“房屋授权_获取房屋”地址
     */
    public static void getVillageListInfo(Context context, String appUserId, String head, HttpTaskListener listener) {
        // Only appUserId is sent; getUserHouseIdInfo posts to the same path with community,
        // building and unit codes.
        post(context, UrlConfig.USER_HOUSEHOLD_INFO, head, listener, "appUserId", appUserId);
    }

    /**
     * 按楼栋单元查房屋，UrlConfig 无单独地址：用“房屋授权_获取房屋”地址
     */
    public static void getUserHouseIdInfo(Context context, String communityCode, String appUserId, String buildingCode, String unitCode, String head, HttpTaskListener listener) {
        // Adds communityCode, buildingCode and unitCode to appUserId, on the path that
        // getVillageListInfo uses with appUserId alone.
        post(context, UrlConfig.USER_HOUSEHOLD_INFO, head, listener, "communityCode", communityCode, "appUserId", appUserId, "buildingCode", buildingCode, "unitCode", unitCode);
    }

    /**
     * 校验房号
     */
    public static void testRoomNum(Context context, String appUserId, String communityId, String head, HttpTaskListener listener) {
        // appUserId and communityId are sent as given under head.
        post(context, UrlConfig.TEST_ROOM, head, listener, "appUserId", appUserId, "communityId", communityId);
    }

    /**
     * 意见反馈
     */
    public static void setProposalParams(Context context, String content, String imgUrl, String appUserId, String head, HttpTaskListener listener) {
        // content and imgUrl are single string fields; a null in either is sent as an empty field.
        post(context, UrlConfig.FEED_BACK, head, listener, "content", content, "imgUrl", imgUrl, "appUserId", appUserId);
    }

    /**
     * 获取版本信息
     */
    public static void getAboutVersionInfo(Context context, String appUserId, String head, HttpTaskListener listener) {
        // Only appUserId is sent.
        post(context, UrlConfig.MY_VERSION_INFO, head, listener, "appUserId", appUserId);
    }

    /**
     * 上传七牛对象参数
     */
    public static void getQiNiuParams(Context context, String cipher, String head, HttpTaskListener listener) {
        // The cipher string passes through unchanged as the only field.
        post(context, UrlConfig.GET_QINIU_PARAMS_URL, head, listener, "cipher", cipher);
    }

    /**
     * 二维码开门
     */
    public static void getQrCodeInfo(Context context, String startTime, String endTime, String householdId, String roomNum, String deviceGroupId, String authorization, HttpTaskListener listener) {
        // The header comes from the authorization parameter; five string fields carry the start
        // and end times, household, room number and device group.
        post(context, UrlConfig.GETOPENQRCODE_INFO, authorization, listener, "startTime", startTime, "endTime", endTime, "householdId", householdId, "roomNum", roomNum, "deviceGroupId", deviceGroupId);
    }

    /**
     * 设备列表
     */
    public static void getAreList(Context context, String communityId, String userID, String head, HttpTaskListener listener) {
        // userID is sent as appUserId, which makes this request match the one deviceList builds.
        post(context, UrlConfig.ARE_LIST_URL, head, listener, "communityId", communityId, "appUserId", userID);
    }

    /**
     * 设备列表
     */
    public static void deviceList(Context context, String communityId, String appUserId, String head, HttpTaskListener listener) {
        // Identical in path and fields to getAreList.
        post(context, UrlConfig.ARE_LIST_URL, head, listener, "communityId", communityId, "appUserId", appUserId);
    }

    /**
     * 获取通行记录
     */
    public static void getOpenRecord(Context context, String openType, String householdId, String pageIndex, String pageSize, String userID, String head, HttpTaskListener listener) {
        // The paging values arrive as strings and are sent unchanged; userID goes out as
        // appUserId.
        post(context, UrlConfig.ARE_OPEN_RECORD_URL, head, listener, "openType", openType, "householdId", householdId, "pageIndex", pageIndex, "pageSize", pageSize, "appUserId", userID);
    }

    /**
     * 呼叫开门记录
     */
    public static void setCallOpen(Context context, String householdId, String communityCode, String interactiveType, String imgUrl, String deviceNum, String openStatus, String userID, String head, HttpTaskListener listener) {
        // Seven string fields are sent, with userID going out as appUserId.
        post(context, UrlConfig.CALL_OPEN_RECORD_URL, head, listener, "householdId", householdId, "communityCode", communityCode, "interactiveType", interactiveType, "imgUrl", imgUrl, "deviceNum", deviceNum, "openStatus", openStatus, "appUserId", userID);
    }

    /**
     * 遥控开门
     */
    public static void openUnlock(Context context, String deviceNum, String communityCode, String householdId, String appUserId, String from, String head, HttpTaskListener listener) {
        // The from argument is sent under the field name from, alongside the device, community,
        // household and user ids.
        post(context, UrlConfig.OPEN_UNLOCK, head, listener, "deviceNum", deviceNum, "communityCode", communityCode, "householdId", householdId, "appUserId", appUserId, "from", from);
    }

    /**
     * 获取设备设置配置
     */
    public static void getDeviceUi(Context context, String deviceNum, String appUserId, String head, HttpTaskListener listener) {
        // deviceNum and appUserId are sent under head.
        post(context, UrlConfig.DEVICE_UI, head, listener, "deviceNum", deviceNum, "appUserId", appUserId);
    }

    /**
     * 获取设备配置信息
     */
    public static void getDeviceConfig(Context context, String deviceNum, String communityCode, String appUserId, String head, HttpTaskListener listener) {
        // deviceNum, communityCode and appUserId pass through unchanged.
        post(context, UrlConfig.DEVICE_CONFIG, head, listener, "deviceNum", deviceNum, "communityCode", communityCode, "appUserId", appUserId);
    }

    /**
     * 设备控制界面信息
     */
    public static void getDeviceInfo(Context context, String deviceNum, String communityCode, String timestamp, String appUserId, String head, HttpTaskListener listener) {
        // timestamp is sent as a string field, spelled timestamp here but timeStamp in
        // uploadConfig.
        post(context, UrlConfig.DEVICE_INFO, head, listener, "deviceNum", deviceNum, "communityCode", communityCode, "timestamp", timestamp, "appUserId", appUserId);
    }

    /**
     * 上传设备配置信息
     */
    public static void uploadConfig(Context context, String configStr, String uid, String communityCode, String timeStamp, String zoneId, String buildingId, String unitId, String sipAccount, String deviceNum, String enterFlag, String outFlag, String deviceName, String buildingCode, String unitCode, String address, String initCommunityCode, String deviceType, String appUserId, String head, HttpTaskListener listener) {
        // Eighteen string fields, each under its parameter's own name; configStr is sent as one
        // field as given.
        post(context, UrlConfig.UPLOAD_CONFIG, head, listener, "configStr", configStr, "uid", uid, "communityCode", communityCode, "timeStamp", timeStamp, "zoneId", zoneId, "buildingId", buildingId, "unitId", unitId, "sipAccount", sipAccount, "deviceNum", deviceNum, "enterFlag", enterFlag, "outFlag", outFlag, "deviceName", deviceName, "buildingCode", buildingCode, "unitCode", unitCode, "address", address, "initCommunityCode", initCommunityCode, "deviceType", deviceType, "appUserId", appUserId);
    }

    /**
     * 重启设备，UrlConfig 无单独地址：用最接近的“同步设备数据”地址
     */
    public static void resetDevice(Context context, String deviceNum, String communityCode, String appUserId, String head, HttpTaskListener listener) {
        // The same path and the same three fields as synDeviceDataInfo, so the two methods send
        // identical requests.
        post(context, UrlConfig.SYNCDEVICEDATA_URL, head, listener, "deviceNum", deviceNum, "communityCode", communityCode, "appUserId", appUserId);
    }

    /**
     * 获取用户设备组
     */
    public static void getDeviceGroupInfo(Context context, String householdId, String appUserId, String includePublic, String communityCode, String head, HttpTaskListener listener) {
        // includePublic is a string and is sent unchanged, with the household, user and community
        // values.
        post(context, UrlConfig.DEVICE_GROUP_URL, head, listener, "householdId", householdId, "appUserId", appUserId, "includePublic", includePublic, "communityCode", communityCode);
    }

    /**
     * 获取组信息
     */
    public static void getConfigDeviceGroup(Context context, String communityCode, String deviceNum, String appUserId, String head, HttpTaskListener listener) {
        // communityCode, deviceNum and appUserId are sent as given.
        post(context, UrlConfig.DEVICEGROUPCONFIG_URL, head, listener, "communityCode", communityCode, "deviceNum", deviceNum, "appUserId", appUserId);
    }

    /**
     * 添加到组
     */
    public static void addToGroupInfo(Context context, String deviceGroupIds, String deviceId, String appID, String head, HttpTaskListener listener) {
        // appID is sent as appUserId; deviceGroupIds goes as one string field.
        post(context, UrlConfig.ADDTOGROUP_URL, head, listener, "deviceGroupIds", deviceGroupIds, "deviceId", deviceId, "appUserId", appID);
    }

    /**
     * 同步设备数据
     */
    public static void synDeviceDataInfo(Context context, String deviceNum, String communityCode, String appUserID, String head, HttpTaskListener listener) {
        // appUserID is sent under the field name appUserId.
        post(context, UrlConfig.SYNCDEVICEDATA_URL, head, listener, "deviceNum", deviceNum, "communityCode", communityCode, "appUserId", appUserID);
    }

    /**
     * 备份设备数据
     */
    public static void backupDeviceDataInfo(Context context, String deviceNum, String communityCode, String userId, String authorization, HttpTaskListener listener) {
        // The authorization parameter becomes the header; userId goes out as appUserId.
        post(context, UrlConfig.BACKUPDEVICEDATA_URL, authorization, listener, "deviceNum", deviceNum, "communityCode", communityCode, "appUserId", userId);
    }

    /**
     * 删除设备数据
     */
    public static void delDeviceDataInfo(Context context, String deviceNum, String communityDeviceCode, String userId, String authorization, HttpTaskListener listener) {
        // communityDeviceCode is sent under communityCode, and userId under appUserId.
        post(context, UrlConfig.DELDEVICEDATA_URL, authorization, listener, "deviceNum", deviceNum, "communityCode", communityDeviceCode, "appUserId", userId);
    }

    /**
     * 刷新设备
     */
    public static void getRefreshDevicesInfo(Context context, String communityCode, String appUserId, String head, HttpTaskListener listener) {
        // communityCode and appUserId pass through unchanged.
        post(context, UrlConfig.REFRESHDEVICES_INFO, head, listener, "communityCode", communityCode, "appUserId", appUserId);
    }

    /**
     * 小区信息
     */
    public static void getCommunity(Context context, String communityId, String zoneId, String unitId, String buildingId, String appUserId, String head, HttpTaskListener listener) {
        // Five string fields; getDeviceRepairCommunityInfo builds the identical request.
        post(context, UrlConfig.COMMUNITY_INFO, head, listener, "communityId", communityId, "zoneId", zoneId, "unitId", unitId, "buildingId", buildingId, "appUserId", appUserId);
    }

    /**
     * 小区信息
     */
    public static void getDeviceRepairCommunityInfo(Context context, String communityId, String zoneId, String unitId, String buildingId, String appUserId, String head, HttpTaskListener listener) {
        // The same path and fields as getCommunity.
        post(context, UrlConfig.COMMUNITY_INFO, head, listener, "communityId", communityId, "zoneId", zoneId, "unitId", unitId, "buildingId", buildingId, "appUserId", appUserId);
    }

    /**
     * 获取房屋信息
     */
    public static void getHouseInfoInfo(Context context, String householdId, String zoneId, String unitId, String buildingId, String userId, String head, HttpTaskListener listener) {
        // userId goes out as appUserId, along with the household, zone, unit and building ids.
        post(context, UrlConfig.HOUSEINFO_URL, head, listener, "householdId", householdId, "zoneId", zoneId, "unitId", unitId, "buildingId", buildingId, "appUserId", userId);
    }

    /**
     * 梯控单元列表（houseList），UrlConfig 无单独地址：用“获取房屋信息”地址（字段 communityId/deviceNum 区分）
     */
    public static void getGroupUnit(Context context, String communityId, String appUserId, String deviceNum, String userID, String head, HttpTaskListener listener) {
        // Sends both an appUserId and a userId field, taken from the appUserId and userID
        // parameters.
        post(context, UrlConfig.HOUSEINFO_URL, head, listener, "communityId", communityId, "appUserId", appUserId, "deviceNum", deviceNum, "userId", userID);
    }

    /**
     * 拍摄抓拍图
     */
    public static void takePhoto(Context context, String householdId, String deviceSip, String appUserId, String head, HttpTaskListener listener) {
        // householdId, deviceSip and appUserId are sent as given.
        post(context, UrlConfig.DEVICE_VIDEO_PHOTO_INFO, head, listener, "householdId", householdId, "deviceSip", deviceSip, "appUserId", appUserId);
    }

    /**
     * 梯口机联动开门
     */
    public static void setElevatorControl(Context context, String communityCode, String deviceList, String householdId, String floor, String direct, String appUserId, String uuid, HttpTaskListener listener) {
        // uuid is the header; deviceList, floor and direct are sent as the given strings.
        post(context, UrlConfig.DEVICE_ELEVATOR_CONTROL_INFO, uuid, listener, "communityCode", communityCode, "deviceList", deviceList, "householdId", householdId, "floor", floor, "direct", direct, "appUserId", appUserId);
    }

    /**
     * 梯口机开门许可
     */
    public static void openElevatorPermitInfo(Context context, String communityCode, String deviceList, String householdId, String floor, String appUserId, String uuid, HttpTaskListener listener) {
        // The fields of setElevatorControl without direct, on their own path.
        post(context, UrlConfig.DEVICE_ELEVATOR_OPEN_PERMIT_INFO, uuid, listener, "communityCode", communityCode, "deviceList", deviceList, "householdId", householdId, "floor", floor, "appUserId", appUserId);
    }

    /**
     * 广告推送
     */
    public static void adPushAdvInfo(Context context, String communityCode, String pageIndex, String pageSize, String appUserId, String head, HttpTaskListener listener) {
        // The paging values arrive as strings and are sent unchanged.
        post(context, UrlConfig.ADV_URL, head, listener, "communityCode", communityCode, "pageIndex", pageIndex, "pageSize", pageSize, "appUserId", appUserId);
    }

    /**
     * 设备维修信息列表
     */
    public static void getDeviceRepairListInfo(Context context, String communityCode, String buildingId, String unitId, String appUserId, String head, HttpTaskListener listener) {
        // The community code and the building, unit and user ids are sent as given.
        post(context, UrlConfig.DEVICE_REPAIR_LIST_INFO, head, listener, "communityCode", communityCode, "buildingId", buildingId, "unitId", unitId, "appUserId", appUserId);
    }

    /**
     * 设备维修信息详情列表
     */
    public static void getRepairDeviceInfo(Context context, String deviceNum, String communityCode, String appUserId, String head, HttpTaskListener listener) {
        // deviceNum, communityCode and appUserId pass through unchanged.
        post(context, UrlConfig.DEVICE_REPAIR_INFO, head, listener, "deviceNum", deviceNum, "communityCode", communityCode, "appUserId", appUserId);
    }

    /**
     * 更新维修信息
     */
    public static void setUpdataRepairInfo(Context context, String communityId, String appUserId, String deviceId, String reportProblem, String reportImgUrl, String startVisitDate, String endVisitDate, String location, String repairType, String head, HttpTaskListener listener) {
        // Nine fields keyed by communityId, where setReportRepairMsg uses communityCode and also
        // adds building, unit and room ids.
        post(context, UrlConfig.UPDATA_REPAIR_INFO, head, listener, "communityId", communityId, "appUserId", appUserId, "deviceId", deviceId, "reportProblem", reportProblem, "reportImgUrl", reportImgUrl, "startVisitDate", startVisitDate, "endVisitDate", endVisitDate, "location", location, "repairType", repairType);
    }

    /**
     * 报修提交
     */
    public static void setReportRepairMsg(Context context, String communityCode, String userId, String deviceId, String reportProblem, String reportImgUrl, String startVisitDate, String endVisitDate, String location, String repairType, String buildingId, String unitId, String roomId, String head, HttpTaskListener listener) {
        // Twelve fields, with userId sent as appUserId.
        post(context, UrlConfig.REPORTREPAIRMSG_URL, head, listener, "communityCode", communityCode, "appUserId", userId, "deviceId", deviceId, "reportProblem", reportProblem, "reportImgUrl", reportImgUrl, "startVisitDate", startVisitDate, "endVisitDate", endVisitDate, "location", location, "repairType", repairType, "buildingId", buildingId, "unitId", unitId, "roomId", roomId);
    }

    /**
     * 获取我的报修列表
     */
    public static void getHistoryReportInfo(Context context, String appUserId, String communityId, String head, HttpTaskListener listener) {
        // appUserId and communityId are sent under head.
        post(context, UrlConfig.PROPERTY_REPAIR_HISTORY_INFO, head, listener, "appUserId", appUserId, "communityId", communityId);
    }

    /**
     * 维修类型
     */
    public static void getRepairTypeParams(Context context, String communityCode, String appUserId, String head, HttpTaskListener listener) {
        // communityCode and appUserId pass through unchanged.
        post(context, UrlConfig.REPAIR_TYPE_URL, head, listener, "communityCode", communityCode, "appUserId", appUserId);
    }

    /**
     * 投诉提交
     */
    public static void setCommunityComplaint(Context context, String communityId, String appUserId, String buildingId, String unitId, String roomId, String complainType, String content, String reportImgUrl, String head, HttpTaskListener listener) {
        // Eight string fields; reportImgUrl goes as a single field.
        post(context, UrlConfig.REPORTCOMPLAINMSG_URL, head, listener, "communityId", communityId, "appUserId", appUserId, "buildingId", buildingId, "unitId", unitId, "roomId", roomId, "complainType", complainType, "content", content, "reportImgUrl", reportImgUrl);
    }

    /**
     * 投诉类型
     */
    public static void getComplainType(Context context, String communityCode, String appUserId, String head, HttpTaskListener listener) {
        // communityCode and appUserId are sent as given.
        post(context, UrlConfig.COMPLAINTYPE_TYPE_URL, head, listener, "communityCode", communityCode, "appUserId", appUserId);
    }

    /**
     * 我的投诉
     */
    public static void getMyComplainListInfo(Context context, String communityId, String appUserId, String complainType, String complainStatus, String head, HttpTaskListener listener) {
        // complainType and complainStatus are sent as the given strings, with the community and
        // user ids.
        post(context, UrlConfig.MYCOMPLAINLIST_URL, head, listener, "communityId", communityId, "appUserId", appUserId, "complainType", complainType, "complainStatus", complainStatus);
    }

    /**
     * 小区电话
     */
    public static void getCommunityTel(Context context, String communityCode, String phoneType, String appUserId, String head, HttpTaskListener listener) {
        // phoneType passes through as a string field.
        post(context, UrlConfig.COMMUNITY_TEL_INFO, head, listener, "communityCode", communityCode, "phoneType", phoneType, "appUserId", appUserId);
    }

    /**
     * 消息类型列表
     */
    public static void getNoticeTypeListInfo(Context context, String appUserId, String head, HttpTaskListener listener) {
        // Only appUserId is sent.
        post(context, UrlConfig.NOTICETYPELIST, head, listener, "appUserId", appUserId);
    }

    /**
     * 物业通知列表
     */
    public static void getPropertyNoticeListInfo(Context context, String communityId, String appUserId, String noticeType, String pageIndex, String pageSize, String head, HttpTaskListener listener) {
        // noticeType and the paging values are strings and are sent unchanged.
        post(context, UrlConfig.PROPERTY_NOTICETYPELIST, head, listener, "communityId", communityId, "appUserId", appUserId, "noticeType", noticeType, "pageIndex", pageIndex, "pageSize", pageSize);
    }

    /**
     * 物业通知已读
     */
    public static void setPropertyNoticereadInfo(Context context, String noticeId, String appUserId, String head, HttpTaskListener listener) {
        // noticeId and appUserId are sent under head.
        post(context, UrlConfig.PROPERTY_NOTICETYPE_READ, head, listener, "noticeId", noticeId, "appUserId", appUserId);
    }

    /**
     * 查询朋友圈
     */
    public static void getFriendCircleListInfo(Context context, String communityId, String userId, int pageNum, int pageSize, String head, HttpTaskListener listener) {
        // userId is sent as appUserId; pageNum and pageSize are converted to decimal strings.
        post(context, UrlConfig.FRIENDCIRCLE_URL, head, listener, "communityId", communityId, "appUserId", userId, "pageNum", String.valueOf(pageNum), "pageSize", String.valueOf(pageSize));
    }

    /**
     * 点赞
     */
    public static void getLikeOrDisLikeCircle(Context context, String circleId, String userId, String head, HttpTaskListener listener) {
        // circleId and appUserId pass through unchanged.
        post(context, UrlConfig.LIKEORDISLIKECIRCLE_URL, head, listener, "circleId", circleId, "appUserId", userId);
    }

    /**
     * 删除
     */
    public static void delCircle(Context context, String id, String userId, String head, HttpTaskListener listener) {
        // The id argument is sent under the field name circleId.
        post(context, UrlConfig.DELETECIRCLE_URL, head, listener, "circleId", id, "appUserId", userId);
    }

    /**
     * 评论朋友圈
     */
    public static void getComment(Context context, String circleId, String content, String replyId, String userId, String head, HttpTaskListener listener) {
        // replyId passes through unchanged; a null replyId is sent as an empty field.
        post(context, UrlConfig.COMMENT_URL, head, listener, "circleId", circleId, "content", content, "replyId", replyId, "appUserId", userId);
    }

    /**
     * 保存朋友圈
     */
    public static void setSaveCircle(Context context, String communityId, String userId, String content, String images, String head, HttpTaskListener listener) {
        // images goes as one string field, and userId as appUserId.
        post(context, UrlConfig.SAVECIRCLE_URL, head, listener, "communityId", communityId, "appUserId", userId, "content", content, "images", images);
    }
}
