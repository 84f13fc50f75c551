/*
 * Declares the request operations of the user model: login and registration, house switching,
 * device lists and configuration, door and elevator opening, repairs, complaints, notices, visitor
 * records and image upload. Every method returns void and hands its outcome to the CallBacks
 * argument, so callers get data through onSuccess or onFailure rather than a return value. Most
 * methods take a Context first, then a credential and version, then request-specific fields. The
 * SMS-code, registration, upload and village-list calls take no credential, and the visitor and
 * call-switch calls take no version. Page and row counts are mostly strings, though the visitor
 * calls use int.
 */
package com.ixdavo.yunduijiang.model;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * SuppressWarnings has source retention, so it only silences compiler and IDE warnings for this
 * interface and leaves no trace in the compiled type. It changes nothing about how an
 * implementation runs. Parameters are plain Strings, ints, a boolean or a Bitmap with no declared
 * nullability or format. Whether null or empty values are accepted, and how dates, coordinates,
 * page numbers or upload keys must look, is decided by each implementation, not by this contract.
 */
@SuppressWarnings("All")
public interface IUserBaseModel {

    /**
     * 获取配置参数的方法
     */
    void getConfigUrlInfo(Context context, CallBacks callBacks);

    /**
     * 刷新设备列表信息,带token
     */
    void refreshDevices(Context mContext, String credential, String version, String currentHouseId, CallBacks callBacks);

    /**
     * 刷新设备权限信息
     */
    void refreshDevicesAuthority(Context mContext, String credential, String version, String currentHouseId, CallBacks callBacks);

    /**
     * 房屋切换
     */
    void setHouseSwitchInfo(Context mContext, String credential, String version, String houseId, String deviceNum, String loginSettingType, CallBacks callBacks);

    /**
     * 校验房号
     */
    void testRoomNum(Context mContext, String credential, String version, String roomNumber, CallBacks callBacks);

    /**
     * 获取版本信息
     */
    void getAboutVersionInfo(Context mContext, String credential, String version, CallBacks callBacks);

    /**
     * 小区
     */
    void getCommunityInfo(Context mContext, String credential, String version, String provinceId, String cityId, String districtId, String name, CallBacks callBacks);


    /**
     * 小区列表
     */
    void getCommunity(Context mContext, String credential, String version, String houseId, String token, String userCode, String type, CallBacks callBacks);

    /**
     * 获取列表
     */
    void getAreList(Context mContext, String credential, String version, String houseId, CallBacks callBacks);

    /**
     * 同步设备数据
     */
    void synDeviceDataInfo(Context mContext, String credential, String version, String houseId, String name, CallBacks callBacks);

    /**
     * 删除设备数据
     */
    void delDeviceDataInfo(Context mContext, String credential, String version, String houseId, String name, CallBacks callBacks);

    /**
     * 备份设备数据
     */
    void backupDeviceDataInfo(Context mContext, String credential, String version, String houseId, String name, CallBacks callBacks);

    /**
     * 添加到组
     */
    void addToGroupInfo(Context mContext, String credential, String version, String houseId, String group, CallBacks callBacks);

    /**
     * 获取组信息
     */
    void getDeviceGrou(Context mContext, String credential, String version, String houseId, String group, String refresh, CallBacks callBacks);

    /**
     * 配置组信息
     */
    void getConfigDeviceGroup(Context mContext, String credential, String version, String houseId, String group, CallBacks callBacks);

    /**
     * 获取设备配置信息
     */
    void getDeviceConfig(Context mContext, String credential, String version, String houseId, String deviceMac, CallBacks callBacks);

    /**
     * 上传设备配置信息
     */
    void uploadConfig(Context mContext, String credential, String version, String houseId, String deviceMac, String field1, String field2, String field3, String field4, String field5, String field6, String field7, String field8, String field9, String field10, String field11, String field12, String field13, String field14, String field15, CallBacks callBacks);

    /**
     * 重启设备
     */
    void resetDevice(Context mContext, String credential, String version, String houseId, String deviceMac, CallBacks callBacks);

    /**
     * 获取设备信息
     */
    void getDeviceInfo(Context mContext, String credential, String version, String houseId, String device, String type, CallBacks callBacks);

