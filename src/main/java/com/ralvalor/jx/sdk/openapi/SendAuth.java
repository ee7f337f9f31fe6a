/*
 * Request and response types used by registerApp. It puts the request's type code, scope and state
 * into the registration Bundle and keeps a fresh Resp as the latest reply.
 */
package com.ralvalor.jx.sdk.openapi;

import com.ralvalor.jx.sdk.modelbase.BaseReq;
import com.ralvalor.jx.sdk.modelbase.BaseResp;

/**
 * 授权获取返回数据
 */
public class SendAuth {
    /**
     * 第三方应用发送到终端用户授权的Req。
     *
     */
    public static class Req extends BaseReq {
        /** 应用授权作用域 */
        public String scope;

        /** 用于保持请求和回调的状态，授权请求或原样带回 */
        public String state;

        @Override
        public int getType() {
            // registerApp sends this value as FILE_TYPE, so the registration Bundle always carries
            // "7".
            return 7;
        }

        @Override
        public boolean checkArgs() {
            return false;
        }
    }

    /**
     * 第三方应用发送到终端应用授权的Resp。
     *
     */
    public static class Resp extends BaseResp {
        @Override
        public boolean checkArgs() {
            return false;
        }

        /**
         * 获取返回类型
         */
        @Override
        public int getType() {
            // Type code 0; registerApp never reads it.
            return 0;
        }

    }
}
