/*
 * Chat screen: on view creation it sets an empty adapter and asks the presenter to load messages.
 * Each list the presenter delivers replaces the rows, and the send button passes the trimmed input
 * on and clears the field.
 */
package com.zalvifen.learning.udmurt.chat.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.chat.adapter.ChatMessageListAdapter;
import com.zalvifen.learning.udmurt.chat.presenter.InternalChatPresenter;
import com.zalvifen.learning.udmurt.home.view.BaseNavigationFragment;
import com.zalvifen.learning.udmurt.model.ChatMessage;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(InternalChatPresenter.class)
public class InternalChatFragment extends BaseNavigationFragment<InternalChatPresenter> {

    /**
     * These are package-private so the generated view binder can set them, and they are non-null
     * only between bind and unbind.
     */
    RecyclerView recyclerView;
    EditText messageField;

    private ChatMessageListAdapter adapter;

    public static InternalChatFragment newInstance() {
        return new InternalChatFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is made before the first onLoadMessages, which comes once the fragment is
        // attached as the view in onResume.
        adapter = new ChatMessageListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        getPresenter().loadMessages();
    }

    /**
     * Replaces the shown messages and scrolls to the newest one.
     */
    public void onLoadMessages(List<ChatMessage> messages) {
        adapter.getData().clear();
        adapter.getData().addAll(messages);
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            // The last index is size minus one, so 5 messages scroll to position 4; an empty list
            // is skipped, because -1 is no position.
            recyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    public void sendMessage() {
        getPresenter().sendMessage(messageField.getText().toString().trim());
        // The field is cleared at once, without waiting for the send to finish.
        messageField.setText("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_internal_chat;
    }

    @Override
    public int getTitleResId() {
        return R.string.drawer_item_chat;
    }

    @Override
    public int getMenuResId() {
        return R.id.nav_internal_chat;
    }
}
