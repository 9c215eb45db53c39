/*
 * Base for the app's presenter-backed activities. The delegate field owns the presenter and is fed
 * the activity's create, save, resume and pause calls, and the presenter is built by
 * injectingFactory, which BaseFragment shares. setContentView also binds ButterKnife views, and
 * the progress, toast, alert, dialog and error helpers serve the activity and, through casts, its
 * fragments.
 */
package com.zalvifen.learning.udmurt.core.view;

import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.zalvifen.learning.udmurt.core.MyApplication;
import com.zalvifen.learning.udmurt.core.di.component.ActivityComponent;
import com.zalvifen.learning.udmurt.core.di.component.DaggerActivityComponent;
import com.zalvifen.learning.udmurt.core.di.module.ActivityModule;
import com.zalvifen.learning.udmurt.core.di.reflection.ComponentReflectionInjector;
import com.zalvifen.learning.udmurt.core.handler.ErrorHandler;
import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;

import java.lang.reflect.Method;

import nucleus.factory.PresenterFactory;
import nucleus.factory.ReflectionPresenterFactory;
import nucleus.view.PresenterLifecycleDelegate;
import rx.functions.Func0;

/**
 * Drives the nucleus presenter of the @RequiresPresenter annotation, as nucleus's own activity
 * does; the presenter is injected from an ActivityComponent before its onCreate runs.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    /**
     * The delegate's bundle is nested under this key in the activity's state.
     */
    private static final String PRESENTER_STATE_KEY = "presenter_state";

    /**
     * The component lambda runs only when a presenter needs injection, because getApplication()
     * cannot be used while fields are initialised.
     */
    private final PresenterLifecycleDelegate<P> presenterDelegate = new PresenterLifecycleDelegate<>(
            injectingFactory(this, ActivityComponent.class, () -> DaggerActivityComponent.builder()
                    .appComponent(((MyApplication) getApplication()).getComponent())
                    .activityModule(new ActivityModule(this))
                    .build()));

    private ProgressDialog progressDialog;

    /**
     * Creates the view's presenter, then injects it through the component's inject method for its
     * class (if the component has none, the presenter is left as is); the delegate runs its
     * onCreate afterwards.
     */
    static <P extends BasePresenter, C> PresenterFactory<P> injectingFactory(
            Object view, Class<C> componentClass, Func0<C> component) {
        // This is null when the view class has no @RequiresPresenter; the delegate then has no
        // factory, and getPresenter returns null.
        PresenterFactory<P> factory = ReflectionPresenterFactory.fromViewClass(view.getClass());
        if (factory == null) {
            return null;
        }
        return () -> {
            P presenter = factory.createPresenter();
            // Presenters with no matching inject method skip this step, and a new component is
            // built for each presenter that is injected.
            if (hasInjectMethod(componentClass, presenter.getClass())) {
                new ComponentReflectionInjector<>(componentClass, component.call()).inject(presenter);
            }
            return presenter;
        };
    }

    private static boolean hasInjectMethod(Class<?> componentClass, Class<?> type) {
        // Checks the presenter's class and then each superclass in turn, so a method taking
        // InternalChatPresenter counts, and so does one taking any of its base classes.
        for (; type != null; type = type.getSuperclass()) {
            for (Method method : componentClass.getMethods()) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                // Any one-parameter method whose type is exactly that class matches, and
                // interfaces are not checked.
                if (parameterTypes.length == 1 && parameterTypes[0] == type) {
                    return true;
                }
            }
        }
        return false;
    }

    public P getPresenter() {
        return presenterDelegate.getPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Must run before the presenter is created, because the delegate rejects a restore
            // once the presenter exists; there is nothing to restore on first creation.
            presenterDelegate.onRestoreInstanceState(savedInstanceState.getBundle(PRESENTER_STATE_KEY));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(PRESENTER_STATE_KEY, presenterDelegate.onSaveInstanceState());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaches this activity as the presenter's view, which is when waiting restartable
        // results are delivered.
        presenterDelegate.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the view; the delegate also destroys the presenter only if the activity is
        // finishing.
        presenterDelegate.onPause(isFinishing());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Subclasses get their annotated views bound as soon as they set the layout.
        ButterKnife.bind(this);
    }

    public void showProgress() {
        // The dialog is created on first use and reused, and it cannot be cancelled, so only
        // hideProgress closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showToast(int resId, int duration) {
        Toast.makeText(this, resId, duration).show();
    }

    public void showToast(String message, int duration) {
        Toast.makeText(this, message, duration).show();
    }

    public void showAlert(int resId) {
        showAlert(getString(resId));
    }

    public void showAlert(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void showDialog(DialogFragment dialog) {
        // The dialog's simple class name is used as its fragment tag.
        dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
    }

    /**
     * Logs the error and shows its user-facing message.
     */
    public void onError(Throwable throwable) {
        showToast(new ErrorHandler(this, throwable).getErrorMessage(), Toast.LENGTH_SHORT);
    }
}
