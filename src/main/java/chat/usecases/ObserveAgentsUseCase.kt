package chat.usecases

import app.chat4.AgentList
import chat.repository.ChatRepository
import io.reactivex.Observable

class ObserveAgentsUseCase(
    private val repository: ChatRepository
) {
    /**
     * Emits agent lists straight from the repository's observeAgentState.
     */
    fun observeAgents(): Observable<AgentList> {
        return repository.observeAgentState()
    }
}
