package com.ralvalor.jx.sdk.modelmsg;

public class JXImageObject extends IMediaObject {
	public String imagePath;

	public JXImageObject() {
	}

	/**
	 * The path is stored as given; null or empty is not checked here.
	 */
	public JXImageObject(String _imagePath) {
		this.imagePath = _imagePath;
	}

	public String getImagePath() {
		return imagePath;
	}

	@Override
	public int type() {
		// Type 2. sendReq sends the path as FILE_PATH; a null path arrives as "null".
		return 2;
	}

	@Override
	public boolean checkArgs() {
		return false;
	}
}
