// 动态服务 SDK 的替身（stand-in）
package com.idddx.sdk.dynamic.service.thrift;

import java.util.List;

public class AppListResponse {
	public ResultCode resultCode;
	public String message;
	public List<AppListItem> list;
}
