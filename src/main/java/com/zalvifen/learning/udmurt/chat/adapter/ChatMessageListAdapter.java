/*
 * Turns each ChatMessage into one row of the chat RecyclerView, and BaseQuickAdapter keeps the
 * list and creates the holders.
 */
package com.zalvifen.learning.udmurt.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.model.ChatMessage;

import java.util.List;

/**
 * Chat rows: the sender's name over the message text.
 */
public class ChatMessageListAdapter extends BaseQuickAdapter<ChatMessage, BaseViewHolder> {

    public ChatMessageListAdapter(List<ChatMessage> data) {
        // Rows are inflated from item_chat_message, and the given list becomes the adapter's data,
        // which InternalChatFragment later clears and refills.
        super(R.layout.item_chat_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessage item) {
        helper.setText(R.id.chat_message_name, item.getName())
                .setText(R.id.chat_message_text, item.getText());
    }
}
