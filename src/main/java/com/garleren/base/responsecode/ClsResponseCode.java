package com.garleren.base.responsecode;

/**
 * One reply of ClsServerRequest, handed to the caller's Handler in Message.obj: success flag,
 * body (a StringBuilder on success), error message, and the request's URL and parameters.
 */
public class ClsResponseCode {
    /**
     * False until set, so a reply never marked successful reads as failed.
     */
    private boolean success;
    private Object data;
    private String errorMsg;
    private String apiURL;
    private String param;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * On success a StringBuilder. Otherwise the type depends on what the request stored, so
     * callers check isSuccess before casting.
     */
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getApiURL() {
        return apiURL;
    }

    public void setApiURL(String apiURL) {
        this.apiURL = apiURL;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
