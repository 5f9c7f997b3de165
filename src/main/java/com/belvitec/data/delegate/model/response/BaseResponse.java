/*
 * Read-only response code and message; both fields are final and the no-argument constructor sets
 * them to Integer.MIN_VALUE and an empty string.
 */
package com.belvitec.data.delegate.model.response;

public class BaseResponse {

    private final int ResponseCode;

    private final String ResponseMessage;

    public BaseResponse() {
        ResponseCode = Integer.MIN_VALUE;
        ResponseMessage = "";
    }

    public final int getResponseCode() {
        return ResponseCode;
    }

    public final String getResponseMessage() {
        return ResponseMessage;
    }
}
