// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): shows up to
// three option columns in a dialog at the bottom of the screen (linked columns from setPicker,
// where column 2 lists the children of the chosen column-1 option, or independent ones from
// setNPicker). Tapping an option selects it (shown in the centre colour); "确定" closes the dialog
// and reports the chosen indexes, "取消" closes it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Columns here are lists in a Dialog where a tap selects an option; the real view scrolls wheels
 * and, unless it is set up as a dialog, adds itself to the activity's decor view.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private boolean linked;
    private List<T> column1;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    private List<T> column2, column3;
    private final int[] selected = new int[3];
    private final List<Column> columns = new ArrayList<>();

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
    }

    /** Linked columns: options2.get(i) belongs to options1.get(i), options3.get(i).get(j) to options2.get(i).get(j). */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        linked = true;
        column1 = options1;
        linked2 = options2;
        linked3 = options3;
    }

    /** Independent columns. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        linked = false;
        column1 = options1;
        column2 = options2;
        column3 = options3;
    }

    /**
     * In this stub the indexes take effect only at the next show or tap, while the real
     * setSelectOptions also moves wheels that are already shown.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    private List<T> data(int column) {
        if (column == 0 || !linked) {
            return column == 0 ? column1 : column == 1 ? column2 : column3;
        }
        if (column == 1) {
            return linked2 != null && selected[0] < linked2.size() ? linked2.get(selected[0]) : null;
        }
        if (linked3 == null || selected[0] >= linked3.size() || selected[1] >= linked3.get(selected[0]).size()) {
            return null;
        }
        return linked3.get(selected[0]).get(selected[1]);
    }

    public void show() {
        final Context context = options.context;
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text(context, "取消", options.textColorOut);
        TextView title = text(context, options.titleText, options.textColorCenter);
        final TextView confirm = text(context, "确定", options.textColorCenter);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        View divider = new View(context);
        divider.setBackgroundColor(options.dividerColor);
        root.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, 1);

        LinearLayout row = new LinearLayout(context);
        float rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize * 2.2f,
                context.getResources().getDisplayMetrics());
        columns.clear();
        for (int i = 0; i < 3; i++) {
            columns.add(new Column(context, i));
            row.addView(columns.get(i).list, new LinearLayout.LayoutParams(0, (int) (rowHeight * options.itemVisibleCount), 1));
        }
        root.addView(row);
        refresh();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (options.selectListener != null) {
                    options.selectListener.onOptionsSelect(selected[0], selected[1], selected[2], confirm);
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView text(Context context, String text, int color) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(color);
        return view;
    }

    private void refresh() {
        for (Column column : columns) {
            List<T> data = data(column.index);
            column.list.setVisibility(data == null || data.isEmpty() ? View.GONE : View.VISIBLE);
            column.notifyDataSetChanged();
            column.list.setSelection(selected[column.index]);
        }
    }

    /** One column: a list of options, the selected one in the centre colour. */
    private class Column extends BaseAdapter {
        final int index;
        final ListView list;

        Column(Context context, int index) {
            this.index = index;
            list = new ListView(context);
            list.setDivider(new ColorDrawable(options.dividerColor));
            list.setDividerHeight(1);
            list.setAdapter(this);
            list.setOnItemClickListener((parent, view, position, id) -> {
                selected[index] = position;
                if (linked) {
                    for (int later = index + 1; later < 3; later++) {
                        selected[later] = 0; // a new parent starts its children from the first
                    }
                }
                refresh();
                if (options.changeListener != null) {
                    options.changeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
                }
            });
        }

        @Override
        public int getCount() {
            List<T> data = data(index);
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return data(index).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object item = getItem(position);
            TextView view = text(parent.getContext(),
                    item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item),
                    position == selected[index] ? options.textColorCenter : options.textColorOut);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize);
            return view;
        }
    }
}
