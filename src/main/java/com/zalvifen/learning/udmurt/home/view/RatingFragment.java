/*
 * Shows the user rating list, with a progress bar while loading and a panel with a reconnect
 * button that showConnectionUnavailable shows or hides. The presenter loads the list when the view
 * is created and again on reconnect. Results arrive in onLoadRating with a user id, which goes to
 * the adapter and sets how far the list scrolls.
 */
package com.zalvifen.learning.udmurt.home.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.home.adapter.RatingListAdapter;
import com.zalvifen.learning.udmurt.home.presenter.RatingPresenter;
import com.zalvifen.learning.udmurt.model.UserScore;
import com.zalvifen.learning.udmurt.profile.view.OtherUserProfileActivity;

import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(RatingPresenter.class)
public class RatingFragment extends BaseNavigationFragment<RatingPresenter> {

    RecyclerView ratingList;

    ProgressBar progressBar;

    LinearLayout connectionUnavailableView;

    public static RatingFragment newInstance() {
        Bundle args = new Bundle();
        RatingFragment fragment = new RatingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().loadRatingList(this);
    }

    public void onLoadRating(List<UserScore> userScores, String userId) {
        // A new adapter is built for each result, so the list always reflects the latest load.
        RatingListAdapter adapter = new RatingListAdapter(userScores, userId);
        ratingList.setAdapter(adapter);
        ratingList.addOnItemTouchListener(new OnItemClickListener() {
            // A tap opens the profile of the entry at that position, read from the list passed to
            // this call.
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserScore item = userScores.get(position);
                OtherUserProfileActivity.launch(getActivity(), item);
            }
        });
        // Position stays 0 when the user is first or absent, and then the list does not scroll.
        // Example: a user at index 5 scrolls the list to index 4, one entry before theirs.
        int position = 0;
        for (int i = 0; i <userScores.size(); i++) {
            if (userScores.get(i).getUserId().equals(userId)) {
                position = i;
                break;
            }
        }
        if (position > 0) {
            ratingList.scrollToPosition(position - 1);
        }
    }

    @Override
    public void showProgress() {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        this.progressBar.setVisibility(View.GONE);
    }

    public void showConnectionUnavailable(boolean isShown) {
        this.connectionUnavailableView.setVisibility(isShown ? View.VISIBLE : View.GONE);
    }

    public void onClick() {
        // The panel is hidden before retrying; whether it shows again depends on the presenter.
        showConnectionUnavailable(false);
        getPresenter().loadRatingList(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rating;
    }

    @Override
    public int getMenuResId() {
        return R.id.nav_rating;
    }

    @Override
    public int getTitleResId() {
        return R.string.rating_title;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
