// 动态服务 SDK 的替身（stand-in）
package com.idddx.sdk.dynamic.service.thrift;

public enum ResultCode {
	OK, PARAM_ERROR;

	public int getValue() {
		return ordinal();
	}
}
