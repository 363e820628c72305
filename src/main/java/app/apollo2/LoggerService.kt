package app.apollo2

/**
 * The logging service handed to the settings view model (`feature.settings.SettingsViewModel2`) and
 * bound in Koin to [ApolloRxHolder]. Callers use it only as a type; no member of it is called
 * anywhere.
 */
interface LoggerService
