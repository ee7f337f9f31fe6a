/*
 * Base for requests passed to IJXAPI.sendReq; subclasses supply a type code, and the Bundle hooks
 * do nothing by default.
 */
package com.ralvalor.jx.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {

	/** 请求的唯一标识*/
    protected String transaction;

    /** 开发者ID */
    protected String openId;
    
    public abstract int getType();

    /**
     * 检查入参合法性
     * 
     * @return true 合法，false 非法
     */
    public abstract boolean checkArgs();
    
    public void toBundle(Bundle bundle){}

	public void fromBundle(Bundle bundle){}
  
}
