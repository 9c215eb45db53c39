/*
 * Reads the signed-in user from the injected FirebaseAuth and passes the first space-separated
 * part of the display name to the fragment's congratulation text.
 */
package com.zalvifen.learning.udmurt.trainer.presenter;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.trainer.view.TrainerEndFragment;

import javax.inject.Inject;

public class TrainerEndPresenter extends BasePresenter<TrainerEndFragment> {

    @Inject
    FirebaseAuth firebaseAuth;

    public void setResults(TrainerEndFragment v) {
        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
        if (firebaseUser != null && firebaseUser.getDisplayName() != null) {
            // A name of two words passes only the first; a name made only of spaces splits into an
            // empty array, which the length check skips.
            String[] names = firebaseUser.getDisplayName().split(" ");
            if (names.length != 0) {
                v.setCongratsText(names[0]);
            }
        }
    }
}
