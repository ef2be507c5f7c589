/*
 * Room card data passed between Android components as a Parcelable. writeToParcel flattens the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Each nullable boxed field (id, isHot, hotSource, isPk) is preceded by a
 * presence byte, while strings are written directly and primitives as plain ints. Adding or
 * reordering a field means changing both methods identically, or every later field reads the wrong
 * data.
 */
package com.cynoria.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class LiveRoom implements Parcelable {
    private Long id;
    private String roomNo;
    private String nickName;
    private String title;
    private String thumb;
    private String anchorLevelIcon;
    private String location;
    private String kilometer;
    private int watchNumber;
    private Integer isHot;
    //热门指数
    private Integer hotSource;
    private Integer isPk;
    //录播视频链接
    private String recordedUrl;
    //频道名
    private String channelName;
    //直播类型
    private int liveType;

    /**
     * The Parcelable mechanism looks up this static field by name to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of the requested size, filled with nulls.
     */
    public static final Creator<LiveRoom> CREATOR = new Creator<LiveRoom>() {
        @Override
        public LiveRoom createFromParcel(Parcel in) {
            return new LiveRoom(in);
        }

        @Override
        public LiveRoom[] newArray(int size) {
            return new LiveRoom[size];
        }
    };

    public String getAnchorLevelIcon() {
        return anchorLevelIcon;
    }

    public String getChannelName() {
        return channelName;
    }

    public Integer getHotSource() {
        return hotSource;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsHot() {
        return isHot;
    }

    public Integer getIsPk() {
        return isPk;
    }

    public String getKilometer() {
        return kilometer;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getLocation() {
        return location;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRecordedUrl() {
        return recordedUrl;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public int getWatchNumber() {
        return watchNumber;
    }

    public void setAnchorLevelIcon(String anchorLevelIcon) {
        this.anchorLevelIcon = anchorLevelIcon;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setHotSource(Integer hotSource) {
        this.hotSource = hotSource;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsHot(Integer isHot) {
        this.isHot = isHot;
    }

    public void setIsPk(Integer isPk) {
        this.isPk = isPk;
    }

    public void setKilometer(String kilometer) {
        this.kilometer = kilometer;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRecordedUrl(String recordedUrl) {
        this.recordedUrl = recordedUrl;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWatchNumber(int watchNumber) {
        this.watchNumber = watchNumber;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // A null boxed Long cannot be passed to writeLong, so a 0 byte marks null and a 1 byte is
        // followed by the long value.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(roomNo);
        dest.writeString(nickName);
        dest.writeString(title);
        dest.writeString(thumb);
        dest.writeString(anchorLevelIcon);
        dest.writeString(location);
        dest.writeString(kilometer);
        // watchNumber is a primitive and always has a value, so it needs no presence flag.
        dest.writeInt(watchNumber);
        // isHot, hotSource and isPk repeat the flag pattern in this order, and the constructor
        // must check them in the same order.
        if (isHot == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isHot);
        }
        if (hotSource == null){
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hotSource);
        }
        if (isPk == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isPk);
        }
        // recordedUrl is a string and liveType a primitive, so neither needs a flag byte.
        dest.writeString(recordedUrl);
        dest.writeString(channelName);
        dest.writeInt(liveType);
    }

    /**
     * Reads the fields in exactly the write order, with each readByte() == 0 check mirroring a
     * null flag. For example, when isHot was null, the next thing read is hotSource's flag, not an
     * int.
     */
    public LiveRoom(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        roomNo = in.readString();
        nickName = in.readString();
        title = in.readString();
        thumb = in.readString();
        anchorLevelIcon = in.readString();
        location = in.readString();
        kilometer = in.readString();
        watchNumber = in.readInt();
        if (in.readByte() == 0) {
            isHot = null;
        } else {
            isHot = in.readInt();
        }
        if (in.readByte() == 0) {
            hotSource = null;
        } else {
            hotSource = in.readInt();
        }
        if (in.readByte() == 0) {
            isPk = null;
        } else {
            isPk = in.readInt();
        }
        recordedUrl = in.readString();
        channelName = in.readString();
        liveType = in.readInt();
    }

    /**
     * Leaves every boxed and string field null and the primitives at 0, so the object can be
     * filled through setters.
     */
    public LiveRoom() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
