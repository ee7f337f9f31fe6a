/*
 * Each call builds an explicit intent aimed at the JX client package and hands it to the platform.
 * Results come back only through the handler stored by handleIntent, so a caller has to call
 * handleIntent before sendReq, or sendReq's outcome is computed but dropped. sendReq checks the
 * request and copies the message into a Bundle keyed by the ConstantsAPI names. On Android 10 and
 * later it then starts the client's main activity, and it finally starts the share service. All
 * calls share mBaseResp and mEventHandler.
 */
package com.ralvalor.jx.sdk.openapi;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ralvalor.jx.sdk.constants.ConstantsAPI;
import com.ralvalor.jx.sdk.modelbase.BaseReq;
import com.ralvalor.jx.sdk.modelbase.BaseResp;
import com.ralvalor.jx.sdk.modelbase.ErrCode;
import com.ralvalor.jx.sdk.modelmsg.JXFileObject;
import com.ralvalor.jx.sdk.modelmsg.JXImageObject;
import com.ralvalor.jx.sdk.modelmsg.JXOpenJXObject;
import com.ralvalor.jx.sdk.modelmsg.JXTextObject;
import com.ralvalor.jx.sdk.modelmsg.JXVideoObject;
import com.ralvalor.jx.sdk.modelmsg.JXWebpageObject;

import java.util.List;

/**
 * Sends requests to the JX client as explicit intents to its share service. sendReq reports each
 * outcome synchronously through sendResp: 0 started, -3 no message or not a SendMessageToJX.Req, -5
 * no launch activity or text rejected, -6 client not installed.
 */
public class JXAPIImpl implements IJXAPI,ConstantsAPI {
    /**
     * Context from the factory; it supplies the package manager and starts every intent.
     */
    private Context mContext;

    /**
     * Set only by handleIntent and cleared by detach; while it is null, sendResp drops each
     * result.
     */
    private IJXAPIEventHandler mEventHandler;

    /**
     * Reply of the latest call: a SendAuth.Resp after registerApp, a SendMessageToJX.Resp after
     * sendReq.
     */
    private BaseResp mBaseResp;

    /**
     * Only stores the context; no package lookup happens until a method is called.
     */
    public JXAPIImpl(Context context) {
        mContext = context;
    }

    @Override
    public boolean registerApp(String appId) {
        // Told apart from a share by its action; the pid extra identifies the calling process to
        // the client.
        Intent intent=new Intent(ACTION_REGISTERAPP);
        intent.setClassName(JX_PACKAGE,SERVICE_SHARE);
        intent.putExtra("pid",android.os.Process.myPid());
        // A fresh request, so scope and state go into the Bundle as null and FILE_TYPE becomes
        // "7".
        SendAuth.Req authReq = new SendAuth.Req();
        // Kept as the latest reply but not delivered; registerApp reports only through its return
        // value.
        mBaseResp = new SendAuth.Resp();
        Bundle authbundle = new Bundle();
        authbundle.putString("appId", appId);
        authbundle.putString(FILE_TYPE, authReq.getType() + "");
        authbundle.putString("scope",authReq.scope);
        authbundle.putString("state",authReq.state);
        intent.putExtras(authbundle);
        // startService returns the service's ComponentName when it exists, or null when it cannot
        // be found.
        return mContext.startService(intent) != null;
    }

    @Override
    public void unregisterApp() {

    }

    @Override
    public boolean handleIntent(Intent data, IJXAPIEventHandler handler) {
        // The only place a handler is installed, so it must run before sendReq for results to
        // reach the caller; the intent is not parsed.
        mEventHandler = handler;
        return false;
    }

    @Override
    public boolean isJXAppInstalled() {
        return isAppInstalled(mContext, JX_PACKAGE);
    }

    @Override
    public boolean isJXAppSupportAPI() {
        // True when the client package declares the share service, whatever its version.
        Intent intent = new Intent().setClassName(JX_PACKAGE, SERVICE_SHARE);
        return mContext.getPackageManager().resolveService(intent, 0) != null;
    }

