package bannerusecase

import bannermodel.BannerPopup
import chat.ChatRepository
import io.reactivex.Single

/**
 * Loads the marketing popup to show over Home; fails when there is none.
 */
class GetDorneTecUseCase(private val repository: ChatRepository) {
    operator fun invoke(): Single<BannerPopup> = repository.getChatSettings()
}
