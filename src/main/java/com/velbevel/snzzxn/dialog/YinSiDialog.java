/*
 * Privacy-policy dialog with agree and disagree buttons, each tied to its own optional listener.
 */
package com.velbevel.snzzxn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.velbevel.snzzxn.R;

// 隐私政策弹窗：同意/不同意都先关闭弹窗再回调
public class YinSiDialog extends Dialog implements View.OnClickListener {
    private OnConfirmListener mOnConfirmListener;
    private OnCancelListener mOnCancelListener;

    public YinSiDialog(Context context, int themeResId) { super(context, themeResId); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only these two buttons get this dialog as click handler, so onClick never sees any other
        // view.
        setContentView(R.layout.dialog_yinsi);
        findViewById(R.id.btn_agree).setOnClickListener(this);
        findViewById(R.id.btn_disagree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed first, so a listener that opens another screen or finishes the
        // activity does not leave it on top.
        dismiss();
        // Any click that is not btn_agree is treated as disagree.
        if (v.getId() == R.id.btn_agree) {
            // Either listener may be unset; the click then only closes the dialog.
            if (mOnConfirmListener != null) mOnConfirmListener.onConfirm(v);
        } else if (mOnCancelListener != null) mOnCancelListener.onCancel(v);
    }

    public void setmOnConfirmListener(OnConfirmListener listener) { mOnConfirmListener = listener; }

    public void setmOnCancelListener(OnCancelListener listener) { mOnCancelListener = listener; }

    public interface OnConfirmListener { void onConfirm(View v); }

    public interface OnCancelListener { void onCancel(View v); }
}
