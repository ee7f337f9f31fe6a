/*
 * Media object holding an extInfo string; its type 7 has no case in sendReq, so no payload key is
 * added.
 */
package com.ralvalor.jx.sdk.modelmsg;

public class JXAppExtendObject extends IMediaObject {
	
	public String extInfo;
	
	public JXAppExtendObject() {
	}

	@Override
	public int type() {
		return 7;
	}

	@Override
	public boolean checkArgs() {
		return false;
	}

}
