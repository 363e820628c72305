/*
 * Binds an existing chat screen view: a LinearLayout root with a MessageInputLayout, a
 * MessagesList and an included panel that gets its own ChatHeaderBinding. Only bind is offered, so
 * the view must be inflated elsewhere. The bind method finds the message input, then the list,
 * then the panel view, and hands that panel to ChatHeaderBinding.bind before building this
 * binding.
 */
package ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.ViewResIds;
import ge.bog.chat.presentation.view.MessageInputLayout;
import ge.bog.chatkit.messages.MessagesList;

public final class MessageInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MessageInputLayout messageInput;

  @NonNull
  public final MessagesList messagesList;

  /**
   * Holds a nested binding rather than a view, so the panel's children are reached through this
   * object.
   */
  @NonNull
  public final ChatHeaderBinding inputPanel;

  private MessageInputBinding(@NonNull LinearLayout root, @NonNull MessageInputLayout messageInput,
      @NonNull MessagesList messagesList, @NonNull ChatHeaderBinding inputPanel) {
    this.root = root;
    this.messageInput = messageInput;
    this.messagesList = messagesList;
    this.inputPanel = inputPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessageInputBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the shared error path with id still set to the child that was
    // missing.
    missingId: {
      id = ViewResIds.messageInput;
      MessageInputLayout messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = ViewResIds.messagesList;
      MessagesList messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = ViewResIds.inputPanel;
      View inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }
      // The panel is bound only after it is found; whatever ChatHeaderBinding.bind throws
      // propagates unchanged out of this method, with no missing-id message from this class.
      ChatHeaderBinding inputPanelBinding = ChatHeaderBinding.bind(inputPanel);

      // The root cast follows all the lookups and the nested bind, so a root that is not a
      // LinearLayout fails last, with ClassCastException.
      return new MessageInputBinding((LinearLayout) rootView, messageInput, messagesList,
          inputPanelBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
