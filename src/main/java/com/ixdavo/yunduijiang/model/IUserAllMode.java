/*
 * Turns the app's backend calls into result maps for CallBacks. Each public method makes a new
 * HashMap, points the datas field at it, and passes an anonymous HttpTaskListener to a static
 * HttpResultBack request; the listener fills the map and calls back. Most listeners parse a
 * non-empty reply with fastjson straight into one bean class and tag it SUCCESS. A few instead
 * pull named arrays or nested objects out of a JSONObject, copy the server's own isSuccess as the
 * tag, or add a result only when a list field is present. The two image uploads bypass
 * HttpResultBack: they compress the bitmap on a new thread, push the bytes to Qiniu with a token
 * from getPictureParams, and report both outcomes through onSuccess.
 */
package com.ixdavo.yunduijiang.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.ixdavo.yunduijiang.bean.AboutBaseVersionBean;
import com.ixdavo.yunduijiang.bean.AuthorityBean;
import com.ixdavo.yunduijiang.bean.BaseCofigUrlBean;
import com.ixdavo.yunduijiang.bean.BuildingListBean;
import com.ixdavo.yunduijiang.bean.CommentBean;
import com.ixdavo.yunduijiang.bean.CommonBean;
import com.ixdavo.yunduijiang.bean.CommubityTelBean;
import com.ixdavo.yunduijiang.bean.CommunityBean;
import com.ixdavo.yunduijiang.bean.CommunityComplaintTypeBean;
import com.ixdavo.yunduijiang.bean.ComplaintRecordBean;
import com.ixdavo.yunduijiang.bean.DeviceConfig;
import com.ixdavo.yunduijiang.bean.DeviceGroupConfigBean;
import com.ixdavo.yunduijiang.bean.DeviceGroupsBean;
import com.ixdavo.yunduijiang.bean.DeviceGroupsHighBean;
import com.ixdavo.yunduijiang.bean.DeviceInfo;
import com.ixdavo.yunduijiang.bean.DeviceListBean;
import com.ixdavo.yunduijiang.bean.DeviceRepairHistoryBean;
import com.ixdavo.yunduijiang.bean.DeviceRepairListBean;
import com.ixdavo.yunduijiang.bean.DeviceUi;
import com.ixdavo.yunduijiang.bean.FriendCircleBean;
import com.ixdavo.yunduijiang.bean.GroupUnitBean;
import com.ixdavo.yunduijiang.bean.InviteCodeBean;
import com.ixdavo.yunduijiang.bean.LoginInfoBean;
import com.ixdavo.yunduijiang.bean.MyKeyBean;
import com.ixdavo.yunduijiang.bean.MyVillageBean;
import com.ixdavo.yunduijiang.bean.NoticeTypeListBean;
import com.ixdavo.yunduijiang.bean.OpenDoorTypeList;
import com.ixdavo.yunduijiang.bean.OpenRecordListBean;
import com.ixdavo.yunduijiang.bean.OpenRecordMapBean;
import com.ixdavo.yunduijiang.bean.PropertyNewsBean;
import com.ixdavo.yunduijiang.bean.QrCodeBean;
import com.ixdavo.yunduijiang.bean.RecordBean;
import com.ixdavo.yunduijiang.bean.RegisterSmsCodeBean;
import com.ixdavo.yunduijiang.bean.ReplayTypeBean;
import com.ixdavo.yunduijiang.bean.ResponseBean;
import com.ixdavo.yunduijiang.bean.RoomListBean;
import com.ixdavo.yunduijiang.bean.SaveCircleBean;
import com.ixdavo.yunduijiang.bean.TakePhotoBean;
import com.ixdavo.yunduijiang.bean.TestRoomBean;
import com.ixdavo.yunduijiang.bean.UnitListBean;
import com.ixdavo.yunduijiang.bean.UserHouseIdBean;
import com.ixdavo.yunduijiang.bean.UserInfoBean;
import com.ixdavo.yunduijiang.bean.ZoneListBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.utils.CommonToolUtils;
import com.ixdavo.yunduijiang.utils.CommonUtils;
import com.ixdavo.yunduijiang.utils.net.HttpRequestMethod;
import com.ixdavo.yunduijiang.utils.net.HttpResultBack;
import com.ixdavo.yunduijiang.utils.net.HttpTaskListener;
import com.lzy.okgo.model.HttpParams;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Model layer that wraps each HttpResultBack request and turns the reply into a result map for
 * CallBacks. Every map uses the same keys: "ixdavo_resultTag" for the outcome and
 * "ixdavo_result_data" for the parsed payload. Some methods add "ixdavo_result_data_str",
 * "ixdavo_child_result_data" or "ixdavo_result_data_type". A transport failure arrives through
 * onFailure, tagged SERVER_ERR from fail() and NET_ERR from NotNet(). An empty response body still
 * goes to onSuccess, but with no tag and no data, so callers must treat a missing
 * "ixdavo_resultTag" as not successful. Where the tag is set to SUCCESS, it only means the body was
 * parsed. Any success flag inside the parsed bean is left for the caller to check.
 */
public class IUserAllMode implements IUserBaseModel {
    /**
     * Replaced by a fresh HashMap at the start of every request, and read only by test(). Each
     * request's listeners write into that request's own local map of the same name, so requests
     * that overlap on one instance each get their own result.
     */
    private Map<String, Object> datas;

