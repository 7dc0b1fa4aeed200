// 动态服务 SDK 的替身（stand-in）
package com.idddx.sdk.dynamic.service.thrift;

public class PushDetailInfo2 {
	public ResultCode resultCode;
	public String message;
	public PushInfo pushInfo;
	public PushExtraInfo extraInfo;

	public static class PushInfo {
		public long id;
		public String title;
		public String content;
		public String description;
		public String imageUrl;
		public String extra;
	}

	public static class PushExtraInfo {
		public JumpType type;
		public String url;
		public String param;
	}

	public enum JumpType {
		URL, APP;

		public int getValue() {
			return ordinal();
		}
	}
}
