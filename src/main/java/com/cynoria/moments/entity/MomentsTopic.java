/*
 * Holds one topic: its id, name, icon string, background color as a string and its count of
 * moments. Each value comes from the constructor and can be replaced by a setter, and nothing here
 * parses or checks them.
 */
package com.cynoria.moments.entity;

public class MomentsTopic {

	/**
	 * 话题项 bean
	 *
	 * @param id：话题id
	 * @param topicName：话题名称
	 * @param topicIcons：话题图标
	 * @param topicBgColor：背景色
	 * @param momentNum：动态数量
	 */
	public MomentsTopic(Long id, String topicName, String topicIcons, String topicBgColor, Integer momentNum) {
		// The fields are declared below the constructor, but none has an initializer, so these
		// assignments are the first values they get.
		this.id = id;
		this.topicName = topicName;
		this.topicIcons = topicIcons;
		this.topicBgColor = topicBgColor;
		this.momentNum = momentNum;
	}

	private Long id;
	private String topicName;
	private String topicIcons;
	private String topicBgColor;
	/**
	 * An Integer, so the count may be null, and unboxing it then throws NullPointerException.
	 */
	private Integer momentNum;

	public Long getId() {
		return id;
	}

	public Integer getMomentNum() {
		return momentNum;
	}

	public String getTopicBgColor() {
		return topicBgColor;
	}

	public String getTopicIcons() {
		return topicIcons;
	}

	public String getTopicName() {
		return topicName;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMomentNum(Integer momentNum) {
		this.momentNum = momentNum;
	}

	public void setTopicBgColor(String topicBgColor) {
		this.topicBgColor = topicBgColor;
	}

	public void setTopicIcons(String topicIcons) {
		this.topicIcons = topicIcons;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}
}
