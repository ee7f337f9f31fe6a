/*
 * Video share; of its three fields, sendReq forwards only videoPath, under FILE_PATH.
 */
package com.ralvalor.jx.sdk.modelmsg;

public class JXVideoObject extends IMediaObject {
	public String videoUrl;

	public String videoLowBandUrl;

	public String videoPath;

	public JXVideoObject() {
	}

	@Override
	public int type() {
		return 4;
	}

	@Override
	public boolean checkArgs() {
		return false;
	}

}
