// 动态服务 SDK 的替身（stand-in）
package com.idddx.sdk.dynamic.service.thrift;

public class AppDetail {
	public int versionCode;
	public String versionName;
	public String apkUrl;
}
