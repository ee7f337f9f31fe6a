/*
 * Wraps one media object with the title, description and thumbnail that sendReq copies into the
 * share Bundle. The message's type is the wrapped object's type, so getType throws
 * NullPointerException when no media object is set.
 */
package com.ralvalor.jx.sdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class JXMediaMessage {
	public final String ACTION_JXAPPMESSAGE = "com.ralvalor.jx.sdk.openapi.Intent.ACTION_JXAPPMESSAGE";

	public int sdkVer = 20150929;
	public String messageAction;
	public String messageExt;
	public String mediaTagName;

	public String title;
	public String description;
	public byte[] thumbData;
	public String thumbPath;

	private IMediaObject mediaObject;

	public JXMediaMessage(IMediaObject _mediaObject) {
		mediaObject = _mediaObject;
	}

	public IMediaObject getMediaObject() {
		return mediaObject;
	}

	public void setMediaObject(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}

	public int getType() {
		return mediaObject.type();
	}

	/**
	 * Encodes the bitmap as JPEG at quality 100 into thumbData, replacing earlier bytes; sendReq
	 * sends them under FILE_THUMBDATA. A null bitmap throws NullPointerException.
	 */
	public void setThumbImage(Bitmap bm) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
		thumbData = out.toByteArray();
	}
}
