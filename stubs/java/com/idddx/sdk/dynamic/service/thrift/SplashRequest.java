// 动态服务 SDK 的替身（stand-in）
package com.idddx.sdk.dynamic.service.thrift;

public class SplashRequest {
	public ClientInfo clientInfo;
	public String timeZone;
}
