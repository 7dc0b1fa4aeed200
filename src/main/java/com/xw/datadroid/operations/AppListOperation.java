/*
 * Fetches the app list from the server and converts each returned item into an AppInfoItem with
 * its package, icon, name, description and APK URL. The list goes into the Bundle under "appList"
 * only when it has at least one entry. The result code and message go under "ErrCode" and "errMsg"
 * whether or not a reply arrived.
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
import com.idddx.sdk.dynamic.service.thrift.AppListItem;
import com.idddx.sdk.dynamic.service.thrift.AppListResponse;
import com.idddx.sdk.dynamic.service.thrift.ResultCode;
import com.xw.utils.AppUtils;
import com.xw.wallpaper.model.AppInfoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用列表数据请求
 *
 */
public class AppListOperation implements RequestService.Operation {

	@Override
    public Bundle execute(Context context, Request request) throws ConnectionException, DataException,
    CustomRequestException {
		ResultCode resultCode = ResultCode.PARAM_ERROR; // 结果码(默认失败类型)
		String message = "Data Result Is Null"; // 结果码信息提示(默认数据为空)
		Bundle bundle=new Bundle();
		// 根据客户端的包名和本地渠道号，向服务器端发起请求
		String packageName = context.getPackageName();
		String channel = AppUtils.getMetaData(context, "UMENG_CHANNEL");
		// The trailing 1 and 10 are literals, so each call sends the same values no matter what
		// the Request holds.
		AppListResponse response = DynamicServiceClient.getHQAppList( packageName,AppUtils.getPlatform(),channel,1,10 );
		if (response != null) {
			resultCode = response.resultCode;
			message = response.message;
			if (response.list != null) {
				List<AppListItem>  originalList = response.list;
				if(originalList!=null){
					final ArrayList<AppInfoItem> appList = new ArrayList<AppInfoItem>(originalList. size());
					for (AppListItem item : originalList) {
						AppInfoItem appInfo = new AppInfoItem();
						appInfo.packageName = item.packageName;
						// List items carry no version or preview image, so these get 0 and empty
						// strings.
						appInfo.verCode = 0;
						appInfo.verName = "";
						appInfo.icon = item.icon;
						appInfo.name = item.name;
						appInfo.desription = item.desc;
						appInfo.previewImg = "";
						appInfo.apk_url = item.apkUrl;
						appList.add(appInfo);					
					}
					// An empty server list leaves "appList" absent rather than storing an empty
					// list, so readers must handle a missing key.
					if(appList!=null&&appList.size()>0){
						bundle.putParcelableArrayList("appList", appList);
					}
				}
			}
			
		}	
		bundle.putInt("ErrCode", resultCode.getValue());
		bundle.putString("errMsg", message);
		return bundle;
	}
}
