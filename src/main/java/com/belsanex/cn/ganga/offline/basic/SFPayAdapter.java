package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;

import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

public interface SFPayAdapter {
	boolean isPaid(Context ctx, String payId);
	void pay(Context ctx, String payId, SFIPayResultListener listener);
	void setPaid(Context ctx, String payId);
	void showUI(Context ctx);
	byte[] call(Context ctx, byte[] data);
	boolean recharge(Context ctx, String payId, int amount, String orderId, String extra, SFIPayResultListener listener);
}
