/*
 * Carries a push message summary (id, type and content) across Parcel boundaries. writeToParcel
 * and CREATOR must keep the same long, int, string order.
 */
package com.xw.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送消息的摘要
 *
 */
public class PushDigestInfo implements Parcelable {
	public long id;
	public int type;
	public String content;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeInt(type);
		dest.writeString(content);
	}

	public static final Creator<PushDigestInfo> CREATOR = new Creator<PushDigestInfo>() {
		public PushDigestInfo createFromParcel(Parcel in) {
			PushDigestInfo info = new PushDigestInfo();
			// Reads mirror the write order. A null content is written as a null string and comes
			// back as null.
			info.id = in.readLong();
			info.type = in.readInt();
			info.content = in.readString();
			return info;
		}

		public PushDigestInfo[] newArray(int size) {
			return new PushDigestInfo[size];
		}
	};
}