    @Override
    public int getJXAppSupportAPI() {
        try {
            // The client's versionCode, or 0 when the package is absent.
            return mContext.getPackageManager().getPackageInfo(JX_PACKAGE, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    @Override
    public boolean openJXApp() {
        // The launch intent already carries FLAG_ACTIVITY_NEW_TASK.
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(JX_PACKAGE);
        // Null when the client is absent or has no launcher activity.
        if (intent == null) {
            return false;
        }
        mContext.startActivity(intent);
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        // A null request returns false with no callback; every other path below reports through
        // sendResp and returns true.
        if (req != null){
            // A fresh reply for each call, so errCode starts at 0 until a branch sets it.
            mBaseResp = new SendMessageToJX.Resp();
            String activityName = "";
            //Android 10及以上先启动JX客户端
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //获取启动页的类名
                PackageManager pm = mContext.getPackageManager();
                // Looks for the first activity in the client package that handles ACTION_MAIN; its
                // class name is used later to launch the client.
                Intent intentQuery = new Intent(Intent.ACTION_MAIN);
                intentQuery.setPackage(JX_PACKAGE);
                List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intentQuery, PackageManager.GET_ACTIVITIES);
                for (int i = 0; i < resolveInfos.size(); i++) {
                    ResolveInfo resolveInfo = resolveInfos.get(i);
                    if (resolveInfo.activityInfo.packageName.equals(JX_PACKAGE)) {
                        activityName = resolveInfo.activityInfo.name;
                        break;
                    }
                }
                // On Android 10 and later, an absent client also ends here with ERR_REJECTED,
                // before the installed check further down.
                if(TextUtils.isEmpty(activityName)){
                    mBaseResp.errCode = ErrCode.ERR_REJECTED;
                    sendResp(mBaseResp);
                    return true;
                }
            }

            Intent intent=new Intent(ACTION_SHARE);
            intent.setClassName(JX_PACKAGE,SERVICE_SHARE);
            intent.putExtra("pid",android.os.Process.myPid());
            // Any other BaseReq subclass carries no message: -3.
            if (!(req instanceof SendMessageToJX.Req)) {
                mBaseResp.errCode = ErrCode.ERR_NO_MESSAGE;
                sendResp(mBaseResp);
                return true;
            }
            SendMessageToJX.Req tojxReq = (SendMessageToJX.Req) req;
            Bundle bundleData=new Bundle();
            bundleData.putInt(SHARE_TO,tojxReq.scene);
            // A null or empty source list is left out of the Bundle rather than sent empty.
            if(tojxReq.msgFrom != null && tojxReq.msgFrom.size() > 0){
                bundleData.putStringArrayList(MSG_FROM, tojxReq.msgFrom);
            }

            //JX客户端未安装
            if(! isJXAppInstalled()){
                // Below Android 10, this is the first point where an absent client is detected.
                mBaseResp.errCode = ErrCode.ERR_NOT_INSTALLED;
                sendResp(mBaseResp);
                return  true;
            }

            //分享消息不为空
            if(tojxReq.getMessage() != null){
                //默认为已经登录的状态
                bundleData.putBoolean(LOGIN_STATE, true);
                // Each cast matches because the message's type comes from its own media object; a
                // type with no case, such as 7, adds no payload key but still gets the common
                // fields below.
                switch (tojxReq.getMessage().getType()){
                    case 2://分享图片
                        JXImageObject imageObject = (JXImageObject) tojxReq.getMessage().getMediaObject();
                        // Concatenating "" here and in the cases below turns a null field into the
                        // text "null", so the key is always present.
                        bundleData.putString(FILE_PATH, imageObject.getImagePath() + "");
                        break;
                    case 6://分享文件
                        JXFileObject fileObject = (JXFileObject) tojxReq.getMessage().getMediaObject();
                        bundleData.putString(FILE_PATH, fileObject.filePath + "");
                        break;
                    case 1://分享文本
                        JXTextObject textObject = (JXTextObject) tojxReq.getMessage().getMediaObject();
                        //分享文本类型的时候判断消息内容是否符合要求
                        if(tojxReq.scene == SendMessageToJX.Req.JXSceneSession
                                && !TextUtils.isEmpty(textObject.text)
                                && textObject.text.length() <= 500){
                            bundleData.putString(TEXT_CONTENT, textObject.text);
                        }else{
                            //对消息的要求：1不能为空 2长度不能超过500
                            mBaseResp.errCode = ErrCode.ERR_REJECTED;
                            // Rejected text returns before the client is launched or the service
                            // started, for example scene JXSceneTimeline with "hi", or 501
                            // characters in JXSceneSession.
                            sendResp(mBaseResp);
                            return  true;
                        }
                        break;
                    case 5://分享网页
                        JXWebpageObject webObject = (JXWebpageObject) tojxReq.getMessage().getMediaObject();
                        bundleData.putString(FILE_PATH, webObject.webpageUrl + "");
                        break;
                    case 4://分享视频
                        JXVideoObject videoObject = (JXVideoObject) tojxReq.getMessage().getMediaObject();
                        bundleData.putString(FILE_PATH, videoObject.videoPath + "");
                        break;
                    case 16://打开指定人员
                        JXOpenJXObject openJXObject = (JXOpenJXObject) tojxReq.getMessage().getMediaObject();
                        bundleData.putString(PERSON_ID, openJXObject.personId + "");
                        break;
                }
                // The type is sent as a string, for example "5" for a webpage; title, description
                // and thumbnail may be null.
                bundleData.putString(FILE_TYPE, tojxReq.getMessage().getType() + "");
                bundleData.putString(FILE_TITLE, tojxReq.getMessage().title);
                bundleData.putString(FILE_DESCRIPTION, tojxReq.getMessage().description);
                bundleData.putByteArray(FILE_THUMBDATA, tojxReq.getMessage().thumbData);
                bundleData.putString(FILE_THUMBPATH, tojxReq.getMessage().thumbPath);
                intent.putExtras(bundleData);
                //打开JX客户端: only once the message is accepted, just before the share service.
                if (!TextUtils.isEmpty(activityName)) {
                    // The activity found above is started before the share service;
                    // FLAG_ACTIVITY_NEW_TASK is needed because the context need not be an
                    // activity.
                    Intent launchIntent = new Intent();
                    launchIntent.setClassName(JX_PACKAGE, activityName);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(launchIntent);
                }
                //Android 8.0及以上以前台服务方式启动
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // After startForegroundService, the client's service must call startForeground
                    // promptly or Android stops it.
                    mContext.startForegroundService(intent);
                } else {
                    mContext.startService(intent);
                }

                // ERR_OK means the intents were handed to the system, not that the client finished
                // the share.
                mBaseResp.errCode = ErrCode.ERR_OK;
                Log.e("Foreground","=============================>警信已经启动");
            }else{
                //分享参数有误
                mBaseResp.errCode = ErrCode.ERR_NO_MESSAGE;
            }
            sendResp(mBaseResp);
            return  true;
        }
        return false;
    }

    @Override
    public boolean sendResp(BaseResp resp) {
        // Calls the handler directly on the caller's thread; returns false when no handler is set
        // or resp is null.
        if(mEventHandler != null && resp != null){
            mEventHandler.onResp(resp);
            return true;
        }
        return false;
    }

    @Override
    public void detach() {
        // Later sendReq calls still run, but their results reach no one until handleIntent is
        // called again.
        mEventHandler = null;
    }

    private boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // GET_ACTIVITIES only widens the returned info; the result depends only on whether
            // NameNotFoundException is thrown.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 判断指定类名的服务是否正在运行
     */
    private boolean isWorked(String className) {
        ActivityManager myManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at no more than 30 running services and matches them by fully qualified class
        // name.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(30);
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
