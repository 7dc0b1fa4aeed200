/*
 * Reports the active network's type name through ConnectivityManager. It returns null when no
 * network is active or when the active network is not connected.
 */
package com.xw.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 *
 */
public class NetworkUtils {

	/**
	 * 当前连接的网络类型名（如 WIFI、MOBILE），无连接时返回 null
	 */
	public static String getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected() ? info.getTypeName() : null;
	}
}
