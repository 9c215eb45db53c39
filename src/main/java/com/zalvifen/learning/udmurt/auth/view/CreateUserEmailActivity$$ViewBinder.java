/*
 * Connects CreateUserEmailActivity's six form fields to views in its layout and sends taps on the
 * create-account button to the activity's onClick. bind fills the fields and attaches the
 * listener. unbind clears only those fields, so it is meant to follow bind on the same target.
 */
package com.zalvifen.learning.udmurt.auth.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvifen.learning.udmurt.R;

public class CreateUserEmailActivity$$ViewBinder<T extends CreateUserEmailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView looks the id up under source and fails with the quoted description when
        // the view is absent. castView then converts the view to the field's declared type, which
        // must match the widget in the layout.
        view = finder.findRequiredView(source, R.id.field_email, "field 'fieldEmail'");
        target.fieldEmail = finder.castView(view, R.id.field_email, "field 'fieldEmail'");
        view = finder.findRequiredView(source, R.id.field_email_layout, "field 'fieldEmailLayout'");
        target.fieldEmailLayout = finder.castView(view, R.id.field_email_layout, "field 'fieldEmailLayout'");
        view = finder.findRequiredView(source, R.id.field_password, "field 'fieldPassword'");
        target.fieldPassword = finder.castView(view, R.id.field_password, "field 'fieldPassword'");
        view = finder.findRequiredView(source, R.id.field_password_layout, "field 'fieldPasswordLayout'");
        target.fieldPasswordLayout = finder.castView(view, R.id.field_password_layout, "field 'fieldPasswordLayout'");
        view = finder.findRequiredView(source, R.id.field_user_name, "field 'fieldUserName'");
        target.fieldUserName = finder.castView(view, R.id.field_user_name, "field 'fieldUserName'");
        view = finder.findRequiredView(source, R.id.field_user_name_layout, "field 'fieldUserNameLayout'");
        target.fieldUserNameLayout = finder.castView(view, R.id.field_user_name_layout, "field 'fieldUserNameLayout'");
        // The button is not kept in a field, so unbind has nothing to clear for it. The debouncing
        // listener drops repeat taps that come in quick succession before forwarding to
        // target.onClick.
        view = finder.findRequiredView(source, R.id.email_create_account_button, "method 'onClick'");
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
        target.fieldUserName = null;
        target.fieldUserNameLayout = null;
    }
}
