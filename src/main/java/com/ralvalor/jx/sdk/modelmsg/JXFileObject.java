/*
 * Shares a file given by path or by bytes; sendReq forwards only filePath under FILE_PATH, as the
 * text "null" when unset.
 */
package com.ralvalor.jx.sdk.modelmsg;

public class JXFileObject extends IMediaObject {
	public String filePath;
	
	public byte[] fileData;
	
	public JXFileObject() {
	}

	public JXFileObject(byte[] _fileData) {
		this.fileData = _fileData;
	}

	public JXFileObject(String _filePath) {
		this.filePath = _filePath;
	}

	@Override
	public int type() {
		return 6;
	}
	
	@Override
	public boolean checkArgs() {
		return false;
	}
}
