/*
 * Connects EmailPasswordActivity's email and password fields and their layouts to views in its
 * layout, and forwards taps on the sign-in button to the activity's onClick. unbind clears the
 * four fields set in bind, but the button is not stored and its listener stays in place.
 */
package com.zalvifen.learning.udmurt.auth.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvifen.learning.udmurt.R;

public class EmailPasswordActivity$$ViewBinder<T extends EmailPasswordActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair looks the view up by id, failing with the quoted description when it is
        // missing, then casts it to the field's type.
        view = finder.findRequiredView(source, R.id.field_email, "field 'fieldEmail'");
        target.fieldEmail = finder.castView(view, R.id.field_email, "field 'fieldEmail'");
        view = finder.findRequiredView(source, R.id.field_email_layout, "field 'fieldEmailLayout'");
        target.fieldEmailLayout = finder.castView(view, R.id.field_email_layout, "field 'fieldEmailLayout'");
        view = finder.findRequiredView(source, R.id.field_password, "field 'fieldPassword'");
        target.fieldPassword = finder.castView(view, R.id.field_password, "field 'fieldPassword'");
        view = finder.findRequiredView(source, R.id.field_password_layout, "field 'fieldPasswordLayout'");
        target.fieldPasswordLayout = finder.castView(view, R.id.field_password_layout, "field 'fieldPasswordLayout'");
        // The debouncing listener ignores taps that follow too closely on the previous one, so a
        // single press triggers one onClick.
        view = finder.findRequiredView(source, R.id.email_sign_in_button, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.fieldEmail = null;
        target.fieldEmailLayout = null;
        target.fieldPassword = null;
        target.fieldPasswordLayout = null;
    }
}
