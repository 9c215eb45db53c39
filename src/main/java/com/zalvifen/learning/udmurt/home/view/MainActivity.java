/*
 * Runs the main screen: a toolbar, a side navigation drawer and a fragment container whose content
 * a Cicerone FragmentNavigator replaces by screen key. Drawer selections go to
 * MainPresenter.switchScreen. The navigator is handed to the presenter only between onResume and
 * onPause, and each resume also checks the Firebase user, sending a signed-out user to
 * SignInActivity. The onFragmentChanged callback keeps the title, the checked drawer item and the
 * search item in step with the shown fragment. Back goes first to the open drawer, then to the
 * current fragment, then to the back stack or an exit dialog.
 */
package com.zalvifen.learning.udmurt.home.view;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.ButterKnife;

import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.squareup.picasso.Picasso;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.auth.view.SignInActivity;
import com.zalvifen.learning.udmurt.chat.view.InternalChatFragment;
import com.zalvifen.learning.udmurt.core.view.BackButtonListener;
import com.zalvifen.learning.udmurt.core.view.BaseActivity;
import com.zalvifen.learning.udmurt.home.Screens;
import com.zalvifen.learning.udmurt.home.presenter.MainPresenter;
import com.zalvifen.learning.udmurt.profile.view.UserProfileActivity;
import com.zalvifen.learning.udmurt.settings.view.SettingsFragment;

import nucleus.factory.RequiresPresenter;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.android.FragmentNavigator;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

