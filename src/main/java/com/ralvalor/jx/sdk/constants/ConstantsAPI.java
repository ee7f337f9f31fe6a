/*
 * Names the JX client package, its share service class, the two intent actions and the Bundle
 * extra keys that JXAPIImpl uses to build explicit intents for that service. JXAPIImpl implements
 * this interface, so it reads these names unqualified.
 */
package com.ralvalor.jx.sdk.constants;

public interface ConstantsAPI {

    /**
     * Action of the share intent built by sendReq.
     */
    static final String  ACTION_SHARE = "android.intent.action.share.START_SERVICE";

    /**
     * Action of the registration intent built by registerApp, aimed at the same service as shares.
     */
    static final String  ACTION_REGISTERAPP = "android.intent.action.share.REGISTERAPP";

    /**
     * Package checked for installation and targeted by the explicit intents.
     */
    static final String JX_PACKAGE     = "com.ralvalor.jxclient";

    static final String SERVICE_SHARE = "com.ralvalor.jxclient.share.JXShareIntentService";

    /**
     * Carries the request or message type as a string, for example "1" for a text share.
     */
    static final String FILE_TYPE = "android.intent.bundle.TYPE";

    static final String LOGIN_STATE = "android.intent.bundle.LOGINSTATE";

    static final String FILE_PATH = "android.intent.bundle.FILEPATH";

    /**
     * Key for the person id of an open-person request; it uses the client package name as prefix,
     * unlike the other keys.
     */
    static final String PERSON_ID = "com.ralvalor.jxclient.personid";

    static final String FILE_TITLE = "android.intent.bundle.TITLE";

    static final String FILE_DESCRIPTION = "android.intent.bundle.DESCRIPTION";

    static final String FILE_THUMBDATA = "android.intent.bundle.THUMBDATA";

    static final String FILE_THUMBPATH  = "android.intent.bundle.THUMBPATH";

    static final String SHARE_TO = "android.intent.bundle.SHARETO";

    static final String SHARE_FROM = "android.intent.bundle.FROM";

    static final String MSG_FROM = "android.intent.bundle.MSG_FROM";

    static final String TEXT_CONTENT = "android.intent.bundle.TEXT_CONTENT";

}
