/*
 * Fetches client configuration from the server and saves the official-website settings into the
 * "preferences_wallpaper_config" preferences file. Only a reply whose result code equals OK is
 * written. Other replies, and a missing reply, just pass their code and message back in the
 * Bundle, which never carries the configuration itself.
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
import com.idddx.sdk.dynamic.service.thrift.ConfigResponse;
import com.idddx.sdk.dynamic.service.thrift.ResultCode;
import com.xw.utils.AppUtils;

import java.util.Locale;

/**
 * 功能:获取客户端配置信息
 */
public class ConfigOperation implements RequestService.Operation {

	@Override
    public Bundle execute(Context context, Request request) throws ConnectionException, DataException,
    CustomRequestException {
		ResultCode resultCode = ResultCode.PARAM_ERROR; // 结果码(默认失败类型)
		String message = "Data Result Is Null"; // 结果码信息提示(默认数据为空)
		Bundle bundle=new Bundle();
		// 根据客户端的包名和本地渠道号，向服务器端发起请求
		String packageName = context.getPackageName();
		String channel = AppUtils.getMetaData(context, "UMENG_CHANNEL");
		ClientInfo clientInfo = new ClientInfo();
		clientInfo.deviceId = AppUtils.getDeviceId(context);
		clientInfo.packageName = packageName;
		clientInfo.platform = AppUtils.getPlatform();
		clientInfo.channel = channel;
		clientInfo.locale = Locale.getDefault().toString();
		// The version code sent is the literal 32, not read from the installed package.
		clientInfo.versionCode = 32;
		ConfigResponse response = DynamicServiceClient.getOfficialWebsiteInfo(clientInfo);
		if (response != null) {
			resultCode = response.resultCode;
			message = response.message;
			// Because the numeric codes are compared, any code other than OK leaves the stored
			// preferences untouched.
			if(ResultCode.OK.getValue()==resultCode.getValue()){
				SharedPreferences.Editor editor=context.getSharedPreferences("preferences_wallpaper_config", Context.MODE_PRIVATE).edit();
				// The show-website flag is written on every successful reply, while the URL is
				// written only when non-empty, so an empty URL keeps the last saved one.
				editor.putBoolean("wp_offiwebsite_for_aboutus", response.showOfficialWebsite);
				if(!TextUtils.isEmpty(response.officialWebsite)){
					editor.putString("wp_official_website", response.officialWebsite);
				}
				// commit() writes synchronously, so the preferences are stored before the Bundle
				// is returned.
				editor.commit();
			}
		}
		bundle.putInt("ErrCode", resultCode.getValue());
		bundle.putString("errMsg", message);
		return bundle;
	}

}
