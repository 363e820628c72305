/*
 * Exposes the ChatSession's observeAgentState stream of AgentList, returned without added
 * operators.
 */
package chat.usecases

import app.chat4.AgentList
import app.chat5.ChatSession
import io.reactivex.Observable

class ObserveAgentsUseCase(
    private val repository: ChatSession
) {
    fun observeAgents(): Observable<AgentList> {
        return repository.observeAgentState()
    }
}
