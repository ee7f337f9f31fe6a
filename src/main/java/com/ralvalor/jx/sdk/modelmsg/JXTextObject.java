/*
 * Text share; sendReq accepts it only in JXSceneSession and only with 1 to 500 characters.
 */
package com.ralvalor.jx.sdk.modelmsg;

public class JXTextObject extends IMediaObject {
	public String text;

	public JXTextObject() {
	}
	
	public JXTextObject(String _text) {
		text = _text;
	}

	@Override
	int type() {
		return 1;
	}

	@Override
	boolean checkArgs() {
		return false;
	}

}
