// 动态服务 SDK 的替身（stand-in）
package com.idddx.sdk.dynamic.service.thrift;

public class ClientInfo {
	public String deviceId;
	public String packageName;
	public String platform;
	public String channel;
	public String locale;
	public int versionCode;
	public String versionName;
}
