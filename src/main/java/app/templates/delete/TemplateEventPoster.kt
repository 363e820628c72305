/*
 * Relays template created and deleted events through two publish subjects, and subscribers receive
 * only the events posted after they subscribe.
 */
package app.templates.delete

import app.common.SingleUseEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class TemplateEventPoster {

    private val onTemplateCreatedSubject = PublishSubject.create<Unit>()
    /**
     * Deleted events carry their message wrapped in SingleUseEvent.
     */
    private val onTemplateDeletedSubject = PublishSubject.create<SingleUseEvent<String>>()

    fun postCreated() = onTemplateCreatedSubject.onNext(Unit)

    fun postDeleted(message: SingleUseEvent<String>) = onTemplateDeletedSubject.onNext(message)

    val createdEvents: Observable<Unit> get() = onTemplateCreatedSubject.hide()

    val deletedEvents: Observable<SingleUseEvent<String>> get() = onTemplateDeletedSubject.hide()
}
