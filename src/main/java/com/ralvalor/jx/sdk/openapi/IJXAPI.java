package com.ralvalor.jx.sdk.openapi;

import android.content.Intent;

import com.ralvalor.jx.sdk.modelbase.BaseReq;
import com.ralvalor.jx.sdk.modelbase.BaseResp;

/**
 * Obtained from JXAPIFactory. In JXAPIImpl, replies reach the caller only through the handler
 * passed to handleIntent, and sendReq returns true even on failure, so the outcome is in errCode.
 */
public interface IJXAPI {
 

    /**
     * 将第三方应用注册到JX客户端，必须注册了之后再进行操作
     * @param appId 应用Id
     * @return 注册成功返回true, 否则返回false
     */
    boolean registerApp(String appId);

    /**
     * 反注册
     */
    void unregisterApp();

    /**
     * 解析处理JX终端发送过来的分享的intent，通过handler的方式来处理回调内容
     */
    boolean handleIntent(Intent intent, IJXAPIEventHandler handler);


    /**
     * 判断JX客户端是否已经安装
     * @return 返回true，安装，返回false，未安装
     */
    boolean isJXAppInstalled();

    /**
     * 判断JX客户端是否支持API，例如分享、发起
     */
    boolean isJXAppSupportAPI();

    /**
     * 获取客户端支持的API版本
     */
    int getJXAppSupportAPI();

    /**
     * 打开JX客户端
     * @return 打开JX终端成功返回true,否则返回false
     */
    boolean openJXApp();

    /**
     * 分享接口，第三方向JX终端发送消息
     */
    boolean sendReq(BaseReq req);

    /**
     * 回复接口，第三方向终端发送回复消息，终端接收
     */
    boolean sendResp(BaseResp resp);

    /**
     * 断开连接时调用
     */
    void detach();
}
