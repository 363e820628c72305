/*
 * Stores a ViewModelProvider.Factory directly in a ConversationActivity's viewModelFactory field,
 * which must therefore be visible from this package.
 */
package app.chat6;

import androidx.lifecycle.ViewModelProvider;

import ge.bog.chat.presentation.activity.ConversationActivity;

public final class ConversationActivityFieldSetter {
  public static void setViewModelFactory(ConversationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
