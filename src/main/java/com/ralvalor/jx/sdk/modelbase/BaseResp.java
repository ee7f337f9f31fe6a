package com.ralvalor.jx.sdk.modelbase;

import android.os.Bundle;

/**
 * 通信回复消息基类，请注意各回复消息字段对应关系。 <br>
 * SendAuth.Req - SendAuth.Resp <br>
 * SendMessageToJX.Req – SendMessageToJX.Resp
 */
public abstract class BaseResp implements ErrCode {
    /** 返回处理结果，参考 {@link ErrCode}，不同的返回类型对应不同的value */
    public int errCode;
    /** 错误码信息 */
    public String errStr;
    /** 事务标识（第三方传递所对应的唯一标识） */
    protected String transaction;
    /** 开发者id */
    protected String openId;

    /**
     * Reply type code. Both shown reply classes return 0, so the class, not this code, tells them
     * apart.
     */
    public abstract int getType();

    public abstract boolean checkArgs();
    
    public void toBundle(Bundle bundle){}

	public void fromBundle(Bundle bundle){}
}
