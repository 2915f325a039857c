package com.velbevel.snzzxn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.velbevel.snzzxn.R;

// 隐私政策弹窗
public class YinSiDialog extends Dialog {
    private OnConfirmListener mOnConfirmListener;
    private OnCancelListener mOnCancelListener;

    public YinSiDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yinsi);
        findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnConfirmListener != null) mOnConfirmListener.onConfirm(v);
            }
        });
        findViewById(R.id.btn_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnCancelListener != null) mOnCancelListener.onCancel(v);
            }
        });
    }

    public void setmOnConfirmListener(OnConfirmListener l) {
        mOnConfirmListener = l;
    }

    public void setmOnCancelListener(OnCancelListener l) {
        mOnCancelListener = l;
    }

    public interface OnConfirmListener {
        void onConfirm(View v);
    }

    public interface OnCancelListener {
        void onCancel(View v);
    }
}
