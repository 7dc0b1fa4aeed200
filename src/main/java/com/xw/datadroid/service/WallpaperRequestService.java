/*
 * Maps an integer request type to a new operation object for the DataDroid request service to run.
 * Callers send one of the ten constants below, and the inherited service looks up the matching
 * operation through getOperationForType. Each call builds a fresh operation instance, so no
 * operation state carries over from one request to the next.
 */
package com.xw.datadroid.service;

import com.foxykeep.datadroid.service.RequestService;
import com.xw.datadroid.operations.AppDetailOperation;
import com.xw.datadroid.operations.AppListOperation;
import com.xw.datadroid.operations.ConfigOperation;
import com.xw.datadroid.operations.PushDetailOperation;
import com.xw.datadroid.operations.PushDigestOperation;
import com.xw.datadroid.operations.PushMethodOperation;
import com.xw.datadroid.operations.RecommendListOperation;
import com.xw.datadroid.operations.ShareUrlOperation;
import com.xw.datadroid.operations.SplashOperation;
import com.xw.datadroid.operations.TimeOffsetOperation;

/**
 * 按请求类型执行对应的数据请求操作
 *
 */
public class WallpaperRequestService extends RequestService {
	/**
	 * Request type codes run from 0 to 9 with no gaps, and each one is matched by exactly one case
	 * in getOperationForType. Adding a new type therefore needs both a constant and a case.
	 */
	public static final int REQUEST_SPLASH = 0;
	public static final int REQUEST_APP_DETAIL = 1;
	public static final int REQUEST_APP_LIST = 2;
	public static final int REQUEST_CONFIG = 3;
	public static final int REQUEST_PUSH_DETAIL = 4;
	public static final int REQUEST_PUSH_DIGEST = 5;
	public static final int REQUEST_PUSH_METHOD = 6;
	public static final int REQUEST_RECOMMEND_LIST = 7;
	public static final int REQUEST_SHARE_URL = 8;
	public static final int REQUEST_TIME_OFFSET = 9;

	@Override
	public Operation getOperationForType(int requestType) {
		switch (requestType) {
			case REQUEST_SPLASH:
				return new SplashOperation();
			case REQUEST_APP_DETAIL:
				return new AppDetailOperation();
			case REQUEST_APP_LIST:
				return new AppListOperation();
			case REQUEST_CONFIG:
				return new ConfigOperation();
			case REQUEST_PUSH_DETAIL:
				return new PushDetailOperation();
			case REQUEST_PUSH_DIGEST:
				return new PushDigestOperation();
			case REQUEST_PUSH_METHOD:
				return new PushMethodOperation();
			case REQUEST_RECOMMEND_LIST:
				return new RecommendListOperation();
			case REQUEST_SHARE_URL:
				return new ShareUrlOperation();
			case REQUEST_TIME_OFFSET:
				return new TimeOffsetOperation();
		}
		// Any value outside 0 to 9, including a negative one, falls through the switch and yields
		// null instead of an operation.
		return null;
	}
}
