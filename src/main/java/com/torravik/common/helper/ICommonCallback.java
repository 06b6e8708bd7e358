package com.torravik.common.helper;

/**
 * Result of an asynchronous call: exactly one of the two methods runs.
 */
public interface ICommonCallback<T> {

    void onSucceed(T t);

    void onFailed(OulaException exception);
}
