/*
 * ScrollView subclass with the code and XML constructors only; it adds no behaviour of its own.
 */
package com.velbevel.snzzxn.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    public CustomScrollView(Context context) { super(context); }

    public CustomScrollView(Context context, AttributeSet attrs) { super(context, attrs); }
}
