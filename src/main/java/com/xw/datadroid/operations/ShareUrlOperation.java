/*
 * Fetches the in-app share URL for this client and caches it in the "requestinfo" preferences
 * under "shareUrl". Here the ClientInfo uses the installed app's own version code and name. The
 * URL is not put into the Bundle, which carries only "ErrCode" and "errMsg", so readers take the
 * URL from preferences.
 */
package com.xw.datadroid.operations;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.exception.ConnectionException;
import com.foxykeep.datadroid.exception.CustomRequestException;
import com.foxykeep.datadroid.exception.DataException;
import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.service.RequestService;
import com.idddx.sdk.dynamic.service.client.DynamicServiceClient;
import com.idddx.sdk.dynamic.service.thrift.ClientInfo;
import com.idddx.sdk.dynamic.service.thrift.InProductShareUrl;
import com.idddx.sdk.dynamic.service.thrift.ResultCode;
import com.xw.utils.AppUtils;

import java.util.Locale;

/**
 * 获取分享信息
 * 
 */
public class ShareUrlOperation implements RequestService.Operation {
	private static final boolean DEBUG = false;
	private static final String TAG = ShareUrlOperation.class.getSimpleName();

	@Override
    public Bundle execute(Context context, Request request) throws ConnectionException, DataException,
    CustomRequestException {
		ResultCode resultCode = ResultCode.PARAM_ERROR; // 结果码(默认失败类型)
		String message = "Data Result Is Null"; // 结果码信息提示(默认数据为空)

		Bundle bundle = new Bundle();
		// 根据客户端的包名和本地渠道号，向服务器端发起请求
		String packageName = context.getPackageName();
		String channel = AppUtils.getMetaData(context, "UMENG_CHANNEL");

		ClientInfo clientInfo = new ClientInfo();
		clientInfo.deviceId = AppUtils.getDeviceId(context);
		clientInfo.packageName = packageName;
		clientInfo.platform = AppUtils.getPlatform();
		clientInfo.channel = channel;
		clientInfo.locale = Locale.getDefault().toString();
		// Version code and name come from AppUtils rather than literals, unlike the config and
		// push operations.
		clientInfo.versionCode = AppUtils.getAppVersionCode(context);
		clientInfo.versionName = AppUtils.getAppVersionName(context);
		InProductShareUrl response = DynamicServiceClient.getInProductShareUrlV2(clientInfo);
		if (response != null) {
			resultCode = response.resultCode;
			message = response.message;
			String shareUrl = response.shareUrl;
			// A null or empty URL leaves the previously cached value in place, even when the
			// server reports success.
			if (!TextUtils.isEmpty(shareUrl)) {
				SharedPreferences.Editor editor = context.getSharedPreferences("requestinfo", Context.MODE_PRIVATE).edit();
				editor.putString("shareUrl", shareUrl);
				// commit() blocks until the value is written, so the URL is stored before the
				// caller sees the result.
				editor.commit();
			}
		}

		bundle.putInt("ErrCode", resultCode.getValue());
		bundle.putString("errMsg", message);
		return bundle;
	}

}
