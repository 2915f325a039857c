// Stand-in for the DropDownMenu library (fj.dropdownmenu.lib, DropdownColumnView), written from the app's calls.
package fj.dropdownmenu.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import fj.dropdownmenu.lib.concat.DropdownI;
import fj.dropdownmenu.lib.pojo.DropdownItemObject;

/**
 * The list behind a DropdownButton. XML attribute columnType: 1 (default) one list, 2 a list of parents and
 * a list of the chosen parent's children. The lists stay closed (this view then takes no room) until the
 * button is tapped, so setVisibility only says whether the column can be used at all.
 */
public class DropdownColumnView extends LinearLayout {
    private static final int ACCENT = 0xFFFF7A1A, TEXT = 0xFF333333, LEFT_BG = 0xFFF2F2F2;
    private final int columnType;
    private final LinearLayout box;
    private DropdownI.SingleRow singleRow;
    private DropdownI.DoubleRow doubleRow;
    private List<DropdownItemObject> rows = new ArrayList<>(), childRows = new ArrayList<>();
    private final List<DropdownItemObject> shownChildren = new ArrayList<>();
    private int selectedId, childId, childParent = Integer.MIN_VALUE;
    private DropdownButton button;
    private View mask;
    private Rows leftAdapter, rightAdapter;

    public DropdownColumnView(Context context) { this(context, null); }

    public DropdownColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("columnType", "attr", context.getPackageName());
        int type = 1;
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            type = a.getInt(0, 1);
            a.recycle();
        }
        columnType = type;
        setOrientation(VERTICAL);
        box = new LinearLayout(context);
        box.setBackgroundColor(0xFFFFFFFF);
        box.setVisibility(GONE);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public DropdownColumnView setSingleRow(DropdownI.SingleRow l) { singleRow = l; return this; }

    public DropdownColumnView setDoubleRow(DropdownI.DoubleRow l) { doubleRow = l; return this; }

    /** The only list of a single column, or the parents of a double column. */
    public DropdownColumnView setSingleRowList(List<DropdownItemObject> list, int selectedId) {
        rows = list == null ? new ArrayList<DropdownItemObject>() : list;
        this.selectedId = selectedId;
        return this;
    }

    /** The children of a double column; each child's parentId is the id of its parent in the other list. */
    public DropdownColumnView setDoubleRowList(List<DropdownItemObject> list, int selectedId) {
        childRows = list == null ? new ArrayList<DropdownItemObject>() : list;
        childId = selectedId;
        childParent = Integer.MIN_VALUE;
        return this;
    }

    public DropdownColumnView setButton(DropdownButton b) {
        button = b;
        b.setOnClickListener(v -> { if (isOpen()) hide(); else open(); });
        return this;
    }

    /** Set by ViewUtils: the screen's mask, shown while this column is open. */
    public DropdownColumnView setMask(View mask) { this.mask = mask; return this; }

    public DropdownColumnView show() {
        hide();
        box.removeAllViews();
        leftAdapter = new Rows(rows, true);
        ListView left = list(leftAdapter, 2);
        left.setOnItemClickListener((p, v, pos, id) -> pickLeft(rows.get(pos)));
        if (columnType == 2) {
            if (childParent == Integer.MIN_VALUE) childParent = selectedId;
            rightAdapter = new Rows(shownChildren, false);
            ListView right = list(rightAdapter, 3);
            right.setOnItemClickListener((p, v, pos, id) -> pickChild(shownChildren.get(pos)));
            fillChildren();
        }
        for (DropdownItemObject o : rows) if (o.id == selectedId && button != null) button.setText(o.text);
        return this;
    }

    private ListView list(Rows adapter, float weight) {
        ListView lv = new ListView(getContext());
        lv.setAdapter(adapter);
        if (columnType == 2 && adapter.left) lv.setBackgroundColor(LEFT_BG);
        box.addView(lv, new LayoutParams(0, LayoutParams.MATCH_PARENT, columnType == 2 ? weight : 1));
        return lv;
    }

    private void fillChildren() {
        shownChildren.clear();
        for (DropdownItemObject o : childRows) if (o.parentId == selectedId) shownChildren.add(o);
        if (rightAdapter != null) rightAdapter.notifyDataSetChanged();
    }

    private void pickLeft(DropdownItemObject item) {
        selectedId = item.id;
        leftAdapter.notifyDataSetChanged();
        if (columnType == 2) {
            fillChildren();
            if (shownChildren.isEmpty()) close(item);
            if (doubleRow != null) doubleRow.onDoubleSingleChanged(item);
        } else {
            close(item);
            if (singleRow != null) singleRow.onSingleChanged(item);
        }
    }

    private void pickChild(DropdownItemObject item) {
        childParent = item.parentId;
        childId = item.id;
        rightAdapter.notifyDataSetChanged();
        close(item);
        if (doubleRow != null) doubleRow.onDoubleChanged(item);
    }

    private void close(DropdownItemObject picked) {
        if (button != null) button.setText(picked.text);
        hide();
    }

    private boolean isOpen() { return box.getVisibility() == VISIBLE; }

    private void open() {
        if (box.getChildCount() == 0) return;
        if (mask != null) {
            if (mask.getTag() instanceof DropdownColumnView && mask.getTag() != this) ((DropdownColumnView) mask.getTag()).hide();
            mask.setTag(this);
            mask.setVisibility(VISIBLE);
        }
        box.setVisibility(VISIBLE);
        if (button != null) button.setChecked(true);
    }

    public void hide() {
        box.setVisibility(GONE);
        if (button != null) button.setChecked(false);
        if (mask != null && mask.getTag() == this) {
            mask.setTag(null);
            mask.setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int max = (int) (320 * getResources().getDisplayMetrics().density);
        int size = MeasureSpec.getSize(heightSpec);
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || size > max) size = max;
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST));
    }

    private class Rows extends BaseAdapter {
        final List<DropdownItemObject> items;
        final boolean left;

        Rows(List<DropdownItemObject> items, boolean left) { this.items = items; this.left = left; }

        @Override public int getCount() { return items.size(); }
        @Override public Object getItem(int position) { return items.get(position); }
        @Override public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(parent.getContext());
                int p = (int) (12 * getResources().getDisplayMetrics().density);
                tv.setPadding(p + p / 3, p, p, p);
                tv.setTextSize(14);
            }
            DropdownItemObject o = items.get(position);
            boolean sel = left ? o.id == selectedId : o.parentId == childParent && o.id == childId;
            tv.setText(o.text);
            tv.setTextColor(sel ? ACCENT : TEXT);
            tv.setBackgroundColor(columnType == 2 && left && !sel ? LEFT_BG : 0xFFFFFFFF);
            return tv;
        }
    }
}
