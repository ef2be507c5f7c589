/*
 * Holds one entry of a location list: a title, a full address and a display address, a province, a
 * city, and a point's longitude and latitude. Each value comes in through the constructor and can
 * be replaced alone by a setter, and no value is checked.
 */
package com.cynoria.moments.entity;

public class LocationItem {
	private String title;
	private String address;
	private String showAddress;
	private String province;
	private String city;
	/**
	 * The constructor takes longitude before latitude; since both are plain doubles, passing them
	 * in the other order compiles and stores them swapped.
	 */
	private double poiLongitude;
	private double poiLatitude;

	/**
	 * 位置列表项 bean
	 *
	 * @param title：主标题
	 * @param address：地址
	 * @param showAddress：显示的地址
	 * @param province：省份
	 * @param city：城市
	 * @param poiLongitude：经度
	 * @param poiLatitude：纬度
	 */
	public LocationItem(String title, String address, String showAddress, String province, String city, double poiLongitude, double poiLatitude) {
		this.title = title;
		this.address = address;
		this.showAddress = showAddress;
		this.province = province;
		this.city = city;
		this.poiLongitude = poiLongitude;
		this.poiLatitude = poiLatitude;
	}

	public String getAddress() {
		return address;
	}

	public String getCity() {
		return city;
	}

	public double getPoiLatitude() {
		return poiLatitude;
	}

	public double getPoiLongitude() {
		return poiLongitude;
	}

	public String getProvince() {
		return province;
	}

	public String getShowAddress() {
		return showAddress;
	}

	public String getTitle() {
		return title;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setPoiLatitude(double poiLatitude) {
		this.poiLatitude = poiLatitude;
	}

	public void setPoiLongitude(double poiLongitude) {
		this.poiLongitude = poiLongitude;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setShowAddress(String showAddress) {
		this.showAddress = showAddress;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
