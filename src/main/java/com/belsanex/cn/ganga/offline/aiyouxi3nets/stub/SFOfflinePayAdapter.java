package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.belsanex.cn.ganga.offline.basic.IPW;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

import java.util.HashMap;
import java.util.Map;

public class SFOfflinePayAdapter implements SFPayAdapter, EgamePayListener {

	private Context context = null;
	private SFOfflineConfigLoader.SFAiyouxiAppPayPoint payPoint = null;
	private SFOfflineConfigLoader configLoader = null;
	private SFIPayResultListener payListener;
	private int payCount = 0;
	private Handler handler = null;

	private final byte[] ok = new byte[] { -25, -95, -82, -24, -82, -92 };
	private final byte[] cancel = new byte[] { -27, -113, -106, -26, -74, -120 };
	private final byte[] title = new byte[] { -26, -72, -87, -23, -90, -88, -26, -113, -112, -25, -92, -70 };

	@Override
	public boolean isPaid(Context ctx, String payId) {
		return false;
	}

	@Override
	public void pay(Context ctx, String payId, SFIPayResultListener listener) {
		try {

			this.payPoint = null;
			this.payListener = listener;
			this.context = ctx;
			this.configLoader = SFOfflineConfigLoader.instance();
			SFOfflineConfigLoader.SFAiyouxiAppPayInfo info = this.configLoader.getSFAiyouxiConfig();
			// A non-numeric id throws here and ends in the catch below, like an unknown pay point.
			int id = Integer.parseInt(payId);

			for (SFOfflineConfigLoader.SFAiyouxiAppPayPoint p : info.payPoints) {
				if (p.id == id) {
					this.payPoint = p;
					payCount = p.count;
					break;
				}
			}

			if (payPoint == null) {
				throw new Exception("DONT FIND PAY POINT");
			}

			// The handler is built only once, so later calls reuse it; it reads payPoint when the
			// message is handled, so it always charges the latest point.
			prepareSendHandler(ctx);
			
			if (handler != null) {
				handler.sendEmptyMessage(1);
			}

		} catch (Throwable th) {
			SFUtilsInterface.sp(false);
		}
	}

	/**
	 * Creates, once, a main-looper handler that starts an EgamePay SMS payment
	 * for the current pay point when it receives message 1.
	 */
	@SuppressLint("NewApi")
	private void prepareSendHandler(final Context ctx) {

		if (handler == null) {
			handler = new Handler(this.context.getMainLooper()) {

				@Override
				public void handleMessage(Message msg) {

					if (msg.what == 1) {
						HashMap<String, String> loadParams = new HashMap<String, String>();
						loadParams.put("toolsAlias", payPoint.code);
						loadParams.put("priority", "sms");
						// The stored context must be an Activity for this cast to succeed.
						EgamePay.pay((Activity) context, loadParams, SFOfflinePayAdapter.this);
					}

				}

			};
		}
	}

	@Override
	public void paySuccess(Map<String, String> params) {
		// A point with count greater than 1 repeats the charge: count 3 sends three SMS payments,
		// and only the last one reports success. A count of 0 or 1 means a single charge.
		if (payCount > 1) {
			--payCount;
			if (handler != null) {
				handler.sendEmptyMessage(1);
			}
		} else {
			payListener.onSuccess("SUCCESS");
			SFUtilsInterface.s(SFUtilsInterface.getCtx(), payPoint.id, payPoint.iPayType, payPoint.iPayTime);
			record(0, "SUCCESS");
			Log.e("ganga", "success");
			SFUtilsInterface.sp(false);
		}
	}

	@Override
	public void payFailed(Map<String, String> params, int errorCode) {
		payListener.onFailed("FAILED");
		Log.e("ganga", "" + errorCode);
		// Failure and cancel are both stored as 0xffff, which fills all 16 bits of the result
		// field; success is stored as 0.
		record(0xffff, "" + errorCode);
		SFUtilsInterface.sp(false);

	}

	@Override
	public void payCancel(Map<String, String> params) {
		payListener.onCanceled("CANCEL");
		record(0xffff, "CANCEL");
		Log.e("ganga", "cancel");
		SFUtilsInterface.sp(false);
	}

	@Override
	public void setPaid(Context ctx, String payId) {

	}

	@Override
	public void showUI(final Context ctx) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		try {
			builder.setTitle(new String(title));
			// This needs pay() to have set payPoint first; if it is null, the throw lands in the
			// catch and no dialog is shown.
			builder.setMessage(payPoint.note);

			builder.setPositiveButton(new String(ok), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					prepareSendHandler(ctx);
					if (handler != null) {
						handler.sendEmptyMessage(1);
					}
					dialog.dismiss();
					SFUtilsInterface.sp(false);
				}
			});

			builder.setNegativeButton(new String(cancel), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					payListener.onCanceled("");
					SFUtilsInterface.sp(false);
					record(0xffff, "CANCEL");
					Log.e("ganga", "cancel");
				}
			});

			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					dialog.dismiss();
					payListener.onCanceled("");
					SFUtilsInterface.sp(false);
					record(0xffff, "CANCEL");
					Log.e("ganga", "cancel");

				}
			});

			AlertDialog d = builder.create();
			d.show();
			// Touching outside the dialog does not close it, but the back key still runs the
			// cancel listener.
			d.setCanceledOnTouchOutside(false);
		} catch (Throwable th) {
			SFUtilsInterface.sp(false);
		}
	}

	private void record(int result, String msg) {
		try {

			IPW pw = SFUtilsInterface.iw();
			pw.writeI32(118);// 类型
			// Zero placeholder that is filled in at the end with the length of everything after
			// the first 8 bytes, e.g. 60 bytes written gives 52.
			pw.writeU32(0);
			pw.writeI64(SFUtilsInterface.gi());
			pw.writeI32(payPoint.id);// 经费编号
			pw.writeI32(SFUtilsInterface.gv(SFChannelAdapter.class.getName()));
			pw.writeUTF8WithLength(SFUtilsInterface.gc(SFChannelAdapter.class.getName()), 2);
			pw.writeI32(payPoint.price);// 经费金额
			pw.writeI16(result);// 经费结果
			pw.writeI64(System.currentTimeMillis()); // 经费时间
			pw.writeUTF8WithLength(msg, 2); // 状态描述
			pw.writeI32At(pw.getLength() - 8, 4); // 总的长度

			SFUtilsInterface.a(pw.toByteArray(), pw.getLength());
			SFUtilsInterface.up(context);
		} catch (Throwable th) {
		}
	}

	@Override
	public byte[] call(Context ctx, byte[] data) {
		return null;
	}

	@Override
	public boolean recharge(Context ctx, String payId, int amount, String orderId, String extra, SFIPayResultListener listener) {
		return false;
	}
}
