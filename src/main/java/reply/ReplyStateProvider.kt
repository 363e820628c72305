package reply

/**
 * The chat's runner for suspending work, bound in ChatModule to ChatDispatcherProvider. Like
 * ScaResponseSender, its one user holds it without calling a member of it.
 */
interface ReplyStateProvider
