/*
 * Binds the chat screen's list and input field into InternalChatFragment's fields and routes
 * send-button clicks to its sendMessage.
 */
package com.zalvifen.learning.udmurt.chat.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvifen.learning.udmurt.R;

public class InternalChatFragment$$ViewBinder<T extends InternalChatFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    // castView checks the found view against the field's type and throws, naming the field, if it
    // does not match.
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.chat_message_field, "field 'messageField'");
    target.messageField = finder.castView(view, R.id.chat_message_field, "field 'messageField'");
    view = finder.findRequiredView(source, R.id.chat_send_btn, "method 'sendMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the view references so the fragment does not keep the destroyed view hierarchy alive;
    // the click listener goes away with the button.
    target.recyclerView = null;
    target.messageField = null;
  }
}
