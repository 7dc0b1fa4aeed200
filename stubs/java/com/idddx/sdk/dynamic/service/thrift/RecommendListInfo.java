// 动态服务 SDK 的替身（stand-in）
package com.idddx.sdk.dynamic.service.thrift;

import java.util.List;

public class RecommendListInfo {
	public ResultCode resultCode;
	public String message;
	public RecommendData data;

	public static class RecommendData {
		public String title;
		public String nextPage;
		public List<RecommendAppItem> items;
	}
}
