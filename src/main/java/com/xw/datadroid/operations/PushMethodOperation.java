/*
 * Asks the server how this client should receive push messages and returns the method's integer
 * value under "push_method". Unlike its sibling operations it puts no "ErrCode" or "errMsg" into
 * the Bundle, so a missing reply yields an empty Bundle.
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
import com.idddx.sdk.dynamic.service.thrift.ClientInfo;
import com.idddx.sdk.dynamic.service.thrift.PushMethodInfo;
import com.xw.utils.AppUtils;

import java.util.Locale;

/**
 * 获取推送信息的接收方式
 *
 */
public class PushMethodOperation implements RequestService.Operation {

	@Override
    public Bundle execute(Context context, Request request) throws ConnectionException, DataException,
    CustomRequestException {
		
		Bundle bundle = new Bundle();
		ClientInfo clientInfo = new ClientInfo();
		clientInfo.deviceId = AppUtils.getDeviceId(context);
		clientInfo.packageName = context.getPackageName();
		clientInfo.platform = AppUtils.getPlatform();
		clientInfo.channel = AppUtils.getMetaData(context, "UMENG_CHANNEL");
		clientInfo.locale = Locale.getDefault().toString();
		// Version code 32 and version name "0.6.0-2" are literals rather than values read from the
		// installed package.
		clientInfo.versionCode = 32;
		clientInfo.versionName = "0.6.0-2";
		PushMethodInfo methodInfo = DynamicServiceClient.getPushMethodInfo(clientInfo);
		if (methodInfo != null) {
			// An absent "push_method" key is the only sign that no reply arrived.
			bundle.putInt("push_method", methodInfo.pushMethod.getValue());
		}
		return bundle;
	}

}