@RequiresPresenter(MainPresenter.class)
public class MainActivity extends BaseActivity<MainPresenter> implements
        NavigationView.OnNavigationItemSelectedListener, OnFragmentChangedListener {


    /**
     * Request code that onActivityResult matches to pass invite results to the presenter.
     */
    public static final int REQUEST_INVITE = 1213;
    /**
     * Assigned by MainActivity$$ViewBinder, which is why these fields are not private.
     */
    Toolbar toolbar;
    NavigationView navView;
    DrawerLayout drawerLayout;
    /**
     * Search action from the options menu; it is null until onCreateOptionsMenu runs, so every use
     * outside that method checks for null first.
     */
    private MenuItem searchItem;

    /**
     * Maps each screen key to a new fragment instance placed in R.id.fragment_container.
     */
    private Navigator navigator = new FragmentNavigator(getFragmentManager(), R.id.fragment_container) {
        @Override
        protected Fragment createFragment(String screenKey, Object data) {

            // Search is shown only when the screen being built is the dictionary, and hidden for
            // every other key.
            if (searchItem != null) {
                searchItem.setVisible(screenKey.equals(Screens.DICTIONARY));
            }
            switch (screenKey) {
                case Screens.PROGRESS:
                    return ProgressFragment.newInstance();
                case Screens.RATING:
                    return RatingFragment.newInstance();
                case Screens.COURSES:
                    return new LecturesFragment();
                case Screens.CHAT:
                    return InternalChatFragment.newInstance();
                case Screens.DICTIONARY:
                    DictionaryFragment dictionaryFragment = new DictionaryFragment();
                    // Search text is routed to the new dictionary fragment; if the menu is not
                    // inflated yet, onCreateOptionsMenu wires the fragment found in the container
                    // instead.
                    if (searchItem != null) {
                        ((SearchView) searchItem.getActionView()).setOnQueryTextListener(dictionaryFragment);
                    }
                    return dictionaryFragment;
                case Screens.SETTINGS:
                    return new SettingsFragment();
                case Screens.ABOUT:
                    return new AboutFragment();
                default:
                    // An unknown key throws rather than leaving the container unchanged.
                    throw new IllegalArgumentException("Screen key did not define: " + screenKey);
            }
        }

        @Override
        protected void showSystemMessage(String s) {
            // do nothing
        }

        @Override
        protected void exit() {
            // Leaving the navigation chain finishes the whole activity.
            finish();
        }
    };

    /**
     * Starts this activity from any FragmentActivity, with no extras.
     */
    public static void launch(FragmentActivity context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navView.setNavigationItemSelectedListener(this);

        // Only a fresh start opens the progress screen; after recreation the fragment manager
        // restores the screen that was shown.
        if (savedInstanceState == null) {
            getPresenter().openProgressScreen();
        }
        // Asked on every create, including recreation; the presenter decides whether the prompt
        // actually appears.
        getPresenter().showSideNavigationPrompt(this);
    }

    public void showSideNavigationPrompt() {
        MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(this)
                .setPrimaryText(R.string.main_menu_prompt_title)
                .setSecondaryText(R.string.main_menu_prompt_description)
                .setAnimationInterpolator(new FastOutSlowInInterpolator())
                .setIcon(R.drawable.ic_menu);
        // The prompt points at the toolbar child at index 1, so it depends on the toolbar's child
        // order when this runs.
        builder.setTarget(toolbar.getChildAt(1));
        builder.show();
    }

    private void firebaseAuth() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // A signed-out user is sent to sign-in and this activity is finished, so back does not
        // return to it.
        if (user == null) {
            startActivity(new Intent(this, SignInActivity.class));
            finish();
        } else {
            // User is signed in
            setFirebaseUser(user);
        }
    }

    private void setFirebaseUser(FirebaseUser user) {
        // The first header view must contain the name and avatar ids looked up below.
        View headerView = navView.getHeaderView(0);
        TextView userNameView = ButterKnife.findById(headerView, R.id.nav_user_name);
        ImageView userAvatarView = ButterKnife.findById(headerView, R.id.nav_user_avatar);

        userNameView.setText(user.getDisplayName());
        // The avatar is loaded only when the account has a photo URL; otherwise the image view is
        // left as it is.
        if (user.getPhotoUrl() != null) {
            Picasso.with(this)
                    .load(user.getPhotoUrl())
                    .into(userAvatarView);
        }
        // Tapping the header closes the drawer and opens the user's own profile.
        headerView.setOnClickListener(v -> openUserProfile());
    }

    private void openUserProfile() {
        drawerLayout.closeDrawer(GravityCompat.START);
        UserProfileActivity.launch(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Picking the item that is already checked only closes the drawer, so the current screen
        // is not built again.
        if (item.isChecked()) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }
        getPresenter().switchScreen(this, item.getItemId());
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true shows the item as selected in the drawer.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // The search item is shown only for the dictionary screen, including one the fragment
        // manager restored after recreation, which the navigator did not create.
        searchItem = menu.findItem(R.id.search);
        Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
        searchItem.setVisible(fragment instanceof DictionaryFragment);
        if (fragment instanceof DictionaryFragment) {
            ((SearchView) searchItem.getActionView()).setOnQueryTextListener((DictionaryFragment) fragment);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a user who signed out elsewhere is sent to sign-in on
        // return.
        firebaseAuth();
        getPresenter().setNavigator(navigator);
    }

    @Override
    protected void onPause() {
        // The navigator is detached before the activity pauses, mirroring its attachment in
        // onResume.
        getPresenter().removeNavigator();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only invite results are forwarded; other request codes get only the superclass handling.
        if (requestCode == REQUEST_INVITE) {
            getPresenter().onResultInvite(resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Looks the drawer up by id; it is the same R.id.drawer_layout view that the bound
        // drawerLayout field holds.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);

            // A fragment that implements BackButtonListener and returns true consumes the press,
            // and nothing else happens.
            if (fragment != null
                    && fragment instanceof BackButtonListener
                    && ((BackButtonListener) fragment).onBackPressed()) {
                // the fragment has handled the back press
            } else {

                // With an empty back stack the next back would leave the activity, so the user is
                // asked to confirm first.
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    showExitDialog();
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    private void showExitDialog() {
        AlertDialog.Builder exitBuilder = new AlertDialog.Builder(this);
        // Yes runs the superclass back handling, which closes the activity; No only dismisses the
        // dialog.
        exitBuilder.setTitle(R.string.do_want_to_leave)
                .setPositiveButton(R.string.yes, (dialog, id) -> MainActivity.super.onBackPressed())
                .setNegativeButton(R.string.no, null);
        AlertDialog leaveDialog = exitBuilder.create();
        leaveDialog.show();
    }

    public void signOut() {
        // Builds a Google Identity sign-in client for this activity and leaves the sign-out steps
        // to the presenter.
        SignInClient signInClient = Identity.getSignInClient(this);
        getPresenter().signOut(this, signInClient);
    }

    @Override
    public void onFragmentChanged(int titleResId, int menuItemResId) {
        // Search is shown only when the reported drawer item is the dictionary, matching the
        // navigator and onCreateOptionsMenu.
        setTitle(titleResId);
        navView.setCheckedItem(menuItemResId);
        if (searchItem != null) {
            searchItem.setVisible(menuItemResId == R.id.nav_dictionary);
        }
    }
}
