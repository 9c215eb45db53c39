/*
 * Drives the main screen: navigation between home screens through the injected router, the
 * invitation flow and its analytics event, a one-time side navigation prompt, and sign-out.
 * Sign-out is a restartable request registered in onCreate. signOut stores the Google sign-in
 * client, shows progress and starts the request. The request clears local stages and score once
 * Firebase reports success, and onSignOut then opens the sign-in screen or shows an error.
 */
package com.zalvifen.learning.udmurt.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ezhome.rxfirebase2.auth.RxFirebaseAuth;
import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.auth.view.SignInActivity;
import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.core.view.BaseActivity;
import com.zalvifen.learning.udmurt.home.Screens;
import com.zalvifen.learning.udmurt.home.view.MainActivity;
import com.zalvifen.learning.udmurt.model.Group;
import com.zalvifen.learning.udmurt.model.Unit;
import com.zalvifen.learning.udmurt.settings.Storage;

import javax.inject.Inject;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public class MainPresenter extends BasePresenter<MainActivity> {

    /**
     * Id of the restartable sign-out request; start uses it to run the request registered in
     * onCreate.
     */
    private static final int SIGN_OUT = 1;
    /**
     * Request code passed with the invitation intent to startActivityForResult.
     */
    private static final int REQUEST_INVITE = 1213;

    @Inject NavigatorHolder navigatorHolder;
    @Inject Router router;
    @Inject FirebaseAuth firebaseAuth;
    @Inject RxFirebaseAuth rxFirebaseAuth;
    @Inject Storage storage;
    @Inject FirebaseAnalytics firebaseAnalytics;

    /**
     * Set by signOut just before the sign-out request starts; null when a restarted request runs
     * after the process was killed.
     */
    private SignInClient signInClient;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(SIGN_OUT,
                () -> rxFirebaseAuth.observeSignOut()
                        .doOnNext(isSignOut -> {
                            // Local progress is wiped only after Firebase confirms sign-out, so a
                            // failed attempt keeps it.
                            if (isSignOut) {
                                Group.resetStages();
                                Unit.resetStages();
                                storage.setUserScore(0);
                                if (signInClient != null) {
                                    signInClient.signOut();
                                }
                            }
                        })
                        .compose(applySchedulers()),
                this::onSignOut,
                BaseActivity::onError);
    }

    public void setNavigator(Navigator navigator) {
        // The router's commands are applied through whatever navigator is held here;
        // removeNavigator detaches it.
        navigatorHolder.setNavigator(navigator);
    }

    public void removeNavigator() {
        navigatorHolder.removeNavigator();
    }

    public void openProgressScreen() {
        // replaceScreen swaps the current screen rather than adding one to the back stack as
        // navigateTo does.
        router.replaceScreen(Screens.PROGRESS);
    }

    public void switchScreen(MainActivity view, int itemId) {
        // Unknown item ids do nothing; the share item starts an invitation instead of navigating.
        switch (itemId) {
            case R.id.nav_about_fragment:
                router.navigateTo(Screens.ABOUT);
                break;
            case R.id.nav_dictionary:
                router.navigateTo(Screens.DICTIONARY);
                break;
            case R.id.nav_share:
                sendInvitation(view);
                break;
            case R.id.nav_progress:
                router.navigateTo(Screens.PROGRESS);
                break;
            case R.id.nav_rating:
                router.navigateTo(Screens.RATING);
                break;
            case R.id.nav_settings:
                router.navigateTo(Screens.SETTINGS);
                break;
            case R.id.nav_grammar_courses:
                router.navigateTo(Screens.COURSES);
                break;
            case R.id.nav_internal_chat:
                router.navigateTo(Screens.CHAT);
                break;
        }
    }

    private void sendInvitation(MainActivity view) {
        Intent intent = new AppInviteInvitation.IntentBuilder(view.getString(R.string.invitation_title))
                .setMessage(view.getString(R.string.invitation_message))
                .setCallToActionText(view.getString(R.string.invitation_cta))
                .build();
        view.startActivityForResult(intent, REQUEST_INVITE);
    }

    public void signOut(MainActivity view, SignInClient signInClient) {
        view.showProgress();
        // Stored before start so the sign-out request, which reads this field, sees the client.
        this.signInClient = signInClient;
        start(SIGN_OUT);
    }

    private void onSignOut(MainActivity view, Boolean isSignOut) {
        // The progress shown by signOut is hidden on either outcome.
        view.hideProgress();
        if (isSignOut) {
            SignInActivity.launch(view);
            // Finishing removes the main screen so that back does not return to it after sign-out.
            view.finish();
        } else {
            view.showAlert(R.string.error_auth_sign_out);
        }
    }

    public void onResultInvite(int resultCode, Intent intent) {
        Bundle payload = new Bundle();
        // Logs a "share" event whose value marks whether invitations were sent; when they were,
        // the invitation ids go under the number_of_passengers key.
        if (resultCode == Activity.RESULT_OK) {
            payload.putString("value", "inv_sent");
            payload.putStringArray("number_of_passengers",
                    AppInviteInvitation.getInvitationIds(resultCode,intent));
        } else {
            payload.putString("value", "inv_not_sent");
        }
        firebaseAnalytics.logEvent("share", payload);
    }

    public void showSideNavigationPrompt(MainActivity view) {
        // Shown only while the stored flag is unset; setting it right after showing keeps the
        // prompt from appearing again.
        if (!storage.isSideNavigationPromptShowed()) {
            view.showSideNavigationPrompt();
            storage.setSideNavigationPromptShowed();
        }
    }
}
