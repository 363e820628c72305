package chat.usecases

import app.chat4.AgentList
import chat.repository.ChatRepository
import r40.o

class ObserveAgentsUseCase(
    private val repository: ChatRepository
) {
    /**
     * Emits agent lists straight from the repository's observeAgentState.
     */
    fun observeAgents(): o<AgentList> {
        return repository.observeAgentState()
    }
}
