package app.message;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State the Messages tab shares with its chat page. Any new value of refreshTrigger makes
 * ConversationFragment reload the conversation list; the value itself means nothing.
 */
public final class MessageViewModel extends ViewModel {
    public final MutableLiveData<Double> refreshTrigger = new MutableLiveData<>();
}
