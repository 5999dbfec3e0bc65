/*
 * Immutable holder for one file field of a multipart upload. The byte array is stored and returned
 * as passed, so later changes the caller makes to it show through.
 */
package com.dravenix.mtmovie.util;

/**
 * 上传表单中的一个文件部分: 字段名, 内容(可为null), 文件名, 内容类型
 */
public final class MultipartFilePart {
	private final String name;
	private final byte[] data;
	private final String fileName;
	private final String contentType;

	public MultipartFilePart(String name, byte[] data, String fileName, String contentType) {
		this.name = name;
		this.data = data;
		this.fileName = fileName;
		this.contentType = contentType;
	}

	public String getName() {
		return name;
	}

	public byte[] getData() {
		return data;
	}

	public String getFileName() {
		return fileName;
	}

	public String getContentType() {
		return contentType;
	}
}
