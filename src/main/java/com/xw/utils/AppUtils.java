/*
 * Static helpers that read facts about the running app and device from the package manager and
 * system settings: manifest meta-data, the version code and name, the Android ID and a fixed
 * platform label. Both version helpers go through getPackageInfo, which queries the app's own
 * package.
 */
package com.xw.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

/**
 * 应用信息工具类
 *
 */
public class AppUtils {

	/**
	 * 读取清单文件中 application 的 meta-data，不存在时返回 null（aapt 会把数字类的值存成数字，这里统一转为字符串）
	 */
	public static String getMetaData(Context context, String name) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// A manifest with no meta-data at all gives a null bundle, which is checked here
			// before the key lookup.
			Object value = metaData == null ? null : metaData.get(name);
			return value == null ? null : String.valueOf(value);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static String getPlatform() {
		return "android";
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static int getAppVersionCode(Context context) {
		return getPackageInfo(context).versionCode;
	}

	public static String getAppVersionName(Context context) {
		return getPackageInfo(context).versionName;
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e); // 自身的包一定存在
		}
	}
}