    /**
     * 设备列表信息
     */
    void getDeviceListInfo(Context mContext, String credential, String version, String houseId, CallBacks callBacks);

    /**
     * 设备维修列表信息
     */
    void getDeviceRepairListInfo(Context mContext, String credential, String version, String houseId, String page, String rows, CallBacks callBacks);

    /**
     * 提交设备维修
     */
    void setReportRepairMsgInfo(Context mContext, String credential, String version, String houseId, String deviceMac, String title, String type, String content, String files, String remark, String w, String longitude, String latitude, String address, CallBacks callBacks);

    /**
     * 获取设备维修信息列表详情
     */
    void getRepairDeviceInfo(Context mContext, String credential, String version, String houseId, String propertyRepairId, CallBacks callBacks);

    /**
     * 更新维修信息
     */
    void setUpdataRepairInfo(Context mContext, String credential, String version, String houseId, String propertyRepairId, String reason, String type, String contacts, String mobile, String address, String remark, CallBacks callBacks);

    /**
     * 获取通行记录
     */
    void getOpenRecord(Context mContext, String credential, String version, String houseId, String deviceMac, String start, String rows, CallBacks callBacks);

    /**
     * 呼叫开门
     */
    void setCallOpen(Context mContext, String credential, String version, String houseId, String deviceMac, String lockNumber, String lockNumberType, String des, String callId, CallBacks callBacks);

    /**
     * 远程开锁操作
     */
    void openUnlock(Context mContext, String credential, String version, String houseId, String lockNumber, String lockNumberType, String des, CallBacks callBacks);

    /**
     * 梯口机开门许可
     */
    void setOpenElevatorPermit(Context mContext, String credential, String version, String houseId, String lockNumber, String lockNumberType, String des, CallBacks callBacks);

    /**
     * 梯口机联动开门
     */
    void setElevatorControl(Context mContext, String credential, String version, String houseId, String lockNumber, String floor, String lockNumberType, String des, CallBacks callBacks);

    /**
     * 设备拍摄图片信息
     */
    void takePhoto(Context mContext, String credential, String version, String houseId, String lockNumber, CallBacks callBacks);

    /**
     * 二维码获取
     */
    void getQrCodeInfo(Context mContext, String credential, String version, String lockNumber, String validStart, String lockNumberType, String des, CallBacks callBacks);

    /**
     * 投诉提交
     */
    void setCommunityComplaint(Context mContext, String credential, String version, String placeName, String infoCategory, String infoEquipment, String info, String label, String headline, String content, CallBacks callBacks);

    /**
     * 组单元信息
     */
    void getGroupUnit(Context context, String credential, String version, String cityId, String areaId, String provinceId, CallBacks callBacks);

    /**
     * 房屋信息
     */
    void getHouseinfo(Context context, String credential, String version, String cityId, String areaId, String provinceId, String token, CallBacks callBacks);

    /**
     * 投诉类型信息
     */
    void getComplainType(Context context, String credential, String version, String houseId, CallBacks callBacks);

    /**
     * 我的投诉列表信息
     */
    void getMyComplainListInfo(Context mContext, String credential, String version, String houseId, String start, String rows, CallBacks callBacks);

    /**
     * 忘记密码修改密码
     */
    void setCheckPwdByFgSmsCode(Context context, String credential, String version, String billType, CallBacks callBacks);

    /**
     * 校验旧密码
     */
    void setCheckOldPwd(Context context, String credential, String version, String oldPwd, CallBacks callBacks);

    /**
     * 重置密码
     */
    void setResetPwd(Context context, String credential, String version, String newPwd, CallBacks callBacks);

    /**
     * 维修类型信息
     */
    void getRepairTypeParams(Context mContext, String credential, String version, String houseId, boolean isRefresh, CallBacks callBacks);

    /**
     * 七牛上传参数
     */
    void getPictureParams(Context mContext, String credential, String version, CallBacks callBacks);

    /**
     * 七牛上传
     */
    void uploadToQiNiu(Context mContext, Bitmap data, String pngParams, String key, CallBacks callBacks);

    /**
     * 七牛上传
     */
    void uploadToQiNiuByResult(Context mContext, Bitmap data, String pngParams, String key, CallBacks callBacks);

