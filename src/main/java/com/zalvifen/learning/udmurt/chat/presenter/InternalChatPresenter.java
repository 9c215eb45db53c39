/*
 * Runs the chat screen's database work on io threads and gives the results to InternalChatFragment
 * on the main thread. loadMessages starts a stream that wraps a Firebase value listener, so each
 * change arrives as the whole list; sendMessage puts the text in a field and starts a one-shot
 * send whose result is ignored.
 */
package com.zalvifen.learning.udmurt.chat.presenter;

import android.os.Bundle;

import com.ezhome.rxfirebase2.exception.FirebaseGeneralException;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.zalvifen.learning.udmurt.chat.view.InternalChatFragment;
import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;
import com.zalvifen.learning.udmurt.model.ChatMessage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Keeps the chat list in step with internal_chat and sends the user's messages.
 */
public class InternalChatPresenter extends BasePresenter<InternalChatFragment> {

    /**
     * Restartable ids are distinct within this presenter, because nucleus keys its jobs and saved
     * state by them.
     */
    private static final int LOAD_MESSAGES = 1;
    private static final int SEND_MESSAGE = 2;

    @Inject
    FirebaseDatabaseManager firebaseDatabaseManager;

    /**
     * Set by sendMessage just before the send request starts.
     */
    private String messageText;

    @Override
    protected void onCreate(Bundle savedState) {
        // super.onCreate reloads the ids of jobs started before the state was saved, and each
        // restartable call below restarts its job at once if its id is among them, so this call
        // comes first.
        super.onCreate(savedState);

        // Every change of internal_chat delivers the whole list again.
        restartableLatestCache(LOAD_MESSAGES,
                () -> observeMessages().compose(applySchedulers()),
                InternalChatFragment::onLoadMessages,
                InternalChatFragment::onError);

        // The sent message reaches the view through the listener above.
        restartableFirst(SEND_MESSAGE,
                () -> firebaseDatabaseManager.observeSendMessage(messageText).compose(applySchedulers()),
                (fragment, key) -> { },
                InternalChatFragment::onError);
    }

    public void loadMessages() {
        start(LOAD_MESSAGES);
    }

    public void sendMessage(String text) {
        // start runs the factory, which reads messageText, so the field is set first.
        messageText = text;
        start(SEND_MESSAGE);
    }

    /**
     * The listener stays on the reference until the subscription ends.
     */
    private Observable<List<ChatMessage>> observeMessages() {
        // Each subscription adds its own listener to the reference.
        return Observable.create(subscriber -> {
            DatabaseReference ref = firebaseDatabaseManager.getChatMessagesRef();
            ValueEventListener listener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    List<ChatMessage> messages = new ArrayList<>();
                    for (DataSnapshot child : dataSnapshot.getChildren()) {
                        // getValue maps each child node onto a ChatMessage, in the snapshot's
                        // child order.
                        messages.add(child.getValue(ChatMessage.class));
                    }
                    subscriber.onNext(messages);
                }

                @Override
                public void onCancelled(DatabaseError e) {
                    subscriber.onError(new FirebaseGeneralException(e.getMessage()));
                }
            };
            ref.addValueEventListener(listener);
            // Unsubscribing, when the job is stopped or the presenter destroyed, removes the
            // listener again.
            subscriber.add(Subscriptions.create(() -> ref.removeEventListener(listener)));
        });
    }
}
