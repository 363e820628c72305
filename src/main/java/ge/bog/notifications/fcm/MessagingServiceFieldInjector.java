/*
 * Stores the given SaveFcmTokenUseCase in the service's package-visible syncFcmTokenUseCase field.
 */
package ge.bog.notifications.fcm;

import usecases.SaveFcmTokenUseCase;

public final class MessagingServiceFieldInjector {
  public static void setService(MessagingService service, SaveFcmTokenUseCase saveFcmTokenUseCase) {
    service.syncFcmTokenUseCase = saveFcmTokenUseCase;
  }
}
