// 动态服务 SDK 的替身（stand-in）
package com.idddx.sdk.dynamic.service.thrift;

public class AppListItem {
	public String packageName;
	public String icon;
	public String name;
	public String desc;
	public String apkUrl;
}
