/*
 * Wires the two buttons of the e-mail auth layout to AuthWithEmailActivity's signIn and
 * createAccount when ButterKnife binds the activity.
 */
package com.zalvifen.learning.udmurt.auth.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvifen.learning.udmurt.R;

public class AuthWithEmailActivity$$ViewBinder<T extends AuthWithEmailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout has no view with this id, and the quoted text
        // names the binding in that error.
        view = finder.findRequiredView(source, R.id.sign_in_with_email_btn, "method 'signIn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signIn();
            }
        });
        view = finder.findRequiredView(source, R.id.create_account_btn, "method 'createAccount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createAccount();
            }
        });
    }

    /**
     * There is nothing to clear, because only listeners were set and no target fields.
     */
    @Override
    public void unbind(T target) {
    }
}
