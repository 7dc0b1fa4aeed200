// 动态服务 SDK 的替身（stand-in）：不连接服务器，而是从系统属性 dynamic.service.content 指定的 JSON 存储中作答。
// 存储按请求的包名、再按调用名取值，值为响应（字段名同本替身，枚举用名字）；无从作答时返回 null，同服务器不可达时一样。
package com.idddx.sdk.dynamic.service.client;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.idddx.sdk.dynamic.service.thrift.AppDetailResponse;
import com.idddx.sdk.dynamic.service.thrift.AppListResponse;
import com.idddx.sdk.dynamic.service.thrift.ClientInfo;
import com.idddx.sdk.dynamic.service.thrift.CommonRequest;
import com.idddx.sdk.dynamic.service.thrift.ConfigResponse;
import com.idddx.sdk.dynamic.service.thrift.InProductShareUrl;
import com.idddx.sdk.dynamic.service.thrift.PushDetailInfo2;
import com.idddx.sdk.dynamic.service.thrift.PushDetailRequest;
import com.idddx.sdk.dynamic.service.thrift.PushDigestInfo2;
import com.idddx.sdk.dynamic.service.thrift.PushDigestRequest;
import com.idddx.sdk.dynamic.service.thrift.PushMethodInfo;
import com.idddx.sdk.dynamic.service.thrift.RecommendListInfo;
import com.idddx.sdk.dynamic.service.thrift.RecommendListRequest;
import com.idddx.sdk.dynamic.service.thrift.ResultCode;
import com.idddx.sdk.dynamic.service.thrift.SplashRequest;
import com.idddx.sdk.dynamic.service.thrift.SplashResponse;
import com.idddx.sdk.dynamic.service.thrift.TimeOffset;
import com.idddx.sdk.dynamic.service.thrift.TimeOffsetRequest;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class DynamicServiceClient {
	private static final Gson GSON = new Gson();

	public static SplashResponse getSplashScreenInfo(SplashRequest request) {
		return answer(request.clientInfo.packageName, "getSplashScreenInfo", SplashResponse.class);
	}

	public static AppDetailResponse getProductLatestVersionByPackage(CommonRequest request) {
		return answer(request.packageName, "getProductLatestVersionByPackage", AppDetailResponse.class);
	}

	public static AppListResponse getHQAppList(String packageName, String platform, String channel, int pageIndex, int pageSize) {
		AppListResponse response = answer(packageName, "getHQAppList", AppListResponse.class);
		if (response != null) {
			response.list = page(response.list, pageIndex, pageSize);
		}
		return response;
	}

	public static ConfigResponse getOfficialWebsiteInfo(ClientInfo clientInfo) {
		return answer(clientInfo.packageName, "getOfficialWebsiteInfo", ConfigResponse.class);
	}

	public static PushDetailInfo2 getPushDetailInfo(PushDetailRequest request) {
		PushDetailInfo2[] pushes = answer(request.clientInfo.packageName, "getPushDetailInfo", PushDetailInfo2[].class);
		if (pushes == null) {
			return null;
		}
		for (PushDetailInfo2 push : pushes) {
			if (push.pushInfo != null && push.pushInfo.id == request.pushId) {
				return push;
			}
		}
		PushDetailInfo2 missing = new PushDetailInfo2();
		missing.resultCode = ResultCode.PARAM_ERROR;
		missing.message = "No push with id " + request.pushId;
		return missing;
	}

	public static PushDigestInfo2 getPushDigestInfo(PushDigestRequest request) {
		return answer(request.clientInfo.packageName, "getPushDigestInfo", PushDigestInfo2.class);
	}

	public static PushMethodInfo getPushMethodInfo(ClientInfo clientInfo) {
		return answer(clientInfo.packageName, "getPushMethodInfo", PushMethodInfo.class);
	}

	public static RecommendListInfo getRecommendListInfo(RecommendListRequest request) {
		RecommendListInfo response = answer(request.packageName, "getRecommendListInfo", RecommendListInfo.class);
		if (response != null && response.data != null) {
			response.data.items = page(response.data.items, request.pageIndex, request.pageSize);
		}
		return response;
	}

	public static InProductShareUrl getInProductShareUrlV2(ClientInfo clientInfo) {
		return answer(clientInfo.packageName, "getInProductShareUrlV2", InProductShareUrl.class);
	}

	public static TimeOffset getTimeOffset(TimeOffsetRequest request) {
		return answer(request.clientInfo.packageName, "getTimeOffset", TimeOffset.class);
	}

	private static <T> T answer(String packageName, String call, Class<T> type) {
		String path = System.getProperty("dynamic.service.content");
		if (path == null) {
			return null;
		}
		try (Reader reader = Files.newBufferedReader(Paths.get(path))) {
			JsonObject app = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject(packageName);
			JsonElement value = app == null ? null : app.get(call);
			return value == null ? null : GSON.fromJson(value, type);
		} catch (IOException e) {
			return null;
		}
	}

	// 按页码（从 1 开始）与每页条数取出一页
	private static <T> List<T> page(List<T> items, int pageIndex, int pageSize) {
		if (items == null) {
			return null;
		}
		int from = Math.min(Math.max(pageIndex - 1, 0) * pageSize, items.size());
		return new ArrayList<T>(items.subList(from, Math.min(from + pageSize, items.size())));
	}
}
