/*
 * Describes one wallpaper app or resource and moves it between components as a Parcelable. It
 * carries the package, version, display text, preview image, download and share links, an md5
 * string and a path. writeToParcel and CREATOR handle the fields in the same order, three ints
 * followed by eleven strings. Any added field must be written and read at the same position.
 */
package com.xw.wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 应用（壁纸）信息
 *
 */
public class AppInfoItem implements Parcelable {
	public int id;
	public int verCode;
	public int res_type;
	public String packageName;
	public String verName;
	public String icon;
	public String name;
	public String desription;
	public String previewImg;
	public String apk_url;
	public String zip_url;
	public String share_url;
	public String md5;
	public String path;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeInt(verCode);
		dest.writeInt(res_type);
		dest.writeString(packageName);
		dest.writeString(verName);
		dest.writeString(icon);
		dest.writeString(name);
		dest.writeString(desription);
		dest.writeString(previewImg);
		dest.writeString(apk_url);
		dest.writeString(zip_url);
		dest.writeString(share_url);
		dest.writeString(md5);
		dest.writeString(path);
	}

	public static final Creator<AppInfoItem> CREATOR = new Creator<AppInfoItem>() {
		public AppInfoItem createFromParcel(Parcel in) {
			// Fields start at their Java defaults and are then filled strictly in write order.
			// Reading them out of order would put values into the wrong fields.
			AppInfoItem item = new AppInfoItem();
			item.id = in.readInt();
			item.verCode = in.readInt();
			item.res_type = in.readInt();
			item.packageName = in.readString();
			item.verName = in.readString();
			item.icon = in.readString();
			item.name = in.readString();
			item.desription = in.readString();
			item.previewImg = in.readString();
			item.apk_url = in.readString();
			item.zip_url = in.readString();
			item.share_url = in.readString();
			item.md5 = in.readString();
			item.path = in.readString();
			return item;
		}

		public AppInfoItem[] newArray(int size) {
			return new AppInfoItem[size];
		}
	};
}
