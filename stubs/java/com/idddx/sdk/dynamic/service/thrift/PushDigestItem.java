// 动态服务 SDK 的替身（stand-in）
package com.idddx.sdk.dynamic.service.thrift;

public class PushDigestItem {
	public long id;
	public PushType type;
	public String content;

	public enum PushType {
		NOTICE, MESSAGE;

		public int getValue() {
			return ordinal();
		}
	}
}
