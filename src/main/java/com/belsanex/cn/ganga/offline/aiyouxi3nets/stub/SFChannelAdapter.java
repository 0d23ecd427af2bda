package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

public class SFChannelAdapter {

	public static final int VERSION = 1;
	public static final String CHANNEL = "aiyouxi3nets";
}
