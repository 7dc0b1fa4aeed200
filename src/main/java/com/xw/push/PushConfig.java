package com.xw.push;

public class PushConfig {
	// 本应用在推送服务上的 id
	public static final int appId = 1;
}
