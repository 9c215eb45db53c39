/*
 * Sends taps on SignInActivity's two buttons to the right methods: the Google button to onClick
 * and the email button to signWithEmail. No view is stored in a field, which is why unbind is
 * empty.
 */
package com.zalvifen.learning.udmurt.auth.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvifen.learning.udmurt.R;

public class SignInActivity$$ViewBinder<T extends SignInActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sign_in_button, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick();
            }
        });
        // view is reused for the second lookup. The first listener is already attached, so
        // reassigning the variable does not affect it.
        view = finder.findRequiredView(source, R.id.sign_with_email, "method 'signWithEmail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.signWithEmail();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
