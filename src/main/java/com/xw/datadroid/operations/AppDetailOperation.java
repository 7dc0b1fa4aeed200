/*
 * Asks the server for the newest release of the running app and hands the outcome back in a
 * Bundle. The request is built from the app's own package name, platform, channel meta-data and
 * default locale. The reply's version code, version name and APK URL are copied into an
 * AppInfoItem stored under "appDetail". The result code and message are added under "ErrCode" and
 * "errMsg" on every path, so a caller can tell a missing reply (PARAM_ERROR with the default
 * message) from a server answer.
 */
package com.xw.datadroid.operations;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.exception.ConnectionException;
import com.foxykeep.datadroid.exception.CustomRequestException;
import com.foxykeep.datadroid.exception.DataException;
import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.service.RequestService;
import com.idddx.sdk.dynamic.service.client.DynamicServiceClient;
import com.idddx.sdk.dynamic.service.thrift.AppDetail;
import com.idddx.sdk.dynamic.service.thrift.AppDetailResponse;
import com.idddx.sdk.dynamic.service.thrift.CommonRequest;
import com.idddx.sdk.dynamic.service.thrift.ResultCode;
import com.xw.utils.AppUtils;
import com.xw.wallpaper.model.AppInfoItem;

import java.util.Locale;

/**
 * 获取最新应用的详细信息
 *
 */
public class AppDetailOperation implements RequestService.Operation {
	@Override
    public Bundle execute(Context context, Request request) throws ConnectionException, DataException,
    CustomRequestException {
		
		ResultCode resultCode = ResultCode.PARAM_ERROR; // 结果码(默认失败类型)
		String message = "Data Result Is Null"; // 结果码信息提示(默认数据为空)
		
		// 根据客户端的包名和本地渠道号，向服务器端发起请求
		String packageName = context.getPackageName();
		String channel = AppUtils.getMetaData(context, "UMENG_CHANNEL");
		
		CommonRequest params = new CommonRequest();
		params.packageName = packageName;
		params.platform = AppUtils.getPlatform();
		// Type 0 and a null extra are fixed values, so every call sends the same request apart
		// from the device's locale.
		params.type = 0;
		params.extra = null;
		params.channel = channel;
		params.locale = Locale.getDefault().toString();
		AppDetailResponse response = DynamicServiceClient.getProductLatestVersionByPackage(params);
		Bundle bundle = new Bundle();
		// With a null reply the Bundle holds only the default PARAM_ERROR code and message and no
		// "appDetail" entry.
		if (response != null) {
			resultCode = response.resultCode;
			message = response.message;
			if (response.appDetail != null) {
				AppDetail detail = response.appDetail;
				
				AppInfoItem appInfo = new AppInfoItem();
				appInfo.packageName = packageName;
				appInfo.verCode = detail.versionCode;
				appInfo.verName = detail.versionName;
				// The reply carries no icon, name, description or preview, so these fields are set
				// to empty strings rather than left null.
				appInfo.icon = "";
				appInfo.name = "";
				appInfo.desription = "";
				appInfo.previewImg = "";
				appInfo.apk_url = detail.apkUrl;
				bundle.putParcelable("appDetail", appInfo);
			}
		}
		bundle.putInt("ErrCode", resultCode.getValue());
		bundle.putString("errMsg", message);
		return bundle;
	}

}
