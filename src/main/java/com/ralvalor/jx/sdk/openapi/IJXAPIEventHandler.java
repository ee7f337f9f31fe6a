/*
 * Callback target stored by IJXAPI.handleIntent; JXAPIImpl calls onResp directly from sendResp
 * with each result.
 */
package com.ralvalor.jx.sdk.openapi;

import com.ralvalor.jx.sdk.modelbase.BaseReq;
import com.ralvalor.jx.sdk.modelbase.BaseResp;

public interface IJXAPIEventHandler {

    /**
     * 第三方应用向终端应用发送分享的消息
     * @param req 发起分享的信息
     */
    void onReq(BaseReq req);

    /**
     * 第三方应用接收到分享回复的信息事件
     */
    void onResp(BaseResp resp);
}
