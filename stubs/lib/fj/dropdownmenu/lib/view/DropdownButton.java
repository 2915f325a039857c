// Stand-in for the DropDownMenu library (fj.dropdownmenu.lib, DropdownButton), written from the app's calls.
package fj.dropdownmenu.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** The tab of a dropdown column: its text and an arrow that points up while the column is open. */
public class DropdownButton extends TextView {
    private boolean checked;
    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();

    public DropdownButton(Context context) { this(context, null); }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setSingleLine(true);
    }

    void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float d = getResources().getDisplayMetrics().density, s = 4 * d;
        float x = Math.min((getWidth() + getPaint().measureText(getText().toString())) / 2 + 4 * d, getWidth() - 2 * s), y = getHeight() / 2f;
        arrow.reset();
        arrow.moveTo(x, checked ? y + s / 2 : y - s / 2);
        arrow.lineTo(x + 2 * s, checked ? y + s / 2 : y - s / 2);
        arrow.lineTo(x + s, checked ? y - s / 2 : y + s / 2);
        arrow.close();
        arrowPaint.setColor(getCurrentTextColor());
        canvas.drawPath(arrow, arrowPaint);
    }
}
