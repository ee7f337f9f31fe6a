/*
 * Hands out one process-wide JXAPIImpl, built from the first Context passed in and kept for as
 * long as the static field holds it. Later calls return that same instance, whatever context or
 * appid they pass, and appid is not read.
 */
package com.ralvalor.jx.sdk.openapi;

import android.content.Context;
import android.util.Log;

public class JXAPIFactory {
    private static IJXAPI mIjxapi = null;

    public static IJXAPI createJXAPI(Context context, String appid) {
        if(mIjxapi == null){
            mIjxapi = new JXAPIImpl(context);
            // These log lines are written at error level, and only when the instance is first
            // created.
            Log.e("JXAPIFactory","getPackageCodePath===========>" + context.getPackageCodePath());
            Log.e("JXAPIFactory","getPackageName===========>" + context.getPackageName());
            Log.e("JXAPIFactory","getName===========>" + context.getClass().getName());
        }
        return mIjxapi;
    }

    /**
     * Delegates to the two-argument form; checkSignature has no effect.
     */
    public static IJXAPI createJXAPI(Context context, String appid, boolean checkSignature) {
        return createJXAPI(context, appid);
    }

}
