/*
 * Fetches the splash screen shown at startup and stores its image URL and its start and end times
 * in the "splash" preferences file. The request wraps a ClientInfo with the installed version and
 * a fixed time zone string. The Bundle carries only the result code and message, so splash data
 * reaches the rest of the app through preferences.
 */
package com.xw.datadroid.operations;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.foxykeep.datadroid.exception.ConnectionException;
import com.foxykeep.datadroid.exception.CustomRequestException;
import com.foxykeep.datadroid.exception.DataException;
import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.service.RequestService;
import com.idddx.sdk.dynamic.service.client.DynamicServiceClient;
import com.idddx.sdk.dynamic.service.thrift.ClientInfo;
import com.idddx.sdk.dynamic.service.thrift.ResultCode;
import com.idddx.sdk.dynamic.service.thrift.SplashInfo;
import com.idddx.sdk.dynamic.service.thrift.SplashRequest;
import com.idddx.sdk.dynamic.service.thrift.SplashResponse;
import com.xw.utils.AppUtils;

import java.util.Locale;

/**
 * 启动页数据请求
 *
 */
public class SplashOperation implements RequestService.Operation {

	@Override
	public Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {
		ResultCode resultCode = ResultCode.PARAM_ERROR; // 结果码(默认失败类型)
		String message = "Data Result Is Null"; // 结果码信息提示(默认数据为空)
		Bundle bundle = new Bundle();
		// The editor is created up front but committed only when the reply has splash info, so
		// failed calls leave earlier splash values unchanged.
		SharedPreferences.Editor editor = context.getSharedPreferences("splash", Context.MODE_PRIVATE).edit();
		SplashRequest requestParams = new SplashRequest();
		ClientInfo clientInfo = new ClientInfo();
		clientInfo.deviceId = AppUtils.getDeviceId(context);
		clientInfo.platform = AppUtils.getPlatform();
		clientInfo.packageName = context.getPackageName();
		clientInfo.locale = Locale.getDefault().toString();
		clientInfo.channel = AppUtils.getMetaData(context, "UMENG_CHANNEL");
		clientInfo.versionCode = AppUtils.getAppVersionCode(context);
		clientInfo.versionName = AppUtils.getAppVersionName(context);
		requestParams.clientInfo = clientInfo;
		// The time zone is a literal, sent unchanged from every device whatever its own zone.
		requestParams.timeZone = "GMT +8:00";
		SplashResponse response = DynamicServiceClient.getSplashScreenInfo(requestParams);	
		if (response != null) {
			resultCode = response.resultCode;
			message = response.message;
			SplashInfo info = response.splashInfo;
			if (info != null) {
				// The three values are committed together, so the start and end times stored
				// always belong to the stored URL.
				editor.putString("splash_url", info.splashUrl);
				editor.putString("start_time", info.startTime);
				editor.putString("end_time", info.endTime);
				editor.commit();
			}
		}
		bundle.putInt("ErrCode", resultCode.getValue());
		bundle.putString("errMsg", message);
		return bundle;
	}
}
