/*
 * Generic callback pairing a typed success result with a failure message.
 */
package com.garleren.bwa.ui.main.util;

public interface IBaseCallback<T> {

    void onSuccess(T t);

    void onFail(String errorMsg);

}
