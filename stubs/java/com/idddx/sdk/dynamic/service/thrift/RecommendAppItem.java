// 动态服务 SDK 的替身（stand-in）
package com.idddx.sdk.dynamic.service.thrift;

public class RecommendAppItem {
	public int id;
	public String packageName;
	public int versionCode;
	public String versionName;
	public String name;
	public String zipUrl;
	public String apkUrl;
	public String previewImg;
	public String shareUrl;
	public String description;
	public String md5;
}
