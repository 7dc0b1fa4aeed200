// 动态服务 SDK 的替身（stand-in）
package com.idddx.sdk.dynamic.service.thrift;

import java.util.List;

public class PushDigestInfo2 {
	public ResultCode resultCode;
	public String message;
	public List<PushDigestItem> items;
}
