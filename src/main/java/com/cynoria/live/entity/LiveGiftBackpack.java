package com.cynoria.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Objects;

/**
 * <p>礼物背包</p>
 *
 * @package: com.cynoria.live.entity
 */

public class LiveGiftBackpack implements Parcelable {
	/**
	 * Android looks this field up by the name CREATOR when unparceling, so it must stay public,
	 * static and named exactly this.
	 */
	public static final Creator<LiveGiftBackpack> CREATOR = new Creator<LiveGiftBackpack>() {
		@Override
		public LiveGiftBackpack createFromParcel(Parcel in) {
			return new LiveGiftBackpack(in);
		}
		
		@Override
		public LiveGiftBackpack[] newArray(int size) {
			return new LiveGiftBackpack[size];
		}
	};
	private Long id;
	private String name;
	private String img;
	/**
	 * 过期类型
	 */
	private Integer expireType;
	/**
	 * 过期时间
	 */
	private String expireTime;
	private Integer nums;
	private Integer price;
	private ArrayList<Integer> groupList;
	
	/**
	 * groupList is stored as the same list reference that was passed in, so later changes by the
	 * caller show through.
	 */
	public LiveGiftBackpack(Long id, String name, String img, Integer expireType, String expireTime, Integer nums, Integer price, ArrayList<Integer> groupList) {
		this.id = id;
		this.name = name;
		this.img = img;
		this.expireType = expireType;
		this.expireTime = expireTime;
		this.nums = nums;
		this.price = price;
		this.groupList = groupList;
	}
	/**
	 * Reads must follow the order writeToParcel uses: id, name, img, expireTime, expireType, nums,
	 * price, groupList. Each boxed field is preceded by a presence byte, where 0 means null. Reordering one
	 * side only shifts every later read onto the wrong bytes.
	 */
	public LiveGiftBackpack(Parcel in) {
		if (in.readByte() == 0) {
			id = null;
		} else {
			id = in.readLong();
		}
		name = in.readString();
		img = in.readString();
		// expireTime is read before expireType, although it is declared after it, because that is
		// the write order.
		expireTime = in.readString();
		if (in.readByte() == 0) {
			expireType = null;
		} else {
			expireType = in.readInt();
		}
		if (in.readByte() == 0) {
			nums = null;
		} else {
			nums = in.readInt();
		}
		if (in.readByte() == 0) {
			price = null;
		} else {
			price = in.readInt();
		}
		groupList = in.readArrayList(Integer.class.getClassLoader());
	}
	
	public LiveGiftBackpack() {
	}
	
	/**
	 * Entries are equal when their ids match, including when both ids are null. All other fields
	 * are ignored.
	 */
	@Override
	public boolean equals(Object o) {
		if(this == o) return true;
		if(o == null || getClass() != o.getClass()) return false;
		LiveGiftBackpack that = (LiveGiftBackpack) o;
		return Objects.equals(id, that.id);
	}
	
	public String getExpireTime() {
		return expireTime;
	}
	
	public Integer getExpireType() {
		return expireType;
	}
	
	public ArrayList<Integer> getGroupList() {
		return groupList;
	}
	
	public Long getId() {
		return id;
	}
	
	public String getImg() {
		return img;
	}
	
	public String getName() {
		return name;
	}
	
	public Integer getNums() {
		return nums;
	}
	
	public Integer getPrice() {
		return price;
	}
	
	@Override
	public int hashCode() {
		// must agree with equals(), which compares only the id
		return Objects.hash(id);
	}
	
	/**
	 * Describe the kinds of special objects contained in this Parcelable
	 * (such as file descriptors) instance's marshaled representation. For example, if the
	 * object will include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
	 * the return value of this method must include the
	 * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
	 *
	 * @return a bitmask indicating the set of special object types marshaled by this Parcelable
	 * object instance.
	 */
	@Override
	public int describeContents() {
		// No file descriptors are written, so no content bits are set.
		return 0;
	}
	
	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}
	
	public void setExpireType(Integer expireType) {
		this.expireType = expireType;
	}
	
	public void setGroupList(ArrayList<Integer> groupList) {
		this.groupList = groupList;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public void setImg(String img) {
		this.img = img;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setNums(Integer nums) {
		this.nums = nums;
	}
	
	public void setPrice(Integer price) {
		this.price = price;
	}
	
	/**
	 * Flatten this object in to a Parcel.
	 *
	 * @param dest  The Parcel in which the object should be written.
	 * @param flags Additional flags about how the object should be written.
	 * May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
	 */
	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		// Writes a presence byte and then the value. For example, id 42 writes byte 1 followed by
		// long 42, while a null id writes only byte 0.
		if (id == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeLong(id);
		}
		dest.writeString(name);
		dest.writeString(img);
		dest.writeString(expireTime);
		if (expireType == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(expireType);
		}
		if (nums == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(nums);
		}
		if (price == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(price);
		}
		dest.writeList(groupList);
	}
}
