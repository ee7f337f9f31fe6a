/*
 * Webpage share; sendReq forwards webpageUrl under FILE_PATH, the key it also uses for image, file
 * and video shares.
 */
package com.ralvalor.jx.sdk.modelmsg;

public class JXWebpageObject extends IMediaObject {
	public String webpageUrl;

	public JXWebpageObject() {
	}

	public JXWebpageObject(String url) {
		webpageUrl = url;
	}

	@Override
	int type() {
		return 5;
	}

	@Override
	boolean checkArgs() {
		return false;
	}
}
