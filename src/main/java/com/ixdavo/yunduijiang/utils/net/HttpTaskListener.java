package com.ixdavo.yunduijiang.utils.net;

/**
 * Outcome of one HttpResultBack request, delivered on the main thread.
 */
public interface HttpTaskListener {
    /**
     * 请求成功，content 为服务器返回的原始内容（可能为空）
     */
    void onSuccess(String content);

    /**
     * 服务器或传输错误
     */
    void fail();

    /**
     * 无网络
     */
    void NotNet();
}
