// 动态服务 SDK 的替身（stand-in）
package com.idddx.sdk.dynamic.service.thrift;

public class SplashResponse {
	public ResultCode resultCode;
	public String message;
	public SplashInfo splashInfo;
}
