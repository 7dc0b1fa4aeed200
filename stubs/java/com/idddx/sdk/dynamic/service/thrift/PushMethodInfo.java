// 动态服务 SDK 的替身（stand-in）
package com.idddx.sdk.dynamic.service.thrift;

public class PushMethodInfo {
	public PushMethod pushMethod;

	public enum PushMethod {
		PULL, PUSH;

		public int getValue() {
			return ordinal();
		}
	}
}