    /**
     * 登录
     */
    void getLoginSuccessInfo(Context context, String credential, String version, String userCode, String userPass, String loginSettingType, CallBacks callBacks);

    /**
     * 获取注册时的验证码
     */
    void getRegisterSmsCodeInfo(Context context, String version, String userCode, CallBacks callBack);

    /**
     * 忘记密码获取验证码
     */
    void setForgetPwdSmsCode(Context context, String version, String userCode, CallBacks callBack);

    /**
     * 注册
     */
    void setRegisterSuccessInfo(Context context, String version, String userCode, String userPass, CallBacks callBack);

    /**
     * 获取用户信息
     */
    void getUserInfo(Context context, String credential, String version, String houseId, CallBacks callBack);

    /**
     * 获取用户房屋信息
     */
    void getUserHouseIdInfo(Context context, String credential, String version, String r, String z, String dy, CallBacks callBack);

    /**
     * 校验验证码
     */
    void getCheckSmsCodeInfo(Context context, String userCode, String userPass, String loginSettingType, CallBacks callBack);

    /**
     * 测试请求
     */
    void postTest(Context context, CallBacks callBack);

    /**
     * 更新用户信息
     */
    void updataUserInfo(Context mContext, String credential, String version, String name, String avatarId, CallBacks callBack);

    /**
     * 退出登录
     */
    void loginOut(Context mContext, String credential, String version, CallBacks callBack);

    /**
     * 历史报修
     */
    void getHistoryReportInfo(Context mContext, String credential, String version, String houseId, CallBacks callBack);

    /**
     * 物业通知列表
     */
    void getPropertyNoticeListInfo(Context mContext, String credential, String version, String houseId, String type, String reverse, String readFlag, CallBacks callBack);

    /**
     * 消息类型中心
     */
    void getNoticeTypeListInfo(Context mContext, String credential, String version, CallBacks callBack);

    /**
     * 呼叫转移
     */
    void callForwardingInfo(Context mContext, String credential, String version, String diverStatus, CallBacks callBack);

    /**
     * 用户开关切换
     */
    void setCallSwitchState(Context mContext, String credential, int oldState, int state, String smallResultId, CallBacks callBack);

    /**
     * 物业通知已读
     */
    void setPropertyNoticereadInfo(Context context, String credential, String version, String billId, CallBacks callBacks);

    /**
     * 广告推送
     */
    void adPushAdvInfo(Context context, String credential, String version, String houseId, String adColId, String flag, CallBacks callBacks);

    /**
     * 获取小区电话
     */
    void getCommunityTelInfo(Context mContext, String credential, String version, String diverName, String type, CallBacks callBack);

    /**
     * 我的钥匙
     */
    void getMyUserKey(Context context, String credential, String version, String houseId, CallBacks callBack);

    /**
     * 意见反馈
     */
    void setProposalParams(Context context, String credential, String version, String houseId, String suggestText, CallBacks callBacks);

    /**
     * 设备界面控制信息
     */
    void getDeviceUi(Context context, String credential, String version, String houseId, CallBacks callBacks);

    /**
     * 访客通行记录
     */
    void getVisitorRecordInfo(Context context, int pageNum, int pageSize, String userId, String credential, CallBacks callBack);

    /**
     * 访客通行记录删除
     */
    void deleteVisitorRecordInfo(Context context, String userId, String credential, String houseScannerId, String type, String lockNumberType, CallBacks callBack);

    /**
     * 获取访客邀请列表
     */
    void getVisitorInvitationInfo(Context context, int pageNum, String userId, String credential, int pageSize, int type, String userName, String deviceMac, CallBacks callBack);

    /**
     * 高级模式访客邀请
     */
    void getVisitorInvitationHighInfo(Context context, String guestName, String certificatesNo, String startTime, String startDate, String userId, String credential, String lockNumberType, String lockNumber, String houseId, CallBacks callBack);

    /**
     * 获取小区用户信息
     */
    void getVillageUserInfo(Context context, String credential, String userId, String userPass, CallBacks callBack);

    /**
     * 获取小区列表
     */
    void getVillageListInfo(Context context, String userId, String userPass, CallBacks callBack);
}
