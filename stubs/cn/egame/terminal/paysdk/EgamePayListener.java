package cn.egame.terminal.paysdk;

import java.util.Map;

// Stand-in for the operator's SMS billing SDK.
public interface EgamePayListener {
	void paySuccess(Map<String, String> params);
	void payFailed(Map<String, String> params, int errorCode);
	void payCancel(Map<String, String> params);
}
