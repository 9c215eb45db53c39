/*
 * Draws the leaderboard rows with rank, name, formatted score and avatar, highlighting the row of
 * the user whose id was passed in. Rows are reused, so convert sets every styled property in both
 * branches.
 */
package com.zalvifen.learning.udmurt.home.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.model.UserScore;

import java.util.List;
import java.util.Locale;

public class RatingListAdapter extends BaseQuickAdapter<UserScore, BaseViewHolder> {

    /**
     * May be null, as RatingPresenter passes when no user is signed in; then no row is
     * highlighted.
     */
    private String curUserUid;

    public RatingListAdapter(List<UserScore> data, String curUserUid) {
        super(R.layout.item_rating_item, data);
        this.curUserUid = curUserUid;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserScore item) {
        // Rank comes from the row position, so the list must already be sorted: position 0 shows
        // "1. ". %,d groups digits by the device locale, for example 12345 as 12,345 in English.
        helper.setText(R.id.user_name_text, (helper.getAdapterPosition() + 1) + ". " + item.getUserName())
                .setText(R.id.user_score, String.format(Locale.getDefault(), "%,d", item.getScore()));

        if (curUserUid != null && item.getUserId().equals(curUserUid)) {
            ((TextView) helper.getView(R.id.user_name_text)).setTypeface(Typeface.DEFAULT_BOLD);
            ((TextView) helper.getView(R.id.user_score)).setTypeface(Typeface.DEFAULT_BOLD);
            helper.setBackgroundRes(R.id.root, R.drawable.bg_rating_item_grey);
        } else {
            ((TextView) helper.getView(R.id.user_name_text)).setTypeface(Typeface.DEFAULT);
            ((TextView) helper.getView(R.id.user_score)).setTypeface(Typeface.DEFAULT);
            helper.setBackgroundRes(R.id.root, R.drawable.bg_rating_item_white);
        }

        // Without a photo URL the placeholder itself is loaded, which also replaces an avatar left
        // behind in a reused view.
        if (!TextUtils.isEmpty(item.getUserPhoto())) {
            Picasso.with(mContext).load(item.getUserPhoto())
                    .placeholder(R.drawable.placeholder_user)
                    .into((ImageView) helper.getView(R.id.avatar_image));
        } else {
            Picasso.with(mContext).load(R.drawable.placeholder_user).into((ImageView) helper.getView(R.id.avatar_image));
        }
    }
}
