/*
 * Asks the client to open a person; sendReq sends personId under PERSON_ID when the type is 16.
 */
package com.ralvalor.jx.sdk.modelmsg;

public class JXOpenJXObject extends IMediaObject {

	public String personId;

	public JXOpenJXObject() {
	}
	
	public JXOpenJXObject(String _personId) {
		personId = _personId;
	}
	
	@Override
	int type() {
		return 16;
	}

	@Override
	boolean checkArgs() {
		return false;
	}

}
