// 动态服务 SDK 的替身（stand-in）
package com.idddx.sdk.dynamic.service.thrift;

public class RecommendListRequest {
	public String packageName;
	public String platform;
	public String channel;
	public String locale;
	public int imageWidth;
	public int pageIndex;
	public int pageSize;
	public String appKey;
	public String sdkVersion;
	public String networkType;
	public PageType pageType;
}