    /**
     * Requests a visitor invitation for one device group; dateTag, times and the ids go to
     * HttpResultBack.getVisitorInvitation unchanged. A non-empty reply becomes an InviteCodeBean
     * and is tagged SUCCESS without looking at any of its fields. A refusal from the server
     * therefore still lands in onSuccess, and the caller has to read it from the bean.
     */
    @Override
    public void getVisitorInvitationInfo(Context context, int dateTag, String appUserId, String householdId, int times, int deviceGroupId, String communityCode, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getVisitorInvitation(context, dateTag, appUserId, householdId, times, deviceGroupId, communityCode, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    // fastjson maps JSON fields to bean properties by name. Reply fields with no
                    // matching property in InviteCodeBean are dropped, and properties the reply
                    // lacks keep their default values, so a reshaped reply parses without error
                    // but with empty fields.
                    InviteCodeBean inviteCodeBean = JSON.parseObject(content, InviteCodeBean.class);
                    datas.put("ixdavo_result_data", inviteCodeBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                // The same map is reused on failure, so it may hold only the tag. Callers should
                // not expect "ixdavo_result_data" from onFailure.
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Fetches one page of visitor records as a RecordBean. pageSize and pageIndex are ints passed
     * through untouched, so the valid range and whether paging starts at zero or one are set by
     * the server, not checked here.
     */
    @Override
    public void getVisitorRecordInfo(Context context, int pageSize, int pageIndex, String appUserId, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getVisitorRecordInfo(context, pageSize, pageIndex, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    RecordBean recordBean = JSON.parseObject(content, RecordBean.class);
                    datas.put("ixdavo_result_data", recordBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Deletes a visitor invitation identified by deviceGroupId, inviteCode and communityCode. The
     * reply is read only as a CommonBean, so whether the record was really removed must be checked
     * on that bean, not on the SUCCESS tag.
     */
    @Override
    public void deleteVisitorRecordInfo(Context context, String deviceGroupId, String inviteCode, String communityCode, String appUserId, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.deleteVisitorRecordInfo(context, deviceGroupId, inviteCode, communityCode, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    CommonBean recordDelBean = JSON.parseObject(content, CommonBean.class);
                    datas.put("ixdavo_result_data", recordDelBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Sends appUserId and sipMobile to the call-forwarding endpoint and returns the server's
     * answer as a CommonBean. The outcome flag, if any, lives in that bean.
     */
    @Override
    public void callForwardingInfo(Context context, String appUserId, String sipMobile, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.callForwardingInfo(context, appUserId, sipMobile, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    CommonBean commonBean = JSON.parseObject(content, CommonBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Asks the server to send a registration SMS code to phone. The reply is a
     * RegisterSmsCodeBean, the same type returned by getCheckSmsCodeInfo, setRegisterSuccessInfo,
     * setForgetPwdSmsCode and setCheckPwdByFgSmsCode, so those five replies can be read the same
     * way.
     */
    @Override
    public void getRegisterSmsCodeInfo(Context context, String phone, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getRegisterSmsCodeInfo(context, phone, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    RegisterSmsCodeBean registerSmsCodeBean = JSON.parseObject(content, RegisterSmsCodeBean.class);
                    datas.put("ixdavo_result_data", registerSmsCodeBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Sends telNum and the smsCode the user entered for checking. Nothing here ties this call to
     * an earlier getRegisterSmsCodeInfo; whether the code matches is decided by the server and
     * reported inside the RegisterSmsCodeBean.
     */
    @Override
    public void getCheckSmsCodeInfo(Context context, String telNum, String smsCode, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getCheckSmsCodeInfo(context, telNum, smsCode, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    RegisterSmsCodeBean registerSmsCodeBean = JSON.parseObject(content, RegisterSmsCodeBean.class);
                    datas.put("ixdavo_result_data", registerSmsCodeBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Submits loginName and password to complete registration through
     * HttpResultBack.setRegisterSuccessInfo. The reply is parsed as a RegisterSmsCodeBean like the
     * SMS steps before it.
     */
    @Override
    public void setRegisterSuccessInfo(Context context, String loginName, String password, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.setRegisterSuccessInfo(context, loginName, password, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    RegisterSmsCodeBean registerSmsCodeBean = JSON.parseObject(content, RegisterSmsCodeBean.class);
                    datas.put("ixdavo_result_data", registerSmsCodeBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Logs in with loginName and password, also sending jushIDfinal and platform along with head.
     * On a non-empty reply the map gets both the raw JSON text and the parsed LoginInfoBean.
     */
    @Override
    public void getLoginSuccessInfo(Context context, String loginName, String password, String jushIDfinal, String head, final String platform, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getLoginSuccessInfo(context, loginName, password, jushIDfinal, head, platform, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    // The raw reply is stored before it is parsed, under its own key. Callers thus
                    // get the exact JSON text next to the LoginInfoBean, including any field the
                    // bean does not declare.
                    datas.put("ixdavo_result_data_str", content);
                    LoginInfoBean loginInfoBean = JSON.parseObject(content, LoginInfoBean.class);
                    datas.put("ixdavo_result_data", loginInfoBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Starts the forgotten-password flow by asking the server to send an SMS code to telNum. The
     * answer comes back as a RegisterSmsCodeBean.
     */
    @Override
    public void setForgetPwdSmsCode(Context context, String telNum, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.setForgetPwdSmsCode(context, telNum, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    RegisterSmsCodeBean registerSmsCodeBean = JSON.parseObject(content, RegisterSmsCodeBean.class);
                    datas.put("ixdavo_result_data", registerSmsCodeBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Sends telNum and the SMS code for the forgotten-password flow. Whether the code was accepted
     * is inside the returned RegisterSmsCodeBean, not in the tag.
     */
    @Override
    public void setCheckPwdByFgSmsCode(Context context, String telNum, String smsCode, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.setCheckPwdByFgSmsCode(context, telNum, smsCode, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    RegisterSmsCodeBean registerSmsCodeBean = JSON.parseObject(content, RegisterSmsCodeBean.class);
                    datas.put("ixdavo_result_data", registerSmsCodeBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Sets a new password for the account of telNum and returns the server's CommonBean. Nothing
     * here checks that a code was verified first; that rule, if any, is the server's.
     */
    @Override
    public void setResetPwd(Context context, String telNum, String password, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.setResetPwd(context, telNum, password, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    CommonBean commonBean = JSON.parseObject(content, CommonBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Sends oldPassword with telNum so the server can confirm it. The confirmation, or its
     * refusal, is a field of the returned CommonBean.
     */
    @Override
    public void setCheckOldPwd(Context context, String telNum, String oldPassword, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.setCheckOldPwd(context, telNum, oldPassword, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    CommonBean commonBean = JSON.parseObject(content, CommonBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    @Override
    public void setCallOpen(Context context, String householdId, String communityCode, String interactiveType, String imgUrl, String deviceNum, String openStatus, String userID, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.setCallOpen(context, householdId, communityCode, interactiveType, imgUrl, deviceNum, openStatus, userID, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    @Override
    public void getAreList(Context context, String communityId, String userID, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getAreList(context, communityId, userID, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Loads door-open records for a household, grouped under the keys the server sends, and the
     * list of open-door types. openType, pageIndex and pageSize are strings passed through as
     * given. On success the records go under the data key as a list of OpenRecordListBean, and the
     * types go under the child key.
     */
    @Override
    public void getOpenRecord(Context context, String openType, String householdId, String pageIndex, String pageSize, String userID, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getOpenRecord(context, openType, householdId, pageIndex, pageSize, userID, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (!TextUtils.isEmpty(content)) {
                    // OrderedField matters here. openRecord is read back with getString, which
                    // re-serializes the nested object to text. Without ordered parsing its keys
                    // would come out in hash order, and the LinkedHashMap parse below could not
                    // recover the server's order.
                    JSONObject parse = JSON.parseObject(content, Feature.OrderedField);
                    String isSuccess = parse.getString("isSuccess");
                    String openRecord = parse.getString("openRecord");
                    String openDoorTypeList = parse.getString("openDoorTypeList");
                    // Only an isSuccess of exactly "1" builds the lists. Any other value, or a
                    // missing field, leaves the map untagged and without data, and onSuccess then
                    // receives it as an unsuccessful result.
                    if ("1".equals(isSuccess)) {
                        // LinkedHashMap 保持服务端返回的 key 顺序
                        Map<String, List<OpenRecordMapBean>> openRecordMap = JSON.parseObject(openRecord, LinkedHashMap.class);
                        // The door-type array is parsed on its own and does not depend on the
                        // record groups. It is returned under the child key so one callback
                        // carries both.
                        List<OpenDoorTypeList> openDoorTypeBeans = JSON.parseArray(openDoorTypeList, OpenDoorTypeList.class);

                        List<OpenRecordListBean> listBean = new ArrayList<>();

                        // Each key of the ordered map becomes one OpenRecordListBean, with the key
                        // as its time label and that key's records as its list. Duplicate keys
                        // cannot occur, since a map holds each key once.
                        for (String key : openRecordMap.keySet()) {
                            OpenRecordListBean bean = new OpenRecordListBean();
                            // Despite the declared generic type, these values are fastjson JSON
                            // arrays, because parsing into LinkedHashMap.class gives no element
                            // type. Calling toString on such an array yields JSON text, which the
                            // next step parses into real OpenRecordMapBean objects. Reading an
                            // element directly as OpenRecordMapBean would fail with a cast error
                            // at run time.
                            List<OpenRecordMapBean> recordMaps = openRecordMap.get(key);

                            // 重新解析为 OpenRecordMapBean 列表
                            List<OpenRecordMapBean> parsedRecordMaps = JSON.parseArray(recordMaps.toString(), OpenRecordMapBean.class);
                            bean.setTime(key);
                            bean.setListMap(parsedRecordMaps);
                            listBean.add(bean);
                        }
                        // Reverses the server's key order. Example: keys A, B and C arrive in that
                        // order, so listBean is built as A, B, C and is handed to the caller as C,
                        // B, A.
                        Collections.reverse(listBean); //集合倒序

                        datas.put("ixdavo_child_result_data", openDoorTypeBeans);
                        datas.put("ixdavo_result_data", listBean);
                        datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                    }
                } else {
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Loads the profile of appUserId within communityId and returns it as a UserInfoBean. The
     * SUCCESS tag only means the reply parsed.
     */
    @Override
    public void getUserInfo(Context context, String appUserId, String communityId, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getUserInfo(context, appUserId, communityId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (!TextUtils.isEmpty(content)) {
                    UserInfoBean userInfoBean = JSON.parseObject(content, UserInfoBean.class);
                    datas.put("ixdavo_result_data", userInfoBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }


    /**
     * Sends domain and imgUrl for appUserId through HttpResultBack.updataUserInfo. The result is a
     * CommonBean whose own fields say whether the update was accepted.
     */
    @Override
    public void updataUserInfo(Context context, String appUserId, String domain, String imgUrl, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.updataUserInfo(context, appUserId, domain, imgUrl, head, new HttpTaskListener() {

            @Override
            public void onSuccess(String content) {
                if (!TextUtils.isEmpty(content)) {

                    CommonBean commonBean = JSON.parseObject(content, CommonBean.class);

                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Fetches the keys of appUserId for one household as a MyKeyBean. An empty reply gives an
     * untagged map, not an empty bean.
     */
    @Override
    public void getMyUserKey(Context context, String householdId, String appUserId, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getMyUserKey(context, householdId, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (!TextUtils.isEmpty(content)) {

                    MyKeyBean myKeyBean = JSON.parseObject(content, MyKeyBean.class);

                    datas.put("ixdavo_result_data", myKeyBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);

                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Fetches the UI settings of the device numbered deviceNum and returns them as a DeviceUi
     * bean.
     */
    @Override
    public void getDeviceUi(Context context, String deviceNum, String appUserId, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getDeviceUi(context, deviceNum, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (!TextUtils.isEmpty(content)) {

                    DeviceUi deviceUiBean = JSON.parseObject(content, DeviceUi.class);

                    datas.put("ixdavo_result_data", deviceUiBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);

                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Fetches the stored configuration of one device in a community as a DeviceConfig.
     * uploadConfig writes configuration through a separate call that returns no bean.
     */
    @Override
    public void getDeviceConfig(Context context, String deviceNum, String communityCode, String appUserId, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getDeviceConfig(context, deviceNum, communityCode, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (!TextUtils.isEmpty(content)) {
                    Log.e("获取设备配置信息", content);
                    DeviceConfig deviceConfigBean = JSON.parseObject(content, DeviceConfig.class);

                    datas.put("ixdavo_result_data", deviceConfigBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);

                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Lists the device groups for a household through HttpResultBack.getDeviceGroupInfo.
     * includePublic is a string passed through as is, so the values it may take are set by the
     * server. The reply is a DeviceGroupsBean.
     */
    @Override
    public void getDeviceGrou(Context context, String householdId, String appUserId, String includePublic, String commmunityCode, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getDeviceGroupInfo(context, householdId, appUserId, includePublic, commmunityCode, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (!TextUtils.isEmpty(content)) {

                    DeviceGroupsBean deviceGroupsBean = JSON.parseObject(content, DeviceGroupsBean.class);

                    datas.put("ixdavo_result_data", deviceGroupsBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Builds a CommunityBean from three sibling arrays in the reply, zoneList, buildingList and
     * unitList, rather than parsing one bean. The tag is not SUCCESS but the server's own
     * isSuccess string, so callers must compare it with whatever value the server uses for
     * success.
     */
    @Override
    public void getCommunity(Context context, String communityId, String zoneId, String unitId, String buildingId, String appUserId, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getCommunity(context, communityId, zoneId, unitId, buildingId, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (!TextUtils.isEmpty(content)) {
                    JSONObject jsonObject = JSON.parseObject(content);

                    String zoneStr = jsonObject.getString("zoneList");
                    List<ZoneListBean> zoneList = JSON.parseArray(zoneStr, ZoneListBean.class);

                    String buildingStr = jsonObject.getString("buildingList");
                    List<BuildingListBean> buildingList = JSON.parseArray(buildingStr, BuildingListBean.class);

                    String unitStr = jsonObject.getString("unitList");
                    List<UnitListBean> unitList = JSON.parseArray(unitStr, UnitListBean.class);

                    // isSuccess and msg are copied into the bean as well, so the bean alone
                    // carries the outcome. This five-argument constructor builds the bean without
                    // the room list that getCommunityInfo and getHouseinfo add.
                    CommunityBean communityBean = new CommunityBean(zoneList, buildingList, unitList, jsonObject.getString("isSuccess"), jsonObject.getString("msg"));


                    datas.put("ixdavo_result_data", communityBean);
                    // HashMap accepts null values. A reply without isSuccess still stores this
                    // key, so containsKey returns true while get returns null, and callers should
                    // test the value rather than the key.
                    datas.put("ixdavo_resultTag", jsonObject.getString("isSuccess"));
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Reads the nested deviceMap object as a DeviceInfo; timestamp is passed through as given. The
     * server's isSuccess becomes the tag and its msg goes under the data string key, so a failure
     * message reaches the caller through onSuccess.
     */
    @Override
    public void getDeviceInfo(Context context, String deviceNum, String communityCode, String timestamp, String appUserId, String head, final CallBacks callBacks) {


        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getDeviceInfo(context, deviceNum, communityCode, timestamp, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (!TextUtils.isEmpty(content)) {
                    JSONObject jsonObject = JSON.parseObject(content);

                    // getString turns the nested object back into JSON text, and the next line
                    // parses that text into DeviceInfo. The two steps together map one sub-object
                    // of the reply onto a bean.
                    String deviceMap = jsonObject.getString("deviceMap");
                    DeviceInfo deviceInfo = JSON.parseObject(deviceMap, DeviceInfo.class);

                    datas.put("ixdavo_result_data", deviceInfo);
                    datas.put("ixdavo_resultTag", jsonObject.getString("isSuccess"));
                    datas.put("ixdavo_result_data_str", jsonObject.getString("msg"));
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    private void test(String content) {

        JSONObject jsonObject = JSON.parseObject(content);

        String zoneStr = jsonObject.getString("zoneList");
        List<ZoneListBean> zoneList = JSON.parseArray(zoneStr, ZoneListBean.class);

        String buildingStr = jsonObject.getString("buildingList");
        List<BuildingListBean> buildingList = JSON.parseArray(buildingStr, BuildingListBean.class);

        String unitStr = jsonObject.getString("unitList");
        List<UnitListBean> unitList = JSON.parseArray(unitStr, UnitListBean.class);

        CommunityBean communityBean = new CommunityBean(zoneList, buildingList, unitList, jsonObject.getString("isSuccess"), jsonObject.getString("msg"));

        datas.put("ixdavo_result_data", communityBean);
        datas.put("ixdavo_resultTag", jsonObject.getString("isSuccess"));
    }


    /**
     * Sends a device's whole configuration in one call: configStr plus its location, SIP account,
     * entry and exit flags, names, codes and type. No bean is built. The reply's isSuccess is the
     * tag and its msg is the only payload, so callers read the string key, not the data key.
     */
    @Override
    public void uploadConfig(Context context, String configStr, String uid, String communityCode, String timeStamp, String zoneId, String buildingId, String unitId, String sipAccount, String deviceNum, String enterFlag, String outFlag, String deviceName, String buildingCode, String unitCode, String address, String initCommunityCode, String deviceType, String appUserId, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.uploadConfig(context, configStr, uid, communityCode, timeStamp, zoneId, buildingId, unitId, sipAccount, deviceNum, enterFlag, outFlag, deviceName, buildingCode, unitCode, address, initCommunityCode, deviceType, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (!TextUtils.isEmpty(content)) {

                    JSONObject jsonObject = JSON.parseObject(content);

                    datas.put("ixdavo_resultTag", jsonObject.getString("isSuccess"));
                    // msg is stored whatever the outcome, so the same key carries either a
                    // confirmation or the server's reason for refusing the configuration.
                    datas.put("ixdavo_result_data_str", jsonObject.getString("msg"));
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Asks the server to reset one device in a community. The reply is handled exactly like
     * uploadConfig, with isSuccess as the tag and msg as the only payload.
     */
    @Override
    public void resetDevice(Context context, String deviceNum, String communityCode, String appUserId, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.resetDevice(context, deviceNum, communityCode, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (!TextUtils.isEmpty(content)) {

                    JSONObject jsonObject = JSON.parseObject(content);

                    datas.put("ixdavo_resultTag", jsonObject.getString("isSuccess"));
                    datas.put("ixdavo_result_data_str", jsonObject.getString("msg"));
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Calls HttpResultBack.testRoomNum for appUserId and communityId and returns the reply as a
     * TestRoomBean.
     */
    @Override
    public void testRoomNum(Context context, String appUserId, String communityId, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.testRoomNum(context, appUserId, communityId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (!TextUtils.isEmpty(content)) {

                    TestRoomBean testRoomBean = JSON.parseObject(content, TestRoomBean.class);

                    datas.put("ixdavo_result_data", testRoomBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);


                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);


            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Logs appUserId out through HttpResultBack.loginOutHttp. No local session data is touched in
     * this method, so clearing it is up to the caller.
     */
    @Override
    public void loginOut(Context context, String appUserId, String head, final CallBacks callBacks) {


        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.loginOutHttp(context, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    CommonBean recordDelBean = JSON.parseObject(content, CommonBean.class);
                    datas.put("ixdavo_result_data", recordDelBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Fetches Qiniu upload parameters, a domain and an upload token, with cipher sent as given.
     * Because the uploads below take that token as an argument, this call has to complete before
     * either upload starts.
     */
    @Override
    public void getPictureParams(Context context, String cipher, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getQiNiuParams(context, cipher, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {

                if (!TextUtils.isEmpty(content)) {
                    JSONObject jsonObject = JSON.parseObject(content);
                    String isSuccess = jsonObject.getString("isSuccess");
                    // A reply whose isSuccess is not exactly "1" leaves the map empty and
                    // untagged, so the caller gets neither domain nor token.
                    if ("1".equals(isSuccess)) {
                        String domain = jsonObject.getString("domain");
                        String msg = jsonObject.getString("msg");
                        String upToken = jsonObject.getString("upToken");

                        // These two entries use their own keys rather than "ixdavo_result_data".
                        // The token is what uploadToQiNiu and uploadToQiNiuByResult expect as
                        // their token argument.
                        datas.put("qiniu_domain", domain);
                        datas.put("qiniu_token", upToken);
                        datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);

                    }
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Uploads a bitmap to Qiniu under key, using a token from getPictureParams. Compression, byte
     * conversion and the put call are started on a new thread, so this method returns at once and
     * the result arrives later through the completion handler. Both a good and a bad upload reach
     * callBacks.onSuccess; only the tag tells them apart.
     */
    @Override
    public void uploadToQiNiu(final Context context, final Bitmap bitmap, final String key, final String token, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // 这里指定了使用哪个机房
                    Configuration config = new Configuration.Builder()
                            .zone(FixedZone.zone0).build();
                    // 构建UploadManager对象
                    UploadManager uploadManager = new UploadManager(config);

                    // 1.先压缩图片
                    final Bitmap compressBmp = CommonToolUtils.compress(bitmap);

                    // 2.把bitmap转换成Byte数组
                    byte[] data = CommonUtils.Bitmap2Bytes(compressBmp);

                    // key指上传到七牛后保存的文件名
                    uploadManager.put(data, key, token,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String s, ResponseInfo responseInfo, org.json.JSONObject jsonObject) {

                                    // Only HTTP status 200 counts as uploaded. Every other status
                                    // gets NET_ERROR, a constant distinct from the NET_ERR used by
                                    // the request methods, so callers that check one must not
                                    // expect the other.
                                    if (responseInfo.statusCode == 200) {

                                        datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                                    } else {
                                        datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERROR);
                                    }
                                    // onSuccess is called for both outcomes; onFailure is never
                                    // called from this method.
                                    callBacks.onSuccess(datas);
                                }
                            }, null);
                } catch (Exception e) {
                }

            }
        }.start();

    }

    /**
     * Same upload as uploadToQiNiu. On status 200 it also returns the key reported by Qiniu's
     * completion handler under the data string key, so the caller learns the stored name from the
     * reply itself.
     */
    @Override
    public void uploadToQiNiuByResult(final Context context, final Bitmap bitmap, final String key, final String token, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {


                    // 这里指定了使用哪个机房
                    Configuration config = new Configuration.Builder()
                            .zone(FixedZone.zone0).build();
                    // 构建UploadManager对象
                    UploadManager uploadManager = new UploadManager(config);

                    // 1.先压缩图片
                    final Bitmap compressBmp = CommonToolUtils.compress(bitmap);

                    // 2.把bitmap转换成Byte数组
                    byte[] data = CommonUtils.Bitmap2Bytes(compressBmp);

                    // key指上传到七牛后保存的文件名
                    uploadManager.put(data, key, token,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String s, ResponseInfo responseInfo, org.json.JSONObject jsonObject) {
                                    if (responseInfo.statusCode == 200) {

                                        datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                                        // s is the key argument of UpCompletionHandler.complete,
                                        // the name the file was stored under. It is set only on
                                        // status 200, so callers must not read this key after a
                                        // NET_ERROR.
                                        datas.put("ixdavo_result_data_str", s);

                                    } else {
                                        datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERROR);
                                    }
                                    callBacks.onSuccess(datas);
                                }
                            }, null);
                } catch (Exception e) {
                }

            }
        }.start();
    }

    @Override
    public void postTest(Context context, CallBacks callBacks) {

        HttpParams params = new HttpParams();
        params.put("AdminID", "2");
        params.put("BetCount", "2");
        HttpRequestMethod.getDefault().doPostT(context, params);
    }


    /**
     * Lists a community's devices as a DeviceListBean. Parsing is wrapped in a try here, so a body
     * that does not fit DeviceListBean leaves the map untagged and onSuccess still runs.
     */
    @Override
    public void getDeviceListInfo(Context context, String communityId, String appUserId, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.deviceList(context, communityId, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (!TextUtils.isEmpty(content)) {

                    try {
                        // The tag is put only after a successful parse. A throw inside parseObject
                        // therefore skips both puts, and the map stays empty instead of
                        // half-filled.
                        DeviceListBean deviceListBean = JSON.parseObject(content, DeviceListBean.class);
                        datas.put("ixdavo_result_data", deviceListBean);
                        datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                    } catch (Exception e) {
                    }

                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Sends two int switch values, sipSwitch and callSwitch, for appUserId and returns a
     * CommonBean. setHouseSwitchInfo sets the same two switches per household, with string values
     * and in the reverse order.
     */
    @Override
    public void setCallSwitchState(Context context, String appUserId, int sipSwitch, int callSwitch, String head, final CallBacks callBacks) {


        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.setCallSwitchState(context, appUserId, sipSwitch, callSwitch, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    CommonBean commonBean = JSON.parseObject(content, CommonBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });

    }


    /**
     * Fetches base URL configuration as a BaseCofigUrlBean. It takes no user id and no head,
     * unlike every other request here.
     */
    @Override
    public void getConfigUrlInfo(Context context, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getConfigUrlInfo(context, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    BaseCofigUrlBean commonBean = JSON.parseObject(content, BaseCofigUrlBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Asks the server to unlock the door of device deviceNum for a household; from is passed
     * through unchanged. The result is a CommonBean, and the SUCCESS tag only means it parsed, so
     * whether the door opened must be read from the bean.
     */
    @Override
    public void openUnlock(Context context, String deviceNum, String communityCode, String householdId, String appUserId, String from, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.openUnlock(context, deviceNum, communityCode, householdId, appUserId, from, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    CommonBean commonBean = JSON.parseObject(content, CommonBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Submits a proposal with text and an image URL for appUserId. The listener's parameter named
     * content shadows this method's content argument, so inside onSuccess content is the reply
     * body, not the proposal text.
     */
    @Override
    public void setProposalParams(Context context, String content, String imgUrl, String appUserId, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.setProposalParams(context, content, imgUrl, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    CommonBean commonBean = JSON.parseObject(content, CommonBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });


    }

    /**
     * Fetches group units for a device in a community as a GroupUnitBean. Both appUserId and
     * userID are sent, as two separate arguments in that order.
     */
    @Override
    public void getGroupUnit(Context context, String communityId, String appUserId, String deviceNum, String userID, String head, final CallBacks callBacks) {


        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getGroupUnit(context, communityId, appUserId, deviceNum, userID, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    GroupUnitBean commonBean = JSON.parseObject(content, GroupUnitBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });

    }

    /**
     * Fetches the list of notice types for appUserId as a NoticeTypeListBean.
     */
    @Override
    public void getNoticeTypeListInfo(Context context, String appUserId, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getNoticeTypeListInfo(context, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    NoticeTypeListBean commonBean = JSON.parseObject(content, NoticeTypeListBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Loads one page of circle posts for a community, with pageNum and pageSize as ints. Unlike
     * the other methods, the data key holds the result of FriendCircleBean.getDate() rather than
     * the bean, so callers read it as that getter's type.
     */
    public void getFriendCircleListInfo(Context context, String communityId, String userId, int pageNum, int pageSize, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();

        HttpResultBack.getFriendCircleListInfo(context, communityId, userId, pageNum, pageSize, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    Log.e("<--------->", content);
                    FriendCircleBean friendCircleBean = JSON.parseObject(content, FriendCircleBean.class);
                    // Only the getter's value is kept. Any other field of FriendCircleBean, such
                    // as a success flag, does not reach the caller.
                    datas.put("ixdavo_result_data", friendCircleBean.getDate());
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Sends circleId and userId to the like endpoint and returns a ResponseBean. No like or
     * dislike flag is sent, so which of the two happens is decided by the server.
     */
    public void getLikeOrDisLikeCircle(Context context, String circleId, String userId, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getLikeOrDisLikeCircle(context, circleId, userId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    Log.e("<--------->", content);
                    ResponseBean responseBean = JSON.parseObject(content, ResponseBean.class);
                    datas.put("ixdavo_result_data", responseBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Deletes circle post id for userId. The reply is parsed as a SaveCircleBean, the same type
     * setSaveCircle returns.
     */
    public void delCircle(Context context, String id, String userId, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.delCircle(context, id, userId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    Log.e("<--------->", content);
                    SaveCircleBean saveCircleBean = JSON.parseObject(content, SaveCircleBean.class);
                    datas.put("ixdavo_result_data", saveCircleBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Posts a comment on circleId, with replyId passed through unchanged, and returns a
     * CommentBean. As in setProposalParams, the listener's content parameter shadows the comment
     * text, so inside onSuccess it is the reply body.
     */
    public void getComment(Context context, String circleId, String content, String replyId, String userId, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getComment(context, circleId, content, replyId, userId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    Log.e("<--------->", content);
                    CommentBean commentBean = JSON.parseObject(content, CommentBean.class);
                    datas.put("ixdavo_result_data", commentBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Publishes a circle post with text and images for a community. images is a single string, so
     * how several images are joined is up to the caller. The listener's content again shadows the
     * post text.
     */
    public void setSaveCircle(Context context, String communityId, String userId, String content, String images, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.setSaveCircle(context, communityId, userId, content, images, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    Log.e("<--------->", content);
                    SaveCircleBean saveCircleBean = JSON.parseObject(content, SaveCircleBean.class);
                    datas.put("ixdavo_result_data", saveCircleBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Fetches one page of property notices of type noticeType as a PropertyNewsBean. Here
     * pageIndex and pageSize are strings, while getVisitorRecordInfo takes its paging as ints.
     */
    @Override
    public void getPropertyNoticeListInfo(Context context, String communityId, String appUserId, String noticeType, String pageIndex, String pageSize, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getPropertyNoticeListInfo(context, communityId, appUserId, noticeType, pageIndex, pageSize, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    Log.e("<--------->", content);
                    PropertyNewsBean commonBean = JSON.parseObject(content, PropertyNewsBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Reports notice noticeId as read for appUserId and returns the server's CommonBean.
     */
    @Override
    public void setPropertyNoticereadInfo(Context context, String noticeId, String appUserId, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.setPropertyNoticereadInfo(context, noticeId, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    CommonBean commonBean = JSON.parseObject(content, CommonBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Returns a MyVillageBean for appUserId in one community. getVillageListInfo returns the same
     * bean type and takes no community id.
     */
    @Override
    public void getVillageUserInfo(Context context, String appUserId, String communityId, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getVillageUserInfo(context, appUserId, communityId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    MyVillageBean commonBean = JSON.parseObject(content, MyVillageBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Fetches appUserId's repair reports in a community as a DeviceRepairHistoryBean.
     */
    @Override
    public void getHistoryReportInfo(Context context, String appUserId, String communityId, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getHistoryReportInfo(context, appUserId, communityId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    DeviceRepairHistoryBean commonBean = JSON.parseObject(content, DeviceRepairHistoryBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Files a device repair report: problem text, image URL, a visit window from startVisitDate to
     * endVisitDate, location and repair type. The dates are strings passed as given, with no order
     * check here, so a start after the end reaches the server unchanged.
     */
    @Override
    public void setUpdataRepairInfo(Context context, String communityId, String appUserId, String deviceId, String reportProblem, String reportImgUrl, String startVisitDate, String endVisitDate, String location, String repairType, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.setUpdataRepairInfo(context, communityId, appUserId, deviceId, reportProblem, reportImgUrl, startVisitDate, endVisitDate, location, repairType, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    CommonBean commonBean = JSON.parseObject(content, CommonBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Sets the call and SIP switches for one household as strings. The parameter order here is
     * callSwitch then sipSwitch, the reverse of setCallSwitchState, so check positions when
     * calling either.
     */
    @Override
    public void setHouseSwitchInfo(Context context, String householdId, String callSwitch, String sipSwitch, String appUserId, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.setHouseSwitchInfo(context, householdId, callSwitch, sipSwitch, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    CommonBean commonBean = JSON.parseObject(content, CommonBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Gathers lists like getCommunity, plus roomList, through
     * HttpResultBack.getDeviceRepairCommunityInfo. Here the tag is SUCCESS whenever the body is
     * non-empty and parses, while the server's isSuccess is kept only inside the CommunityBean.
     */
    @Override
    public void getCommunityInfo(Context context, String communityId, String zoneId, String unitId, String buildingId, String appUserId, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getDeviceRepairCommunityInfo(context, communityId, zoneId, unitId, buildingId, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (!TextUtils.isEmpty(content)) {
                    JSONObject jsonObject = JSON.parseObject(content);

                    String zoneStr = jsonObject.getString("zoneList");
                    List<ZoneListBean> zoneList = JSON.parseArray(zoneStr, ZoneListBean.class);

                    String buildingStr = jsonObject.getString("buildingList");
                    List<BuildingListBean> buildingList = JSON.parseArray(buildingStr, BuildingListBean.class);

                    String unitStr = jsonObject.getString("unitList");
                    List<UnitListBean> unitList = JSON.parseArray(unitStr, UnitListBean.class);

                    String roomStr = jsonObject.getString("roomList");
                    List<RoomListBean> roomList = JSON.parseArray(roomStr, RoomListBean.class);

                    // This six-argument constructor also carries the room list. The isSuccess and
                    // msg passed in are the only place the server's own outcome survives for this
                    // method.
                    CommunityBean communityBean = new CommunityBean(zoneList, buildingList, unitList, roomList, jsonObject.getString("isSuccess"), jsonObject.getString("msg"));


                    datas.put("ixdavo_result_data", communityBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Fetches the repair device list for a building and unit of a community as a
     * DeviceRepairListBean.
     */
    @Override
    public void getDeviceRepairListInfo(Context context, String communityCode, String buildingId, String unitId, String appUserId, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getDeviceRepairListInfo(context, communityCode, buildingId, unitId, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    DeviceRepairListBean commonBean = JSON.parseObject(content, DeviceRepairListBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Fetches appUserId's list as a MyVillageBean without a community filter. getVillageUserInfo
     * returns the same type for one community.
     */
    @Override
    public void getVillageListInfo(Context context, String appUserId, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getVillageListInfo(context, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    MyVillageBean commonBean = JSON.parseObject(content, MyVillageBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Invitation request with string arguments and an explicit startDate to endDate window. The
     * reply is a DeviceGroupsHighBean, not the InviteCodeBean of getVisitorInvitationInfo. head
     * sits before the dates in this parameter list, so positional calls must keep that order.
     */
    @Override
    public void getVisitorInvitationHighInfo(Context context, String time, String appUserId, String times, String deviceGroupId, String communityCode, String householdId, String head, String startDate, String endDate, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getVisitorInvitationHighInfo(context, time, appUserId, times, deviceGroupId, communityCode, householdId, head, startDate, endDate, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    DeviceGroupsHighBean commonBean = JSON.parseObject(content, DeviceGroupsHighBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Requests a QR code for a household and room over startTime to endTime, passing authorization
     * instead of head, and returns a QrCodeBean.
     */
    @Override
    public void getQrCodeInfo(Context context, String startTime, String endTime, String householdId, String roomNum, String deviceGroupId, String authorization, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getQrCodeInfo(context, startTime, endTime, householdId, roomNum, deviceGroupId, authorization, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    QrCodeBean commonBean = JSON.parseObject(content, QrCodeBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Fetches version information for appUserId as an AboutBaseVersionBean.
     */
    @Override
    public void getAboutVersionInfo(Context context, String appUserId, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getAboutVersionInfo(context, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    AboutBaseVersionBean commonBean = JSON.parseObject(content, AboutBaseVersionBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Handled like getDeviceInfo: deviceMap becomes a DeviceInfo, isSuccess becomes the tag and
     * msg becomes the string payload. Only the endpoint differs, and no timestamp is sent.
     */
    @Override
    public void getRepairDeviceInfo(Context context, String deviceNum, String communityCode, String appUserId, String head, final CallBacks callBacks) {
        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getRepairDeviceInfo(context, deviceNum, communityCode, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {

                if (!TextUtils.isEmpty(content)) {
                    JSONObject jsonObject = JSON.parseObject(content);

                    String deviceMap = jsonObject.getString("deviceMap");
                    DeviceInfo deviceInfo = JSON.parseObject(deviceMap, DeviceInfo.class);

                    datas.put("ixdavo_result_data", deviceInfo);
                    datas.put("ixdavo_resultTag", jsonObject.getString("isSuccess"));
                    datas.put("ixdavo_result_data_str", jsonObject.getString("msg"));
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Sends an elevator command for a household with floor, direct and uuid passed through.
     * deviceList is a single string, so any list encoding is up to the caller. The result is a
     * CommonBean.
     */
    @Override
    public void setElevatorControl(Context context, String communityCode, String deviceList, String householdId, String floor, String direct, String appUserId, String uuid, final CallBacks callBacks) {


        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.setElevatorControl(context, communityCode, deviceList, householdId, floor, direct, appUserId, uuid, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    CommonBean commonBean = JSON.parseObject(content, CommonBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Same arguments as setElevatorControl but without direct, sent through
     * HttpResultBack.openElevatorPermitInfo. The reply is a CommonBean.
     */
    @Override
    public void setOpenElevatorPermit(Context context, String communityCode, String deviceList, String householdId, String floor, String appUserId, String uuid, final CallBacks callBacks) {


        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.openElevatorPermitInfo(context, communityCode, deviceList, householdId, floor, appUserId, uuid, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    CommonBean commonBean = JSON.parseObject(content, CommonBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Calls HttpResultBack.takePhoto with householdId and deviceSip and returns the reply as a
     * TakePhotoBean.
     */
    @Override
    public void takePhoto(Context context, String householdId, String deviceSip, String appUserId, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.takePhoto(context, householdId, deviceSip, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    TakePhotoBean commonBean = JSON.parseObject(content, TakePhotoBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Looks up household data from communityCode, buildingCode and unitCode for appUserId and
     * returns a UserHouseIdBean.
     */
    @Override
    public void getUserHouseIdInfo(Context context, String communityCode, String appUserId, String buildingCode, String unitCode, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getUserHouseIdInfo(context, communityCode, appUserId, buildingCode, unitCode, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    UserHouseIdBean commonBean = JSON.parseObject(content, UserHouseIdBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Calls HttpResultBack.getRefreshDevicesInfo and parses the reply as a UserHouseIdBean, the
     * same type getUserHouseIdInfo returns.
     */
    @Override
    public void refreshDevices(Context context, String communityCode, String appUserId, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getRefreshDevicesInfo(context, communityCode, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    UserHouseIdBean commonBean = JSON.parseObject(content, UserHouseIdBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Calls HttpResultBack.getAuthority for a community and returns the reply as an AuthorityBean.
     */
    @Override
    public void refreshDevicesAuthority(Context context, String communityId, String appUserId, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getAuthority(context, communityId, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {
                    AuthorityBean commonBean = JSON.parseObject(content, AuthorityBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Reads only the communityPhoneList array of the reply and returns it as a list of
     * CommubityTelBean. The other fields of the reply are not passed on.
     */
    @Override
    public void getCommunityTelInfo(Context context, String communityCode, String phoneType, String appUserId, String head, final CallBacks callBacks) {


        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getCommunityTel(context, communityCode, phoneType, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                } else {

                    String data = JSON.parseObject(content, Feature.IgnoreNotMatch).getString("communityPhoneList");
                    // Example: a reply of {"communityPhoneList":[]} yields the text [], which is
                    // not empty, so the caller gets an empty list tagged SUCCESS. A reply without
                    // the field gives null, skips this block and leaves no tag.
                    if (!TextUtils.isEmpty(data)) {

                        List<CommubityTelBean> commonBean = JSON.parseArray(data, CommubityTelBean.class);
                        datas.put("ixdavo_result_data", commonBean);
                        datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                    }
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Reads repair type and repair status lists from one reply and returns them as ReplayTypeBean
     * lists. isState is final because the listener reads it later, when the reply arrives.
     */
    @Override
    public void getRepairTypeParams(Context context, final String communityCode, String appUserId, String head, final boolean isState, final CallBacks callBacks) {


        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getRepairTypeParams(context, communityCode, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {


                if (TextUtils.isEmpty(content)) {
                } else {

                    JSONObject root = JSON.parseObject(content, Feature.IgnoreNotMatch);

                    String data;

                    // isState picks which list becomes the main result. When true, it is the
                    // repair type list. When false, it is the repair status list, and the type
                    // list is returned as well under "ixdavo_result_data_type".
                    if (isState) {
                        data = root.getString("repairTypeList");
                    } else {
                        data = root.getString("repairStatusList");

                        String type = root.getString("repairTypeList");
                        List<ReplayTypeBean> replayTypeBeans = JSON.parseArray(type, ReplayTypeBean.class);

                        datas.put("ixdavo_result_data_type", replayTypeBeans);
                    }
                    // Both branches end here with data holding the list that isState chose, so the
                    // data key gets that list whichever branch ran.
                    List<ReplayTypeBean> replayTypeBeans = JSON.parseArray(data, ReplayTypeBean.class);
                    datas.put("ixdavo_result_data", replayTypeBeans);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });


    }

    /**
     * Files a complaint with building, unit, room, type, text and image URL, and returns a
     * CommonBean. As in setProposalParams, the listener's content shadows the complaint text.
     */
    @Override
    public void setCommunityComplaint(Context context, String communityId, String appUserId, String buildingId, String unitId, String roomId, String complainType, String content, String reportImgUrl, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.setCommunityComplaint(context, communityId, appUserId, buildingId, unitId, roomId, complainType, content, reportImgUrl, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {


                if (TextUtils.isEmpty(content)) {
                } else {
                    CommonBean commonBean = JSON.parseObject(content, CommonBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });

    }

    /**
     * Fetches complaint types for a community as a CommunityComplaintTypeBean.
     */
    @Override
    public void getComplainType(Context context, String communityCode, String appUserId, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getComplainType(context, communityCode, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {


                if (TextUtils.isEmpty(content)) {
                } else {
                    CommunityComplaintTypeBean commonBean = JSON.parseObject(content, CommunityComplaintTypeBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });

    }

    /**
     * Lists the device groups a device can join, plus the group currently selected for it.
     */
    @Override
    public void getConfigDeviceGroup(Context context, String appUserId, String communityCode, String deviceNum, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        // The arguments are passed in a different order from this method's own parameters:
        // communityCode and deviceNum come before appUserId. Any change to either signature must
        // keep the two in step.
        HttpResultBack.getConfigDeviceGroup(context, communityCode, deviceNum, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {


                if (TextUtils.isEmpty(content)) {
                } else {

                    JSONObject root = JSON.parseObject(content, Feature.IgnoreNotMatch);
                    String data = root.getString("deviceGroupList");

                    // selectedGroupId is read as text and stored as is; a reply without it stores
                    // null under its key when the list is present.
                    String selectedGroupId = root.getString("selectedGroupId");


                    // The selected id and the list are stored only when deviceGroupList is
                    // non-empty text. A reply with a selectedGroupId but no list therefore gives
                    // the caller neither.
                    if (!TextUtils.isEmpty(data)) {

                        List<DeviceGroupConfigBean> deviceGroupConfigBeans = JSON.parseArray(data, DeviceGroupConfigBean.class);

                        // This key has no ixdavo_ prefix, so callers must look it up by exactly
                        // this string.
                        datas.put("result_selected_groupid", selectedGroupId);
                        datas.put("ixdavo_result_data", deviceGroupConfigBeans);
                        datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                    }
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });

    }

    /**
     * Adds deviceId to the groups in deviceGroupIds, a single string whose format is set by the
     * server. appID is passed in the slot other methods use for the user id. The result is a
     * CommonBean.
     */
    @Override
    public void addToGroupInfo(Context context, String deviceGroupIds, String deviceId, String appID, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.addToGroupInfo(context, deviceGroupIds, deviceId, appID, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {


                if (TextUtils.isEmpty(content)) {
                } else {
                    CommonBean commonBean = JSON.parseObject(content, CommonBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Calls HttpResultBack.synDeviceDataInfo for one device in a community and returns a
     * CommonBean.
     */
    @Override
    public void synDeviceDataInfo(Context context, String deviceNum, String communityCode, String appUserID, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.synDeviceDataInfo(context, deviceNum, communityCode, appUserID, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {


                if (TextUtils.isEmpty(content)) {
                } else {
                    CommonBean commonBean = JSON.parseObject(content, CommonBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });

    }

    /**
     * Calls HttpResultBack.backupDeviceDataInfo for one device, passing authorization instead of
     * head, and returns a CommonBean.
     */
    @Override
    public void backupDeviceDataInfo(Context context, String deviceNum, String communityCode, String userId, String authorization, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.backupDeviceDataInfo(context, deviceNum, communityCode, userId, authorization, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {


                if (TextUtils.isEmpty(content)) {
                } else {
                    CommonBean commonBean = JSON.parseObject(content, CommonBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Calls HttpResultBack.delDeviceDataInfo with deviceNum and communityDeviceCode, passing
     * authorization instead of head, and returns a CommonBean.
     */
    @Override
    public void delDeviceDataInfo(Context context, String deviceNum, String communityDeviceCode, String userId, String authorization, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.delDeviceDataInfo(context, deviceNum, communityDeviceCode, userId, authorization, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {


                if (TextUtils.isEmpty(content)) {
                } else {
                    CommonBean commonBean = JSON.parseObject(content, CommonBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Lists the user's complaints filtered by complainType and complainStatus. Only the
     * propertyComplainList array is returned, as ComplaintRecordBean items.
     */
    @Override
    public void getMyComplainListInfo(Context context, String communityId, String appUserId, String complainType, String complainStatus, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getMyComplainListInfo(context, communityId, appUserId, complainType, complainStatus, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {


                if (TextUtils.isEmpty(content)) {
                } else {

                    String data = JSON.parseObject(content, Feature.IgnoreNotMatch).getString("propertyComplainList");

                    // As with the phone list, an empty array still gets SUCCESS with an empty
                    // list, while a missing field leaves the map untagged.
                    if (!TextUtils.isEmpty(data)) {

                        List<ComplaintRecordBean> commonBean = JSON.parseArray(data, ComplaintRecordBean.class);

                        datas.put("ixdavo_result_data", commonBean);
                        datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                    }
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Pages the adList array for a community with string pageIndex and pageSize. The map is tagged
     * SUCCESS only when adList is present in the reply.
     */
    @Override
    public void adPushAdvInfo(Context context, String communityCode, String pageIndex, String pageSize, final String appUserId, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.adPushAdvInfo(context, communityCode, pageIndex, pageSize, appUserId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {

                if (TextUtils.isEmpty(content)) {
                } else {

                    String data = JSON.parseObject(content, Feature.IgnoreNotMatch).getString("adList");

                    if (!TextUtils.isEmpty(data)) {

                        List<ComplaintRecordBean> commonBean = JSON.parseArray(data, ComplaintRecordBean.class);

                        datas.put("ixdavo_result_data", commonBean);
                        datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                    }
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Builds a CommunityBean with zone, building, unit and room lists for one household. Like
     * getCommunityInfo, it tags SUCCESS and keeps the server's isSuccess only inside the bean.
     */
    @Override
    public void getHouseinfo(Context context, String householdId, String zoneId, String unitId, String buildingId, String userId, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.getHouseInfoInfo(context, householdId, zoneId, unitId, buildingId, userId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {

                if (TextUtils.isEmpty(content)) {
                } else {

                    if (!TextUtils.isEmpty(content)) {

                        JSONObject jsonObject = JSON.parseObject(content);

                        String zoneStr = jsonObject.getString("zoneList");
                        List<ZoneListBean> zoneList = JSON.parseArray(zoneStr, ZoneListBean.class);

                        String buildingStr = jsonObject.getString("buildingList");
                        List<BuildingListBean> buildingList = JSON.parseArray(buildingStr, BuildingListBean.class);

                        String unitStr = jsonObject.getString("unitList");
                        List<UnitListBean> unitList = JSON.parseArray(unitStr, UnitListBean.class);

                        String room = jsonObject.getString("roomList");
                        List<RoomListBean> roomList = JSON.parseArray(room, RoomListBean.class);

                        // The six-argument constructor carries the room list. Each list is null
                        // when its field is missing, not empty.
                        CommunityBean communityBean = new CommunityBean(zoneList, buildingList, unitList, roomList, jsonObject.getString("isSuccess"), jsonObject.getString("msg"));


                        datas.put("ixdavo_result_data", communityBean);
                        datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                    }
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

    /**
     * Files a repair report like setUpdataRepairInfo, but keyed by communityCode and userId. It
     * also sends buildingId, unitId and roomId, and goes through
     * HttpResultBack.setReportRepairMsg. The reply is a CommonBean.
     */
    @Override
    public void setReportRepairMsgInfo(Context context, String communityCode, String userId, String deviceId, String reportProblem, String reportImgUrl, String startVisitDate, String endVisitDate, String location, String repairType, String buildingId, String unitId, String roomId, String head, final CallBacks callBacks) {

        final Map<String, Object> datas = this.datas = new HashMap<>();
        HttpResultBack.setReportRepairMsg(context, communityCode, userId, deviceId, reportProblem, reportImgUrl, startVisitDate, endVisitDate, location, repairType, buildingId, unitId, roomId, head, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {

                if (TextUtils.isEmpty(content)) {
                } else {
                    CommonBean commonBean = JSON.parseObject(content, CommonBean.class);
                    datas.put("ixdavo_result_data", commonBean);
                    datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
                }
                callBacks.onSuccess(datas);
            }

            @Override
            public void fail() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
                callBacks.onFailure(datas);
            }

            @Override
            public void NotNet() {
                datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
                callBacks.onFailure(datas);
            }
        });
    }

}
