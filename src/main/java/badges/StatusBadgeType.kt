package badges

import java.io.Serializable

/**
 * The kind of status badge a toast shows beside its text: the default (informative) badge or the
 * alternate one used for errors. Serializable, so a parcelable toast appearance can carry it.
 */
sealed interface StatusBadgeType : Serializable {

    enum class IconTokens : StatusBadgeType { DEFAULT_BADGE }

    enum class AlternateIconTokens : StatusBadgeType { ALTERNATE_BADGE }
}
