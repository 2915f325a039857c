/*
 * Confirmation dialog whose message can be set before or after it is shown. The confirm button
 * calls the listener; both buttons then close the dialog.
 */
package com.velbevel.snzzxn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velbevel.snzzxn.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private String content;
    private TextView tvContent;
    /**
     * May be null; confirming then just closes the dialog.
     */
    private OnConfirmListener mOnConfirmListener;

    public ConfirmDialog(Context context, int themeResId) { super(context, themeResId); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        tvContent = findViewById(R.id.tv_content);
        // Text set through setContent before onCreate is stored in content and applied here.
        tvContent.setText(content);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener runs while the dialog is still showing, and dismiss follows.
        if (v.getId() == R.id.btn_confirm && mOnConfirmListener != null) mOnConfirmListener.onConfirm(v);
        dismiss();
    }

    public void setContent(String content) {
        this.content = content;
        // After onCreate the view exists and is updated at once; before it, only the stored text
        // changes.
        if (tvContent != null) tvContent.setText(content);
    }

    public void setmOnConfirmListener(OnConfirmListener listener) { mOnConfirmListener = listener; }

    public interface OnConfirmListener { void onConfirm(View view); }
}
