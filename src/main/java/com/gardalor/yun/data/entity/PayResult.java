package com.gardalor.yun.data.entity;

import java.util.Map;

/**
 * The map returned by the Alipay SDK's payV2: resultStatus ("9000" is success) and the result
 * text. A null map leaves both null.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
