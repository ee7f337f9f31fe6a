/*
 * Request and response pair for sendReq. The Req carries the message, the target scene and an
 * optional source list, and sendReq answers with a Resp whose errCode gives the outcome.
 */
package com.ralvalor.jx.sdk.openapi;

import com.ralvalor.jx.sdk.modelbase.BaseReq;
import com.ralvalor.jx.sdk.modelbase.BaseResp;
import com.ralvalor.jx.sdk.modelmsg.JXMediaMessage;

import java.util.ArrayList;

public class SendMessageToJX {
    public static class Req extends BaseReq{
        /**
         * 目前支持会话 （0- 聊天，1- 分享）
         */
        public int scene;

        public String from;

        /**
         * 消息来源列表
         */
        public ArrayList<String> msgFrom;

        /**
         * JX会话，不可发起分享
         */
        public static final int JXSceneSession = 0;

        /**
         * JX会话，可发起分享
         */
        public static final int JXSceneTimeline = 1;

        /**
         * 分享消息对象
         */
        private JXMediaMessage message;

        /**
         * The scene defaults to JXSceneSession, the only scene in which sendReq accepts text. The
         * message may be null, which sendReq reports as ERR_NO_MESSAGE.
         */
        public Req(JXMediaMessage _message){
            this.scene = JXSceneSession;
            this.message = _message;
        }

        public JXMediaMessage getMessage() {
            return message;
        }

        @Override
        public int getType() {
            // Delegates to the message's media object, so a message without one throws
            // NullPointerException; 0 is returned only when there is no message.
            if(message != null){
                return message.getType();
            }
            return 0;
        }

        @Override
        public boolean checkArgs() {
            return false;
        }
    }

    /**
     * sendReq creates one for each non-null request and sets only errCode before passing it to the
     * handler.
     */
    public static class Resp extends BaseResp {
        @Override
        public int getType() {
            return 0;
        }

        @Override
        public boolean checkArgs() {
            return false;
        }
    }
}
