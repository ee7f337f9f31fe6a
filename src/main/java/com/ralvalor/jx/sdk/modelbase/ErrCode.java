package com.ralvalor.jx.sdk.modelbase;

/**
 * Values of BaseResp.errCode, as JXAPIImpl sets them.
 */
public interface ErrCode {
    /** 已交给Android启动，不代表客户端已接受 */
    int ERR_OK = 0;

    /** 没有分享消息 */
    int ERR_NO_MESSAGE = -3;

    /** 客户端没有启动页，或文本不符合要求 */
    int ERR_REJECTED = -5;

    /** JX客户端未安装 */
    int ERR_NOT_INSTALLED = -6;
}
