// 动态服务 SDK 的替身（stand-in）
package com.idddx.sdk.dynamic.service.thrift;

public class CommonRequest {
	public String packageName;
	public String platform;
	public int type;
	public String extra;
	public String channel;
	public String locale;
}
