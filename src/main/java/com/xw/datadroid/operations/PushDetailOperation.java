/*
 * Fetches the full content of one push message, named by the "PUSH_ID" long in the Request, and
 * turns it into a PushDetailInfo stored under "appExtraData". The request pairs that id and
 * PushConfig.appId with a ClientInfo built from device id, package, platform, channel, locale and
 * a fixed version code. A detail object is produced only when the reply has both its push info and
 * its extra info. Otherwise the Bundle holds just "ErrCode" and "errMsg", which are added on every
 * path.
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
import com.idddx.sdk.dynamic.service.thrift.PushDetailInfo2;
import com.idddx.sdk.dynamic.service.thrift.PushDetailRequest;
import com.idddx.sdk.dynamic.service.thrift.ResultCode;
import com.xw.push.PushConfig;
import com.xw.push.PushDetailInfo;
import com.xw.utils.AppUtils;

import java.util.Locale;

/**
 * 获取消息推送的详细内容
 *
 */
public class PushDetailOperation implements RequestService.Operation {

	@Override
    public Bundle execute(Context context, Request request) throws ConnectionException, DataException,
    CustomRequestException {
		
		ResultCode resultCode = ResultCode.PARAM_ERROR; // 结果码(默认失败类型)
		String message = "Data Result Is Null"; // 结果码信息提示(默认数据为空)
		Bundle bundle = new Bundle();
		
		// 根据客户端的包名和本地渠道号，向服务器端发起请求
		String packageName = context.getPackageName();
		String channel = AppUtils.getMetaData(context, "UMENG_CHANNEL");
		PushDetailRequest pushDetailRequest=new PushDetailRequest();
		pushDetailRequest.clientInfo = new ClientInfo();
		pushDetailRequest.clientInfo.deviceId = AppUtils.getDeviceId(context);
		pushDetailRequest.clientInfo.packageName = packageName;
		pushDetailRequest.clientInfo.platform = AppUtils.getPlatform();
		pushDetailRequest.clientInfo.channel=channel;
		pushDetailRequest.clientInfo.locale = Locale.getDefault().toString();
		pushDetailRequest.clientInfo.versionCode = 32;
		// The caller must put "PUSH_ID" into the Request as a long; it selects which message the
		// server returns.
		pushDetailRequest.pushId=request.getLong("PUSH_ID");
		pushDetailRequest.appId=PushConfig.appId;
		PushDetailInfo2 pushDetail = DynamicServiceClient.getPushDetailInfo(pushDetailRequest);
		if (pushDetail != null) {
			resultCode = pushDetail.resultCode;
			message = pushDetail.message;
			// Both parts are needed: the text, image and extra come from pushInfo, while the jump
			// type, URL and parameter come from extraInfo.
			if (pushDetail.pushInfo != null&&pushDetail.extraInfo!=null) {
				PushDetailInfo detailInfo=new PushDetailInfo();
				detailInfo.id=pushDetail.pushInfo.id;
				detailInfo.content=pushDetail.pushInfo.content;
				detailInfo.description=pushDetail.pushInfo.description;
				detailInfo.imageUrl=pushDetail.pushInfo.imageUrl;
				detailInfo.title=pushDetail.pushInfo.title;
				// The jump type enum is stored as its integer value.
				detailInfo.jumpType=pushDetail.extraInfo.type.getValue();
				detailInfo.jumpUrl=pushDetail.extraInfo.url;
				detailInfo.jumpParam=pushDetail.extraInfo.param;
				detailInfo.extra=pushDetail.pushInfo.extra;
				bundle.putParcelable("appExtraData",detailInfo);
			}
		}
		bundle.putInt("ErrCode", resultCode.getValue());
		bundle.putString("errMsg", message);
		return bundle;
	}
}
