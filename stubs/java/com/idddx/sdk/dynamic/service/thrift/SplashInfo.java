// 动态服务 SDK 的替身（stand-in）
package com.idddx.sdk.dynamic.service.thrift;

public class SplashInfo {
	public String splashUrl;
	public String startTime;
	public String endTime;
}
