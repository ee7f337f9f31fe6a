package com.ralvalor.jx.sdk.constants;

/**
 * 提供构建信息
 */
public class Build {
    /**
     * 当前SDK的构建版本
     */
    public static final int SDK_INT = 20150922 * 100 + 16;

    /**
     * 当前SDK版本的名称
     */
    public static final String SDK_VERSION_NAME = "android 2.1.3";
}
