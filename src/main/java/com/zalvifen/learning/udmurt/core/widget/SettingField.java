/*
 * Builds a horizontal settings row from view_setting_field. The title comes from the fieldTitle
 * XML attribute, and setValue and setChecked each make their view visible before setting it, the
 * value text or the switch.
 */
package com.zalvifen.learning.udmurt.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvifen.learning.udmurt.R;

/**
 * A settings row: a title, an optional value text and an optional switch. The row itself takes
 * the clicks; the switch only shows the state.
 */
public class SettingField extends LinearLayout {

    private final TextView valueView;
    private final CompoundButton switchView;

    public SettingField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 16dp to pixels, so a density of 2.0 gives 32px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // Inflated with this view as the parent, so the layout's children become this row's
        // children and findViewById below finds them.
        inflate(context, R.layout.view_setting_field, this);
        TextView titleView = findViewById(R.id.setting_field_title);
        valueView = findViewById(R.id.setting_field_value);
        switchView = findViewById(R.id.setting_field_switch);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingField);
        titleView.setText(a.getString(R.styleable.SettingField_fieldTitle));
        // Recycled after the title is read; an unset fieldTitle gives a null title, which the
        // TextView shows as empty.
        a.recycle();
    }

    public void setChecked(boolean checked) {
        switchView.setVisibility(VISIBLE);
        switchView.setChecked(checked);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    public void setValue(String value) {
        valueView.setVisibility(VISIBLE);
        valueView.setText(value);
    }
}
