/*
 * Static helpers that hand a QueueSizeProvider and a UserInteractionListener to a
 * LocalizedActivity through its setter methods rather than by field writes.
 */
package app.chat6;

import chat.presentation.UserInteractionListener;

import chat.usecases.QueueSizeProvider;

public final class ChatFieldSetters {
  public static void setCallback(LocalizedActivity instance, QueueSizeProvider callback) {
    instance.setChatTheme(callback);
  }

  public static void setPresenter(LocalizedActivity instance, UserInteractionListener presenter) {
    instance.setInteractionListener(presenter);
  }
}
