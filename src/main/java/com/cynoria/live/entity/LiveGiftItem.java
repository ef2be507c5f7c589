/*
 * Describes one gift and implements Android's Parcelable so an instance can be written to a Parcel
 * and rebuilt from it. writeToParcel and the Parcel constructor form a pair: a Parcel carries no
 * field names, so both must handle the same fields in the same order. Boxed numbers travel behind
 * a one-byte presence flag (0 for null), BigDecimal values travel as their toString text, and the
 * group list goes last. Equality and hashing rest on id and giftName only.
 */
package com.cynoria.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <p>直播间礼物 实体类</p>
 *
 * @package: com.cynoria.live.entity
 */

public class LiveGiftItem implements Parcelable {
	/**
	 * Android reads this static CREATOR field to rebuild instances, and it delegates to the Parcel
	 * constructor below.
	 */
	public static final Creator<LiveGiftItem> CREATOR = new Creator<LiveGiftItem>() {
		@Override
		public LiveGiftItem createFromParcel(Parcel in) {
			return new LiveGiftItem(in);
		}
		
		@Override
		public LiveGiftItem[] newArray(int size) {
			// The returned array holds only nulls; the caller fills it.
			return new LiveGiftItem[size];
		}
	};
	
	private Long id;
	private String giftName;
	/**
	 * 礼物类型
	 */
	private Integer giftType;
	/**
	 * 标记类型
	 */
	private Integer markType;
	/**
	 * 用户等级
	 */
	private Integer userLevel;
	/**
	 * 贵族等级
	 */
	private Integer nobleLevel;
	private String tagIcon;
	/**
	 * 动态图
	 */
	private String dynamicImage;
	/**
	 * 图片url
	 */
	private String imageUrl;
	/**
	 * The Integer flags are boxed, so their getters return null when a value was never set, and
	 * unboxing that into an int throws.
	 */
	private Integer isBarrage;
	/**
	 * 是否连击礼物(0:否,1:是)
	 */
	private Integer isDoubleHit;
	/**
	 * 是否显示动态礼物(0:否,1:是 )
	 */
	private Integer isDynamic;
	/**
	 * 是否发全站广播消息(0.否 1:是)
	 */
	private Integer isBroadcast;
	/**
	 * 动态礼物展示效果
	 */
	private Integer dynamicShowType;
	/**
	 * 礼物单价
	 */
	private BigDecimal price;
	private BigDecimal stayTime;
	private Integer sort;
	private List<Integer> groupList;
	
	/**
	 * Parameter order differs from field declaration order (price comes right after imageUrl
	 * here), and many neighbouring parameters are Integer, so swapped arguments compile silently.
	 */
	public LiveGiftItem(Long id, String giftName, Integer giftType, Integer markType, Integer userLevel, Integer nobleLevel, String tagIcon, String dynamicImage, String imageUrl, BigDecimal price, Integer isBarrage, Integer isDoubleHit, Integer isDynamic, Integer isBroadcast, Integer dynamicShowType, BigDecimal stayTime, Integer sort, List<Integer> groupList) {
		this.id = id;
		this.giftName = giftName;
		this.giftType = giftType;
		this.markType = markType;
		this.userLevel = userLevel;
		this.nobleLevel = nobleLevel;
		this.tagIcon = tagIcon;
		this.dynamicImage = dynamicImage;
		this.imageUrl = imageUrl;
		this.price = price;
		this.isBarrage = isBarrage;
		this.isDoubleHit = isDoubleHit;
		this.isDynamic = isDynamic;
		this.isBroadcast = isBroadcast;
		this.dynamicShowType = dynamicShowType;
		this.stayTime = stayTime;
		this.sort = sort;
		this.groupList = groupList;
	}
	/**
	 * Reads each field in exactly the order writeToParcel wrote it. A presence byte of 0 leaves
	 * the field null and consumes nothing more; for example, a null id costs one byte, and the
	 * next read is giftName.
	 */
	public LiveGiftItem(Parcel in) {
		if (in.readByte() == 0) {
			id = null;
		} else {
			id = in.readLong();
		}
		giftName = in.readString();
		if (in.readByte() == 0) {
			giftType = null;
		} else {
			giftType = in.readInt();
		}
		if (in.readByte() == 0) {
			markType = null;
		} else {
			markType = in.readInt();
		}
		if (in.readByte() == 0) {
			userLevel = null;
		} else {
			userLevel = in.readInt();
		}
		if (in.readByte() == 0) {
			nobleLevel = null;
		} else {
			nobleLevel = in.readInt();
		}
		tagIcon = in.readString();
		dynamicImage = in.readString();
		imageUrl = in.readString();
		if (in.readByte() == 0) {
			isBarrage = null;
		} else {
			isBarrage = in.readInt();
		}
		if (in.readByte() == 0) {
			isDoubleHit = null;
		} else {
			isDoubleHit = in.readInt();
		}
		if (in.readByte() == 0) {
			isDynamic = null;
		} else {
			isDynamic = in.readInt();
		}
		if (in.readByte() == 0) {
			isBroadcast = null;
		} else {
			isBroadcast = in.readInt();
		}
		if (in.readByte() == 0) {
			dynamicShowType = null;
		} else {
			dynamicShowType = in.readInt();
		}
		if (in.readByte() == 0) {
			price = null;
		} else {
			// BigDecimal.toString output parses back to the same unscaled value and scale, so
			// "12.50" returns with scale 2, and exponent text such as "1E+3" parses too.
			price = new BigDecimal(in.readString());
		}
		if (in.readByte() == 0) {
			stayTime = null;
		} else {
			stayTime = new BigDecimal(in.readString());
		}
		if (in.readByte() == 0) {
			sort = null;
		} else {
			sort = in.readInt();
		}
		// readList appends into the list it is given, so the list is created first. A list written
		// as null arrives as this empty list, so groupList is never null after unparceling.
		groupList = new ArrayList<>();
		in.readList(groupList, Integer.class.getClassLoader());
	}
	
