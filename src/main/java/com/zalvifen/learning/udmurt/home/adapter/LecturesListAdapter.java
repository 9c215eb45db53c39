/*
 * Binds each lecture to a row that shows only its title; BaseQuickAdapter calls convert for each
 * row it binds.
 */
package com.zalvifen.learning.udmurt.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.model.Lecture;

import java.util.List;

public class LecturesListAdapter extends BaseQuickAdapter<Lecture, BaseViewHolder> {

    public LecturesListAdapter(List<Lecture> data) {
        super(R.layout.item_lecture, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Lecture item) {
        helper.setText(R.id.lecture_title, item.getTitle());
    }
}
