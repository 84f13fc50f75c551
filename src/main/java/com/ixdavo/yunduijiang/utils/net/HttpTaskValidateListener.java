package com.ixdavo.yunduijiang.utils.net;

import com.ixdavo.yunduijiang.bean.ValidateBean;

/**
 * Outcome of a login validation (HttpResultBack.validate / validateFrist), delivered on the main
 * thread.
 */
public interface HttpTaskValidateListener {
    void onSuccess(ValidateBean validateBean);

    /**
     * 无网络、服务器错误或返回内容无法解析
     */
    void onFail();
}
