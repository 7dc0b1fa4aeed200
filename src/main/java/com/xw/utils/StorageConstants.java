/*
 * Builds the zip download path once, from the external storage root, when the class loads.
 */
package com.xw.utils;

import android.os.Environment;

import java.io.File;

public class StorageConstants {
	// 下载的壁纸 zip 包存放目录
	public static final String ZIP_DIR = Environment.getExternalStorageDirectory() + File.separator + "xw_wallpaper" + File.separator + "zip";
}
