/*
 * Callbacks that a presenter drives: loading on and off, then a success or failure report.
 */
package com.velbevel.snzzxn.myretrofit.view;

public interface BaseView {
    void showLoading();

    void hideLoading();

    void onSuccess(Object result);

    void onFailed(String message);
}
