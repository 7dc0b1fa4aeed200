/*
 * Holds the full details of one push message and lets it travel between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and CREATOR reads them back in
 * exactly the same order, so the two must always be changed together.
 */
package com.xw.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送消息的详细内容
 *
 */
public class PushDetailInfo implements Parcelable {
	public long id;
	public int jumpType;
	public String title;
	public String content;
	public String description;
	public String imageUrl;
	public String jumpUrl;
	public String jumpParam;
	public String extra;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order is id, then jumpType, then the seven strings. Inserting or reordering a field
		// here without mirroring it in createFromParcel shifts every later read.
		dest.writeLong(id);
		dest.writeInt(jumpType);
		dest.writeString(title);
		dest.writeString(content);
		dest.writeString(description);
		dest.writeString(imageUrl);
		dest.writeString(jumpUrl);
		dest.writeString(jumpParam);
		dest.writeString(extra);
	}

	public static final Creator<PushDetailInfo> CREATOR = new Creator<PushDetailInfo>() {
		public PushDetailInfo createFromParcel(Parcel in) {
			PushDetailInfo info = new PushDetailInfo();
			info.id = in.readLong();
			info.jumpType = in.readInt();
			info.title = in.readString();
			info.content = in.readString();
			info.description = in.readString();
			info.imageUrl = in.readString();
			info.jumpUrl = in.readString();
			info.jumpParam = in.readString();
			info.extra = in.readString();
			return info;
		}

		public PushDetailInfo[] newArray(int size) {
			return new PushDetailInfo[size];
		}
	};
}