	/**
	 * Leaves every field null, including groupList.
	 */
	public LiveGiftItem() {
	}
	
	@Override
	public boolean equals(Object o) {
		if(this == o) return true;
		if(o == null || getClass() != o.getClass()) return false;
		LiveGiftItem that = (LiveGiftItem) o;
		// Only id and giftName decide equality, so two items with the same id and name but
		// different prices or flags are equal.
		return Objects.equals(id, that.id) && Objects.equals(giftName, that.giftName);
	}
	
	public String getDynamicImage() {
		return dynamicImage;
	}
	
	public Integer getDynamicShowType() {
		return dynamicShowType;
	}
	
	public String getGiftName() {
		return giftName;
	}
	
	public Integer getGiftType() {
		return giftType;
	}
	
	public List<Integer> getGroupList() {
		return groupList;
	}
	
	public Long getId() {
		return id;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}
	
	public Integer getIsBarrage() {
		return isBarrage;
	}
	
	public Integer getIsBroadcast() {
		return isBroadcast;
	}
	
	public Integer getIsDoubleHit() {
		return isDoubleHit;
	}
	
	public Integer getIsDynamic() {
		return isDynamic;
	}
	
	public Integer getMarkType() {
		return markType;
	}
	
	public Integer getNobleLevel() {
		return nobleLevel;
	}
	
	public BigDecimal getPrice() {
		return price;
	}
	
	public Integer getSort() {
		return sort;
	}
	
	public BigDecimal getStayTime() {
		return stayTime;
	}
	
	public String getTagIcon() {
		return tagIcon;
	}
	
	public Integer getUserLevel() {
		return userLevel;
	}
	
	@Override
	public int hashCode() {
		// Hashes the same two fields equals compares; if either method changes, the other must
		// change with it to keep hash-based collections consistent.
		return Objects.hash(id, giftName);
	}
	
	public void setDynamicImage(String dynamicImage) {
		this.dynamicImage = dynamicImage;
	}
	
	public void setDynamicShowType(Integer dynamicShowType) {
		this.dynamicShowType = dynamicShowType;
	}
	
	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}
	
	public void setGiftType(Integer giftType) {
		this.giftType = giftType;
	}
	
	public void setGroupList(List<Integer> groupList) {
		this.groupList = groupList;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public void setIsBarrage(Integer isBarrage) {
		this.isBarrage = isBarrage;
	}
	
	public void setIsBroadcast(Integer isBroadcast) {
		this.isBroadcast = isBroadcast;
	}
	
	public void setIsDoubleHit(Integer isDoubleHit) {
		this.isDoubleHit = isDoubleHit;
	}
	
	public void setIsDynamic(Integer isDynamic) {
		this.isDynamic = isDynamic;
	}
	
	public void setMarkType(Integer markType) {
		this.markType = markType;
	}
	
	public void setNobleLevel(Integer nobleLevel) {
		this.nobleLevel = nobleLevel;
	}
	
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
	
	public void setSort(Integer sort) {
		this.sort = sort;
	}
	
	public void setStayTime(BigDecimal stayTime) {
		this.stayTime = stayTime;
	}
	
	public void setTagIcon(String tagIcon) {
		this.tagIcon = tagIcon;
	}
	
	public void setUserLevel(Integer userLevel) {
		this.userLevel = userLevel;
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
		// Nothing written to the Parcel is a file descriptor, so no content bits are set.
		return 0;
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
		// Each boxed value writes byte 1 followed by its value, or byte 0 alone for null; for
		// example, giftType 3 writes 1 then 3. A field added here must be read at the same
		// position in the Parcel constructor.
		if (id == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeLong(id);
		}
		dest.writeString(giftName);
		if (giftType == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(giftType);
		}
		if (markType == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(markType);
		}
		if (userLevel == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(userLevel);
		}
		if (nobleLevel == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(nobleLevel);
		}
		dest.writeString(tagIcon);
		dest.writeString(dynamicImage);
		dest.writeString(imageUrl);
		if (isBarrage == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(isBarrage);
		}
		if (isDoubleHit == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(isDoubleHit);
		}
		if (isDynamic == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(isDynamic);
		}
		if (isBroadcast == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(isBroadcast);
		}
		if (dynamicShowType == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(dynamicShowType);
		}
		if (price == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			// Written as text rather than as a double, so the exact digits and scale survive the
			// trip.
			dest.writeString(price.toString());
		}
		if (stayTime == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeString(stayTime.toString());
		}
		if (sort == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(sort);
		}
		// Written last to match the final readList in the Parcel constructor; a null list comes
		// back as an empty list.
		dest.writeList(groupList);
	}
}
