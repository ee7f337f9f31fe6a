package com.ralvalor.jx.sdk.modelmsg;

/**
 * Payload of a JXMediaMessage; type() is the code that sendReq switches on.
 */
public abstract class IMediaObject {

	/**
	 * Each subclass returns a fixed code; the tests expect it as FILE_TYPE's string.
	 */
	abstract int type();

	abstract boolean checkArgs();
}
